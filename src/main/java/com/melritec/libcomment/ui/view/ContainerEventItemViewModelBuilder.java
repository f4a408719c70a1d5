/*
 * Declares the chained setup calls for an event item model, and every method returns the builder
 * itself so calls can chain. The calls set the row's id, the ContainerEvent it shows, a click
 * callback, the selected and divider flags, and the divider height. Further calls set the layout,
 * span-size override and lifecycle listeners typed to ContainerEventItemViewModel and its
 * ContainerEventItemView.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.melritec.android.mdcomment.export.entity.ContainerEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.Nullable;

/** Builder of {@link ContainerEventItemViewModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface ContainerEventItemViewModelBuilder {
    /**
     * Each id overload sets the model's identity from a long, a pair, a key, a key with a long,
     * several keys or several numbers, and a later call replaces the earlier id.
     */
    ContainerEventItemViewModelBuilder id(long id);
    ContainerEventItemViewModelBuilder id(long id1, long id2);
    ContainerEventItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);
    ContainerEventItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);
    ContainerEventItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);
    ContainerEventItemViewModelBuilder id(@androidx.annotation.Nullable Number... ids);
    ContainerEventItemViewModelBuilder setEvent(@Nullable ContainerEvent item);
    /**
     * The callback receives the ContainerEvent and returns Unit, so a Kotlin lambda of that shape
     * can be passed directly.
     */
    ContainerEventItemViewModelBuilder setOnItemClick(@Nullable Function1<? super ContainerEvent, Unit> itemClickCallback);
    ContainerEventItemViewModelBuilder setSelected(boolean last);
    ContainerEventItemViewModelBuilder layout(@LayoutRes int layoutRes);
    /**
     * These four listener calls are typed to this model and its view, so each callback receives
     * both.
     */
    ContainerEventItemViewModelBuilder onBind(OnModelBoundListener<ContainerEventItemViewModel, ContainerEventItemView> listener);
    ContainerEventItemViewModelBuilder onUnbind(com.airbnb.epoxy.OnModelUnboundListener<ContainerEventItemViewModel, ContainerEventItemView> listener);
    ContainerEventItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ContainerEventItemViewModel, ContainerEventItemView> listener);
    ContainerEventItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContainerEventItemViewModel, ContainerEventItemView> listener);
    ContainerEventItemViewModelBuilder setDividerHeight(int height);
    ContainerEventItemViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);
    ContainerEventItemViewModelBuilder setShowDivider(boolean expand);
}
