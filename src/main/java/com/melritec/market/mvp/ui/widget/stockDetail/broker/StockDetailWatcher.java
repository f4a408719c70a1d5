package com.melritec.market.mvp.ui.widget.stockDetail.broker;

import android.content.Context;

import com.melritec.common.global.entity.StockDetail;

import appcontext.AppContextHolder;
import detailaction.StockDetailActions;

/**
 * Watches a counter's detail as a detail presenter loads it (the presenter's view): told each
 * loaded detail; the page's other calls (template, load error) are not its concern.
 */
public interface StockDetailWatcher extends StockDetailActions {
    void showStockDetail(StockDetail stockDetail);

    @Override
    default void onStockDetailLoaded(StockDetail stock) {
        showStockDetail(stock);
    }

    @Override
    default void onTplLoaded(boolean dataChanged, int tpl, boolean hasDerivative, boolean windMode) {
    }

    @Override
    default void onLoadError(int code) {
    }

    @Override
    default Context getHostContext() {
        return AppContextHolder.getContext();
    }
}
