/*
 * Declares the chainable setters for building a MarketOptionsChangeViewModel2 whose view is a
 * MarketOptionsChangeView. They cover overloaded id methods, bound, unbound and visibility
 * listeners, and a span-size override. Each method returns the builder so calls chain. The Epoxy
 * build-scope marker keeps calls in a nested Kotlin builder block from reaching an outer builder.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** Builder interface for model {@link MarketOptionsChangeViewModel2}. */
@EpoxyBuildScope
public interface MarketOptionsChangeViewModelBuilder {
    /**
     * The id overloads accept numbers, a char sequence with optional extra parts or a long, or one
     * or two longs.
     */
    MarketOptionsChangeViewModelBuilder id(
            @Nullable Number... ids);

    /**
     * Takes a bound listener, not a click callback. By its type, it receives the model and view
     * once they are bound.
     */
    MarketOptionsChangeViewModelBuilder clickListener(
            OnModelBoundListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView> clickListener);

    MarketOptionsChangeViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    MarketOptionsChangeViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... value);

    MarketOptionsChangeViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long value);

    /**
     * Takes an integer visibility-state callback, separate from the percentage-based
     * visibilityChangedListener below.
     */
    MarketOptionsChangeViewModelBuilder visibilityStateChangedListener(OnModelVisibilityStateChangedListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView> visibilityStateListener);

    MarketOptionsChangeViewModelBuilder visibilityChangedListener(
            OnModelVisibilityChangedListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView>
                    visibilityChangedListener);

    MarketOptionsChangeViewModelBuilder unboundListener(OnModelUnboundListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView> unboundListener);

    MarketOptionsChangeViewModelBuilder id(long key);

    MarketOptionsChangeViewModelBuilder id(long key, long value);

    /**
     * Takes a nullable callback for a custom span size.
     */
    MarketOptionsChangeViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
