/*
 * Declares the chained setters a TopicSafeNoteViewModel takes when built in code: listeners for
 * bind, unbind and visibility, the id in several forms, the layout and the span size. Each method
 * returns the builder, so calls chain in any order, e.g. id("safe_note").layout(res). No setter
 * here carries data for the view, which adds nothing to the TextView it extends.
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

/** The builder of {@link TopicSafeNoteViewModel}, as Epoxy's processor shapes it. */
@EpoxyBuildScope
public interface TopicSafeNoteViewModelBuilder {
    TopicSafeNoteViewModelBuilder onBind(OnModelBoundListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener);

    TopicSafeNoteViewModelBuilder onUnbind(OnModelUnboundListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener);

    TopicSafeNoteViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener);

    TopicSafeNoteViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopicSafeNoteViewModel, TopicSafeNoteView> listener);

    /**
     * The id overloads give the model its id from a long, a pair of longs, a key, a key with a
     * number, a key with more keys, or a list of numbers; the same inputs give the same id.
     */
    TopicSafeNoteViewModelBuilder id(long id);

    TopicSafeNoteViewModelBuilder id(long id1, long id2);

    TopicSafeNoteViewModelBuilder id(@Nullable CharSequence key);

    TopicSafeNoteViewModelBuilder id(@Nullable CharSequence key, long id);

    TopicSafeNoteViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    TopicSafeNoteViewModelBuilder id(@Nullable Number... ids);

    TopicSafeNoteViewModelBuilder layout(@LayoutRes int layoutRes);

    TopicSafeNoteViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
