/*
 * Chainable builder contract for a model whose listeners are typed on LoadPreCommentsModel and
 * TopicCommentMoreView. It declares a nullable model-aware click listener and a separate nullable
 * more-click listener. It also declares ids, bind, unbind and visibility listeners, span size
 * override and a layout resource. Each method returns the builder so calls can chain inside an
 * @EpoxyBuildScope block.
 */
package com.melritec.libcomment.ui.view;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface TopicCommentMoreViewModelBuilder {
    /**
     * The model type in this listener is LoadPreCommentsModel, not a class named after this
     * builder.
     */
    TopicCommentMoreViewModelBuilder setOnModelClickListener(@Nullable OnModelClickListener<LoadPreCommentsModel, TopicCommentMoreView> listener);

    /**
     * A plain View.OnClickListener, separate from the model click listener, and null is allowed.
     */
    TopicCommentMoreViewModelBuilder setOnMoreClickListener(@Nullable View.OnClickListener onMoreClickListener);

    TopicCommentMoreViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    TopicCommentMoreViewModelBuilder setOnBindListener(OnModelBoundListener<LoadPreCommentsModel, TopicCommentMoreView> listener);

    TopicCommentMoreViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    TopicCommentMoreViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    TopicCommentMoreViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    TopicCommentMoreViewModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<LoadPreCommentsModel, TopicCommentMoreView> listener);

    TopicCommentMoreViewModelBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<LoadPreCommentsModel, TopicCommentMoreView> listener);

    TopicCommentMoreViewModelBuilder setOnUnbindListener(OnModelUnboundListener<LoadPreCommentsModel, TopicCommentMoreView> listener);

    TopicCommentMoreViewModelBuilder id(long id);

    TopicCommentMoreViewModelBuilder id(long key, long id);

    TopicCommentMoreViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback override);

    /**
     * Takes a layout resource id, unlike the programmatic-view models here, whose layout method
     * throws.
     */
    TopicCommentMoreViewModelBuilder layout(@LayoutRes int layoutRes);
}
