/*
 * Declares the chained setters for building a MarketOptionsListHeaderViewModel whose view is a
 * MarketOptionsListHeaderView. They cover one nullable MarketOptionsListIndexItem, the lifecycle
 * listeners, id variants and a span-size callback. Each method returns the builder so calls can be
 * chained.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListIndexItem;

/**
 * Builder interface for models to be built by Epoxy's annotation processor. Includes all setters
 * from the models, and bind/visibility callbacks.
 */
@EpoxyBuildScope
public interface MarketOptionsListHeaderViewModelBuilder {

    /**
     * The only data setter; a null item is allowed.
     */
    MarketOptionsListHeaderViewModelBuilder setItemData(@org.jetbrains.annotations.Nullable MarketOptionsListIndexItem itemData);

    MarketOptionsListHeaderViewModelBuilder setIds(@Nullable Number... ids);

    MarketOptionsListHeaderViewModelBuilder setOnModelBoundListener(OnModelBoundListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> listener);

    MarketOptionsListHeaderViewModelBuilder setOnModelUnboundListener(OnModelUnboundListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> listener);

    MarketOptionsListHeaderViewModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityChangedListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> listener);

    MarketOptionsListHeaderViewModelBuilder setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> listener);

    /**
     * The id setters take a char sequence, a format with char sequence arguments, a char sequence
     * with one long, one or two longs, or a list of numbers; each is nullable where annotated.
     */
    MarketOptionsListHeaderViewModelBuilder setIdText(@Nullable CharSequence id);

    MarketOptionsListHeaderViewModelBuilder setIdWithSuffixes(@Nullable CharSequence idWithFormat, @Nullable CharSequence... formatArgs);

    MarketOptionsListHeaderViewModelBuilder setIdWithSuffix(@Nullable CharSequence idWithFormat, long formatArg);

    MarketOptionsListHeaderViewModelBuilder setIdLong(long id);

    MarketOptionsListHeaderViewModelBuilder setIdLongs(long id1, long id2);

    /**
     * Takes a callback that decides span sizes in a grid; null is allowed.
     */
    MarketOptionsListHeaderViewModelBuilder setSpanSizeLookup(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
