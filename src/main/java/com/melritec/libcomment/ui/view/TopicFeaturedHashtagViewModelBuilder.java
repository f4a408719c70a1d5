/*
 * Declares the chained builder for the featured-hashtag model: every method returns the builder,
 * so props, id, layout and lifecycle listeners can be set in one expression. Its prop setters
 * carry the same names as TopicFeaturedHashtagView's setters. The EpoxyBuildScope annotation marks
 * it for Kotlin's model-building DSL, which keeps calls inside the builder in use.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import org.jetbrains.annotations.Nullable;

/** Builder of {@link TopicFeaturedHashtagViewModel_}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface TopicFeaturedHashtagViewModelBuilder {
    /**
     * On the view, a null hashtag id leaves the tap with no hashtag page to open unless a parent
     * URL is set.
     */
    TopicFeaturedHashtagViewModelBuilder setHashtagId(@Nullable String hashtagId);
    TopicFeaturedHashtagViewModelBuilder setHashtagName(@Nullable String hashtagName);
    /**
     * The id can be given in several forms: one or two longs, text, text with a long, several
     * texts or numbers. The named forms such as idLong and idString sit alongside the plain id
     * overloads.
     */
    TopicFeaturedHashtagViewModelBuilder id(long id);
    TopicFeaturedHashtagViewModelBuilder id(long id1, long id2);
    TopicFeaturedHashtagViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);
    TopicFeaturedHashtagViewModelBuilder id(@androidx.annotation.Nullable CharSequence id, long id2);
    TopicFeaturedHashtagViewModelBuilder id(@androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence... other);
    TopicFeaturedHashtagViewModelBuilder idNumbers(@androidx.annotation.Nullable Number... numbers);
    TopicFeaturedHashtagViewModelBuilder setLabelText(@Nullable String labelText);
    /**
     * Takes a layout resource id for the view, as withLayout does too.
     */
    TopicFeaturedHashtagViewModelBuilder layout(@LayoutRes int layoutRes);
    TopicFeaturedHashtagViewModelBuilder onBind(OnModelBoundListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> listener);
    TopicFeaturedHashtagViewModelBuilder onDetached(OnModelUnboundListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> listener);
    TopicFeaturedHashtagViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> listener);
    TopicFeaturedHashtagViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopicFeaturedHashtagViewModel_, TopicFeaturedHashtagView> listener);
    /**
     * On the view, a non-empty parent URL takes precedence over the hashtag id when the tile is
     * tapped.
     */
    TopicFeaturedHashtagViewModelBuilder setParentUrl(@Nullable String parentUrl);
    TopicFeaturedHashtagViewModelBuilder idString(@androidx.annotation.Nullable CharSequence id);
    TopicFeaturedHashtagViewModelBuilder withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    TopicFeaturedHashtagViewModelBuilder idStrings(@androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence[] other);
    /**
     * On the view, true drops the leading "#" from the shown name.
     */
    TopicFeaturedHashtagViewModelBuilder setSubject(boolean subject);
    TopicFeaturedHashtagViewModelBuilder idStringLong(@androidx.annotation.Nullable CharSequence id, long id2);
    /**
     * On the view, the count is shown through the views string resource as its format argument.
     */
    TopicFeaturedHashtagViewModelBuilder setViewCount(int viewCount);
    TopicFeaturedHashtagViewModelBuilder idLong(long id);
    TopicFeaturedHashtagViewModelBuilder idLongs(long id1, long id2);
    TopicFeaturedHashtagViewModelBuilder withLayout(@LayoutRes int layoutRes);
    TopicFeaturedHashtagViewModelBuilder setBackgroundImageUrl(@Nullable String backgroundImageUrl);
    TopicFeaturedHashtagViewModelBuilder setContainerId(@Nullable String containerId);
}
