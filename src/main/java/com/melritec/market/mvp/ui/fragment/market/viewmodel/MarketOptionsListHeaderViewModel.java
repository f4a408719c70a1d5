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
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListIndexItem;

import org.jetbrains.annotations.Nullable;

/**
 * Model for a MarketOptionsListHeaderView that is built in code, not inflated from a layout. Its
 * only data is the tab. Equality and hashing cover the tab and whether each listener is set.
 */
public class MarketOptionsListHeaderViewModel extends s_2<MarketOptionsListHeaderView>
        implements GeneratedModel<MarketOptionsListHeaderView>, MarketOptionsListHeaderViewModelBuilder {
    /**
     * Null until setItemData is called, and na() resets it to null. A null tab is still passed to
     * the view on a full bind.
     */
    @Nullable
    private MarketOptionsListIndexItem tab = null;

    /**
     * 设置当前的tab
     */
    @Override
    public MarketOptionsListHeaderViewModel setItemData(@Nullable MarketOptionsListIndexItem tab) {
        // Every setter in this class calls ha() before it changes a field. Keep that order in new
        // setters.
        ha();
        this.tab = tab;
        return this;
    }

    @Nullable
    public MarketOptionsListIndexItem getTab() {
        return tab;
    }

    @Override
    public int S9(int totalSpanSize, int position, int itemCount) {
        return totalSpanSize;
    }

    @Override
    public void L9(MarketOptionsListHeaderView view) {
        // A full bind always passes the tab to the view, even when it is null.
        super.L9(view);
        view.setTab(tab);
    }

    @Override
    public void M9(MarketOptionsListHeaderView view, s_2 previouslyBoundModel) {
        // A null previous model also fails instanceof, so that case takes the full bind as well.
        if (!(previouslyBoundModel instanceof MarketOptionsListHeaderViewModel)) {
            L9(view);
            return;
        }

        MarketOptionsListHeaderViewModel that = (MarketOptionsListHeaderViewModel) previouslyBoundModel;
        // This calls super.L9, not this.L9, so the tab is not pushed unconditionally. It is set
        // only when it differs from the previous model's tab.
        super.L9(view);
        // Null-safe comparison that uses the tab's equals. Two null tabs count as equal and skip
        // setTab.
        if (tab != null ? !tab.equals(that.tab) : that.tab != null) {
            view.setTab(tab);
        }
    }

    @Override
    public MarketOptionsListHeaderView O9(ViewGroup parent) {
        // The view uses the parent's context. Its width matches the parent and its height wraps
        // its content.
        MarketOptionsListHeaderView view = new MarketOptionsListHeaderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(MarketOptionsListHeaderView object, int position) {
        // The bound listener runs before bindTab, so it sees the view before bindTab has run.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        object.bindTab();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketOptionsListHeaderView object, int position) {
    }

    @Override
    public void ta(MarketOptionsListHeaderView view) {
        // The base ta runs first and the unbound listener after it.
        super.ta(view);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, view);
        }
    }


    @Override
    @LayoutRes
    protected int P9() {
        // This model has no layout resource; O9 creates its views. Any call here always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int T9() {
        return 0;
    }

    @Override
    public MarketOptionsListHeaderViewModel fa(@LayoutRes int layoutRes) {
        // A layout cannot be set on this model. This always throws and never returns.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    private OnModelBoundListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onModelBoundListener;

    @Override
    public MarketOptionsListHeaderViewModel setOnModelBoundListener(OnModelBoundListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onModelBoundListener) {
        ha();
        this.onModelBoundListener = onModelBoundListener;
        return this;
    }

    private OnModelUnboundListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onModelUnboundListener;

    @Override
    public MarketOptionsListHeaderViewModel setOnModelUnboundListener(OnModelUnboundListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onModelUnboundListener) {
        ha();
        this.onModelUnboundListener = onModelUnboundListener;
        return this;
    }

    /**
     * The field names are crossed with their types. This field holds the
     * OnModelVisibilityChangedListener that ka calls. The field named onVisibilityChangedListener
     * holds the state listener that la calls.
     */
    private OnModelVisibilityChangedListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onVisibilityStateChangedListener;

    @Override
    public MarketOptionsListHeaderViewModel setOnVisibilityStateChangedListener(OnModelVisibilityChangedListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onVisibilityStateChangedListener) {
        ha();
        this.onVisibilityStateChangedListener = onVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void ka(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketOptionsListHeaderView view) {
        // The listener is told before the base ka runs.
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.ka(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    private OnModelVisibilityStateChangedListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onVisibilityChangedListener;

    @Override
    public MarketOptionsListHeaderViewModel setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onVisibilityChangedListener) {
        ha();
        this.onVisibilityChangedListener = onVisibilityChangedListener;
        return this;
    }

    @Override
    public void la(int visibilityState, MarketOptionsListHeaderView view) {
        // The listener is told before the base la runs.
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.la(visibilityState, view);
    }

    @Override
    public MarketOptionsListHeaderViewModel V9() {
        super.V9();
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel X9(long id) {
        super.X9(id);
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel Y9(long id1, long id2) {
        super.Y9(id1, id2);
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel Z9(@androidx.annotation.Nullable CharSequence key) {
        super.Z9(key);
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel aa(@androidx.annotation.Nullable CharSequence key, long id) {
        super.aa(key, id);
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel ba(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.ba(key, otherKeys);
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel setIds(@androidx.annotation.Nullable Number... ids) {
        // This calls super.ca, not this.ca. The override of ca below forwards back to setIds, so
        // calling this.ca here would recurse without end.
        super.ca(ids);
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel na() {
        // All four listeners and the tab are cleared before the base na runs.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onVisibilityChangedListener = null;
        onVisibilityStateChangedListener = null;
        tab = null;
        super.na();
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel pa() {
        super.pa();
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel qa(boolean show) {
        super.qa(show);
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel setSpanSizeLookup(@androidx.annotation.Nullable s_2.c spanSizeLookup) {
        // This calls super.sa, because the sa override below forwards here.
        super.sa(spanSizeLookup);
        return this;
    }

    // Builder and base-class forms that forward to the setters above.
    @Override
    public MarketOptionsListHeaderViewModelBuilder setIdText(@androidx.annotation.Nullable CharSequence key) {
        return Z9(key);
    }

    @Override
    public s_2 ca(@androidx.annotation.Nullable Number[] ids) {
        return setIds(ids);
    }

    @Override
    public MarketOptionsListHeaderViewModelBuilder setIdWithSuffixes(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence[] otherKeys) {
        return ba(key, otherKeys);
    }

    @Override
    public MarketOptionsListHeaderViewModelBuilder setIdWithSuffix(@androidx.annotation.Nullable CharSequence key, long id) {
        return aa(key, id);
    }

    @Override
    public MarketOptionsListHeaderViewModelBuilder setIdLong(long id) {
        return X9(id);
    }

    @Override
    public MarketOptionsListHeaderViewModelBuilder setIdLongs(long id1, long id2) {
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
        if (!(o instanceof MarketOptionsListHeaderViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MarketOptionsListHeaderViewModel that = (MarketOptionsListHeaderViewModel) o;
        // Listeners are compared only by whether they are set. Two models with different non-null
        // listeners still count as equal.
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
        if (tab != null ? !tab.equals(that.tab) : that.tab != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds only 1 or 0, matching equals. With base hash h and only the bound
        // listener set, the result here is 31*h + 1.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        // A null tab adds 0, consistent with the null-safe comparison in equals.
        result = 31 * result + (tab != null ? tab.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MarketOptionsListHeaderViewModel_{"
                + "tab_MarketOptionsListIndexItem=" + tab
                + "}"
                + super.toString();
    }
}
