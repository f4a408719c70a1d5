/*
 * Declares the chained setters of TopicSourceTailItemViewModel: the id in six forms, the layout,
 * the bind, unbind and visibility listeners, the span size and the list of source lines. Each
 * returns the builder so calls chain. The data list is what TopicSourceTailItemView.setData draws:
 * that method clears its children and adds one tappable TextView per SourceTailItem.
 */
package com.melritec.libcomment.ui.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.libcomment.ui.widget.SourceTailItem;

/** Builder of {@link TopicSourceTailItemViewModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface TopicSourceTailItemViewModelBuilder {
    TopicSourceTailItemViewModelBuilder id(long id);
    TopicSourceTailItemViewModelBuilder id(long id1, long id2);
    TopicSourceTailItemViewModelBuilder id(@androidx.annotation.Nullable java.lang.CharSequence key);
    TopicSourceTailItemViewModelBuilder id(@androidx.annotation.Nullable java.lang.CharSequence key, long id);
    TopicSourceTailItemViewModelBuilder id(@androidx.annotation.Nullable java.lang.CharSequence key1, @androidx.annotation.Nullable java.lang.CharSequence... key2);
    TopicSourceTailItemViewModelBuilder id(@androidx.annotation.Nullable java.lang.Number... ids);
    TopicSourceTailItemViewModelBuilder layout(@androidx.annotation.LayoutRes int layout);
    /**
     * The listener setters here carry a set prefix, unlike the onBind and onUnbind of
     * TopicSafeNoteViewModelBuilder, so calls written for that builder do not compile against this
     * one.
     */
    TopicSourceTailItemViewModelBuilder setBindListener(OnModelBoundListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> bindListener);
    TopicSourceTailItemViewModelBuilder setUnbindListener(OnModelUnboundListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> unbindListener);
    TopicSourceTailItemViewModelBuilder setVisibilityChangedListener(OnModelVisibilityChangedListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> visibilityChangedListener);
    TopicSourceTailItemViewModelBuilder setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> visibilityStateChangedListener);
    TopicSourceTailItemViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    /**
     * Null is allowed: TopicSourceTailItemView.setData reads it through orEmpty, so null only
     * clears the view and adds no lines; an item whose link is null shows its title but ignores
     * taps.
     */
    TopicSourceTailItemViewModelBuilder setData(@org.jetbrains.annotations.Nullable java.util.List<SourceTailItem> data);
}
