/*
 * An Epoxy model that holds the screener header's state and hands it to MarketStockFilterPoxyView.
 * Chained setters record each value after onMutation. bindProps then copies all eight values onto
 * a view built by createView, and afterPropsSet has that view rebuild its tabs and titles, which
 * reflect current values only once bindProps has run. The remaining methods map the builder's
 * method names onto Epoxy's own id, span size and listener methods.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import android.content.Context;

import androidx.annotation.Nullable;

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

/** The model of MarketStockFilterPoxyView (the screener's header), with the builder's names for Epoxy's setters. */
public class StockFilterEpoxyModel extends GeneratedViewModel<StockFilterEpoxyModel, MarketStockFilterPoxyView>
        implements MarketStockFilterPoxyViewBuilder {
    private List<? extends UserScreener> screeners;
    /**
     * Null makes the view mark its first tab.
     */
    private Integer selectedIndex;
    private Integer defaultIndex;
    private List<? extends ScreenerResultItemIndicator> indicators;
    /**
     * A plain int, so it stays 0 and no titles show until setColumnCount is called.
     */
    private int columnCount;
    private ScrollSynchronizer scrollCallback;
    private Function2<? super Integer, ? super Integer, Unit> onItemClicked;
    private Function1<? super Integer, Unit> onSortSelected;

    @Override
    protected MarketStockFilterPoxyView createView(Context context) {
        return new MarketStockFilterPoxyView(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindProps(MarketStockFilterPoxyView view) {
        // The casts drop the wildcards so the values fit the view's setter types; the view only
        // reads the lists.
        view.setScreeners((List<UserScreener>) screeners);
        view.setSelectedIndex(selectedIndex);
        view.setDefaultIndex(defaultIndex);
        view.setIndicators((List<ScreenerResultItemIndicator>) indicators);
        view.setColumnCount(columnCount);
        // Goes through the view's setter, which unlinks the scroller from any synchronizer it had
        // and links it to this one, or to none when the value is null.
        view.setScrollCallback(scrollCallback);
        view.setOnItemClicked((Function2<Integer, Integer, Unit>) onItemClicked);
        view.setOnSortSelected((Function1<Integer, Unit>) onSortSelected);
    }

    @Override
    protected void afterPropsSet(MarketStockFilterPoxyView view) {
        view.afterPropsSet();
    }

    @Override
    protected Object[] props() {
        // Callbacks enter only as whether they are set, so two models with different lambdas that
        // are both set give equal entries here; columnCount is boxed.
        return new Object[]{screeners, selectedIndex, defaultIndex, indicators, columnCount, scrollCallback, onItemClicked != null, onSortSelected != null};
    }

    @Override
    public StockFilterEpoxyModel setOnSortSelected(@Nullable Function1<? super Integer, Unit> onSortSelected) {
        // onMutation comes first in every property setter so that Epoxy can flag a change made
        // after the model was added to a controller.
        onMutation();
        this.onSortSelected = onSortSelected;
        return this;
    }

    @Override
    public StockFilterEpoxyModel setColumnCount(int columnCount) {
        onMutation();
        this.columnCount = columnCount;
        return this;
    }

    @Override
    public StockFilterEpoxyModel setOnItemClicked(@Nullable Function2<? super Integer, ? super Integer, Unit> onItemClicked) {
        onMutation();
        this.onItemClicked = onItemClicked;
        return this;
    }

    @Override
    public StockFilterEpoxyModel setScreeners(@Nullable List<? extends UserScreener> screeners) {
        onMutation();
        this.screeners = screeners;
        return this;
    }

    @Override
    public StockFilterEpoxyModel setDefaultIndex(@Nullable Integer defaultIndex) {
        onMutation();
        this.defaultIndex = defaultIndex;
        return this;
    }

    @Override
    public StockFilterEpoxyModel setScrollCallback(@Nullable ScrollSynchronizer scrollCallback) {
        onMutation();
        this.scrollCallback = scrollCallback;
        return this;
    }

    @Override
    public StockFilterEpoxyModel setIndicators(@Nullable List<? extends ScreenerResultItemIndicator> indicators) {
        onMutation();
        this.indicators = indicators;
        return this;
    }

    @Override
    public StockFilterEpoxyModel setSelectedIndex(@Nullable Integer selectedIndex) {
        onMutation();
        this.selectedIndex = selectedIndex;
        return this;
    }

    @Override
    public StockFilterEpoxyModel addIds(@Nullable Number... ids) {
        // Passes the numbers on to Epoxy's varargs id overload.
        return id(ids);
    }

    @Override
    public StockFilterEpoxyModel withIdString(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public StockFilterEpoxyModel withIdStrings(@Nullable CharSequence key, @Nullable CharSequence... keys) {
        return id(key, keys);
    }

    @Override
    public StockFilterEpoxyModel withIdStringAndLong(@Nullable CharSequence key, long id) {
        return id(key, id);
    }

    @Override
    public StockFilterEpoxyModel withIdLong(long id) {
        return id(id);
    }

    @Override
    public StockFilterEpoxyModel withIdLongs(long id1, long id2) {
        return id(id1, id2);
    }

    @Override
    public StockFilterEpoxyModel setSpanSizeLookup(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
        // Maps the builder's name onto Epoxy's spanSizeOverride.
        return spanSizeOverride(spanSizeLookup);
    }

    @Override
    public StockFilterEpoxyModel setOnVisibilityStateChangedListener(OnModelBoundListener<StockFilterEpoxyModel, MarketStockFilterPoxyView> listener) {
        // Registers the listener with onBind, so it runs when the model is bound to a view, which
        // matches the OnModelBoundListener it takes.
        return onBind(listener);
    }

    @Override
    public StockFilterEpoxyModel setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<StockFilterEpoxyModel, MarketStockFilterPoxyView> listener) {
        // Goes to onVisibilityStateChanged, which reports visibility states.
        return onVisibilityStateChanged(listener);
    }

    @Override
    public StockFilterEpoxyModel setOnBoundsChangedListener(OnModelVisibilityChangedListener<StockFilterEpoxyModel, MarketStockFilterPoxyView> listener) {
        // Goes to onVisibilityChanged, which reports the visible share and the visible size in
        // pixels.
        return onVisibilityChanged(listener);
    }

    @Override
    public StockFilterEpoxyModel setOnDetachedListener(OnModelUnboundListener<StockFilterEpoxyModel, MarketStockFilterPoxyView> listener) {
        // Goes to onUnbind, which runs when the model is unbound from its view.
        return onUnbind(listener);
    }
}
