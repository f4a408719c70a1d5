package com.melritec.market.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.market.R;
import com.melritec.market.config.AppConfig2;
import com.melritec.market.config.MarketConfigManager2;
import com.melritec.market.mvp.ui.widget.setting.StockSettingUtils;

import org.greenrobot.eventbus.EventBus;

import fe.UserBehaviorEvent;
import stockdetail.IStockDetailInterface;

/**
 * The landscape chart's period tabs: the day's minutes, five days, day, week and month bars and
 * 1, 5 and 60 minute bars. A tap stores the period for the counter's market and posts it
 * (UserBehaviorEvent "kline_type"); the chart switches. It also keeps the trade session the
 * minutes are of: the extended session under way for a sub-market with extended hours, else the
 * regular one (0).
 */
public class KlineTypeSelector extends LinearLayout {
    private static final int[] TYPES = {0, 50, 1000, 2000, 3000, 1, 5, 60};
    private static final int[] TITLES = {R.string.mkchart_period_minute, R.string.mkchart_period_five_day, R.string.mkchart_period_day,
            R.string.mkchart_period_week, R.string.mkchart_period_month, R.string.mkchart_period_1m, R.string.mkchart_period_5m,
            R.string.mkchart_period_60m};

    private String counterId = "";
    private int klineType;
    private int tradeStatus;
    private String subMarket;
    private int tradeSession;

    public KlineTypeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TYPES.length; i++) {
            final int type = TYPES[i];
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setTag(type);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.mkchart_tab_text));
            tab.setOnClickListener(v -> select(type));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private void select(int type) {
        if (type == klineType || !AppConfig2.getInstance().isKlineTypeSupported(counterId, type)) {
            return;
        }
        StockSettingUtils.setKlineType(counterId, type);
        UserBehaviorEvent event = new UserBehaviorEvent();
        event.addKey("kline_type");
        event.setKlineType(type);
        EventBus.getDefault().post(event);
    }

    /** The counter shown: its stored period (if the counter has it) and its session. */
    public void bindStock(String counterId, int tradeStatus, String subMarket, IStockDetailInterface detail) {
        this.counterId = counterId;
        this.tradeStatus = tradeStatus;
        this.subMarket = subMarket;
        int stored = StockSettingUtils.getKlineType(counterId);
        klineType = AppConfig2.getInstance().isKlineTypeSupported(counterId, stored) ? stored : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setVisibility(AppConfig2.getInstance().isKlineTypeSupported(counterId, (Integer) tab.getTag()) ? VISIBLE : GONE);
        }
        refreshTradeSession();
        updateSelection();
    }

    public void setKlineType(int klineType) {
        this.klineType = klineType;
    }

    public void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected((Integer) tab.getTag() == klineType);
        }
    }

    /** 1 pre-market, 2 after-hours, 3 overnight while under way on a sub-market that has them, else 0. */
    public void refreshTradeSession() {
        MarketConfigManager2 config = MarketConfigManager2.Companion.getInstance();
        if (QuoteCenterUtils.isOvernightStatus(tradeStatus) && config.supportOvernight(subMarket)) {
            tradeSession = 3;
        } else if (QuoteCenterUtils.isPreMarketStatus(tradeStatus) && config.supportExtendedHours(subMarket)) {
            tradeSession = 1;
        } else if (QuoteCenterUtils.isPostMarket(tradeStatus) && config.supportExtendedHours(subMarket)) {
            tradeSession = 2;
        } else {
            tradeSession = 0;
        }
    }

    public int getTradeSession() {
        return tradeSession;
    }

    /** The view the crosshair panel shows over. */
    public View getView() {
        return this;
    }
}
