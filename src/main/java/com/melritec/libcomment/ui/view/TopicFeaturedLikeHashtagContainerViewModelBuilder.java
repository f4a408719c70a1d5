/*
 * Declares the chained builder for the model of TopicFeaturedLikeHashtagContainerView, an Epoxy
 * Carousel. Besides the id and lifecycle listeners, it carries the carousel's own settings: the
 * child models, padding, how many items fit on screen, the prefetch count and fixed size. Every
 * method returns the builder so calls chain. The id overloads have named twins such as setIdLong
 * and setIdText.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;
import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.util.BitSet;
import java.util.List;

/** Builder of {@link TopicFeaturedLikeHashtagContainerViewModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface TopicFeaturedLikeHashtagContainerViewModelBuilder {
    /**
     * Tells the RecyclerView that its size does not depend on its items, so it can skip a relayout
     * when items change.
     */
    TopicFeaturedLikeHashtagContainerViewModelBuilder setHasFixedSize(boolean hasFixedSize);
    TopicFeaturedLikeHashtagContainerViewModelBuilder id(long id);
    TopicFeaturedLikeHashtagContainerViewModelBuilder id(long start, long end);
    TopicFeaturedLikeHashtagContainerViewModelBuilder id(@Nullable CharSequence key);
    TopicFeaturedLikeHashtagContainerViewModelBuilder id(@Nullable CharSequence key, long id);
    TopicFeaturedLikeHashtagContainerViewModelBuilder id(@Nullable CharSequence first, @Nullable CharSequence... otherKeys);
    TopicFeaturedLikeHashtagContainerViewModelBuilder setIdNumbers(@Nullable Number... keys);
    /**
     * How many items the layout manager prepares ahead when the nested carousel is about to come
     * into view.
     */
    TopicFeaturedLikeHashtagContainerViewModelBuilder setInitialPrefetchItemCount(int initialPrefetchItemCount);
    TopicFeaturedLikeHashtagContainerViewModelBuilder layout(@LayoutRes int layoutRes);
    /**
     * The models the carousel shows as its items in one sideways row; the parameter is marked
     * non-null.
     */
    TopicFeaturedLikeHashtagContainerViewModelBuilder setModels(@NonNull List<? extends EpoxyModel<?>> models);
    /**
     * A fraction is allowed: 2.5 sizes items so that two and a half fit the width, leaving the
     * next item partly visible.
     */
    TopicFeaturedLikeHashtagContainerViewModelBuilder setNumViewsToShowOnScreen(float numViewsToShowOnScreen);
    TopicFeaturedLikeHashtagContainerViewModelBuilder setOnBindListener(OnModelBoundListener<TopicFeaturedLikeHashtagContainerViewModel, TopicFeaturedLikeHashtagContainerView> onModelBoundListener);
    TopicFeaturedLikeHashtagContainerViewModelBuilder setOnUnbindListener(OnModelUnboundListener<TopicFeaturedLikeHashtagContainerViewModel, TopicFeaturedLikeHashtagContainerView> onModelUnboundListener);
    TopicFeaturedLikeHashtagContainerViewModelBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<TopicFeaturedLikeHashtagContainerViewModel, TopicFeaturedLikeHashtagContainerView> onModelVisibilityChangedListener);
    TopicFeaturedLikeHashtagContainerViewModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<TopicFeaturedLikeHashtagContainerViewModel, TopicFeaturedLikeHashtagContainerView> onModelVisibilityStateChangedListener);
    /**
     * Three ways to give the padding: a Carousel.Padding object, a dimension resource
     * (setPaddingRes), or dp (setPaddingDp at the end).
     */
    TopicFeaturedLikeHashtagContainerViewModelBuilder setPadding(@Nullable Carousel.Padding padding);
    TopicFeaturedLikeHashtagContainerViewModelBuilder setPaddingRes(@DimenRes int paddingRes);
    TopicFeaturedLikeHashtagContainerViewModelBuilder setIdText(@Nullable CharSequence key);
    TopicFeaturedLikeHashtagContainerViewModelBuilder setIdTextVarargs(@Nullable CharSequence first, @Nullable CharSequence... otherKeys);
    TopicFeaturedLikeHashtagContainerViewModelBuilder setIdTextLong(@Nullable CharSequence key, long id);
    TopicFeaturedLikeHashtagContainerViewModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    TopicFeaturedLikeHashtagContainerViewModelBuilder setIdLong(long id);
    TopicFeaturedLikeHashtagContainerViewModelBuilder setIdLongPair(long start, long end);
    TopicFeaturedLikeHashtagContainerViewModelBuilder setPaddingDp(@Dimension(unit = 0) int paddingDp);
}
