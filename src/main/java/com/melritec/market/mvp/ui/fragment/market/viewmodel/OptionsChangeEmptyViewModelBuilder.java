/*
 * Chainable builder interface for an OptionsChangeEmptyViewModel: ids, span override, the four
 * listener setters and a nullable message, each returning the builder so calls can be chained.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Marks the builder as a Kotlin DSL scope, so inside nested builder lambdas an outer builder's
 * methods need an explicit receiver.
 */
@EpoxyBuildScope
public interface OptionsChangeEmptyViewModelBuilder {
    OptionsChangeEmptyViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    OptionsChangeEmptyViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondKey);

    OptionsChangeEmptyViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

    /**
     * A varargs form; an explicit Number[] also matches.
     */
    OptionsChangeEmptyViewModelBuilder id(@androidx.annotation.Nullable Number... key);

    OptionsChangeEmptyViewModelBuilder id(long id);

    OptionsChangeEmptyViewModelBuilder id(long id1, long id2);

    OptionsChangeEmptyViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    OptionsChangeEmptyViewModelBuilder onBind(OnModelBoundListener<OptionsChangeEmptyViewModel, OptionsChangeEmptyView> boundListener);

    OptionsChangeEmptyViewModelBuilder onUnbind(OnModelUnboundListener<OptionsChangeEmptyViewModel, OptionsChangeEmptyView> unboundListener);

    /**
     * Unlike MarketOptionsListViewModelBuilder, here each visibility setter takes the listener
     * type that matches its name.
     */
    OptionsChangeEmptyViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OptionsChangeEmptyViewModel, OptionsChangeEmptyView> visibilityStateChangedListener);

    OptionsChangeEmptyViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OptionsChangeEmptyViewModel, OptionsChangeEmptyView> visibilityChangedListener);

    /**
     * Accepts null and returns the builder for chaining.
     */
    OptionsChangeEmptyViewModelBuilder message(@org.jetbrains.annotations.Nullable String message);
}
