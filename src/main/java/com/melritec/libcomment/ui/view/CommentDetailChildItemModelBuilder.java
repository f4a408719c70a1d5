/*
 * Declares the chainable builder for a child-comment list item whose listener types name
 * ChildCommentModel and CommentDetailChildItemView. Every call returns the builder, so a Comment,
 * text fields, index, position, click callbacks, an id and lifecycle listeners can be set in one
 * chained expression before the model is used.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.android.mdcomment.export.entity.Comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * Marks the builder for Epoxy's Kotlin build-DSL scoping.
 */
@EpoxyBuildScope
public interface CommentDetailChildItemModelBuilder {
    /**
     * The Comment may be null.
     */
    CommentDetailChildItemModelBuilder comment(@Nullable Comment comment);

    /**
     * The id overloads give different ways to form the one model id Epoxy uses to match this item
     * across list updates, so the chosen value should be stable for the same comment.
     */
    CommentDetailChildItemModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    CommentDetailChildItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    CommentDetailChildItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    CommentDetailChildItemModelBuilder id(@androidx.annotation.Nullable Number... ids);

    CommentDetailChildItemModelBuilder id(long id);

    CommentDetailChildItemModelBuilder id(long id1, long id2);

    CommentDetailChildItemModelBuilder layout(@LayoutRes int layoutRes);

    CommentDetailChildItemModelBuilder onBind(OnModelBoundListener<ChildCommentModel, CommentDetailChildItemView> listener);

    /**
     * Takes no argument.
     */
    CommentDetailChildItemModelBuilder onClick(@Nullable Function0<Unit> onClick);

    /**
     * Unlike onClick, this callback receives a Comment.
     */
    CommentDetailChildItemModelBuilder onItemClick(@Nullable Function1<? super Comment, Unit> onItemClick);

    CommentDetailChildItemModelBuilder onUnbind(OnModelUnboundListener<ChildCommentModel, CommentDetailChildItemView> listener);

    CommentDetailChildItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChildCommentModel, CommentDetailChildItemView> listener);

    CommentDetailChildItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChildCommentModel, CommentDetailChildItemView> listener);

    CommentDetailChildItemModelBuilder setContent(@Nullable String content);

    /**
     * Takes a nullable Integer, while setPosition takes a primitive int that cannot be null.
     */
    CommentDetailChildItemModelBuilder setIndex(@Nullable Integer index);

    CommentDetailChildItemModelBuilder setPosition(int position);

    CommentDetailChildItemModelBuilder setUserName(@Nullable String userName);

    /**
     * A callback given here decides how many grid spans the item takes.
     */
    CommentDetailChildItemModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
