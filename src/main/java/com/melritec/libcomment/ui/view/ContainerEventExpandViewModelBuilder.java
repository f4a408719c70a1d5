/*
 * Declares the chained setters for an Epoxy model that shows a ContainerEventExpandView, the "show
 * more / show less" foot of an event list. Each call returns the builder, so a controller can set
 * an id, the expand flag and the click callback in one chain before it adds the model.
 */
package com.melritec.libcomment.ui.view;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.Nullable;

/** Builder of {@link ContainerEventExpandViewModel}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface ContainerEventExpandViewModelBuilder {
    /**
     * The id overloads all feed Epoxy's stable model id, which matches this model between builds.
     * The two-value and multi-key forms combine their parts into one id, so the same inputs always
     * give the same id.
     */
    ContainerEventExpandViewModelBuilder id(long id);
    ContainerEventExpandViewModelBuilder id(long id1, long id2);
    ContainerEventExpandViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);
    ContainerEventExpandViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long key2);
    ContainerEventExpandViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys);
    ContainerEventExpandViewModelBuilder id(@androidx.annotation.Nullable Number... modelIds);
    ContainerEventExpandViewModelBuilder layout(@LayoutRes int layoutRes);
    /**
     * Matches the view's setter of the same name: true shows the show-less text and false shows
     * the show-more text.
     */
    ContainerEventExpandViewModelBuilder setExpand(boolean expand);
    ContainerEventExpandViewModelBuilder onBind(OnModelBoundListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener);
    ContainerEventExpandViewModelBuilder onUnbind(OnModelUnboundListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener);
    ContainerEventExpandViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener);
    ContainerEventExpandViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContainerEventExpandViewModel, ContainerEventExpandView> listener);
    ContainerEventExpandViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    /**
     * The callback receives the tapped view. Null leaves the view with no click listener.
     */
    ContainerEventExpandViewModelBuilder setClickCallback(@Nullable Function1<? super View, Unit> clickCallback);
}
