/*
 * Declares the chained setters of TopicTimeHeaderViewModel_: listeners for bind, unbind and
 * visibility, the day text, the id, the layout and the span size. Every method carries a set
 * prefix and returns the builder, so calls chain in any order.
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

/** The builder of {@link TopicTimeHeaderViewModel_}, as Epoxy's processor shapes it. */
@EpoxyBuildScope
public interface TopicTimeHeaderViewModelBuilder {
    TopicTimeHeaderViewModelBuilder setBoundListener(OnModelBoundListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> listener);

    TopicTimeHeaderViewModelBuilder setUnboundListener(OnModelUnboundListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> listener);

    TopicTimeHeaderViewModelBuilder setVisibilityChangedListener(OnModelVisibilityChangedListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> listener);

    TopicTimeHeaderViewModelBuilder setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> listener);

    /**
     * Takes the nullable String that TopicTimeHeaderView.setTimeText puts straight into its text;
     * null shows no text.
     */
    TopicTimeHeaderViewModelBuilder setTimeText(@Nullable String timeText);

    TopicTimeHeaderViewModelBuilder setSpanSize(@Nullable Number... ids);

    TopicTimeHeaderViewModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The id comes in five forms: a key, a key with more keys, a key with a long, one long, or two
     * longs; setIdWithKeys takes its extra keys as an array, not varargs, so a Kotlin caller
     * passes arrayOf(...).
     */
    TopicTimeHeaderViewModelBuilder setId(@Nullable CharSequence key);

    TopicTimeHeaderViewModelBuilder setIdWithKeys(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys);

    TopicTimeHeaderViewModelBuilder setIdWithSuffix(@Nullable CharSequence key, long id);

    TopicTimeHeaderViewModelBuilder setIdLong(long id);

    TopicTimeHeaderViewModelBuilder setIdPair(long id1, long id2);

    TopicTimeHeaderViewModelBuilder setLayout(@LayoutRes int layoutRes);
}
