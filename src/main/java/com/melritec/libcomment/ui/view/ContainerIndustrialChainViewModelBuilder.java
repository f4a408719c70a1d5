/*
 * Declares the chained setters for the Epoxy model of ContainerIndustrialChainView, a counters row
 * of a subject's industrial chain. The row carries one ContainerCounter and a callback that takes
 * that counter. Every method returns the builder, so calls chain. The id family comes in two
 * spellings: the id overloads, and named aliases such as idLong and idStrings that take the same
 * argument shapes.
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

/** Builder of {@link ContainerIndustrialChainViewModel_}, as Epoxy generates it. */
@com.airbnb.epoxy.EpoxyBuildScope
public interface ContainerIndustrialChainViewModelBuilder {
    /**
     * Sets the stable id Epoxy uses to match this row between builds. Two longs, or a key plus
     * more parts, are combined into one id, so equal inputs give equal ids.
     */
    ContainerIndustrialChainViewModelBuilder id(long id);
    ContainerIndustrialChainViewModelBuilder id(long id1, long id2);
    ContainerIndustrialChainViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);
    ContainerIndustrialChainViewModelBuilder id(@androidx.annotation.Nullable CharSequence id, long id2);
    ContainerIndustrialChainViewModelBuilder id(@androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence... other);
    ContainerIndustrialChainViewModelBuilder idNumbers(@androidx.annotation.Nullable Number... numbers);
    /**
     * The counter the row shows. It may be null.
     */
    ContainerIndustrialChainViewModelBuilder setItem(@Nullable ContainerCounter item);
    ContainerIndustrialChainViewModelBuilder layout(@LayoutRes int layoutRes);
    ContainerIndustrialChainViewModelBuilder onBind(OnModelBoundListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> listener);
    /**
     * Takes the listener that runs when the model is unbound from its view; the setter is named
     * onDetached.
     */
    ContainerIndustrialChainViewModelBuilder onDetached(OnModelUnboundListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> listener);
    ContainerIndustrialChainViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> listener);
    ContainerIndustrialChainViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContainerIndustrialChainViewModel_, ContainerIndustrialChainView> listener);
    /**
     * Span override for grid layouts: the callback picks how many spans this row takes.
     */
    ContainerIndustrialChainViewModelBuilder withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    ContainerIndustrialChainViewModelBuilder idString(@androidx.annotation.Nullable CharSequence id);
    ContainerIndustrialChainViewModelBuilder idStrings(@androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence[] other);
    ContainerIndustrialChainViewModelBuilder idStringLong(@androidx.annotation.Nullable CharSequence id, long id2);
    ContainerIndustrialChainViewModelBuilder idLong(long id);
    ContainerIndustrialChainViewModelBuilder idLongs(long id1, long id2);
    /**
     * Receives the counter of the tapped row. Null is accepted.
     */
    ContainerIndustrialChainViewModelBuilder setCallback(@Nullable Function1<? super ContainerCounter, Unit> callback);
}
