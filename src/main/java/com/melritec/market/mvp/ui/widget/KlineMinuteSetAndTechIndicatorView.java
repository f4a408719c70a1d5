package com.melritec.market.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.melritec.common.router.RouteTable;
import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.stockDetail.TradesOpenEvent;
import com.melritec.market.mvp.ui.widget.stockDetail.draw.DrawShapeType;

import org.greenrobot.eventbus.EventBus;

import drawtool.SelectDrawTypeEvent;

/**
 * The landscape chart's side column: the minute chart's indicators or the K-line indicators (the
 * selectors of the portrait chart), the trades panel switch, the drawing tools and the indicator
 * settings.
 */
public class KlineMinuteSetAndTechIndicatorView extends LinearLayout {
    /** What the column asks of the chart: its period and its draw mode. */
    public interface KlineTypeProvider {
        int getKlineType();

        void onExitDraw();

        boolean isInDrawMode();
    }

    /** The compared counters were changed (the chart loads them again). */
    public interface OverlayFinishListener {
        void onOverlayFinish();
    }

    private final MinuteTechIndicatorSelectorHorizontalView minuteIndicators;
    private final TechIndicatorSelectorHorizontalViewOpenGL klineIndicators;
    private final TextView tvTrades;
    private final TextView tvDraw;
    private KlineTypeProvider provider;
    private OverlayFinishListener overlayFinishListener;
    private boolean tradesOpen = true;

    public KlineMinuteSetAndTechIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.mkchart_kline_minute_set, this, true);
        minuteIndicators = findViewById(R.id.mkchart_minute_indicators);
        klineIndicators = findViewById(R.id.mkchart_kline_indicators);
        tvTrades = findViewById(R.id.mkchart_trades);
        tvDraw = findViewById(R.id.mkchart_draw);
        tvTrades.setOnClickListener(v -> {
            tradesOpen = !tradesOpen;
            tvTrades.setSelected(tradesOpen);
            EventBus.getDefault().post(new TradesOpenEvent(tradesOpen));
        });
        tvDraw.setOnClickListener(v -> {
            if (provider != null && provider.isInDrawMode()) {
                provider.onExitDraw();
            } else {
                EventBus.getDefault().post(new SelectDrawTypeEvent(DrawShapeType.SEGMENT.getType()));
            }
        });
        findViewById(R.id.mkchart_indicator_setting).setOnClickListener(v -> showIndicatorSetting());
    }

    public void setKlineTypeProvide(KlineTypeProvider provider) {
        this.provider = provider;
    }

    public void setOverlayFinishListener(OverlayFinishListener listener) {
        this.overlayFinishListener = listener;
    }

    /** The counter shown: the trades switch with a trades panel, the K-line indicators where offered. */
    public void setupIndicators(String counterId, boolean showTransactions, boolean showTechIndicator, LifecycleOwner owner, String stockName) {
        tvTrades.setVisibility(showTransactions ? VISIBLE : GONE);
        tvTrades.setSelected(tradesOpen);
        klineIndicators.setVisibility(showTechIndicator ? VISIBLE : GONE);
        refreshSelection();
    }

    public void setMinuteTechIndicatorSelectorViewVisibility(int visibility) {
        minuteIndicators.setVisibility(visibility);
    }

    public void setTechIndicatorSelectorViewVisibility(int visibility) {
        klineIndicators.setVisibility(visibility);
    }

    public void setTransactionVisible(boolean visible, int visibility) {
        tvTrades.setVisibility(visibility);
    }

    public void refreshData() {
        klineIndicators.refreshIndicators();
        refreshSelection();
    }

    /** The draw switch shows draw mode. */
    public void refreshSelection() {
        tvDraw.setSelected(provider != null && provider.isInDrawMode());
    }

    /** Drawing is offered on K-lines only, not on the minutes of a closed market either. */
    public void updateTradeStatus(int tradeStatus) {
        tvDraw.setVisibility(provider != null && provider.getKlineType() != 0 && provider.getKlineType() != 50 ? VISIBLE : GONE);
    }

    /** The indicator list (/market/setting/list/opengl). */
    public void showIndicatorSetting() {
        RouteTable.instance.showOpenglListSetting().navigate();
    }
}
