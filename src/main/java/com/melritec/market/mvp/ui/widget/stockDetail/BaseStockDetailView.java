package com.melritec.market.mvp.ui.widget.stockDetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.router.RouteTable;
import com.melritec.common.utils.track.TrackUtils;
import com.melritec.market.mvp.ui.widget.stockDetail.base.BaseStockDetailConstraintView;

import quotedetail.TabSelectedListener;

/**
 * Base of the detail page's bound widgets (the operation bar, order lists, order books ...): a
 * detail module that is also told the counter it shows and the tab the page selects. Tab changes
 * reach it while it is attached, like the quote pushes.
 */
public abstract class BaseStockDetailView extends BaseStockDetailConstraintView implements TabSelectedListener {

    public BaseStockDetailView(Context context) {
        super(context);
    }

    public BaseStockDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseStockDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String requestedCounterId;

    /**
     * The page has the counter's detail: it is kept, and a counter the module has not loaded yet
     * is loaded (requestData).
     */
    @Override
    public void onStockDetailChanged(StockDetail detail) {
        setStockDetail(detail);
        if (detail != null && detail.counter_id != null && !detail.counter_id.equals(requestedCounterId)) {
            requestedCounterId = detail.counter_id;
            requestData(detail.counter_id);
        }
    }

    /** Loads the module's data of the counter (none by default). */
    protected void requestData(String counterId) {
    }

    /** The module has shown its data (tracked as seen). */
    protected void onDataShown() {
        TrackUtils.trackExposure(getSensorModeName(), "stock_detail");
    }

    /** The page shows this counter now. */
    public void bindCounterId(String counterId) {
    }

    @Override
    public void onTabSelected(String tabName) {
    }

    /** The module's name in tracking (initModuleName sets it). */
    protected String moduleName = "";

    protected void initModuleName() {
    }

    /** The module's views are made: it takes its tracking name. */
    protected void onInitFinished() {
        initModuleName();
        sensorModeName = moduleName;
    }

    /** A tap on the module's title opens its explanation page (url) under the title; an empty url opens nothing. */
    protected void handleTitleClick(String url, @StringRes int titleRes) {
        if (!TextUtils.isEmpty(url)) {
            RouteTable.instance.showWebview(url).navigate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (stockDetailInterface != null) {
            stockDetailInterface.addTabSelectedListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (stockDetailInterface != null) {
            stockDetailInterface.removeTabSelectedListener(this);
        }
    }
}
