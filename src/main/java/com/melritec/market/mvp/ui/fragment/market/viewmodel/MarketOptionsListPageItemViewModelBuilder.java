/*
 * Declares the chainable setters for a MarketOptionsListPageItemViewModel.
 * MarketOptionsListPageItemViewModel implements each of them and returns itself. Two set the row's
 * data, four attach listeners, six set the id in different forms, and one sets a span-size
 * callback.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListDetailItem;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListIndexItem;

import org.jetbrains.annotations.Nullable;

/**
 * MarketOptionsListPageItemViewModel
 * @see MarketOptionsListPageItemViewModel
 */
@EpoxyBuildScope
public interface MarketOptionsListPageItemViewModelBuilder {
    /**
     * A null tab is allowed. On a rebind, a tab equal to the previous one skips the view update.
     */
    MarketOptionsListPageItemViewModelBuilder setTab(@Nullable MarketOptionsListIndexItem tab);

    /**
     * The detail item goes to the view after the tab, and an equal value on a rebind is not sent
     * again.
     */
    MarketOptionsListPageItemViewModelBuilder setItemData(@Nullable MarketOptionsListDetailItem d);

    MarketOptionsListPageItemViewModelBuilder setOnModelBoundListener(OnModelBoundListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> listener);

    MarketOptionsListPageItemViewModelBuilder setIdText(@androidx.annotation.Nullable CharSequence s);

    /**
     * A key plus any number of suffix keys, forwarded to the matching id overload.
     */
    MarketOptionsListPageItemViewModelBuilder setIdWithSuffixes(@androidx.annotation.Nullable CharSequence s, @androidx.annotation.Nullable CharSequence... charSequences);

    MarketOptionsListPageItemViewModelBuilder setIdWithSuffix(@androidx.annotation.Nullable CharSequence s, long l);

    /**
     * Takes an OnModelVisibilityStateChangedListener, which receives the int visibility state.
     */
    MarketOptionsListPageItemViewModelBuilder setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> listener);

    /**
     * Takes an OnModelVisibilityChangedListener, which receives the visible percentages and pixel
     * sizes.
     */
    MarketOptionsListPageItemViewModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityChangedListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> listener);

    MarketOptionsListPageItemViewModelBuilder setOnModelUnboundListener(OnModelUnboundListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> listener);

    MarketOptionsListPageItemViewModelBuilder setIdLong(long l);

    MarketOptionsListPageItemViewModelBuilder setIdLongs(long l, long l1);

    /**
     * Any number of numbers, passed on to the base id.
     */
    MarketOptionsListPageItemViewModelBuilder setIds(@androidx.annotation.Nullable Number... numbers);

    MarketOptionsListPageItemViewModelBuilder setSpanSizeLookup(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeLookup);

}
