/*
 * Declares chained setters for the staggered carousel's model: ids, child models, sizing, padding,
 * span size and listeners, each returning the builder.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/** Builder of CarouselHorizontalStaggeredViewModel (a carousel of two staggered rows): the members the model sets. */
@EpoxyBuildScope
public interface CarouselHorizontalStaggeredViewModelBuilder {
    /**
     * A RecyclerView hint that changes to the items do not change the carousel's own size.
     */
    CarouselHorizontalStaggeredViewModelBuilder setHasFixedSize(boolean hasFixedSize);

    /**
     * Epoxy requires ids to be unique within a controller; these overloads build one from numbers,
     * char sequences or longs.
     */
    CarouselHorizontalStaggeredViewModelBuilder idNumbers(@Nullable Number... key);

    CarouselHorizontalStaggeredViewModelBuilder idCharSequence(@Nullable CharSequence key);

    CarouselHorizontalStaggeredViewModelBuilder idCharSequenceArray(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys);

    CarouselHorizontalStaggeredViewModelBuilder idCharSequenceLong(@Nullable CharSequence key, long firstSubKey);

    CarouselHorizontalStaggeredViewModelBuilder idLong(long id);

    CarouselHorizontalStaggeredViewModelBuilder idLongLong(long id, long secondId);

    CarouselHorizontalStaggeredViewModelBuilder setInitialPrefetchItemCount(int initialPrefetchItemCount);

    /**
     * The child models the carousel shows; the list may not be null, and an empty list shows
     * nothing.
     */
    CarouselHorizontalStaggeredViewModelBuilder setModels(@NonNull List<? extends EpoxyModel<?>> models);

    /**
     * Carousel sizes each child so that this many fit across its width; for example, 2.5 shows two
     * whole children and half of a third.
     */
    CarouselHorizontalStaggeredViewModelBuilder setNumViewsToShowOnScreen(float numViewsToShowOnScreen);

    /**
     * The listener types, in order: bound, unbound, visible share and size, then visibility state,
     * as each parameter's type shows.
     */
    CarouselHorizontalStaggeredViewModelBuilder setBoundListener(OnModelBoundListener<CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView> listener);

    CarouselHorizontalStaggeredViewModelBuilder setUnboundListener(OnModelUnboundListener<CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView> listener);

    CarouselHorizontalStaggeredViewModelBuilder setVisibilityStateChangedListener(OnModelVisibilityChangedListener<CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView> listener);

    CarouselHorizontalStaggeredViewModelBuilder setVisibilityChangedListener(OnModelVisibilityStateChangedListener<CarouselHorizontalStaggeredViewModel, CarouselHorizontalStaggeredView> listener);

    /**
     * There are three ways to give padding: a Carousel.Padding, a size in dp, or a dimension
     * resource. Carousel applies it around the items and between them.
     */
    CarouselHorizontalStaggeredViewModelBuilder setPadding(@Nullable Carousel.Padding padding);

    CarouselHorizontalStaggeredViewModelBuilder setPaddingDp(@Dimension(unit = Dimension.DP) int paddingDp);

    CarouselHorizontalStaggeredViewModelBuilder setPaddingRes(@DimenRes int paddingRes);

    CarouselHorizontalStaggeredViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
