/*
 * Holds a nullable list of MarketOptionsListIndexItem tabs and four optional listeners for one
 * Epoxy row, and applies them to a MarketOptionsListView built in code. tabs(...) and the listener
 * setters only store values. bind(view) always pushes the tabs, while bind(view, previousModel)
 * pushes them only when they differ by equals from the model shown before. After each bind,
 * handlePostBind calls the bound listener and then view.afterPropsSet(). equals and hashCode cover
 * the tabs and whether each listener is set.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListIndexItem;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * tabs is the only property, so no flag set is kept and a full bind always pushes it.
 */
public class MarketOptionsListViewModel extends EpoxyModel<MarketOptionsListView>
        implements GeneratedModel<MarketOptionsListView>, MarketOptionsListViewModelBuilder {

    /**
     * Called in handlePostBind, before view.afterPropsSet().
     */
    private OnModelBoundListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketOptionsListViewModel, MarketOptionsListView> boundListener;
    /**
     * Called in unbind, after super.unbind.
     */
    private OnModelUnboundListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketOptionsListViewModel, MarketOptionsListView> unboundListener;
    /**
     * Set by onVisibilityChanged(listener) and called from onVisibilityStateChanged(int, view).
     */
    private OnModelVisibilityStateChangedListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketOptionsListViewModel, MarketOptionsListView> visibilityStateChangedListener;
    /**
     * Set by onVisibilityStateChanged(listener) and called from the five-argument
     * onVisibilityChanged.
     */
    private OnModelVisibilityChangedListener<com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketOptionsListViewModel, MarketOptionsListView> visibilityChangedListener;
    /**
     * Null by default and after reset(). It is passed to setTabs as is, including null.
     */
    @org.jetbrains.annotations.Nullable private List<MarketOptionsListIndexItem> tabs = null;

    /**
     * The base-class overrides return this, typed as the model class, so builder calls can chain.
     */
    @Override
    public MarketOptionsListViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MarketOptionsListViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketOptionsListViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketOptionsListViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MarketOptionsListViewModel id(@androidx.annotation.Nullable CharSequence key, long firstSubKey) {
        super.id(key, firstSubKey);
        return this;
    }

    @Override
    public MarketOptionsListViewModel id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MarketOptionsListViewModel id(@androidx.annotation.Nullable Number... key) {
        super.id(key);
        return this;
    }

    /**
     * The view is built in buildView rather than inflated, so any layout id throws. getDefaultLayout
     * behaves the same way.
     */
    @Override
    public MarketOptionsListViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    /**
     * onMutation runs before the listener is stored; passing null clears it.
     */
    @Override
    public MarketOptionsListViewModel onBind(
            OnModelBoundListener<MarketOptionsListViewModel, MarketOptionsListView> listener) {
        onMutation();
        this.boundListener =
                listener;
        return this;
    }

    @Override
    public MarketOptionsListViewModel onUnbind(
            OnModelUnboundListener<MarketOptionsListViewModel, MarketOptionsListView> listener) {
        onMutation();
        this.unboundListener =
                listener;
        return this;
    }

    /**
     * Takes an OnModelVisibilityChangedListener and stores it in visibilityChangedListener, the
     * field the five-argument onVisibilityChanged reads.
     */
    @Override
    public MarketOptionsListViewModel onVisibilityStateChanged(
            OnModelVisibilityChangedListener<MarketOptionsListViewModel, MarketOptionsListView> listener) {
        onMutation();
        this.visibilityChangedListener =
                listener;
        return this;
    }

    /**
     * If a listener is set, it sees the visibility percentages and sizes before the base class
     * does.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketOptionsListView view) {
        OnModelVisibilityChangedListener<MarketOptionsListViewModel,
                MarketOptionsListView> listener = visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Stores an OnModelVisibilityStateChangedListener in visibilityStateChangedListener, which
     * onVisibilityStateChanged(int, view) reads.
     */
    @Override
    public MarketOptionsListViewModel onVisibilityChanged(OnModelVisibilityStateChangedListener<MarketOptionsListViewModel, MarketOptionsListView> listener) {
        onMutation();
        this.visibilityStateChangedListener =
                listener;
        return this;
    }

    /**
     * The listener runs before super.onVisibilityStateChanged. Nothing is forwarded to the view here.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketOptionsListView view) {
        OnModelVisibilityStateChangedListener<MarketOptionsListViewModel, MarketOptionsListView>
                listener = visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Clears all listeners and tabs before super.reset, returning the fields to their declaration
     * defaults.
     */
    @Override
    public MarketOptionsListViewModel reset() {
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateChangedListener = null;
        this.visibilityChangedListener = null;
        this.tabs = null;
        super.reset();
        return MarketOptionsListViewModel.this;
    }

    @Override
    @LayoutRes protected int getDefaultLayout() {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public MarketOptionsListViewModel show() {
        super.show();
        return this;
    }

    @Override
    public MarketOptionsListViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MarketOptionsListViewModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Returns totalSpanCount unchanged and ignores position and itemCount.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in equals and in the
     * next full bind.
     */
    @Override
    public MarketOptionsListViewModel tabs(@Nullable List<MarketOptionsListIndexItem> tabs) {
        onMutation();
        this.tabs = tabs;
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @org.jetbrains.annotations.Nullable
    public List<MarketOptionsListIndexItem> getTabs() {
        return tabs;
    }

    /**
     * super.unbind runs first, then the unbind listener if one is set.
     */
    @Override
    public void unbind(MarketOptionsListView view) {
        super.unbind(view);
        OnModelUnboundListener<MarketOptionsListViewModel, MarketOptionsListView>
                listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
    }

    /**
     * Checks run in this order: super.equals, then each listener by presence only, then tabs by
     * List.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MarketOptionsListViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MarketOptionsListViewModel that = (MarketOptionsListViewModel)
                o;
        // Two different non-null listeners count as the same here.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        return tabs != null ? tabs.equals(that.tabs) : that.tabs == null;
    }

    /**
     * Built from the same parts as equals, with each listener adding 1 or 0, so equal models hash
     * alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (tabs != null ? tabs.hashCode() : 0);
        return result;
    }

    /**
     * Shows the tabs, then appends the base model's own toString.
     */
    @Override
    public String toString() {
        return "MarketOptionsListViewModel_{"
               + "tabs_List=" + tabs
               + "}"
               + super.toString();
    }

    /**
     * Full bind: setTabs always runs, even when tabs is null or the list is unchanged.
     */
    @Override
    public void bind(MarketOptionsListView object) {
        super.bind(object);
        object.setTabs(tabs);
    }

    /**
     * A previous model of another type gets a full bind. Otherwise setTabs runs only when tabs
     * differs by equals. The same list changed in place compares equal to itself and is not pushed
     * again.
     */
    @Override
    public void bind(MarketOptionsListView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof MarketOptionsListViewModel)) {
            bind(object);
            return;
        }
        MarketOptionsListViewModel that = (MarketOptionsListViewModel)
                previousModel;
        // As in the full bind, the base bind called is super.bind(view).
        super.bind(object);
        if (tabs != null ? !tabs.equals(that.tabs) : that.tabs != null) {
            object.setTabs(tabs);
        }
    }

    /**
     * Created in code from the parent's context, full width and wrap-content height.
     */
    @Override
    public MarketOptionsListView buildView(ViewGroup parent) {
        MarketOptionsListView v = new MarketOptionsListView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketOptionsListView object, int position) {

    }

    /**
     * The listener runs if one is set. view.afterPropsSet() then runs on every bind, whether or not a
     * listener is set.
     */
    @Override
    public void handlePostBind(MarketOptionsListView view, int position) {
        OnModelBoundListener<MarketOptionsListViewModel, MarketOptionsListView>
                listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        view.afterPropsSet();
    }
}
