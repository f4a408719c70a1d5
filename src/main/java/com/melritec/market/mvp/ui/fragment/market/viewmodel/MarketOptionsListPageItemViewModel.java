/*
 * Describes one full-width Epoxy row that shows a MarketOptionsListDetailItem with its
 * MarketOptionsListIndexItem tab in a MarketOptionsListPageItemView built in code. Callers fill it
 * through the setters that MarketOptionsListPageItemViewModelBuilder declares, and each setter
 * calls onMutation() before it writes. On bind the view gets the tab and then the item data, and
 * handlePostBind ends with the view's bindItem(). When a model of the same class was bound before,
 * each of the two fields reaches the view only if it differs from that model's value. equals and
 * hashCode use both fields and whether each of four listeners is set, and reset() clears all six.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListDetailItem;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListIndexItem;

import org.jetbrains.annotations.Nullable;

/**
 * Stores two nullable data fields and four nullable listeners. Most overrides return this same
 * instance, typed as this class, for chaining.
 */
public class MarketOptionsListPageItemViewModel extends EpoxyModel<MarketOptionsListPageItemView>
        implements GeneratedModel<MarketOptionsListPageItemView>, MarketOptionsListPageItemViewModelBuilder {
    /**
     * Both data fields stay null until they are set, and reset() resets them to null.
     */
    @Nullable
    private MarketOptionsListDetailItem itemData = null;

    /**
     * Sent to the view before itemData on every full bind.
     */
    @Nullable
    private MarketOptionsListIndexItem tab = null;

    /**
     * Returns the stored item as is: null until setItemData runs, and null after reset().
     */
    @Nullable
    public MarketOptionsListDetailItem getItemData() {
        return itemData;
    }

    @Override
    public MarketOptionsListPageItemViewModel setItemData(@Nullable MarketOptionsListDetailItem itemData) {
        // Every setter calls onMutation() before it changes a field. Keep that order in new setters.
        onMutation();
        this.itemData = itemData;
        return this;
    }

    @Nullable
    public MarketOptionsListIndexItem getTab() {
        return tab;
    }

    /**
     * Same pattern as setItemData. A null tab is allowed and reaches the view on a full bind.
     */
    @Override
    public MarketOptionsListPageItemViewModel setTab(@Nullable MarketOptionsListIndexItem tab) {
        onMutation();
        this.tab = tab;
        return this;
    }

    /**
     * Fills a whole grid row: with 2 spans per row it returns 2, at any position.
     */
    @Override
    public int getSpanSize(int totalSpanSize, int position, int itemCount) {
        return totalSpanSize;
    }

    /**
     * Full bind: the base bind runs, then the view gets the tab and then the item data, even when
     * either is null.
     */
    @Override
    public void bind(MarketOptionsListPageItemView view) {
        super.bind(view);
        view.setTab(tab);
        view.setItemData(itemData);
    }

    /**
     * A null previous model, or one of another class, fails the instanceof test and takes the full
     * bind.
     */
    @Override
    public void bind(MarketOptionsListPageItemView view, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof MarketOptionsListPageItemViewModel)) {
            bind(view);
            return;
        }

        MarketOptionsListPageItemViewModel that = (MarketOptionsListPageItemViewModel) previouslyBoundModel;
        // This calls super.bind(view), so neither field is pushed unconditionally. Each field is compared
        // on its own, so a change only to itemData leaves setTab uncalled. The tab is still
        // checked before the item data, as in the full bind.
        super.bind(view);
        if (tab != null ? !tab.equals(that.tab) : that.tab != null) {
            view.setTab(tab);
        }
        // Example: the previous model had item X and tab A, and the new one has an equal X and tab
        // B. The view gets setTab(B), and setItemData is not called.
        if (itemData != null ? !itemData.equals(that.itemData) : that.itemData != null) {
            view.setItemData(itemData);
        }
    }

    /**
     * Creates the view from the parent's context with full width and content height, without a
     * layout resource.
     */
    @Override
    public MarketOptionsListPageItemView buildView(ViewGroup parent) {
        MarketOptionsListPageItemView view = new MarketOptionsListPageItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Runs after bind. The bound listener gets the position first, and the view's bindItem() runs
     * after it.
     */
    @Override
    public void handlePostBind(MarketOptionsListPageItemView object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        object.bindItem();
    }

    /**
     * There is no pre-bind work, so this is empty.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketOptionsListPageItemView object, int position) {
    }

    @Override
    public void unbind(MarketOptionsListPageItemView view) {
        // The base unbind runs first and the unbound listener after it.
        super.unbind(view);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, view);
        }
    }


    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // There is no layout resource here; views come from buildView. This always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns 0 in place of a layout id, because getDefaultLayout has no layout to give.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Always throws: this model's views come only from buildView.
     */
    @Override
    public MarketOptionsListPageItemViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Counted in equals and hashCode only as set or not set.
     */
    private OnModelBoundListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onModelBoundListener;

    @Override
    public MarketOptionsListPageItemViewModel setOnModelBoundListener(OnModelBoundListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener = onModelBoundListener;
        return this;
    }

    /**
     * unbind calls this after the base unbind, if it is set.
     */
    private OnModelUnboundListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onModelUnboundListener;

    @Override
    public MarketOptionsListPageItemViewModel setOnModelUnboundListener(OnModelUnboundListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener = onModelUnboundListener;
        return this;
    }

    /**
     * The onVisibilityChanged callback hands it the percentages and pixel sizes.
     */
    private OnModelVisibilityChangedListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onVisibilityChangedListener;

    /**
     * Takes an OnModelVisibilityChangedListener and stores it in onVisibilityChangedListener,
     * which onVisibilityChanged below calls.
     */
    @Override
    public MarketOptionsListPageItemViewModel setOnVisibilityStateChangedListener(OnModelVisibilityChangedListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onVisibilityChangedListener) {
        onMutation();
        this.onVisibilityChangedListener = onVisibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketOptionsListPageItemView view) {
        // The listener is told before the base onVisibilityChanged runs.
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * The onVisibilityStateChanged callback hands it the int state.
     */
    private OnModelVisibilityStateChangedListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onVisibilityStateChangedListener;

    /**
     * Takes an OnModelVisibilityStateChangedListener and stores it in
     * onVisibilityStateChangedListener, which onVisibilityStateChanged below calls.
     */
    @Override
    public MarketOptionsListPageItemViewModel setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onVisibilityStateChangedListener) {
        onMutation();
        this.onVisibilityStateChangedListener = onVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketOptionsListPageItemView view) {
        // The listener is told before the base onVisibilityStateChanged runs.
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * hide, show and the id overloads forward to the base and return this instance, typed as this
     * class.
     */
    @Override
    public MarketOptionsListPageItemViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel setIds(@androidx.annotation.Nullable Number... ids) {
        // This calls super.id, because the id override below forwards here and this.id would
        // recurse.
        super.id(ids);
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel reset() {
        // The listeners and both data fields are cleared before the base reset runs.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        itemData = null;
        tab = null;
        super.reset();
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel show() {
        super.show();
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel setSpanSizeLookup(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
        // This calls super.spanSizeOverride, because the spanSizeOverride override below forwards here.
        super.spanSizeOverride(spanSizeLookup);
        return this;
    }

    // Builder and base-class forms that forward to the setters above.
    @Override
    public MarketOptionsListPageItemViewModelBuilder setIdText(@androidx.annotation.Nullable CharSequence key) {
        // The setId methods below map builder names onto the id overloads above and return the
        // same instance.
        return id(key);
    }

    /**
     * The base array form of id goes to setIds. It returns EpoxyModel, but the object is still
     * this instance.
     */
    @Override
    public EpoxyModel id(@androidx.annotation.Nullable Number[] ids) {
        return setIds(ids);
    }

    @Override
    public MarketOptionsListPageItemViewModelBuilder setIdWithSuffixes(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence[] otherKeys) {
        return id(key, otherKeys);
    }

    @Override
    public MarketOptionsListPageItemViewModelBuilder setIdWithSuffix(@androidx.annotation.Nullable CharSequence key, long id) {
        return id(key, id);
    }

    @Override
    public MarketOptionsListPageItemViewModelBuilder setIdLong(long id) {
        return id(id);
    }

    @Override
    public MarketOptionsListPageItemViewModelBuilder setIdLongs(long id1, long id2) {
        return id(id1, id2);
    }

    /**
     * Sends the base name to setSpanSizeLookup.
     */
    @Override
    public EpoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
        return setSpanSizeLookup(spanSizeLookup);
    }

    /**
     * Two models are equal when they are the same class, the base models are equal, each listener
     * is set in both or in neither, and itemData and tab are both equal. Two different listener
     * objects count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MarketOptionsListPageItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MarketOptionsListPageItemViewModel that = (MarketOptionsListPageItemViewModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // itemData is compared before tab. A difference in either one, null against non-null
        // included, makes the models unequal.
        if (itemData != null ? !itemData.equals(that.itemData) : that.itemData != null) return false;
        if (tab != null ? !tab.equals(that.tab) : that.tab != null) return false;

        return true;
    }

    /**
     * Matches equals. Each listener adds 1 or 0, then the hash of itemData and of tab, with 0 for
     * null. With base hash h, no listeners, item hash d and a null tab, the result is 887503681*h
     * + 31*d, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (itemData != null ? itemData.hashCode() : 0);
        result = 31 * result + (tab != null ? tab.hashCode() : 0);
        return result;
    }

    /**
     * Lists itemData and then tab, followed by the base string.
     */
    @Override
    public String toString() {
        return "MarketOptionsListPageItemViewModel_{"
                + "itemData_MarketOptionsListDetailItem=" + itemData
                + ", tab_MarketOptionsListIndexItem=" + tab
                + "}"
                + super.toString();
    }
}
