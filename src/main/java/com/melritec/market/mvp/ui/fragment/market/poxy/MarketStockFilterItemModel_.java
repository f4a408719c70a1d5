/*
 * Holds one screener result and the state of its row, and passes them to a MarketStockFilterItem.
 * bindProps sets the item, position, checked flag, selection list, scroll synchronizer and both
 * callbacks, then afterPropsSet makes the row fill itself. Each setter calls onMutation before
 * writing and returns the model for chaining.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import android.content.Context;

import androidx.annotation.Nullable;

import com.melritec.android.libui.scroll.ScrollSynchronizer;
import com.melritec.market.mvp.model.entity.ScreenerResultItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The model of MarketStockFilterItem: the stock found, its place, whether it is picked, what its taps call. */
public class MarketStockFilterItemModel_ extends GeneratedViewModel<MarketStockFilterItemModel_, MarketStockFilterItem>
        implements MarketStockFilterItemModelBuilder {
    /**
     * The view draws nothing when this is null, leaving its previous contents in place.
     */
    private ScreenerResultItem item;
    private int position;
    private boolean checked;
    /**
     * The row shows as checked when the item's counter id is in this list, whatever checked says.
     */
    private ArrayList<String> selectedItems;
    /**
     * Groups the row's value strip with other strips so they scroll together.
     */
    private ScrollSynchronizer scrollListener;
    private Function1<? super String, Unit> onNameChanged;
    private Function1<? super Boolean, Unit> onSelectedChanged;

    @Override
    protected MarketStockFilterItem createView(Context context) {
        return new MarketStockFilterItem(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindProps(MarketStockFilterItem view) {
        view.setItem(item);
        view.setPosition(position);
        view.setChecked(checked);
        view.setSelectedItems(selectedItems);
        // Every bind goes through the view's setter, which detaches the strip from the previous
        // synchronizer and attaches it to this one, even when it is the same instance.
        view.setScrollListener(scrollListener);
        view.setOnNameChanged((Function1<String, Unit>) onNameChanged);
        // Drops the wildcards to match the Kotlin setters. Callbacks that accept supertypes of
        // String or Boolean can take those types, so the casts work after erasure.
        view.setOnSelectedChanged((Function1<Boolean, Unit>) onSelectedChanged);
    }

    @Override
    protected void afterPropsSet(MarketStockFilterItem view) {
        view.afterPropsSet();
    }

    @Override
    protected Object[] props() {
        // Unlike the two listeners, which count only as set or not, item, the selection list and
        // the synchronizer enter as objects. Replacing any of them with an unequal one gives a
        // different array.
        return new Object[]{item, position, checked, selectedItems, scrollListener, onNameChanged != null, onSelectedChanged != null};
    }

    @Override
    public MarketStockFilterItemModel_ setChecked(boolean checked) {
        onMutation();
        this.checked = checked;
        return this;
    }

    @Override
    public MarketStockFilterItemModel_ setScrollListener(@Nullable ScrollSynchronizer scrollListener) {
        onMutation();
        this.scrollListener = scrollListener;
        return this;
    }

    @Override
    public MarketStockFilterItemModel_ setSelectedItems(@Nullable ArrayList<String> selectedItems) {
        onMutation();
        // The model, and the view it binds, keep the caller's list itself rather than a copy.
        this.selectedItems = selectedItems;
        return this;
    }

    @Override
    public MarketStockFilterItemModel_ setOnNameChanged(@Nullable Function1<? super String, Unit> onNameChanged) {
        onMutation();
        this.onNameChanged = onNameChanged;
        return this;
    }

    @Override
    public MarketStockFilterItemModel_ setOnSelectedChanged(@Nullable Function1<? super Boolean, Unit> onSelectedChanged) {
        onMutation();
        this.onSelectedChanged = onSelectedChanged;
        return this;
    }

    @Override
    public MarketStockFilterItemModel_ setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    @Override
    public MarketStockFilterItemModel_ setItem(@Nullable ScreenerResultItem item) {
        // A null item is stored as is; the view then skips filling the row.
        onMutation();
        this.item = item;
        return this;
    }
}
