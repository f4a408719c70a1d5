package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u0_2;
import com.airbnb.epoxy.z0_2;
import com.melritec.market.mvvm.entity.TemperatureMarketDataItem;

import org.jetbrains.annotations.Nullable;

/**
 * Chained builder for the temperature and title bar model; every method returns the builder.
 * Market and item data are the only data properties, and both accept null.
 */
@EpoxyBuildScope
public interface MarketTemperatureAndTitleBarViewModelBuilder {

    MarketTemperatureAndTitleBarViewModelBuilder setMarket(@Nullable String market);

    MarketTemperatureAndTitleBarViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    /**
     * The listener types name MarketTemperatureAndTitleBarViewModel and its view, so callbacks
     * receive them typed.
     */
    MarketTemperatureAndTitleBarViewModelBuilder setClickListener(u0_2<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView> clickListener);

    MarketTemperatureAndTitleBarViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    MarketTemperatureAndTitleBarViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys);

    MarketTemperatureAndTitleBarViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long value);

    MarketTemperatureAndTitleBarViewModelBuilder setVisibilityStateListener(b1_2<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView> visibilityStateListener);

    MarketTemperatureAndTitleBarViewModelBuilder setVisibilityChangedListener(a1_2<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView> visibilityChangedListener);

    MarketTemperatureAndTitleBarViewModelBuilder setUnboundListener(z0_2<MarketTemperatureAndTitleBarViewModel, MarketTemperatureAndTitleBarView> unboundListener);

    MarketTemperatureAndTitleBarViewModelBuilder id(long id);

    MarketTemperatureAndTitleBarViewModelBuilder id(long id1, long id2);

    /**
     * Despite its parameter name, this takes an s_2.c, the same type the models pass to super.sa.
     */
    MarketTemperatureAndTitleBarViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable s_2.c onModelClickListener);

    MarketTemperatureAndTitleBarViewModelBuilder setItemData(@Nullable TemperatureMarketDataItem itemData);
}
