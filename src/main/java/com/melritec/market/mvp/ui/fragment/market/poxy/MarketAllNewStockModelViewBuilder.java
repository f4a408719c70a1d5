/*
 * Declares the chainable setters used to configure a MarketAllNewStockModel inside an Epoxy build
 * block, and each method returns the same builder type so calls can be strung together. Alongside
 * Epoxy's usual id, layout, listener and span hooks, it exposes four item properties: a stock
 * code, a click callback, a divider flag and an IPO entry list.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvp.model.entity.IpoEntryList;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.Nullable;

/**
 * EpoxyBuildScope is Epoxy's marker for its Kotlin model-building DSL. It keeps an outer builder's
 * methods from being called implicitly inside a nested builder lambda.
 */
@EpoxyBuildScope
public interface MarketAllNewStockModelViewBuilder {

    MarketAllNewStockModelViewBuilder stockCode(@Nullable String stockCode);

    /**
     * Function4 is Kotlin's four-argument function type, here taking String, String, Integer and
     * String in that order. A Java caller must return Unit.INSTANCE from it.
     */
    MarketAllNewStockModelViewBuilder onStockClickListener(@Nullable Function4<? super String, ? super String, ? super Integer, ? super String, Unit> onStockClickListener);

    MarketAllNewStockModelViewBuilder id(long id);

    /**
     * Every id overload ends in a single Epoxy id for the model: two longs, a key with a long, or
     * several keys are combined by Epoxy into that one id.
     */
    MarketAllNewStockModelViewBuilder id(long id1, long id2);

    MarketAllNewStockModelViewBuilder id(@androidx.annotation.Nullable CharSequence key);

    MarketAllNewStockModelViewBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    MarketAllNewStockModelViewBuilder id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... otherKeys);

    MarketAllNewStockModelViewBuilder id(@androidx.annotation.Nullable Number... ids);

    MarketAllNewStockModelViewBuilder layout(@LayoutRes int layoutRes);

    MarketAllNewStockModelViewBuilder onBind(OnModelBoundListener<MarketAllNewStockModel, MarketAllNewStockModelView> listener);

    MarketAllNewStockModelViewBuilder onUnbind(OnModelUnboundListener<MarketAllNewStockModel, MarketAllNewStockModelView> listener);

    MarketAllNewStockModelViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketAllNewStockModel, MarketAllNewStockModelView> listener);

    MarketAllNewStockModelViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketAllNewStockModel, MarketAllNewStockModelView> listener);

    MarketAllNewStockModelViewBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * showDivider takes a boxed Boolean, so null is a third possible value beside true and false.
     */
    MarketAllNewStockModelViewBuilder showDivider(@Nullable Boolean showDivider);

    MarketAllNewStockModelViewBuilder ipoEntries(@Nullable IpoEntryList ipoEntries);
}
