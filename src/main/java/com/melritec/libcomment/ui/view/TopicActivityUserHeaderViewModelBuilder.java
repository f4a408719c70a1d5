/*
 * Declares the chained setters for the head of one activity entry. Its six props, comment,
 * commentClickAction, createAt, inDetailType, userData and action, are all @Nullable and match the
 * setters of TopicActivityUserHeaderView, which reads them only in afterPropsSet. The rest are id,
 * layout, listener and span-size setters, and each returns the builder so a whole row is set up in
 * one expression.
 */
package com.melritec.libcomment.ui.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Comment;

/** Builder of {@link TopicActivityUserHeaderViewModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface TopicActivityUserHeaderViewModelBuilder {
    /**
     * A null comment hides the comment line in the view.
     */
    TopicActivityUserHeaderViewModelBuilder setComment(@org.jetbrains.annotations.Nullable Comment comment);
    /**
     * Invoked with no argument when the comment text is tapped; null leaves the text without a
     * click listener.
     */
    TopicActivityUserHeaderViewModelBuilder setCommentClickAction(@org.jetbrains.annotations.Nullable kotlin.jvm.functions.Function0<kotlin.Unit> commentClickAction);
    /**
     * Shown after the action with " · " between them, as in "replied · 5 min ago"; with a null
     * action it stands alone.
     */
    TopicActivityUserHeaderViewModelBuilder setCreateAt(@org.jetbrains.annotations.Nullable java.lang.String createAt);
    TopicActivityUserHeaderViewModelBuilder id(long id);
    TopicActivityUserHeaderViewModelBuilder id(long id1, long id2);
    TopicActivityUserHeaderViewModelBuilder id(@androidx.annotation.Nullable java.lang.CharSequence key);
    TopicActivityUserHeaderViewModelBuilder id(@androidx.annotation.Nullable java.lang.CharSequence key, long id);
    TopicActivityUserHeaderViewModelBuilder id(@androidx.annotation.Nullable java.lang.CharSequence key1, @androidx.annotation.Nullable java.lang.CharSequence... key2);
    TopicActivityUserHeaderViewModelBuilder id(@androidx.annotation.Nullable java.lang.Number... ids);
    TopicActivityUserHeaderViewModelBuilder setInDetailType(@org.jetbrains.annotations.Nullable java.lang.String inDetailType);
    TopicActivityUserHeaderViewModelBuilder layout(@androidx.annotation.LayoutRes int layout);
    TopicActivityUserHeaderViewModelBuilder setBindListener(OnModelBoundListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> bindListener);
    TopicActivityUserHeaderViewModelBuilder setUnbindListener(OnModelUnboundListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> unbindListener);
    TopicActivityUserHeaderViewModelBuilder setVisibilityChangedListener(OnModelVisibilityChangedListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> visibilityChangedListener);
    TopicActivityUserHeaderViewModelBuilder setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<com.melritec.libcomment.ui.view.TopicActivityUserHeaderViewModel, com.melritec.libcomment.ui.view.TopicActivityUserHeaderView> visibilityStateChangedListener);
    TopicActivityUserHeaderViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    /**
     * The view shows this user's getName(), or clears the name when the user is null.
     */
    TopicActivityUserHeaderViewModelBuilder setUserData(@org.jetbrains.annotations.Nullable com.melritec.common.global.entity.User userData);
    TopicActivityUserHeaderViewModelBuilder setAction(@org.jetbrains.annotations.Nullable java.lang.String action);
}
