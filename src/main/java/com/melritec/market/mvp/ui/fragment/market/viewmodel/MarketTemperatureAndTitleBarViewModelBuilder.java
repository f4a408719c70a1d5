/*
 * Declares the chained builder for the temperature-and-title-bar model: each method returns the
 * builder, so calls can be strung together. Besides the id overloads and the bound, unbound and
 * visibility listener setters, it sets two nullable view inputs, a market string and a
 * TemperatureMarketDataItem. @EpoxyBuildScope marks it for Epoxy's builder scope.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvvm.entity.TemperatureMarketDataItem;

import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface MarketTemperatureAndTitleBarViewModelBuilder {

    /**
     * Both the market string and the item data accept null. They use the JetBrains Nullable, while
     * the id and span parameters use the AndroidX one.
     */
    MarketTemperatureAndTitleBarViewModelBuilder setMarket(@Nullable String market);

    MarketTemperatureAndTitleBarViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    /**
     * Takes an OnModelBoundListener, which receives the model and view on bind rather than a click
     * event.
     */
    MarketTemperatureAndTitleBarViewModelBuilder setClickListener(OnModelBoundListener<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView> clickListener);

    MarketTemperatureAndTitleBarViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    MarketTemperatureAndTitleBarViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys);

    MarketTemperatureAndTitleBarViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long value);

    MarketTemperatureAndTitleBarViewModelBuilder setVisibilityStateListener(OnModelVisibilityStateChangedListener<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView> visibilityStateListener);

    MarketTemperatureAndTitleBarViewModelBuilder setVisibilityChangedListener(OnModelVisibilityChangedListener<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView> visibilityChangedListener);

    MarketTemperatureAndTitleBarViewModelBuilder setUnboundListener(OnModelUnboundListener<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView> unboundListener);

    MarketTemperatureAndTitleBarViewModelBuilder id(long id);

    MarketTemperatureAndTitleBarViewModelBuilder id(long id1, long id2);

    /**
     * Despite its parameter name, this takes the span size callback the models pass to spanSizeOverride.
     */
    MarketTemperatureAndTitleBarViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback onModelClickListener);

    MarketTemperatureAndTitleBarViewModelBuilder setItemData(@Nullable TemperatureMarketDataItem itemData);
}
