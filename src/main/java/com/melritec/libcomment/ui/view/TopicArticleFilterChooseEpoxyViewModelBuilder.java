/*
 * Defines the chainable setters for a filter-choosing Epoxy row: it takes a list of
 * PopupListItemBean entries, a selected index and two callbacks that each receive an Integer, plus
 * Epoxy's standard id, lifecycle-listener and span options. Every method returns the builder, and
 * @EpoxyBuildScope keeps nested Kotlin builder lambdas from calling into an outer scope.
 */
package com.melritec.libcomment.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.common.global.entity.PopupListItemBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface for {@link TopicArticleFilterChooseEpoxyViewModel}
 */
@EpoxyBuildScope
public interface TopicArticleFilterChooseEpoxyViewModelBuilder {
    /**
     * Accepts a list of any PopupListItemBean subtype; null is allowed.
     */
    TopicArticleFilterChooseEpoxyViewModelBuilder setFilters(
            @Nullable List<? extends PopupListItemBean> filters);

    /**
     * A primitive int, so unlike the other setters this one cannot be given null; no range is
     * enforced by the declaration.
     */
    TopicArticleFilterChooseEpoxyViewModelBuilder setSelectedPosition(int selectedPosition);

    /**
     * Both listener setters take a function of a boxed Integer returning Unit, which is how a
     * Kotlin (Int) -> Unit lambda appears from Java; either may be null.
     */
    TopicArticleFilterChooseEpoxyViewModelBuilder setOnSelectedChangeListener(
            @Nullable Function1<? super Integer, Unit> listener);

    TopicArticleFilterChooseEpoxyViewModelBuilder setOnConfirmListener(
            @Nullable Function1<? super Integer, Unit> listener);

    TopicArticleFilterChooseEpoxyViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    TopicArticleFilterChooseEpoxyViewModelBuilder onBind(OnModelBoundListener<TopicArticleFilterChooseEpoxyViewModel, TopicArticleFilterChooseEpoxyView> listener);

    TopicArticleFilterChooseEpoxyViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    TopicArticleFilterChooseEpoxyViewModelBuilder id(
            @androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    TopicArticleFilterChooseEpoxyViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey);

    TopicArticleFilterChooseEpoxyViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopicArticleFilterChooseEpoxyViewModel, TopicArticleFilterChooseEpoxyView> listener);

    TopicArticleFilterChooseEpoxyViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TopicArticleFilterChooseEpoxyViewModel, TopicArticleFilterChooseEpoxyView> listener);

    TopicArticleFilterChooseEpoxyViewModelBuilder onUnbind(OnModelUnboundListener<TopicArticleFilterChooseEpoxyViewModel, TopicArticleFilterChooseEpoxyView> listener);

    /**
     * Ids let Epoxy match this row across rebuilds, so the chosen value must stay stable and
     * unique within one build.
     */
    TopicArticleFilterChooseEpoxyViewModelBuilder id(long id);

    TopicArticleFilterChooseEpoxyViewModelBuilder id(
            long id1, long id2);


    TopicArticleFilterChooseEpoxyViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
