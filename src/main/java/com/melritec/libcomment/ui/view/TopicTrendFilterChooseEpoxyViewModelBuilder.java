/*
 * Declares the chained setters for building a TopicTrendFilterChooseEpoxyViewModel: a selected
 * index, a list of PopupListItemBean items, a callback for selection changes, and the usual id,
 * key, span-override and listener methods. Each method returns the builder, so calls can be
 * chained in any order. EpoxyBuildScope keeps a nested Kotlin builder block from implicitly
 * calling an outer builder's methods.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.Nullable;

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

@EpoxyBuildScope
public interface TopicTrendFilterChooseEpoxyViewModelBuilder {
    /**
     * A primitive int, so unlike the items list and the callback it cannot be left null.
     */
    TopicTrendFilterChooseEpoxyViewModelBuilder selectedIndex(int selectedIndex);

    TopicTrendFilterChooseEpoxyViewModelBuilder ids(@Nullable Number... ids);

    /**
     * A Kotlin (Int) -> Unit callback; the "? super Integer" wildcard also accepts functions that
     * take Number or Object. Null is allowed.
     */
    TopicTrendFilterChooseEpoxyViewModelBuilder onSelectedIndexChanged(@Nullable Function1<? super Integer, Unit> onSelectedIndexChanged);

    TopicTrendFilterChooseEpoxyViewModelBuilder bindListener(OnModelBoundListener<TopicTrendFilterChooseEpoxyViewModel, TopicTrendFilterChooseEpoxyView> bindListener);

    TopicTrendFilterChooseEpoxyViewModelBuilder key(@Nullable CharSequence key);

    TopicTrendFilterChooseEpoxyViewModelBuilder keys(@Nullable CharSequence key, @Nullable CharSequence... keys);

    TopicTrendFilterChooseEpoxyViewModelBuilder keyAndId(@Nullable CharSequence key, long id);

    TopicTrendFilterChooseEpoxyViewModelBuilder visibilityStateListener(OnModelVisibilityStateChangedListener<TopicTrendFilterChooseEpoxyViewModel, TopicTrendFilterChooseEpoxyView> visibilityStateListener);

    TopicTrendFilterChooseEpoxyViewModelBuilder visibilityListener(OnModelVisibilityChangedListener<TopicTrendFilterChooseEpoxyViewModel, TopicTrendFilterChooseEpoxyView> visibilityListener);

    TopicTrendFilterChooseEpoxyViewModelBuilder unbindListener(OnModelUnboundListener<TopicTrendFilterChooseEpoxyViewModel, TopicTrendFilterChooseEpoxyView> unbindListener);

    TopicTrendFilterChooseEpoxyViewModelBuilder id(long id);

    /**
     * Accepts a list of any PopupListItemBean subtype, or null.
     */
    TopicTrendFilterChooseEpoxyViewModelBuilder items(@Nullable List<? extends PopupListItemBean> items);

    TopicTrendFilterChooseEpoxyViewModelBuilder idPair(long id1, long id2);

    TopicTrendFilterChooseEpoxyViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
