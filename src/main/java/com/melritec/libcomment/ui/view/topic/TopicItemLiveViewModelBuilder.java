/*
 * Declares the setters of the live item's model: its listener hooks, the id and layout choices,
 * the LiveModel to show, and the skin, padding and click props that the other feed items share.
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
import com.melritec.common.global.entity.LiveModel;

import org.jetbrains.annotations.NotNull;

/** The builder of the feed's live item (TopicItemLiveViewModel); every setter returns the builder. */
@EpoxyBuildScope
public interface TopicItemLiveViewModelBuilder {
    /**
     * The bound listener receives the model, the view and the adapter position; the unbound and
     * visibility listeners receive the model and the view.
     */
    TopicItemLiveViewModelBuilder setOnModelBoundListener(OnModelBoundListener<TopicItemLiveViewModel, TopicItemLiveView> listener);

    TopicItemLiveViewModelBuilder setOnUnbindListener(OnModelUnboundListener<TopicItemLiveViewModel, TopicItemLiveView> listener);

    TopicItemLiveViewModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<TopicItemLiveViewModel, TopicItemLiveView> listener);

    TopicItemLiveViewModelBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<TopicItemLiveViewModel, TopicItemLiveView> listener);

    /**
     * The id setters turn a string, numbers, several strings, a string with a long, one long or
     * two longs into the model's id.
     */
    TopicItemLiveViewModelBuilder setId(@Nullable CharSequence id);

    TopicItemLiveViewModelBuilder setIds(@Nullable Number... ids);

    TopicItemLiveViewModelBuilder setIdWithSequences(@Nullable CharSequence id, @Nullable CharSequence... ids);

    TopicItemLiveViewModelBuilder setIdWithLong(@Nullable CharSequence id, long syncIdHash);

    TopicItemLiveViewModelBuilder setIdLong(long id);

    TopicItemLiveViewModelBuilder setIdWithTwoLongs(long id1, long id2);

    /**
     * Replaces the model's default layout resource.
     */
    TopicItemLiveViewModelBuilder setLayoutRes(@LayoutRes int layoutRes);

    /**
     * Lets the item take a different span in a grid; null keeps the default span.
     */
    TopicItemLiveViewModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Annotated not-null; TopicItemLiveView.setLiveData shows a LiveModel's title and start_at,
     * and a tap opens its url only when the url is set and the context is an Activity.
     */
    TopicItemLiveViewModelBuilder setLiveData(@NotNull LiveModel liveData);

    /**
     * Skin and padding props take Integer rather than int, so null can be passed for each of them.
     */
    TopicItemLiveViewModelBuilder setSkinBackground(@org.jetbrains.annotations.Nullable Integer skinBackground);

    TopicItemLiveViewModelBuilder setPaddingStart(@org.jetbrains.annotations.Nullable Integer paddingStart);

    TopicItemLiveViewModelBuilder setPaddingTop(@org.jetbrains.annotations.Nullable Integer paddingTop);

    TopicItemLiveViewModelBuilder setPaddingEnd(@org.jetbrains.annotations.Nullable Integer paddingEnd);

    TopicItemLiveViewModelBuilder setPaddingBottom(@org.jetbrains.annotations.Nullable Integer paddingBottom);

    /**
     * A plain click listener; setOnModelClickListener wraps one that also receives the model and
     * the view.
     */
    TopicItemLiveViewModelBuilder setViewClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener viewClickListener);

    TopicItemLiveViewModelBuilder setOnModelClickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<TopicItemLiveViewModel, TopicItemLiveView> onModelClickListener);
}
