package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u0_2;
import com.airbnb.epoxy.z0_2;

/**
 * Builder for the active expiring-day options model. It offers only ids, listeners and span
 * override, with no data setter.
 */
@EpoxyBuildScope
public interface MarketActiveExpiringDayOptionsViewModelBuilder {

    MarketActiveExpiringDayOptionsViewModelBuilder id(@Nullable Number... ids);

    MarketActiveExpiringDayOptionsViewModelBuilder setClickListener(u0_2<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView> clickListener);

    MarketActiveExpiringDayOptionsViewModelBuilder id(@Nullable CharSequence key);

    MarketActiveExpiringDayOptionsViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    MarketActiveExpiringDayOptionsViewModelBuilder id(@Nullable CharSequence key, long value);

    MarketActiveExpiringDayOptionsViewModelBuilder setVisibilityStateListener(b1_2<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView> visibilityStateListener);

    MarketActiveExpiringDayOptionsViewModelBuilder setVisibilityChangedListener(a1_2<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView> visibilityChangedListener);

    MarketActiveExpiringDayOptionsViewModelBuilder setUnboundListener(z0_2<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView> unboundListener);

    MarketActiveExpiringDayOptionsViewModelBuilder id(long id);

    MarketActiveExpiringDayOptionsViewModelBuilder id(long id1, long id2);

    /**
     * Despite its parameter name, this takes an s_2.c, as spanSizeOverride does on the models.
     */
    MarketActiveExpiringDayOptionsViewModelBuilder spanSizeOverride(@Nullable s_2.c onModelClickListener);
}
