package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListIndexItem;

/**
 * Builder interface for models to be built by Epoxy's annotation processor. Includes all setters
 * from the models, and bind/visibility callbacks.
 */
@EpoxyBuildScope
public interface MarketOptionsListHeaderViewModelBuilder {

    /**
     * Null is accepted. Every setter returns the builder, so calls chain.
     */
    MarketOptionsListHeaderViewModelBuilder itemData(@org.jetbrains.annotations.Nullable MarketOptionsListIndexItem itemData);

    /**
     * Varargs: pass separate numbers or one Number array; the result becomes the model id.
     */
    MarketOptionsListHeaderViewModelBuilder idNumbers(@Nullable Number... ids);

    /**
     * Only whether a listener is set affects model equality in the generated models, not which
     * listener it is.
     */
    MarketOptionsListHeaderViewModelBuilder onBind(OnModelBoundListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> listener);

    MarketOptionsListHeaderViewModelBuilder onUnbind(OnModelUnboundListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> listener);

    MarketOptionsListHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> listener);

    MarketOptionsListHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> listener);

    MarketOptionsListHeaderViewModelBuilder idString(@Nullable CharSequence id);

    MarketOptionsListHeaderViewModelBuilder idStringArray(@Nullable CharSequence idWithFormat, @Nullable CharSequence... formatArgs);

    MarketOptionsListHeaderViewModelBuilder idStringLong(@Nullable CharSequence idWithFormat, long formatArg);

    MarketOptionsListHeaderViewModelBuilder idLong(long id);

    MarketOptionsListHeaderViewModelBuilder idLongs(long id1, long id2);

    /**
     * Null clears any span size override.
     */
    MarketOptionsListHeaderViewModelBuilder overrideSpanSize(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
