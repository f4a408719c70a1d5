/*
 * Declares the chainable configuration surface for a comment-row Epoxy model: each setter returns
 * the builder itself so calls can be strung together, and @EpoxyBuildScope marks it as a Kotlin
 * DSL scope so nested model-building lambdas do not reach an outer builder's methods. Comment
 * data, row position, divider and listener setters sit beside Epoxy's standard id,
 * lifecycle-listener, span and layout options.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

import listener.CommonVisibleListener;

/**
 * A builder interface for {@link CommentItemViewModel}
 */
@EpoxyBuildScope
public interface CommentItemViewModelBuilder {
    /**
     * Takes a boxed Integer, so a null position is allowed.
     */
    CommentItemViewModelBuilder position(@Nullable Integer index);

    CommentItemViewModelBuilder hideDivider(boolean hideDivider);

    CommentItemViewModelBuilder comment(@Nullable Comment comment);

    CommentItemViewModelBuilder visibleListener(@Nullable CommonVisibleListener<Comment> commentProvider);

    /**
     * <p>Set a method for handling clicks on this item.</p>
     */
    CommentItemViewModelBuilder longClickListener(
            @Nullable Function1<? super Comment, Unit> onCommentClickListener);

    /**
     * <p>Set a method for handling retry action.</p>
     */
    CommentItemViewModelBuilder replyClickAction(
            @Nullable Function0<Unit> onRetryClickListener);

    /**
     * Epoxy matches models across rebuilds by this id, so every id overload must yield a value
     * that is stable and unique within one build.
     */
    CommentItemViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    /**
     * Bound, unbound and visibility listeners receive the concrete model and view types, so
     * callers need no casts.
     */
    CommentItemViewModelBuilder onBind(OnModelBoundListener<CommentItemViewModel, CommentItemView> listener);

    CommentItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    CommentItemViewModelBuilder id(
            @androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    CommentItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey);

    CommentItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CommentItemViewModel, CommentItemView> listener);

    CommentItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CommentItemViewModel, CommentItemView> listener);

    CommentItemViewModelBuilder onUnbind(OnModelUnboundListener<CommentItemViewModel, CommentItemView> listener);

    CommentItemViewModelBuilder id(long id);

    CommentItemViewModelBuilder id(
            long id1, long id2);


    /**
     * A null callback leaves span sizing to the model's own getSpanSize.
     */
    CommentItemViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    CommentItemViewModelBuilder layout(@LayoutRes int layoutRes);
}
