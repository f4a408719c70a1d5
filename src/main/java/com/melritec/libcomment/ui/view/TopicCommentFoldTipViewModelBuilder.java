/*
 * Declares the id overloads of the fold-tip model's builder; each returns the builder so a chain
 * can continue, and Epoxy matches models across updates by this id.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.Nullable;

/** The builder interface of TopicCommentFoldTipViewModel (as Epoxy generates one per model). */
public interface TopicCommentFoldTipViewModelBuilder {
    TopicCommentFoldTipViewModelBuilder id(long id);

    TopicCommentFoldTipViewModelBuilder id(long id, long id2);

    TopicCommentFoldTipViewModelBuilder id(@Nullable CharSequence key);

    TopicCommentFoldTipViewModelBuilder id(@Nullable CharSequence key, long id);

    TopicCommentFoldTipViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);
}
