/*
 * Declares the chainable setup calls for a MarketModuleSettingModel that binds to a
 * MarketModuleSettingPoxy. Every method returns the builder, so ids, bind, unbind and visibility
 * listeners, a span override, a layout resource and a dismiss callback can be set in one chained
 * expression.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface MarketModuleSettingModelBuilder {

    MarketModuleSettingModelBuilder id(@Nullable Number... ids);

    MarketModuleSettingModelBuilder onBind(com.airbnb.epoxy.OnModelBoundListener<MarketModuleSettingModel, MarketModuleSettingPoxy> listener);

    MarketModuleSettingModelBuilder id(@Nullable CharSequence key);

    MarketModuleSettingModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    MarketModuleSettingModelBuilder id(@Nullable CharSequence key1, long key2);

    MarketModuleSettingModelBuilder onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<MarketModuleSettingModel, MarketModuleSettingPoxy> listener);

    MarketModuleSettingModelBuilder onVisibilityChanged(com.airbnb.epoxy.OnModelVisibilityChangedListener<MarketModuleSettingModel, MarketModuleSettingPoxy> listener);

    MarketModuleSettingModelBuilder onUnbind(com.airbnb.epoxy.OnModelUnboundListener<MarketModuleSettingModel, MarketModuleSettingPoxy> listener);

    MarketModuleSettingModelBuilder id(long key);

    MarketModuleSettingModelBuilder id(long key1, long key2);

    MarketModuleSettingModelBuilder spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    MarketModuleSettingModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Takes a Kotlin no-argument function returning Unit; the parameter is named onClick and may
     * be null.
     */
    MarketModuleSettingModelBuilder onDismiss(@org.jetbrains.annotations.Nullable Function0<Unit> onClick);
}
