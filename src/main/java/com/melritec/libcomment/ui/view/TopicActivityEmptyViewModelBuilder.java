/*
 * Declares the chained setters for the empty-state row of an activity list. It has no props,
 * because the view's note text is fixed, so a caller only supplies an id and, if needed, a layout,
 * listeners or a span-size override. Each method returns the builder so that the calls chain.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** Builder of {@link TopicActivityEmptyViewModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface TopicActivityEmptyViewModelBuilder {
    /**
     * Epoxy still needs an id even though the model has no props; it must be stable and distinct
     * within the list.
     */
    TopicActivityEmptyViewModelBuilder id(long id);
    TopicActivityEmptyViewModelBuilder id(long id1, long id2);
    TopicActivityEmptyViewModelBuilder id(@Nullable CharSequence key);
    TopicActivityEmptyViewModelBuilder id(@Nullable CharSequence key, long id);
    TopicActivityEmptyViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);
    TopicActivityEmptyViewModelBuilder ids(@Nullable Number... ids);
    TopicActivityEmptyViewModelBuilder layout(@LayoutRes int layout);
    TopicActivityEmptyViewModelBuilder bindListener(OnModelBoundListener<TopicActivityEmptyViewModel, TopicActivityEmptyView> bindListener);
    TopicActivityEmptyViewModelBuilder unbindListener(OnModelUnboundListener<TopicActivityEmptyViewModel, TopicActivityEmptyView> unbindListener);
    TopicActivityEmptyViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    TopicActivityEmptyViewModelBuilder key(@Nullable CharSequence key);
    /**
     * Takes an array, not varargs, so callers pass the keys as one CharSequence[].
     */
    TopicActivityEmptyViewModelBuilder keys(@Nullable CharSequence key, @Nullable CharSequence[] keys);
    TopicActivityEmptyViewModelBuilder keyAndId(@Nullable CharSequence key, long id);
    TopicActivityEmptyViewModelBuilder idPair(long id1, long id2);
    TopicActivityEmptyViewModelBuilder visibilityStateListener(OnModelVisibilityStateChangedListener<TopicActivityEmptyViewModel, TopicActivityEmptyView> visibilityStateListener);
    TopicActivityEmptyViewModelBuilder visibilityListener(OnModelVisibilityChangedListener<TopicActivityEmptyViewModel, TopicActivityEmptyView> visibilityListener);
}
