/*
 * Declares the chainable setters for the industry header's model: tab titles, selected index,
 * click listener, ids, span size, and lifecycle and visibility listeners. Each returns the
 * builder, so the calls can be chained.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.ArrayList;

/** Builder interface for model {@link MarketIndustryHeaderViewModel}. */
@EpoxyBuildScope
public interface MarketIndustryHeaderViewModelBuilder {
    MarketIndustryHeaderViewModelBuilder hotTab(ArrayList<String> hotTab);

    MarketIndustryHeaderViewModelBuilder currentIndex(int currentIndex);

    /**
     * The listener gets the tapped tab's position and taps on More, through
     * MarketIndustryHeaderView.HeaderClickListener.
     */
    MarketIndustryHeaderViewModelBuilder headerClickListener(MarketIndustryHeaderView.HeaderClickListener headerClickListener);

    /**
     * The withId overloads form the model's id from numbers, a char sequence, a char sequence and
     * a long, several char sequences, or one or two longs. Epoxy matches models across rebuilds by
     * this id.
     */
    MarketIndustryHeaderViewModelBuilder withId(Number... ids);

    MarketIndustryHeaderViewModelBuilder withId(CharSequence key);

    MarketIndustryHeaderViewModelBuilder withId(CharSequence key1, long key2);

    MarketIndustryHeaderViewModelBuilder withId(CharSequence key1, CharSequence[] keys);

    MarketIndustryHeaderViewModelBuilder withId(long id);

    MarketIndustryHeaderViewModelBuilder withId(long id1, long id2);

    /**
     * Lets the header take a span count other than its default in a grid.
     */
    MarketIndustryHeaderViewModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The bound and unbound listeners get the model and the header view.
     */
    MarketIndustryHeaderViewModelBuilder onBind(OnModelBoundListener<MarketIndustryHeaderViewModel, MarketIndustryHeaderView> listener);

    MarketIndustryHeaderViewModelBuilder onUnbind(OnModelUnboundListener<MarketIndustryHeaderViewModel, MarketIndustryHeaderView> listener);

    MarketIndustryHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketIndustryHeaderViewModel, MarketIndustryHeaderView> listener);

    MarketIndustryHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketIndustryHeaderViewModel, MarketIndustryHeaderView> listener);
}
