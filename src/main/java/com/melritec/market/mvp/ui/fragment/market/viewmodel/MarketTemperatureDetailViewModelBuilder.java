/*
 * Declares the chainable setup calls for a MarketTemperatureDetailViewModel, each returning the
 * builder so calls can be chained. The id forms take a number array, a string with optional extra
 * keys or a long, or one or two longs. The listener methods take bind, unbind and visibility
 * callbacks typed to the model and MarketTemperatureDetailView, and setTemperatureData supplies
 * the row's data item.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvvm.entity.TemperatureMarketDataItem;

/**
 * EpoxyBuildScope is an Epoxy DslMarker annotation, so in nested Kotlin builder blocks an outer
 * builder's methods cannot be called without naming that builder.
 */
@EpoxyBuildScope
public interface MarketTemperatureDetailViewModelBuilder {
    MarketTemperatureDetailViewModelBuilder idNumbers(@Nullable Number... modelIds);

    MarketTemperatureDetailViewModelBuilder onBind(OnModelBoundListener<MarketTemperatureDetailViewModel, MarketTemperatureDetailView> callback);

    MarketTemperatureDetailViewModelBuilder idString(@Nullable CharSequence key);

    MarketTemperatureDetailViewModelBuilder idStringArray(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    MarketTemperatureDetailViewModelBuilder idStringLong(@Nullable CharSequence key, long secondaryKey);

    MarketTemperatureDetailViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketTemperatureDetailViewModel, MarketTemperatureDetailView> callback);

    MarketTemperatureDetailViewModelBuilder onUnbind(OnModelUnboundListener<MarketTemperatureDetailViewModel, MarketTemperatureDetailView> callback);

    MarketTemperatureDetailViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketTemperatureDetailViewModel, MarketTemperatureDetailView> callback);

    MarketTemperatureDetailViewModelBuilder idLong(long id);

    MarketTemperatureDetailViewModelBuilder idLongs(long id1, long id2);

    MarketTemperatureDetailViewModelBuilder overrideSpanSize(@Nullable EpoxyModel.SpanSizeOverrideCallback override);

    MarketTemperatureDetailViewModelBuilder setTemperatureData(@org.jetbrains.annotations.Nullable TemperatureMarketDataItem temperatureMarketDataItem);
}
