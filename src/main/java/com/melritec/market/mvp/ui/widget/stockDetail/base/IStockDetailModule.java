package com.melritec.market.mvp.ui.widget.stockDetail.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.market.mvp.model.data.CombineChartDataCenter;

import java.util.List;

import lb.push.quote.gateway.OSLQuoteDetail;
import stockdetail.IStockDetailInterface;
import ve.BaseSecurityInfoProvider;

/**
 * A module of the stock detail page (a block of a tab page): configured by the page (its config,
 * style, divider, stock and quote), told when it is shown, hidden, focused or detached, and asked
 * what to share.
 */
public interface IStockDetailModule {
    ViewGroup getView();

    void setConfigJson(JSONObject configJson);

    void setLifecycleOwner(LifecycleOwner owner);

    void setNeedDivider(boolean needDivider);

    void setShareNoSecurity(boolean shareNoSecurity);

    boolean isShareNoSecurity();

    void setStockDetail(StockDetail stockDetail);

    void setQuoteDetail(OSLQuoteDetail.QuoteDetail quoteDetail);

    void setStyle(int style);

    void refreshData();

    void onShow();

    void onHide();

    void onVisibilityChanged();

    void onFocusChanged(boolean gainFocus);

    void onChartData(String subType, String marketCode, boolean isQuote, CombineChartDataCenter.ICombineChartData data);

    void onSensorData(Object data, String event);

    void onDetach();

    void onDestroyView();

    void registerEventBus();

    void unregisterEventBus();

    IStockDetailInterface getIStockDetailInterface();

    BaseSecurityInfoProvider getiBaseSecurityInfoProvide();

    String getSensorModeName();

    List<View> getShareHideViews();
}
