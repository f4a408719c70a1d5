/*
 * Describes one full-width row in an Epoxy list that shows a MarketTemperatureDetailView for a
 * single nullable TemperatureMarketDataItem. setTemperatureData stores the item after
 * onMutation(). bind hands the item to the view's setItemData, and the diff bind does so only when
 * the item changed. handlePostBind then calls the bound listener and the view's bindData(). equals
 * and hashCode compare the item by value and the four listeners only by whether each is set, and
 * reset() lets an instance be reused.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvvm.entity.TemperatureMarketDataItem;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the item and four optional listeners for one MarketTemperatureDetailView row, and builds
 * that view in code.
 */
public class MarketTemperatureDetailViewModel extends EpoxyModel<MarketTemperatureDetailView>
        implements GeneratedModel<MarketTemperatureDetailView>, MarketTemperatureDetailViewModelBuilder {

    /**
     * Optional callbacks; each receives this model and the view. equals and hashCode count only
     * whether each one is null.
     */
    private OnModelBoundListener<MarketTemperatureDetailViewModel, MarketTemperatureDetailView> onBindListener_listener;
    private OnModelUnboundListener<MarketTemperatureDetailViewModel, MarketTemperatureDetailView> onUnbindListener_listener;
    private OnModelVisibilityStateChangedListener<MarketTemperatureDetailViewModel, MarketTemperatureDetailView> onVisibilityStateChangedListener_listener;
    private OnModelVisibilityChangedListener<MarketTemperatureDetailViewModel, MarketTemperatureDetailView> onVisibilityChangedListener_listener;
    /**
     * The item shown by the view, set through setTemperatureData and read back by getItemData. It
     * is null until set and after reset().
     */
    @Nullable
    private TemperatureMarketDataItem itemData_TemperatureMarketDataItem = null;

    /**
     * Sets the id from a list of numbers through EpoxyModel.id(Number...) and returns this model.
     */
    @Override
    public MarketTemperatureDetailViewModel idNumbers(@androidx.annotation.Nullable Number... other) {
        super.id(other);
        return this;
    }

    /**
     * Calls onMutation() before storing, so Epoxy can reject a change once the model has been
     * added to a controller. The item is kept by reference; null is accepted and reaches the view
     * as null on the next bind.
     */
    @Override
    public MarketTemperatureDetailViewModel setTemperatureData(@Nullable TemperatureMarketDataItem temperatureData) {
        this.onMutation();
        this.itemData_TemperatureMarketDataItem = temperatureData;
        return this;
    }

    @Nullable
    public TemperatureMarketDataItem getItemData() {
        return this.itemData_TemperatureMarketDataItem;
    }

    /**
     * The view is built in code by buildView, so layout resources are refused with
     * UnsupportedOperationException.
     */
    @Override
    public MarketTemperatureDetailViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Listener setters also call onMutation(), because whether a listener is set is part of
     * equals.
     */
    @Override
    public MarketTemperatureDetailViewModel onBind(OnModelBoundListener<MarketTemperatureDetailViewModel, MarketTemperatureDetailView> onBindListener) {
        this.onMutation();
        this.onBindListener_listener = onBindListener;
        return this;
    }

    @Override
    public MarketTemperatureDetailViewModel onUnbind(OnModelUnboundListener<MarketTemperatureDetailViewModel, MarketTemperatureDetailView> onUnbindListener) {
        this.onMutation();
        this.onUnbindListener_listener = onUnbindListener;
        return this;
    }

    @Override
    public MarketTemperatureDetailViewModel onVisibilityChanged(OnModelVisibilityChangedListener<MarketTemperatureDetailViewModel, MarketTemperatureDetailView> onVisibilityChangedListener) {
        this.onMutation();
        this.onVisibilityChangedListener_listener = onVisibilityChangedListener;
        return this;
    }

    /**
     * The listener sees the visibility numbers before EpoxyModel handles them.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketTemperatureDetailView view) {
        if (this.onVisibilityChangedListener_listener != null) {
            this.onVisibilityChangedListener_listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public MarketTemperatureDetailViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketTemperatureDetailViewModel, MarketTemperatureDetailView> onVisibilityStateChangedListener) {
        this.onMutation();
        this.onVisibilityStateChangedListener_listener = onVisibilityStateChangedListener;
        return this;
    }

    /**
     * No layout id exists for this model; see getViewType, which returns a fixed value instead.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Only the listener and EpoxyModel receive the state; the view is not told of it here.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketTemperatureDetailView view) {
        if (this.onVisibilityStateChangedListener_listener != null) {
            this.onVisibilityStateChangedListener_listener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Resets every listener and the data to null so a reused instance carries nothing from its
     * last use; super.reset() runs last.
     */
    @Override
    public MarketTemperatureDetailViewModel reset() {
        this.onBindListener_listener = null;
        this.onUnbindListener_listener = null;
        this.onVisibilityStateChangedListener_listener = null;
        this.onVisibilityChangedListener_listener = null;
        this.itemData_TemperatureMarketDataItem = null;
        super.reset();
        return this;
    }

    @Override
    public MarketTemperatureDetailViewModel show() {
        super.show();
        return this;
    }

    /**
     * Full row: in a grid of 2 spans this returns 2. A callback from overrideSpanSize can supply
     * another size.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public MarketTemperatureDetailViewModel overrideSpanSize(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public MarketTemperatureDetailViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Nothing is prepared before bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketTemperatureDetailView object, int position) {
    }

    /**
     * Returns a fixed 0 rather than a type taken from a layout resource, which this model lacks.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Runs EpoxyModel's unbind and then the unbind listener. The item stays on the view until the
     * next bind replaces it.
     */
    @Override
    public void unbind(MarketTemperatureDetailView object) {
        super.unbind(object);
        if (this.onUnbindListener_listener != null) {
            this.onUnbindListener_listener.onModelUnbound(this, object);
        }

    }

    /**
     * Full bind: hands the item, or null, to the view. bindData() follows later, in
     * handlePostBind.
     */
    @Override
    public void bind(MarketTemperatureDetailView view) {
        super.bind(view);
        view.setItemData(this.itemData_TemperatureMarketDataItem);
    }

    /**
     * Diff bind, used when the view last showed another model; a previous model of another class
     * gets a full bind. Otherwise setItemData runs only when the item changed by equals. An old
     * item X and a new item equal to X skip it, old X and new null call setItemData(null), and old
     * null with new null skip it.
     */
    @Override
    public void bind(MarketTemperatureDetailView view, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof MarketTemperatureDetailViewModel)) {
            this.bind(view);
        } else {
            MarketTemperatureDetailViewModel that = (MarketTemperatureDetailViewModel) previouslyBoundModel;
            super.bind(view);
            if (this.itemData_TemperatureMarketDataItem != null) {
                if (!this.itemData_TemperatureMarketDataItem.equals(that.itemData_TemperatureMarketDataItem)) {
                    view.setItemData(this.itemData_TemperatureMarketDataItem);
                }
            } else if (that.itemData_TemperatureMarketDataItem != null) {
                view.setItemData(this.itemData_TemperatureMarketDataItem);
            }
        }
    }

    /**
     * Creates the view from the parent's context with full parent width and content height, using
     * margin layout params.
     */
    @Override
    public MarketTemperatureDetailView buildView(ViewGroup parent) {
        MarketTemperatureDetailView epoxyView = new MarketTemperatureDetailView(parent.getContext());
        epoxyView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return epoxyView;
    }

    /**
     * Epoxy runs this after bind, so the bound listener receives the view and its adapter
     * position, and bindData() sees the item that bind set.
     */
    @Override
    public void handlePostBind(MarketTemperatureDetailView object, int position) {
        if (this.onBindListener_listener != null) {
            this.onBindListener_listener.onModelBound(this, object, position);
        }

        object.bindData();
    }

    /**
     * Equal when EpoxyModel's state matches, each listener is set in both or in neither, and the
     * items are equal or both null. Which listener object is set does not matter.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MarketTemperatureDetailViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            MarketTemperatureDetailViewModel that = (MarketTemperatureDetailViewModel) o;
            if ((this.onBindListener_listener == null) != (that.onBindListener_listener == null)) {
                return false;
            } else if ((this.onUnbindListener_listener == null) != (that.onUnbindListener_listener == null)) {
                return false;
            } else if ((this.onVisibilityStateChangedListener_listener == null) != (that.onVisibilityStateChangedListener_listener == null)) {
                return false;
            } else if ((this.onVisibilityChangedListener_listener == null) != (that.onVisibilityChangedListener_listener == null)) {
                return false;
            } else {
                if (this.itemData_TemperatureMarketDataItem != null) {
                    if (!this.itemData_TemperatureMarketDataItem.equals(that.itemData_TemperatureMarketDataItem)) {
                        return false;
                    }
                } else if (that.itemData_TemperatureMarketDataItem != null) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Follows equals: each listener adds 1 or 0 and the item adds its own hash, folded by result =
     * 31 * result + part. With nothing set, the result is the superclass hash times 31 to the
     * fifth power, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener_listener != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_listener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_listener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_listener != null ? 1 : 0);
        result = 31 * result + (this.itemData_TemperatureMarketDataItem != null ? this.itemData_TemperatureMarketDataItem.hashCode() : 0);
        return result;
    }

    /**
     * These builder id methods forward to the EpoxyModel id overloads below, each of which returns
     * this model.
     */
    @Override
    public MarketTemperatureDetailViewModelBuilder idString(@androidx.annotation.Nullable CharSequence orderKey) {
        return this.id(orderKey);
    }

    @Override
    public MarketTemperatureDetailViewModelBuilder idStringArray(@androidx.annotation.Nullable CharSequence idWithFormat, @androidx.annotation.Nullable CharSequence... formatArgs) {
        return this.id(idWithFormat, formatArgs);
    }

    @Override
    public MarketTemperatureDetailViewModelBuilder idLong(long id) {
        return this.id(id);
    }

    @Override
    public MarketTemperatureDetailViewModelBuilder idLongs(long id1, long id2) {
        return this.id(id1, id2);
    }

    @Override
    public MarketTemperatureDetailViewModelBuilder idStringLong(@androidx.annotation.Nullable CharSequence orderKey, long downloadsCount) {
        return this.id(orderKey, downloadsCount);
    }

    /**
     * Sends the array form through idNumbers, so both set the id the same way.
     */
    @Override
    public EpoxyModel id(@androidx.annotation.Nullable Number[] numbers) {
        return this.idNumbers(numbers);
    }

    /**
     * Sends spanSizeOverride through overrideSpanSize, which stores the callback in EpoxyModel.
     */
    @Override
    public EpoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        return this.overrideSpanSize(spanSizeOverrideCallback);
    }

    @Override
    public MarketTemperatureDetailViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MarketTemperatureDetailViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketTemperatureDetailViewModel id(@androidx.annotation.Nullable CharSequence idWithFormat, long formatArg) {
        super.id(idWithFormat, formatArg);
        return this;
    }

    @Override
    public MarketTemperatureDetailViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketTemperatureDetailViewModel id(@androidx.annotation.Nullable CharSequence idWithFormat, @androidx.annotation.Nullable CharSequence... formatArgs) {
        super.id(idWithFormat, formatArgs);
        return this;
    }

    @Override
    public MarketTemperatureDetailViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Shows the item and then EpoxyModel's own string; listeners are left out.
     */
    @Override
    public String toString() {
        return "MarketTemperatureDetailViewModel_{" +
                "itemData_TemperatureMarketDataItem=" + itemData_TemperatureMarketDataItem +
                "}" +
                super.toString();
    }
}
