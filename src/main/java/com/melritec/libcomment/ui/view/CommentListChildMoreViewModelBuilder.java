/*
 * Declares the chained setters that configure a CommentListChildMoreViewModel: its text, click
 * handling, padding, layout resource, ids, span size and lifecycle listeners. Each method returns
 * the builder so calls can be chained. @EpoxyBuildScope marks the interface for Epoxy's Kotlin
 * build scope.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface CommentListChildMoreViewModelBuilder {

    CommentListChildMoreViewModelBuilder setMoreText(@NotNull String moreText);

    /**
     * There are two click setters. This one takes a model-aware OnModelClickListener, which also
     * receives the model and view, and the next takes a plain View.OnClickListener.
     */
    CommentListChildMoreViewModelBuilder setModelClickListener(@Nullable OnModelClickListener<CommentListChildMoreViewModel, CommentListChildMoreView> itemClickListener);

    CommentListChildMoreViewModelBuilder setItemClickListener(@Nullable View.OnClickListener itemClickListener);

    CommentListChildMoreViewModelBuilder idNumbers(@androidx.annotation.Nullable Number... values);

    CommentListChildMoreViewModelBuilder onBind(OnModelBoundListener<CommentListChildMoreViewModel, CommentListChildMoreView> listener);

    CommentListChildMoreViewModelBuilder idString(@androidx.annotation.Nullable CharSequence key);

    CommentListChildMoreViewModelBuilder idStrings(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... values);

    CommentListChildMoreViewModelBuilder idStringWithHash(@androidx.annotation.Nullable CharSequence key, long keyHash);

    CommentListChildMoreViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CommentListChildMoreViewModel, CommentListChildMoreView> listener);

    CommentListChildMoreViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CommentListChildMoreViewModel, CommentListChildMoreView> listener);

    CommentListChildMoreViewModelBuilder onUnbind(OnModelUnboundListener<CommentListChildMoreViewModel, CommentListChildMoreView> listener);

    CommentListChildMoreViewModelBuilder idLong(long key);

    CommentListChildMoreViewModelBuilder idLongs(long key1, long key2);

    CommentListChildMoreViewModelBuilder withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    CommentListChildMoreViewModelBuilder layoutRes(@LayoutRes int layoutRes);

    /**
     * The padding setters take a nullable Integer rather than int, so null can be passed as well
     * as a number.
     */
    CommentListChildMoreViewModelBuilder setPaddingStart(@Nullable Integer marginStart);

    CommentListChildMoreViewModelBuilder setPaddingTop(@Nullable Integer marginTop);

    CommentListChildMoreViewModelBuilder setPaddingBottom(@Nullable Integer paddingBottom);

}
