package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u0_2;
import com.airbnb.epoxy.z0_2;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListIndexItem;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Model for MarketOptionsListView. Its only data is tabs. The four listeners take part in equals
 * and hashCode only by whether they are present.
 */
public class MarketOptionsListViewModel extends s_2<MarketOptionsListView>
        implements b0_2<MarketOptionsListView>, MarketOptionsListViewModelBuilder {

    private u0_2<com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketOptionsListViewModel, MarketOptionsListView> boundListener;
    private z0_2<com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketOptionsListViewModel, MarketOptionsListView> unboundListener;
    private b1_2<com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketOptionsListViewModel, MarketOptionsListView> visibilityChangedListener;
    private a1_2<com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketOptionsListViewModel, MarketOptionsListView> visibilityStateChangedListener;
    /**
     * Null by default and after na(). It is passed to setTabs as is, including null.
     */
    @org.jetbrains.annotations.Nullable private List<MarketOptionsListIndexItem> tabs = null;

    @Override
    public MarketOptionsListViewModel V9() {
        super.V9();
        return this;
    }

    @Override
    public MarketOptionsListViewModel X9(long id) {
        super.X9(id);
        return this;
    }

    @Override
    public MarketOptionsListViewModel Y9(long id1, long id2) {
        super.Y9(id1, id2);
        return this;
    }

    @Override
    public MarketOptionsListViewModel Z9(@androidx.annotation.Nullable CharSequence key) {
        super.Z9(key);
        return this;
    }

    @Override
    public MarketOptionsListViewModel aa(@androidx.annotation.Nullable CharSequence key, long firstSubKey) {
        super.aa(key, firstSubKey);
        return this;
    }

    @Override
    public MarketOptionsListViewModel ba(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.ba(key, otherKeys);
        return this;
    }

    /**
     * This calls super.ca, not ca. The ca override below calls this method, so going through
     * this.ca would recurse without end.
     */
    @Override
    public MarketOptionsListViewModel id(@androidx.annotation.Nullable Number... key) {
        super.ca(key);
        return this;
    }

    /**
     * The view is built in O9 rather than inflated, so any layout id throws. P9 behaves the same
     * way.
     */
    @Override
    public MarketOptionsListViewModel fa(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    @Override
    public MarketOptionsListViewModel onBind(
            u0_2<MarketOptionsListViewModel, MarketOptionsListView> listener) {
        ha();
        this.boundListener =
                listener;
        return this;
    }

    @Override
    public MarketOptionsListViewModel onUnbind(
            z0_2<MarketOptionsListViewModel, MarketOptionsListView> listener) {
        ha();
        this.unboundListener =
                listener;
        return this;
    }

    @Override
    public MarketOptionsListViewModel onVisibilityStateChanged(
            a1_2<MarketOptionsListViewModel, MarketOptionsListView> listener) {
        ha();
        this.visibilityStateChangedListener =
                listener;
        return this;
    }

    @Override
    public void ka(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketOptionsListView view) {
        a1_2<MarketOptionsListViewModel,
                MarketOptionsListView> listener = visibilityStateChangedListener;
        if (listener != null) {
            listener.a(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.ka(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public MarketOptionsListViewModel onVisibilityChanged(b1_2<MarketOptionsListViewModel, MarketOptionsListView> listener) {
        ha();
        this.visibilityChangedListener =
                listener;
        return this;
    }

    /**
     * The listener runs before super.la. Nothing is forwarded to the view here.
     */
    @Override
    public void la(int visibilityState, MarketOptionsListView view) {
        b1_2<MarketOptionsListViewModel, MarketOptionsListView>
                listener = visibilityChangedListener;
        if (listener != null) {
            listener.a(this, view, visibilityState);
        }
        super.la(visibilityState, view);
    }

    /**
     * Clears all listeners and tabs before super.na, returning the fields to their declaration
     * defaults.
     */
    @Override
    public MarketOptionsListViewModel na() {
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityChangedListener = null;
        this.visibilityStateChangedListener = null;
        this.tabs = null;
        super.na();
        return MarketOptionsListViewModel.this;
    }

    @Override
    @LayoutRes protected int P9() {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public MarketOptionsListViewModel pa() {
        super.pa();
        return this;
    }

    @Override
    public MarketOptionsListViewModel qa(boolean show) {
        super.qa(show);
        return this;
    }

    /**
     * This calls super.sa directly, because the sa override below calls this method.
     */
    @Override
    public MarketOptionsListViewModel spanSizeOverride(@androidx.annotation.Nullable s_2.c spanSizeOverride) {
        super.sa(spanSizeOverride);
        return this;
    }

    /**
     * Returns widthPx unchanged and ignores heightPx and carouselTotalSpanCount.
     */
    @Override
    public int S9(int widthPx, int heightPx, int carouselTotalSpanCount) {
        return widthPx;
    }

    @Override
    public MarketOptionsListViewModel tabs(@Nullable List<MarketOptionsListIndexItem> tabs) {
        ha();
        this.tabs = tabs;
        return this;
    }

    @Override
    protected int T9() {
        return 0;
    }

    @org.jetbrains.annotations.Nullable
    public List<MarketOptionsListIndexItem> getTabs() {
        return tabs;
    }

    /**
     * super.ta runs first, then the unbind listener if one is set.
     */
    @Override
    public void ta(MarketOptionsListView view) {
        super.ta(view);
        z0_2<MarketOptionsListViewModel, MarketOptionsListView>
                listener = unboundListener;
        if (listener != null) {
            listener.a(this, view);
        }
    }

    @Override
    public com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketOptionsListViewModelBuilder id(@androidx.annotation.Nullable CharSequence key) {
        return Z9(key);
    }

    /**
     * Routes the base entry point to id(Number...), so the result is this model typed as the
     * subclass.
     */
    @Override
    public s_2 ca(@androidx.annotation.Nullable Number[] key) {
        return id(key);
    }

    @Override
    public com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketOptionsListViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence[] otherKeys) {
        return ba(key, otherKeys);
    }

    @Override
    public MarketOptionsListViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long firstSubKey) {
        return aa(key, firstSubKey);
    }

    /**
     * Listeners are compared only by presence, and tabs by List.equals. Two null tab lists are
     * equal.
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
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        return tabs != null ? tabs.equals(that.tabs) : that.tabs == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (tabs != null ? tabs.hashCode() : 0);
        return result;
    }

    @Override
    public MarketOptionsListViewModelBuilder id(long id) {
        return X9(id);
    }

    @Override
    public MarketOptionsListViewModelBuilder id(long id, long secondId) {
        return Y9(id, secondId);
    }

    @Override
    public s_2 sa(@androidx.annotation.Nullable s_2.c spanSizeOverride) {
        return spanSizeOverride(spanSizeOverride);
    }

    @Override
    public String toString() {
        return "MarketOptionsListViewModel_{"
               + "tabs_List=" + tabs
               + "}"
               + super.toString();
    }

    /**
     * Full bind: tabs is always pushed, even when null.
     */
    @Override
    public void L9(MarketOptionsListView object) {
        super.L9(object);
        object.setTabs(tabs);
    }

    /**
     * A previous model of another type gets a full L9. Otherwise setTabs runs only when tabs
     * differs by equals. The same list changed in place compares equal to itself and is not pushed
     * again.
     */
    @Override
    public void M9(MarketOptionsListView object, s_2 previousModel) {
        if (!(previousModel instanceof MarketOptionsListViewModel)) {
            L9(object);
            return;
        }
        MarketOptionsListViewModel that = (MarketOptionsListViewModel)
                previousModel;
        super.L9(object);
        if (tabs != null ? !tabs.equals(that.tabs) : that.tabs != null) {
            object.setTabs(tabs);
        }
    }

    /**
     * Creates the view in code with MATCH_PARENT width and WRAP_CONTENT height.
     */
    @Override
    public MarketOptionsListView O9(ViewGroup parent) {
        MarketOptionsListView v = new MarketOptionsListView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void Q5(EpoxyViewHolder holder, MarketOptionsListView object, int position) {

    }

    /**
     * The listener runs if one is set. view.k0() then runs on every bind, whether or not a
     * listener is set.
     */
    @Override
    public void c3(MarketOptionsListView view, int position) {
        u0_2<MarketOptionsListViewModel, MarketOptionsListView>
                listener = boundListener;
        if (listener != null) {
            listener.a(this, view, position);
        }
        view.k0();
    }
}
