/*
 * Declares the chained builder for the expiring-day-options model: every method returns the
 * builder, so calls can be strung together. The id overloads give the model its identity from
 * numbers, from strings or from a string with a long. The four listener setters attach bound,
 * unbound, visibility-state and visibility-change callbacks typed to
 * MarketActiveExpiringDayOptionsViewModel and its view. @EpoxyBuildScope marks it for Epoxy's
 * builder scope.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

@EpoxyBuildScope
public interface MarketActiveExpiringDayOptionsViewModelBuilder {

    MarketActiveExpiringDayOptionsViewModelBuilder id(@Nullable Number... ids);

    /**
     * The listener given here is an OnModelBoundListener, so it receives the model and view on
     * bind, not a click event.
     */
    MarketActiveExpiringDayOptionsViewModelBuilder setClickListener(OnModelBoundListener<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView> clickListener);

    MarketActiveExpiringDayOptionsViewModelBuilder id(@Nullable CharSequence key);

    MarketActiveExpiringDayOptionsViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    MarketActiveExpiringDayOptionsViewModelBuilder id(@Nullable CharSequence key, long value);

    MarketActiveExpiringDayOptionsViewModelBuilder setVisibilityStateListener(OnModelVisibilityStateChangedListener<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView> visibilityStateListener);

    MarketActiveExpiringDayOptionsViewModelBuilder setVisibilityChangedListener(OnModelVisibilityChangedListener<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView> visibilityChangedListener);

    MarketActiveExpiringDayOptionsViewModelBuilder setUnboundListener(OnModelUnboundListener<MarketActiveExpiringDayOptionsViewModel, MarketActiveExpiringDayOptionsView> unboundListener);

    MarketActiveExpiringDayOptionsViewModelBuilder id(long id);

    MarketActiveExpiringDayOptionsViewModelBuilder id(long id1, long id2);

    /**
     * Despite its parameter name, this takes an EpoxyModel.SpanSizeOverrideCallback, as spanSizeOverride does on the models.
     */
    MarketActiveExpiringDayOptionsViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback onModelClickListener);
}
