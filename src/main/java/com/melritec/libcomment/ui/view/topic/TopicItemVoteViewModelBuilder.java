/*
 * Declares the setters of the vote row's model: listener hooks, id, layout and span choices, the
 * Article whose vote is shown, and the skin, padding and click props shared with the other feed
 * items.
 */
package com.melritec.libcomment.ui.view.topic;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Article;


/** The builder of the vote row under a post of the feed (TopicItemVoteViewModel); every setter returns the builder. */
@EpoxyBuildScope
public interface TopicItemVoteViewModelBuilder {
    /**
     * The bound listener receives the model, the view and the adapter position; the other hooks
     * receive the model and the view.
     */
    TopicItemVoteViewModelBuilder setOnModelBoundListener(OnModelBoundListener<TopicItemVoteViewModel, TopicItemVoteView> listener);

    TopicItemVoteViewModelBuilder setOnUnbindListener(OnModelUnboundListener<TopicItemVoteViewModel, TopicItemVoteView> listener);

    TopicItemVoteViewModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<TopicItemVoteViewModel, TopicItemVoteView> listener);

    TopicItemVoteViewModelBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<TopicItemVoteViewModel, TopicItemVoteView> listener);

    /**
     * The id setters turn a string, numbers, several strings, a string with a long, one long or
     * two longs into the model's id.
     */
    TopicItemVoteViewModelBuilder setId(@Nullable CharSequence id);

    TopicItemVoteViewModelBuilder setIds(@Nullable Number... ids);

    TopicItemVoteViewModelBuilder setIdWithSequences(@Nullable CharSequence id, @Nullable CharSequence... ids);

    TopicItemVoteViewModelBuilder setIdWithLong(@Nullable CharSequence id, long syncIdHash);

    TopicItemVoteViewModelBuilder setIdLong(long id);

    TopicItemVoteViewModelBuilder setIdWithTwoLongs(long id1, long id2);

    /**
     * Replaces the model's default layout resource.
     */
    TopicItemVoteViewModelBuilder setLayoutRes(@LayoutRes int layoutRes);

    /**
     * Lets the row take a different span in a grid; null keeps the default span.
     */
    TopicItemVoteViewModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Nullable: given null, TopicItemVoteView.setVoteData shows no choices, a count of "0", and
     * nothing to tap.
     */
    TopicItemVoteViewModelBuilder setVoteData(@org.jetbrains.annotations.Nullable Article voteData);

    /**
     * Skin and padding props take Integer, so null can be passed for each of them.
     */
    TopicItemVoteViewModelBuilder setSkinBackground(@org.jetbrains.annotations.Nullable Integer skinBackground);

    TopicItemVoteViewModelBuilder setPaddingStart(@org.jetbrains.annotations.Nullable Integer paddingStart);

    TopicItemVoteViewModelBuilder setPaddingTop(@org.jetbrains.annotations.Nullable Integer paddingTop);

    TopicItemVoteViewModelBuilder setPaddingEnd(@org.jetbrains.annotations.Nullable Integer paddingEnd);

    TopicItemVoteViewModelBuilder setPaddingBottom(@org.jetbrains.annotations.Nullable Integer paddingBottom);

    /**
     * A plain click listener; setOnModelClickListener wraps one that also receives the model and
     * the view.
     */
    TopicItemVoteViewModelBuilder setViewClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener viewClickListener);

    TopicItemVoteViewModelBuilder setOnModelClickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<TopicItemVoteViewModel, TopicItemVoteView> onModelClickListener);
}
