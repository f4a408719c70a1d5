/*
 * Declares chained setters for the expiring option's model: id overloads, layout, four listeners,
 * span size and the option's data, each returning the builder.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvp.ui.fragment.market.entity.ExpireOptionItem;

import org.jetbrains.annotations.Nullable;

/** Builder of an expiring option's model (NetworkContext): the members the model sets. */
@EpoxyBuildScope
public interface MarketActiveExpiringDayOptionsChildViewModelBuilder {
    /**
     * Epoxy requires each model's id to be unique within its controller; the expiring row gives
     * each option's model its counter_id.
     */
    MarketActiveExpiringDayOptionsChildViewModelBuilder id(long id);

    MarketActiveExpiringDayOptionsChildViewModelBuilder id(long id1, long id2);

    MarketActiveExpiringDayOptionsChildViewModelBuilder id(@androidx.annotation.Nullable CharSequence charSequence);

    MarketActiveExpiringDayOptionsChildViewModelBuilder id(@androidx.annotation.Nullable CharSequence charSequence, long id);

    MarketActiveExpiringDayOptionsChildViewModelBuilder id(@androidx.annotation.Nullable CharSequence charSequence, @androidx.annotation.Nullable CharSequence... array);

    MarketActiveExpiringDayOptionsChildViewModelBuilder id(@androidx.annotation.Nullable Number... array);

    MarketActiveExpiringDayOptionsChildViewModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Takes an OnModelBoundListener, which Epoxy runs when the model is bound to its view.
     */
    MarketActiveExpiringDayOptionsChildViewModelBuilder setClickListener(OnModelBoundListener<NetworkContext, MarketActiveExpiringDayOptionsChildView> listener);

    /**
     * The unbound listener runs when the model leaves its view.
     */
    MarketActiveExpiringDayOptionsChildViewModelBuilder setUnboundListener(OnModelUnboundListener<NetworkContext, MarketActiveExpiringDayOptionsChildView> listener);

    /**
     * Receives the view's visible share as percentages and in pixels.
     */
    MarketActiveExpiringDayOptionsChildViewModelBuilder setVisibilityChangedListener(OnModelVisibilityChangedListener<NetworkContext, MarketActiveExpiringDayOptionsChildView> listener);

    /**
     * Receives visibility state changes, such as visible or invisible.
     */
    MarketActiveExpiringDayOptionsChildViewModelBuilder setVisibilityStateListener(OnModelVisibilityStateChangedListener<NetworkContext, MarketActiveExpiringDayOptionsChildView> listener);

    MarketActiveExpiringDayOptionsChildViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Null leaves the name empty and makes the tap do nothing once afterPropsSet runs.
     */
    MarketActiveExpiringDayOptionsChildViewModelBuilder setData(@Nullable ExpireOptionItem data);
}
