/*
 * Chained builder interface for the folded-comment model: every setter returns the builder. Its
 * props match the public properties of CommentFoldItemView: comment, position, replyClickAction
 * and longClickListener. The remaining setters give ids, span size and lifecycle listeners.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.Nullable;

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

/** The builder of {@link CommentFoldItemViewModel}, as Epoxy's processor shapes it. */
@EpoxyBuildScope
public interface CommentFoldItemViewModelBuilder {
    /**
     * Gives the model an id built from several numbers.
     */
    CommentFoldItemViewModelBuilder setNumbers(@Nullable Number... ids);

    /**
     * The Kotlin type (Comment) -> Unit, seen from Java as a Function1 taking a Comment or a
     * supertype.
     */
    CommentFoldItemViewModelBuilder setLongClickListener(@Nullable Function1<? super Comment, Unit> longClickListener);

    /**
     * The bind, unbind and visibility listeners are typed with the model and view, so callbacks
     * get both without casts.
     */
    CommentFoldItemViewModelBuilder setOnBindListener(OnModelBoundListener<CommentFoldItemViewModel, CommentFoldItemView> listener);

    CommentFoldItemViewModelBuilder setOnUnbindListener(OnModelUnboundListener<CommentFoldItemViewModel, CommentFoldItemView> listener);

    CommentFoldItemViewModelBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<CommentFoldItemViewModel, CommentFoldItemView> listener);

    CommentFoldItemViewModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<CommentFoldItemViewModel, CommentFoldItemView> listener);

    /**
     * Nullable, matching the view's Int? position.
     */
    CommentFoldItemViewModelBuilder setPosition(@Nullable Integer position);

    CommentFoldItemViewModelBuilder setReplyClickAction(@Nullable Function0<Unit> replyClickAction);

    CommentFoldItemViewModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The key setters turn one key, several keys, or a key with a number into the model's id.
     */
    CommentFoldItemViewModelBuilder setKey(@Nullable CharSequence key);

    CommentFoldItemViewModelBuilder setKeyWithVarargs(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys);

    CommentFoldItemViewModelBuilder setKeyWithId(@Nullable CharSequence key, long secondaryId);

    CommentFoldItemViewModelBuilder setId(long id);

    CommentFoldItemViewModelBuilder setIdWithSecondary(long id1, long id2);

    CommentFoldItemViewModelBuilder setComment(@Nullable Comment comment);
}
