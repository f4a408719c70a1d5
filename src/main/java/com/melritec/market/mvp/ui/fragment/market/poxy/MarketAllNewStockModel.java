/*
 * Builds the model for the new-stock list. It stores the market code, the IPO entries, a divider
 * flag and a four-argument click callback, each after onMutation. bindProps copies all four onto
 * the view, and afterPropsSet then has the view draw from them. props decides equality, with the
 * callback counted only as present or absent.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import android.content.Context;

import androidx.annotation.Nullable;

import com.melritec.market.mvp.model.entity.IpoEntryList;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The model of MarketAllNewStockModelView: the market, its IPOs, the divider and what a tap calls. */
public class MarketAllNewStockModel extends GeneratedViewModel<MarketAllNewStockModel, MarketAllNewStockModelView>
        implements MarketAllNewStockModelViewBuilder {
    private String stockCode;
    private IpoEntryList ipoEntries;
    /**
     * A boxed Boolean, so it stays null unless set and is passed to the view as null.
     */
    private Boolean showDivider;
    /**
     * The wildcards let a callback with wider argument types be set.
     */
    private Function4<? super String, ? super String, ? super Integer, ? super String, Unit> onStockClickListener;

    @Override
    protected MarketAllNewStockModelView createView(Context context) {
        return new MarketAllNewStockModelView(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindProps(MarketAllNewStockModelView view) {
        view.setStockCode(stockCode);
        view.setIpoEntries(ipoEntries);
        view.setShowDivider(showDivider);
        // The cast fits the wildcard callback to the view's exact parameter types.
        view.setOnStockClickListener((Function4<String, String, Integer, String, Unit>) onStockClickListener);
    }

    @Override
    protected void afterPropsSet(MarketAllNewStockModelView view) {
        view.afterPropsSet();
    }

    @Override
    protected Object[] props() {
        // Two models with the same data and different non-null callbacks compare equal, so Epoxy
        // does not bind the new callback.
        return new Object[]{stockCode, ipoEntries, showDivider, onStockClickListener != null};
    }

    @Override
    public MarketAllNewStockModel stockCode(@Nullable String stockCode) {
        onMutation();
        this.stockCode = stockCode;
        return this;
    }

    @Override
    public MarketAllNewStockModel onStockClickListener(@Nullable Function4<? super String, ? super String, ? super Integer, ? super String, Unit> listener) {
        onMutation();
        this.onStockClickListener = listener;
        return this;
    }

    @Override
    public MarketAllNewStockModel showDivider(@Nullable Boolean showDivider) {
        onMutation();
        this.showDivider = showDivider;
        return this;
    }

    @Override
    public MarketAllNewStockModel ipoEntries(@Nullable IpoEntryList ipoEntries) {
        onMutation();
        this.ipoEntries = ipoEntries;
        return this;
    }
}
