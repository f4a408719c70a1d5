/*
 * Chained builder interface for the fold button's model: one setter for its click listener, the
 * rest giving it an id.
 */
package com.melritec.libcomment.ui.view;

import android.view.View;

import androidx.annotation.Nullable;

/** The builder interface of CommentFoldButtonModel (as Epoxy generates one per model). */
public interface CommentFoldButtonModelBuilder {
    CommentFoldButtonModelBuilder setItemClickListener(@Nullable View.OnClickListener itemClickListener);

    /**
     * The id may be a string, several strings, a string with a number, one number or two.
     */
    CommentFoldButtonModelBuilder idString(@Nullable CharSequence id);

    CommentFoldButtonModelBuilder idStrings(@Nullable CharSequence id, @Nullable CharSequence[] other);

    CommentFoldButtonModelBuilder idStringWithHash(@Nullable CharSequence id, long hash);

    CommentFoldButtonModelBuilder idLong(long id);

    CommentFoldButtonModelBuilder idLongs(long id1, long id2);
}
