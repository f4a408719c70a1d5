package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.s_2;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListDetailItem;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListIndexItem;

import org.jetbrains.annotations.Nullable;

/**
 * Model for a MarketOptionsListPageItemView that is built in code. It carries a tab and a detail
 * item. Equality and hashing cover both, plus whether each listener is set.
 */
public class MarketOptionsListPageItemViewModel extends s_2<MarketOptionsListPageItemView>
        implements GeneratedModel<MarketOptionsListPageItemView>, MarketOptionsListPageItemViewModelBuilder {
    /**
     * Both data fields stay null until they are set, and na() resets them to null.
     */
    @Nullable
    private MarketOptionsListDetailItem itemData = null;

    @Nullable
    private MarketOptionsListIndexItem tab = null;

    @Nullable
    public MarketOptionsListDetailItem getItemData() {
        return itemData;
    }

    @Override
    public MarketOptionsListPageItemViewModel setItemData(@Nullable MarketOptionsListDetailItem itemData) {
        // Every setter calls ha() before it changes a field. Keep that order in new setters.
        ha();
        this.itemData = itemData;
        return this;
    }

    @Nullable
    public MarketOptionsListIndexItem getTab() {
        return tab;
    }

    @Override
    public MarketOptionsListPageItemViewModel setTab(@Nullable MarketOptionsListIndexItem tab) {
        ha();
        this.tab = tab;
        return this;
    }

    @Override
    public int S9(int totalSpanSize, int position, int itemCount) {
        // Always returns the whole totalSpanSize, ignoring position and itemCount. With a total of
        // 3 the item takes 3.
        return totalSpanSize;
    }

    @Override
    public void L9(MarketOptionsListPageItemView view) {
        // A full bind always sets the tab before the item data, and passes both to the view even
        // when they are null.
        super.L9(view);
        view.setTab(tab);
        view.setItemData(itemData);
    }

    @Override
    public void M9(MarketOptionsListPageItemView view, s_2 previouslyBoundModel) {
        // A null previous model also fails instanceof and gets the full bind.
        if (!(previouslyBoundModel instanceof MarketOptionsListPageItemViewModel)) {
            L9(view);
            return;
        }

        MarketOptionsListPageItemViewModel that = (MarketOptionsListPageItemViewModel) previouslyBoundModel;
        // This calls super.L9, so neither field is pushed unconditionally. Each field is compared
        // on its own, so a change only to itemData leaves setTab uncalled. The tab is still
        // checked before the item data, as in the full bind.
        super.L9(view);
        // Null-safe comparisons that use each type's equals. Null on both sides counts as equal.
        if (tab != null ? !tab.equals(that.tab) : that.tab != null) {
            view.setTab(tab);
        }
        if (itemData != null ? !itemData.equals(that.itemData) : that.itemData != null) {
            view.setItemData(itemData);
        }
    }

    @Override
    public MarketOptionsListPageItemView O9(ViewGroup parent) {
        // The view uses the parent's context. Its width matches the parent and its height wraps
        // its content.
        MarketOptionsListPageItemView view = new MarketOptionsListPageItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(MarketOptionsListPageItemView object, int position) {
        // The bound listener runs before bindItem, after all setters have been applied.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        object.bindItem();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketOptionsListPageItemView object, int position) {
    }

    @Override
    public void ta(MarketOptionsListPageItemView view) {
        // The base ta runs first and the unbound listener after it.
        super.ta(view);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, view);
        }
    }


    @Override
    @LayoutRes
    protected int P9() {
        // There is no layout resource here; views come from O9. This always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int T9() {
        return 0;
    }

    @Override
    public MarketOptionsListPageItemViewModel fa(@LayoutRes int layoutRes) {
        // Setting a layout always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    private OnModelBoundListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onModelBoundListener;

    @Override
    public MarketOptionsListPageItemViewModel setOnModelBoundListener(OnModelBoundListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onModelBoundListener) {
        ha();
        this.onModelBoundListener = onModelBoundListener;
        return this;
    }

    private OnModelUnboundListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onModelUnboundListener;

    @Override
    public MarketOptionsListPageItemViewModel setOnModelUnboundListener(OnModelUnboundListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onModelUnboundListener) {
        ha();
        this.onModelUnboundListener = onModelUnboundListener;
        return this;
    }

    /**
     * The field names are crossed with their types. This one holds the listener that ka calls.
     * onVisibilityChangedListener holds the state listener that la calls.
     */
    private OnModelVisibilityChangedListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onVisibilityStateChangedListener;

    @Override
    public MarketOptionsListPageItemViewModel setOnVisibilityStateChangedListener(OnModelVisibilityChangedListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onVisibilityStateChangedListener) {
        ha();
        this.onVisibilityStateChangedListener = onVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void ka(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketOptionsListPageItemView view) {
        // The listener is told before the base ka runs.
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.ka(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    private OnModelVisibilityStateChangedListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onVisibilityChangedListener;

    @Override
    public MarketOptionsListPageItemViewModel setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<MarketOptionsListPageItemViewModel, MarketOptionsListPageItemView> onVisibilityChangedListener) {
        ha();
        this.onVisibilityChangedListener = onVisibilityChangedListener;
        return this;
    }

    @Override
    public void la(int visibilityState, MarketOptionsListPageItemView view) {
        // The listener is told before the base la runs.
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.la(visibilityState, view);
    }

    @Override
    public MarketOptionsListPageItemViewModel V9() {
        super.V9();
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel X9(long id) {
        super.X9(id);
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel Y9(long id1, long id2) {
        super.Y9(id1, id2);
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel Z9(@androidx.annotation.Nullable CharSequence key) {
        super.Z9(key);
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel aa(@androidx.annotation.Nullable CharSequence key, long id) {
        super.aa(key, id);
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel ba(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.ba(key, otherKeys);
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel setIds(@androidx.annotation.Nullable Number... ids) {
        // This calls super.ca, because the ca override below forwards here and this.ca would
        // recurse.
        super.ca(ids);
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel na() {
        // The listeners and both data fields are cleared before the base na runs.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onVisibilityChangedListener = null;
        onVisibilityStateChangedListener = null;
        itemData = null;
        tab = null;
        super.na();
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel pa() {
        super.pa();
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel qa(boolean show) {
        super.qa(show);
        return this;
    }

    @Override
    public MarketOptionsListPageItemViewModel setSpanSizeLookup(@androidx.annotation.Nullable s_2.c spanSizeLookup) {
        // This calls super.sa, because the sa override below forwards here.
        super.sa(spanSizeLookup);
        return this;
    }

    // Builder and base-class forms that forward to the setters above.
    @Override
    public MarketOptionsListPageItemViewModelBuilder setIdText(@androidx.annotation.Nullable CharSequence key) {
        return Z9(key);
    }

    @Override
    public s_2 ca(@androidx.annotation.Nullable Number[] ids) {
        return setIds(ids);
    }

    @Override
    public MarketOptionsListPageItemViewModelBuilder setIdWithSuffixes(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence[] otherKeys) {
        return ba(key, otherKeys);
    }

    @Override
    public MarketOptionsListPageItemViewModelBuilder setIdWithSuffix(@androidx.annotation.Nullable CharSequence key, long id) {
        return aa(key, id);
    }

    @Override
    public MarketOptionsListPageItemViewModelBuilder setIdLong(long id) {
        return X9(id);
    }

    @Override
    public MarketOptionsListPageItemViewModelBuilder setIdLongs(long id1, long id2) {
        return Y9(id1, id2);
    }

    @Override
    public s_2 sa(@androidx.annotation.Nullable s_2.c spanSizeLookup) {
        return setSpanSizeLookup(spanSizeLookup);
    }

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
        // Listeners count only by whether they are set, not by which instance is set.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if (itemData != null ? !itemData.equals(that.itemData) : that.itemData != null) return false;
        if (tab != null ? !tab.equals(that.tab) : that.tab != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0. If only the unbound listener is set and base hash is h, the
        // two lines give 31*(31*h + 0) + 1.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        // A null field adds 0, matching the null-safe checks in equals.
        result = 31 * result + (itemData != null ? itemData.hashCode() : 0);
        result = 31 * result + (tab != null ? tab.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MarketOptionsListPageItemViewModel_{"
                + "itemData_MarketOptionsListDetailItem=" + itemData
                + ", tab_MarketOptionsListIndexItem=" + tab
                + "}"
                + super.toString();
    }
}
