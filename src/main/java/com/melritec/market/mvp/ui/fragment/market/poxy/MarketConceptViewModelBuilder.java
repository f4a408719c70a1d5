/*
 * Declares the chainable setters of the concept row's model; each returns the builder, so calls
 * can follow one another in a single expression inside an Epoxy build scope.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/** Builder of MarketConceptViewModel (the concept row's carousel): the members the model sets. */
@EpoxyBuildScope
public interface MarketConceptViewModelBuilder {
    /**
     * True when the carousel's size does not depend on its content, which lets the RecyclerView
     * skip a relayout when items change.
     */
    MarketConceptViewModelBuilder hasFixedSize(boolean hasFixedSize);

    /**
     * The id overloads build the model's id from one or two longs or from char sequences. Epoxy
     * compares ids to tell which item is which across rebuilds.
     */
    MarketConceptViewModelBuilder id(long id);

    MarketConceptViewModelBuilder id(long id1, long id2);

    MarketConceptViewModelBuilder id(@Nullable CharSequence key);

    MarketConceptViewModelBuilder id(@Nullable CharSequence key1, long key2);

    MarketConceptViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    /**
     * Takes any count of numbers as the parts of the key.
     */
    MarketConceptViewModelBuilder withId(@Nullable Number... keys);

    /**
     * How many items the carousel's layout manager prefetches while it is nested in the outer
     * list.
     */
    MarketConceptViewModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

    MarketConceptViewModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The concept items in the row; they become the carousel's own models.
     */
    MarketConceptViewModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

    /**
     * Sizes each item so this many fit across the view, e.g. 2.5 shows two whole items and half of
     * a third.
     */
    MarketConceptViewModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

    MarketConceptViewModelBuilder onBind(OnModelBoundListener<MarketConceptViewModel, MarketConceptView> boundListener);

    MarketConceptViewModelBuilder onUnbind(OnModelUnboundListener<MarketConceptViewModel, MarketConceptView> unboundListener);

    MarketConceptViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketConceptViewModel, MarketConceptView> visibilityChangedListener);

    MarketConceptViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketConceptViewModel, MarketConceptView> visibilityStateChangedListener_);

    /**
     * padding, paddingDp and paddingRes are three ways to give the carousel's padding: as an
     * object, in dp, or as a dimension resource.
     */
    MarketConceptViewModelBuilder padding(@Nullable Carousel.Padding padding);

    MarketConceptViewModelBuilder paddingDp(@Dimension(unit = Dimension.DP) int paddingDp);

    MarketConceptViewModelBuilder paddingRes(@DimenRes int paddingRes);

    /**
     * Lets the model take a span count other than its default in a grid.
     */
    MarketConceptViewModelBuilder withSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    MarketConceptViewModelBuilder withId(long id1);

    MarketConceptViewModelBuilder withId(long id1, long id2);

    MarketConceptViewModelBuilder withId(@Nullable CharSequence key);

    MarketConceptViewModelBuilder withId(@Nullable CharSequence key1, long key2);

    MarketConceptViewModelBuilder withId(@Nullable CharSequence key1, @Nullable CharSequence[] keys);
}
