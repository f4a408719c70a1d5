/*
 * Declares the chained setters for building a CommentListHeaderViewModel: id and key variants,
 * layout, span settings, four lifecycle and visibility listeners, and a nullable title. Every
 * method returns the builder, so calls can be chained in any order. The EpoxyBuildScope annotation
 * keeps a nested Kotlin builder block from implicitly calling an outer builder's methods.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface CommentListHeaderViewModelBuilder {
    CommentListHeaderViewModelBuilder ids(@Nullable Number... ids);

    CommentListHeaderViewModelBuilder bindListener(OnModelBoundListener<CommentListHeaderViewModel, CommentListHeaderView> bindListener);

    CommentListHeaderViewModelBuilder key(@Nullable CharSequence key);

    CommentListHeaderViewModelBuilder keys(@Nullable CharSequence key, @Nullable CharSequence... keys);

    CommentListHeaderViewModelBuilder keyAndId(@Nullable CharSequence key, long id);

    CommentListHeaderViewModelBuilder visibilityStateListener(OnModelVisibilityStateChangedListener<CommentListHeaderViewModel, CommentListHeaderView> visibilityStateListener);

    CommentListHeaderViewModelBuilder visibilityListener(OnModelVisibilityChangedListener<CommentListHeaderViewModel, CommentListHeaderView> visibilityListener);

    CommentListHeaderViewModelBuilder unbindListener(OnModelUnboundListener<CommentListHeaderViewModel, CommentListHeaderView> unbindListener);

    CommentListHeaderViewModelBuilder id(long id);

    CommentListHeaderViewModelBuilder idPair(long id1, long id2);

    /**
     * Sets a fixed span count, whereas spanSizeOverride() takes a callback that works out the span
     * per layout; this builder offers both.
     */
    CommentListHeaderViewModelBuilder spanSize(int spanSize);

    CommentListHeaderViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    CommentListHeaderViewModelBuilder layout(@LayoutRes int layout);

    /**
     * The header's only content value; it may be null.
     */
    CommentListHeaderViewModelBuilder title(@Nullable String title);
}
