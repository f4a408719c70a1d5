/*
 * Builder interface for a StockFilterEpoxyModel shown in a MarketStockFilterPoxyView. It declares
 * chainable setters for the view's data (screeners, indicators, column count, default and selected
 * index, a ScrollSynchronizer, and sort and item-click callbacks), together with Epoxy ids, layout
 * span and listeners, and each setter returns the builder.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.libui.scroll.ScrollSynchronizer;
import com.melritec.market.mvp.model.entity.ScreenerResultItemIndicator;
import com.melritec.market.mvp.model.entity.UserScreener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

@EpoxyBuildScope
public interface MarketStockFilterPoxyViewBuilder {
    /**
     * Takes a Kotlin function from Integer to Unit, so Java callers must return Unit.INSTANCE;
     * null is allowed.
     */
    MarketStockFilterPoxyViewBuilder setOnSortSelected (@Nullable Function1<? super Integer, Unit> onSortSelected);

    MarketStockFilterPoxyViewBuilder setColumnCount (int columnCount);

    /**
     * The callback receives two Integer arguments and returns Unit.
     */
    MarketStockFilterPoxyViewBuilder setOnItemClicked (@Nullable Function2<? super Integer, ? super Integer, Unit> onItemClicked);

    MarketStockFilterPoxyViewBuilder setScreeners (@Nullable List<? extends UserScreener> screeners);

    /**
     * Boxed Integer, so null can be passed here as well as an index.
     */
    MarketStockFilterPoxyViewBuilder setDefaultIndex (@Nullable Integer defaultIndex);

    MarketStockFilterPoxyViewBuilder setScrollCallback (@Nullable ScrollSynchronizer scrollCallback);

    MarketStockFilterPoxyViewBuilder setIndicators (@Nullable List<? extends ScreenerResultItemIndicator> indicators);

    MarketStockFilterPoxyViewBuilder setSelectedIndex (@Nullable Integer selectedIndex);

    MarketStockFilterPoxyViewBuilder addIds (@androidx.annotation.Nullable Number... ids);

    /**
     * Listener kinds follow the parameter types: this setter takes an OnModelBoundListener,
     * setOnVisibilityChangedListener takes the visibility-state listener, and
     * setOnBoundsChangedListener takes the visibility-changed one.
     */
    MarketStockFilterPoxyViewBuilder setOnVisibilityStateChangedListener (OnModelBoundListener<StockFilterEpoxyModel, MarketStockFilterPoxyView> listener);

    MarketStockFilterPoxyViewBuilder withIdString (@androidx.annotation.Nullable CharSequence key);

    MarketStockFilterPoxyViewBuilder setSpanSizeLookup (@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeLookup);

    MarketStockFilterPoxyViewBuilder withIdStrings (@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... keys);

    MarketStockFilterPoxyViewBuilder withIdLong (long id);

    MarketStockFilterPoxyViewBuilder setOnVisibilityChangedListener (OnModelVisibilityStateChangedListener<StockFilterEpoxyModel, MarketStockFilterPoxyView> listener);

    MarketStockFilterPoxyViewBuilder withIdStringAndLong (@androidx.annotation.Nullable CharSequence key, long id);

    MarketStockFilterPoxyViewBuilder setOnBoundsChangedListener (OnModelVisibilityChangedListener<StockFilterEpoxyModel, MarketStockFilterPoxyView> listener);

    MarketStockFilterPoxyViewBuilder setOnDetachedListener (OnModelUnboundListener<StockFilterEpoxyModel, MarketStockFilterPoxyView> listener);

    MarketStockFilterPoxyViewBuilder withIdLongs (long id1, long id2);
}
