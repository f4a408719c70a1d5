/*
 * Builder interface for configuring a MarketOptionsListViewModel. Each method returns the builder,
 * so id, span, listener and tabs calls chain inside an Epoxy build scope, and
 * MarketOptionsListViewModel implements each one.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListIndexItem;

import java.util.List;

@EpoxyBuildScope
public interface MarketOptionsListViewModelBuilder {
    MarketOptionsListViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    MarketOptionsListViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondKey);

    MarketOptionsListViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    /**
     * A varargs form; an explicit Number[] also matches, and the model passes the keys on to
     * EpoxyModel.id.
     */
    MarketOptionsListViewModelBuilder id(@androidx.annotation.Nullable Number... key);

    MarketOptionsListViewModelBuilder id(long id);

    MarketOptionsListViewModelBuilder id(long id1, long id2);

    MarketOptionsListViewModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    MarketOptionsListViewModelBuilder onBind(
            OnModelBoundListener<MarketOptionsListViewModel, MarketOptionsListView> boundListener);

    MarketOptionsListViewModelBuilder onUnbind(
            OnModelUnboundListener<MarketOptionsListViewModel, MarketOptionsListView> unboundListener);

    /**
     * The listener type, not the method name, decides which callback it serves: this one is called
     * when the visible percentages or sizes change.
     */
    MarketOptionsListViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityChangedListener<MarketOptionsListViewModel, MarketOptionsListView> visibilityChangedListener);

    /**
     * This one takes a state listener, which is called from onVisibilityStateChanged with the new
     * state.
     */
    MarketOptionsListViewModelBuilder onVisibilityChanged(
            OnModelVisibilityStateChangedListener<MarketOptionsListViewModel, MarketOptionsListView> visibilityStateChangedListener);

    /**
     * Null is accepted and is passed to the view's setTabs on bind.
     */
    MarketOptionsListViewModelBuilder tabs(@org.jetbrains.annotations.Nullable List<MarketOptionsListIndexItem> tabs);
}
