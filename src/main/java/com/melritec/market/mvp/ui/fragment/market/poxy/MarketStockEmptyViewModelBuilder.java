/*
 * Declares the chained setters of MarketStockEmptyViewModel, and each one returns the builder. It
 * has no data setters, because the view's afterPropsSet always centres one fixed string. Only the
 * identity, layout, span size and lifecycle listeners can be set.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyBuildScope;

/** Builder of MarketStockEmptyViewModel: the members the model sets. */
@EpoxyBuildScope
public interface MarketStockEmptyViewModelBuilder {
    /**
     * The id overloads build the model's identity from numbers, a key, or keys and numbers
     * together. With no data of its own, the id is the only thing that tells two such rows apart.
     */
    MarketStockEmptyViewModelBuilder id(long id);

    MarketStockEmptyViewModelBuilder id(long id1, long id2);

    MarketStockEmptyViewModelBuilder id(@Nullable CharSequence key);

    MarketStockEmptyViewModelBuilder id(@Nullable CharSequence key, long id);

    MarketStockEmptyViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

    MarketStockEmptyViewModelBuilder id(@Nullable Number... ids);

    MarketStockEmptyViewModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Lifecycle callbacks are typed to this model and MarketStockEmptyView.
     */
    MarketStockEmptyViewModelBuilder onBind(OnModelBoundListener<MarketStockEmptyViewModel, MarketStockEmptyView> listener);

    MarketStockEmptyViewModelBuilder onUnbind(OnModelUnboundListener<MarketStockEmptyViewModel, MarketStockEmptyView> listener);

    MarketStockEmptyViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarketStockEmptyViewModel, MarketStockEmptyView> listener);

    MarketStockEmptyViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketStockEmptyViewModel, MarketStockEmptyView> listener);

    /**
     * Lets the row report its own span size when placed in a grid.
     */
    MarketStockEmptyViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
