/*
 * Chained builder interface: every method returns the builder, so a model's id, listeners and
 * props can be set in one expression. The comment, targetId, parentId and replyClickAction setters
 * match in name and type the setters of CommentChildItemView.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Comment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.Nullable;

/** Builder of {@link CommentChildItemViewModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface CommentChildItemViewModelBuilder {
    /**
     * The id overloads take a number, a pair of numbers, a string key, a key with a number, or
     * several keys, giving the model its identity in the list.
     */
    CommentChildItemViewModelBuilder id(long id);
    CommentChildItemViewModelBuilder id(long id1, long id2);
    CommentChildItemViewModelBuilder id(@Nullable CharSequence key);
    CommentChildItemViewModelBuilder id(@Nullable CharSequence key, long id);
    CommentChildItemViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);
    CommentChildItemViewModelBuilder ids(@Nullable Number... ids);
    CommentChildItemViewModelBuilder layout(@LayoutRes int layout);
    /**
     * The bound and unbound listeners are told when the model is attached to or detached from a
     * view. They are typed with the model and view classes, so no cast is needed.
     */
    CommentChildItemViewModelBuilder bindListener(OnModelBoundListener<CommentChildItemViewModel, CommentChildItemView> bindListener);
    CommentChildItemViewModelBuilder unbindListener(OnModelUnboundListener<CommentChildItemViewModel, CommentChildItemView> unbindListener);
    CommentChildItemViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    CommentChildItemViewModelBuilder key(@Nullable CharSequence key);
    CommentChildItemViewModelBuilder keys(@Nullable CharSequence key, @Nullable CharSequence[] keys);
    CommentChildItemViewModelBuilder keyAndId(@Nullable CharSequence key, long id);
    CommentChildItemViewModelBuilder idPair(long id1, long id2);
    CommentChildItemViewModelBuilder comment(@Nullable Comment comment);
    CommentChildItemViewModelBuilder targetId(@Nullable String targetId);
    CommentChildItemViewModelBuilder parentId(@Nullable String parentId);
    CommentChildItemViewModelBuilder replyClickAction(@Nullable Function0<Unit> replyClickAction);
    /**
     * Visibility listeners get the state changes and the visible share of the view as Epoxy tracks
     * them.
     */
    CommentChildItemViewModelBuilder visibilityStateListener(OnModelVisibilityStateChangedListener<CommentChildItemViewModel, CommentChildItemView> visibilityStateListener);
    CommentChildItemViewModelBuilder visibilityListener(OnModelVisibilityChangedListener<CommentChildItemViewModel, CommentChildItemView> visibilityListener);
}
