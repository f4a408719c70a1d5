/*
 * Chained builder interface for the security-item model: each setter returns the builder. setItem
 * and setCallback match in type the setters of ContainerCountersView; the rest set ids, a layout,
 * span size and lifecycle listeners.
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
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Builder of {@link ContainerCountersViewModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface ContainerCountersViewModelBuilder {
    /**
     * The id overloads accept one or two numbers, a key, a key with a number, several keys, or a
     * list of numbers.
     */
    ContainerCountersViewModelBuilder id(long id);
    ContainerCountersViewModelBuilder id(long id, long id2);
    ContainerCountersViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);
    ContainerCountersViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);
    ContainerCountersViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);
    ContainerCountersViewModelBuilder id(@androidx.annotation.Nullable Number... ids);
    /**
     * Declared not null, unlike the view's setter, which accepts null.
     */
    ContainerCountersViewModelBuilder setItem(@NotNull ContainerCounter item);
    ContainerCountersViewModelBuilder layout(@LayoutRes int layoutRes);
    /**
     * Bind, unbind and visibility listeners are typed with the model and view, so callbacks
     * receive both without casts.
     */
    ContainerCountersViewModelBuilder setOnBindListener(OnModelBoundListener<ContainerCountersViewModel, ContainerCountersView> listener);
    ContainerCountersViewModelBuilder setOnUnbindListener(OnModelUnboundListener<ContainerCountersViewModel, ContainerCountersView> listener);
    ContainerCountersViewModelBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<ContainerCountersViewModel, ContainerCountersView> listener);
    ContainerCountersViewModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<ContainerCountersViewModel, ContainerCountersView> listener);
    ContainerCountersViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback override);
    /**
     * The Kotlin type (ContainerCounter) -> Unit, as Java sees it; null is allowed.
     */
    ContainerCountersViewModelBuilder setCallback(@Nullable Function1<? super ContainerCounter, Unit> callback);
}
