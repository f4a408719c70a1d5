package com.melritec.market.mvp.ui.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;

import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.chart.ChartRangeHelper;
import com.melritec.market.mvvm.entity.StatisticsDetailData;
import com.melritec.market.mvvm.viewmodel.TransactionViewModel;

import callback.RequestCallback2;
import stockdetail.IStockDetailInterface;

/**
 * Beside the landscape timeline: the counter's trades of the day summed by side, the volume
 * bought, sold and neutral (the trade statistics, /quote/trades statistics), asked again when the
 * session or the market's state changes; shown while the member keeps it open.
 */
public class TransactionStatisticsView extends TextView {
    private String counterId;
    private int exchangeId;
    private int tradeSession;
    private int tradeStatus;
    private boolean statisticsShow = true;
    private ChartRangeHelper.RangeProvider visibleRange;

    public TransactionStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(String counterId, LifecycleOwner owner, int exchangeId, int tradeSession) {
        this.counterId = counterId;
        this.exchangeId = exchangeId;
        this.tradeSession = tradeSession;
        requestStatistics();
    }

    private void requestStatistics() {
        if (counterId == null || !(getContext() instanceof FragmentActivity)) {
            return;
        }
        new ViewModelProvider((FragmentActivity) getContext()).get(TransactionViewModel.class)
                .requestStatistics(counterId, exchangeId, new RequestCallback2<StatisticsDetailData>() {
                    @Override
                    public void onReqSuccess(StatisticsDetailData data) {
                        showStatistics(data);
                    }

                    @Override
                    public void onReqFailed(int code, String desc) {
                    }
                });
    }

    /** The volumes summed over the prices: bought, sold, neutral. */
    void showStatistics(StatisticsDetailData data) {
        float buy = 0, sell = 0, neutral = 0;
        if (data != null && data.getTrades() != null) {
            for (StatisticsDetailData.PriceTrades trades : data.getTrades()) {
                buy += trades.getBuy();
                sell += trades.getSell();
                neutral += trades.getNeutral();
            }
        }
        setText(getContext().getString(R.string.mkchart_trade_statistics, buy, sell, neutral));
    }

    public boolean isStatisticsShow() {
        return statisticsShow;
    }

    public void setTradeSession(int tradeSession) {
        boolean changed = this.tradeSession != tradeSession;
        this.tradeSession = tradeSession;
        if (changed) requestStatistics();
    }

    public void setTradeStatus(int tradeStatus) {
        boolean changed = this.tradeStatus != tradeStatus;
        this.tradeStatus = tradeStatus;
        if (changed) requestStatistics();
    }

    public void setVAHKMarket(boolean vaHkMarket) {
    }

    public void setiStockDetailInterface(IStockDetailInterface detail) {
    }

    /** The chart's visible range (the panel's figures are of the whole day). */
    public void setVisibleRange(ChartRangeHelper.RangeProvider range) {
        this.visibleRange = range;
    }

    public void setChartHeight(int height) {
        setMinHeight(height);
    }

    /** The panel shows with (1001) or without animation; it shows at once here. */
    public void setAnimateCallback(int type) {
    }

    /** A market clear: the day's figures start again. */
    public void resetStatistics() {
        setText("");
        requestStatistics();
    }

    public void releaseStatistics() {
        counterId = null;
    }
}
