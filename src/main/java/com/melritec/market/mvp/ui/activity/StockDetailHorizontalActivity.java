/*
 * Shows a counter's chart full screen and serves as the chart's host through
 * IStockDetailInterface. onCreate builds StockDetailPresenter2 with this activity as both its
 * listener and its view, then calls start, requestDetail and subscribeQuote in that order. The
 * presenter's detail and pushed quote details come back through showStockDetail and
 * onWsQuoteDetail, and are relayed to the registered QuoteDetailListeners. Most getters delegate
 * to the presenter. The activity lifecycle drives the chart: bind and start, resume, pause, then
 * stop and unbind, and finally release before the presenter is destroyed. Tab, trade and share
 * calls do nothing.
 */
package com.melritec.market.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.quoteCenter.entity.WarrantDetail;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.market.mvp.presenter.StockDetailPresenter2;
import com.melritec.market.mvp.ui.widget.StockDetailLbMinuteKlineHorizontalViewOpenGL;
import com.melritec.market.mvp.ui.widget.stockDetail.broker.StockDetailWatcher;
import com.melritec.market.mvvm.entity.UnQuoteDetail;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lb.push.quote.gateway.OSLQuoteDetail;
import lb.quote.gateway.OptionDetailResponseOuterClass;
import quote.QuoteDetailListener;
import quotedetail.TabSelectedListener;
import stockdetail.IStockDetailInterface;
import ve.BaseSecurityInfoProvider;

/**
 * The counter's chart full screen in landscape (/stock/detail/horizontal, counterId and sourceId):
 * the landscape chart (StockDetailLbMinuteKlineHorizontalViewOpenGL) on the counter's quote, which
 * this page loads (StockDetailPresenter2, which follows the counter's pushes while the page lives)
 * and hands to the chart and its panels as the detail page does; the chart's exit button finishes it.
 */
@Route(path = "/stock/detail/horizontal")
public class StockDetailHorizontalActivity extends AppCompatActivity implements IStockDetailInterface, StockDetailWatcher, QuoteDetailListener {
    /**
     * A copy-on-write list lets a listener add or remove itself during a dispatch loop, because
     * each loop iterates over a snapshot.
     */
    private final List<QuoteDetailListener> listeners = new CopyOnWriteArrayList<>();
    private String counterId;
    private int sourceId;
    private StockDetailPresenter2 presenter;
    private StockDetailLbMinuteKlineHorizontalViewOpenGL chartView;
    /**
     * This is set by the first detail and never reset, refresh included, so later details are not
     * relayed through showStockDetail.
     */
    private boolean detailShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        counterId = getIntent().getStringExtra("counterId");
        // The source id is 0 when the intent does not carry it.
        sourceId = getIntent().getIntExtra("sourceId", 0);
        // The activity is passed in both callback roles, so the presenter's results come back to
        // the methods below.
        presenter = new StockDetailPresenter2(counterId, this, this);
        // The chart is built in code with no attributes and is the whole content view.
        chartView = new StockDetailLbMinuteKlineHorizontalViewOpenGL(this, null);
        setContentView(chartView);
        // The presenter is started before the detail request and the quote subscription are made.
        presenter.start();
        presenter.requestDetail(false);
        presenter.subscribeQuote();
    }

    /**
     * The counter's detail, once loaded, goes to the chart and its panels (they load their data
     * for it); the presenter's later details (pushed prices) are read through getSecurityInfo, and
     * its pushed quote details come through onWsQuoteDetail.
     */
    @Override
    public void showStockDetail(StockDetail stockDetail) {
        if (detailShown) {
            return;
        }
        detailShown = true;
        // A listener that registers after the first detail does not get it here, so it has to read
        // getStockDetail instead.
        for (QuoteDetailListener listener : listeners) {
            listener.onStockDetailChanged(stockDetail);
        }
    }

    /** Each pushed quote detail of the counter (the presenter has taken it in) goes to the chart and its panels. */
    @Override
    public void onWsQuoteDetail(OSLQuoteDetail.QuoteDetail detail) {
        for (QuoteDetailListener listener : listeners) {
            listener.onWsQuoteDetail(detail);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The chart is bound before it is started, and onStop undoes these in reverse order.
        chartView.onBind();
        chartView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        chartView.resumeChart();
    }

    @Override
    protected void onPause() {
        // The chart is paused before super.onPause runs.
        chartView.pauseChart();
        super.onPause();
    }

    @Override
    protected void onStop() {
        chartView.onStop();
        chartView.onUnbind();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The chart is released before the presenter is destroyed.
        chartView.onRelease();
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public String getCounterId() {
        return counterId;
    }

    @Override
    public StockDetail getStockDetail() {
        return presenter.getStockDetail();
    }

    @Override
    public OptionDetailResponseOuterClass.OptionDetailResponse getOptionDetail() {
        return presenter.getOptionDetail();
    }

    @Override
    public WarrantDetail getWarrantDetail() {
        return presenter.getWarrantDetail();
    }

    @Override
    public UnQuoteDetail getUnQuoteDetail() {
        return presenter.getUnQuoteDetail();
    }

    @Override
    public BaseSecurityInfoProvider getSecurityInfo() {
        return presenter;
    }

    @Override
    public DecimalFormat getDecimalFormat() {
        // The decimal format is rebuilt on each call from the price scale of the presenter's
        // current last-done price.
        return NumberFormatUtils.getDecimalFormat(QuoteCenterUtils.getPriceScale(presenter.getLastDone()));
    }

    @Override
    public int getTpl() {
        return presenter.getTpl();
    }

    @Override
    public String getFlag() {
        return "";
    }

    @Override
    public int getSourceId() {
        return sourceId;
    }

    @Override
    public boolean isLoaded() {
        return presenter.isLoaded();
    }

    @Override
    public boolean hasTopBackground() {
        return false;
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public FragmentManager getOverviewFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public FragmentManager getQuoteFragmentManager() {
        return getSupportFragmentManager();
    }

    /** The page has no tabs: no tab fragment, no tab name; tab calls do nothing. */
    @Override
    public Fragment getCurrentFragment() {
        return null;
    }

    @Override
    public Fragment getQuoteFragment() {
        return null;
    }

    @Override
    public String getCurrentTabName() {
        return "";
    }

    @Override
    public String getSubscriberTag() {
        return toString();
    }

    @Override
    public void addQuoteDetailListener(QuoteDetailListener listener) {
        // Duplicate adds are ignored, so each listener gets each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeQuoteDetailListener(QuoteDetailListener listener) {
        // Removing a listener that is not in the list does nothing.
        listeners.remove(listener);
    }

    @Override
    public void addTabSelectedListener(TabSelectedListener listener) {
    }

    @Override
    public void removeTabSelectedListener(TabSelectedListener listener) {
    }

    @Override
    public void selectTabAt(int tabIndex) {
    }

    @Override
    public void selectTabByName(String tabName) {
    }

    @Override
    public void refresh() {
        // A refresh reloads the detail with the refresh flag set, but the detailShown latch still
        // keeps it from being relayed again.
        presenter.requestDetail(true);
    }

    /** Sharing, trading and quick deals are the portrait page's; the landscape page offers none. */
    @Override
    public void shareStock(int index) {
    }

    @Override
    public void openTradePanel(String counterId, String source) {
    }

    @Override
    public void dismissTradePanel() {
    }

    @Override
    public void pauseTradePanel() {
    }

    @Override
    public void resumeTradePanel() {
    }

    @Override
    public void triggerQuickDeal(String deal, boolean quickDeal) {
    }

    @Override
    public void trackActiveEvent(String activePage) {
    }

    @Override
    public int getDepthBookParam() {
        // A fixed depth of 10 is reported.
        return 10;
    }

    @Override
    public int getColorType() {
        return 0;
    }

    @Override
    public void trackClick(String name) {
    }

    @Override
    public void onLastPriceClick(String price, boolean fromOrderBook) {
    }
}
