/*
 * Chained builder interface for the list-end model: one setter for whether every comment is
 * loaded, the rest giving it an id.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.Nullable;

/** The builder interface of CommentListBottomPlaceViewModel (as Epoxy generates one per model). */
public interface CommentListBottomPlaceViewBuilder {
    CommentListBottomPlaceViewBuilder setNoMore(boolean noMore);

    /**
     * setId is overloaded on numbers, a pair of numbers, and string keys.
     */
    CommentListBottomPlaceViewBuilder setId(long id);

    CommentListBottomPlaceViewBuilder setId(long id1, long id2);

    CommentListBottomPlaceViewBuilder setId(@Nullable CharSequence key);

    CommentListBottomPlaceViewBuilder setId(@Nullable CharSequence key, long id);

    CommentListBottomPlaceViewBuilder setId(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys);
}
