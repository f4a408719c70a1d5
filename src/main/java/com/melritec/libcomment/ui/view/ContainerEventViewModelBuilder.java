/*
 * Lists the calls a caller may chain to configure a ContainerEventViewModel, which implements
 * every method here and returns itself from each. Beyond the event list and item-click callback it
 * offers Epoxy's id, lifecycle-listener and span options. Unlike the other row builders it has no
 * layout setter, matching the model's refusal of layout resources.
 */
package com.melritec.libcomment.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.ContainerEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface for {@link com.melritec.libcomment.ui.view.ContainerEventViewModel}
 */
@EpoxyBuildScope
public interface ContainerEventViewModelBuilder {
    /**
     * Null is accepted for the list; the model compares whatever is passed by value when deciding
     * whether to update the view.
     */
    ContainerEventViewModelBuilder setEvents(
            @Nullable List<ContainerEvent> events);

    /**
     * The model tracks only whether a callback is present, so swapping one non-null callback for
     * another does not count as a change.
     */
    ContainerEventViewModelBuilder setItemClickCallback(
            @Nullable Function1<? super ContainerEvent, Unit> itemClickCallback);

    ContainerEventViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    ContainerEventViewModelBuilder onBind(OnModelBoundListener<com.melritec.libcomment.ui.view.ContainerEventViewModel, ContainerEventView> listener);

    ContainerEventViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    ContainerEventViewModelBuilder id(
            @androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    ContainerEventViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey);

    ContainerEventViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<com.melritec.libcomment.ui.view.ContainerEventViewModel, com.melritec.libcomment.ui.view.ContainerEventView> listener);

    ContainerEventViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<com.melritec.libcomment.ui.view.ContainerEventViewModel, com.melritec.libcomment.ui.view.ContainerEventView> listener);

    ContainerEventViewModelBuilder onUnbind(OnModelUnboundListener<com.melritec.libcomment.ui.view.ContainerEventViewModel, com.melritec.libcomment.ui.view.ContainerEventView> listener);

    /**
     * Any id form may be used, but the value must stay stable across rebuilds for Epoxy's diffing
     * to match this row with its earlier instance.
     */
    ContainerEventViewModelBuilder id(long id);

    ContainerEventViewModelBuilder id(
            long id1, long id2);


    ContainerEventViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
