/*
 * Declares the chained setters for building a ProfileShareListItemViewModel: id and key variants,
 * a span override, four lifecycle and visibility listeners, and the StockListInfo the row
 * displays. Each method returns the builder for chaining, and EpoxyBuildScope keeps a nested
 * Kotlin builder block from implicitly reaching an outer builder. Unlike the header builder, it
 * offers no layout() or spanSize() setter.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.common.global.entity.StockListInfo;

import org.jetbrains.annotations.NotNull;

@EpoxyBuildScope
public interface ProfileShareListItemViewModelBuilder {
    ProfileShareListItemViewModelBuilder ids(@Nullable Number... ids);

    ProfileShareListItemViewModelBuilder bindListener(OnModelBoundListener<ProfileShareListItemViewModel, ProfileShareListItemView> bindListener);

    ProfileShareListItemViewModelBuilder key(@Nullable CharSequence key);

    ProfileShareListItemViewModelBuilder keys(@Nullable CharSequence key, @Nullable CharSequence... keys);

    ProfileShareListItemViewModelBuilder keyAndId(@Nullable CharSequence key, long id);

    ProfileShareListItemViewModelBuilder visibilityStateListener(OnModelVisibilityStateChangedListener<ProfileShareListItemViewModel, ProfileShareListItemView> visibilityStateListener);

    ProfileShareListItemViewModelBuilder visibilityListener(OnModelVisibilityChangedListener<ProfileShareListItemViewModel, ProfileShareListItemView> visibilityListener);

    ProfileShareListItemViewModelBuilder unbindListener(OnModelUnboundListener<ProfileShareListItemViewModel, ProfileShareListItemView> unbindListener);

    ProfileShareListItemViewModelBuilder id(long id);

    ProfileShareListItemViewModelBuilder idPair(long id1, long id2);

    ProfileShareListItemViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ProfileShareListItemViewModelBuilder stockListInfo(@NotNull StockListInfo stockListInfo);
}
