/*
 * Declares the chained setters for the Epoxy model of TopicFeaturedLikeHashtagView, whose one prop
 * is a Container. Ids can be set through the id overloads or through the setKey, setId and
 * setNumbers aliases. Each call returns the builder for chaining.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Container;
import org.jetbrains.annotations.Nullable;

/** Builder of {@link TopicFeaturedLikeHashtagViewModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface HashtagViewModelBuilder {
    /**
     * Builds Epoxy's stable model id. Two longs, or a key with more parts, are combined into one
     * id, so the same inputs give the same id across builds.
     */
    HashtagViewModelBuilder id(long id);
    HashtagViewModelBuilder id(long id1, long id2);
    HashtagViewModelBuilder id(@Nullable CharSequence key);
    HashtagViewModelBuilder id(@Nullable CharSequence key, long secondaryId);
    HashtagViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);
    /**
     * Takes any count of numbers to form the id.
     */
    HashtagViewModelBuilder setNumbers(@Nullable Number... modelName);
    HashtagViewModelBuilder layout(@LayoutRes int layoutRes);
    /**
     * Listener setters for Epoxy's bind, unbind, visibility and visibility-state hooks, typed with
     * this model and this view.
     */
    HashtagViewModelBuilder setOnBindListener(OnModelBoundListener<TopicFeaturedLikeHashtagViewModel, TopicFeaturedLikeHashtagView> onBindListener);
    HashtagViewModelBuilder setOnUnbindListener(OnModelUnboundListener<TopicFeaturedLikeHashtagViewModel, TopicFeaturedLikeHashtagView> onUnbindListener);
    HashtagViewModelBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<TopicFeaturedLikeHashtagViewModel, TopicFeaturedLikeHashtagView> onVisibilityChangedListener);
    HashtagViewModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<TopicFeaturedLikeHashtagViewModel, TopicFeaturedLikeHashtagView> onVisibilityStateChangedListener);
    HashtagViewModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    HashtagViewModelBuilder setKey(@Nullable CharSequence key);
    HashtagViewModelBuilder setKeyWithVarargs(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys);
    HashtagViewModelBuilder setKeyWithId(@Nullable CharSequence key, long secondaryId);
    HashtagViewModelBuilder setId(long id);
    HashtagViewModelBuilder setIdWithSecondary(long id1, long id2);
    HashtagViewModelBuilder setLayout(@LayoutRes int layoutRes);
    /**
     * The container the hashtag row shows. It may be null.
     */
    HashtagViewModelBuilder setContainer(@Nullable Container container);
}
