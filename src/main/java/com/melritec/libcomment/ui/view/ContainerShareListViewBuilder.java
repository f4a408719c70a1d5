/*
 * Declares the chained setters for the Epoxy model of ContainerShareListView, a share list row
 * that holds one ContainerCounter and a callback that takes it. Each id shape is offered twice, as
 * id and as setId, and setId also takes a list of numbers. Every method returns the builder for
 * chaining.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.ContainerCounter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.Nullable;

/** Builder of {@link ContainerShareListViewModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface ContainerShareListViewBuilder {
    /**
     * The counter whose security the row shows. Unlike the other setters here, it carries no
     * nullability annotation.
     */
    ContainerShareListViewBuilder setItem(ContainerCounter item);
    /**
     * These four setters take Epoxy's bind, unbind, visibility and visibility-state callbacks,
     * each typed with this model and this view.
     */
    ContainerShareListViewBuilder setBoundListener(OnModelBoundListener<ContainerShareListViewModel, ContainerShareListView> boundListener);
    ContainerShareListViewBuilder setUnboundListener(OnModelUnboundListener<ContainerShareListViewModel, ContainerShareListView> unboundListener);
    ContainerShareListViewBuilder setVisibilityChangedListener(OnModelVisibilityChangedListener<ContainerShareListViewModel, ContainerShareListView> visibilityChangedListener);
    ContainerShareListViewBuilder setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<ContainerShareListViewModel, ContainerShareListView> visibilityStateChangedListener);
    ContainerShareListViewBuilder layout(@LayoutRes int layoutRes);
    ContainerShareListViewBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
    ContainerShareListViewBuilder id(long id);
    ContainerShareListViewBuilder setId(long id);
    ContainerShareListViewBuilder id(@Nullable CharSequence key);
    ContainerShareListViewBuilder setId(@Nullable CharSequence key);
    ContainerShareListViewBuilder id(@Nullable CharSequence key, long id);
    ContainerShareListViewBuilder setId(@Nullable CharSequence key, long id);
    ContainerShareListViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);
    ContainerShareListViewBuilder setId(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys);
    /**
     * Builds the stable id from any count of numbers, for rows keyed by several numeric parts.
     */
    ContainerShareListViewBuilder setId(@Nullable Number... ids);
    ContainerShareListViewBuilder id(long id1, long id2);
    ContainerShareListViewBuilder setId(long id1, long id2);
    /**
     * Called with the row's counter when the row is tapped. Null is accepted.
     */
    ContainerShareListViewBuilder setCallback(@Nullable Function1<? super ContainerCounter, Unit> callback);
}
