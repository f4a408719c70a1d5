/*
 * Describes one full-width header row of an Epoxy list that shows a MarketOptionsListIndexItem tab
 * in a MarketOptionsListHeaderView built in code. A caller sets the tab and optional listeners
 * through chained setters, and each setter calls onMutation() before it writes. Epoxy then calls
 * buildView, bind and handlePostBind, and later unbind and the visibility callbacks. When the
 * model rebinds over an earlier model of the same class, the view gets the tab only if it changed.
 * equals and hashCode use the tab and whether each of four listeners is set, and reset() clears
 * all of these so the model can be filled again.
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
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListIndexItem;

import org.jetbrains.annotations.Nullable;

/**
 * Holds one nullable tab and four nullable listeners. Most overrides return this same instance,
 * typed as this class, so that calls can be chained.
 */
public class MarketOptionsListHeaderViewModel extends EpoxyModel<MarketOptionsListHeaderView>
        implements GeneratedModel<MarketOptionsListHeaderView>, MarketOptionsListHeaderViewModelBuilder {
    /**
     * Null until setItemData is called, and reset() resets it to null. A null tab is still passed to
     * the view on a full bind.
     */
    @Nullable
    private MarketOptionsListIndexItem tab = null;

    /**
     * 设置当前的tab
     */
    @Override
    public MarketOptionsListHeaderViewModel setItemData(@Nullable MarketOptionsListIndexItem tab) {
        // Every setter in this class calls onMutation() before it changes a field. Keep that order in new
        // setters.
        onMutation();
        this.tab = tab;
        return this;
    }

    /**
     * Returns the stored reference as is: null before setItemData has run, and null again after
     * reset().
     */
    @Nullable
    public MarketOptionsListIndexItem getTab() {
        return tab;
    }

    /**
     * Returning totalSpanSize makes the header fill a whole grid row whatever its position or the
     * item count. With 3 spans per row it returns 3.
     */
    @Override
    public int getSpanSize(int totalSpanSize, int position, int itemCount) {
        return totalSpanSize;
    }

    /**
     * Full bind: the base bind runs first, then the view always gets the tab, even when it is
     * null.
     */
    @Override
    public void bind(MarketOptionsListHeaderView view) {
        super.bind(view);
        view.setTab(tab);
    }

    /**
     * Partial bind against the model that the view showed before. A null previous model, or one of
     * another class, fails the instanceof test and falls back to the full bind above.
     */
    @Override
    public void bind(MarketOptionsListHeaderView view, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof MarketOptionsListHeaderViewModel)) {
            bind(view);
            return;
        }

        MarketOptionsListHeaderViewModel that = (MarketOptionsListHeaderViewModel) previouslyBoundModel;
        // This calls super.bind(view), not this.bind(view), so the tab is not pushed unconditionally. It is set
        // only when it differs from the previous model's tab.
        super.bind(view);
        // Null-safe change test. If the previous tab was A and the new one is an equal A, setTab
        // is skipped, and null against null is skipped too. Null against A, or A against B, calls
        // setTab with the new value, even when that value is null.
        if (tab != null ? !tab.equals(that.tab) : that.tab != null) {
            view.setTab(tab);
        }
    }

    /**
     * Builds the view in code from the parent's context. It fills the parent's width and wraps its
     * content in height, and no layout resource is inflated.
     */
    @Override
    public MarketOptionsListHeaderView buildView(ViewGroup parent) {
        MarketOptionsListHeaderView view = new MarketOptionsListHeaderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Epoxy calls this after bind. The bound listener, if one is set, gets this model, the view
     * and its adapter position first, and the view's bindTab() runs after it.
     */
    @Override
    public void handlePostBind(MarketOptionsListHeaderView object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        object.bindTab();
    }

    /**
     * Nothing has to happen before the bind, so this is empty.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketOptionsListHeaderView object, int position) {
    }

    @Override
    public void unbind(MarketOptionsListHeaderView view) {
        // The base unbind runs first and the unbound listener after it.
        super.unbind(view);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, view);
        }
    }


    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // This model has no layout resource; buildView creates its views. Any call here always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns 0 rather than a layout id, because this model has no layout resource to take a view
     * type from.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Always throws, for the same reason as getDefaultLayout: only buildView makes views for this
     * model.
     */
    @Override
    public MarketOptionsListHeaderViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * equals and hashCode count only whether this listener is set, not which object it is.
     */
    private OnModelBoundListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onModelBoundListener;

    /**
     * Stores the listener that handlePostBind calls. Passing null removes it.
     */
    @Override
    public MarketOptionsListHeaderViewModel setOnModelBoundListener(OnModelBoundListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener = onModelBoundListener;
        return this;
    }

    /**
     * unbind calls this after the base unbind. When it is null, unbind makes no call.
     */
    private OnModelUnboundListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onModelUnboundListener;

    @Override
    public MarketOptionsListHeaderViewModel setOnModelUnboundListener(OnModelUnboundListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener = onModelUnboundListener;
        return this;
    }

    /**
     * Receives the visible percentages and pixel sizes passed to onVisibilityChanged.
     */
    private OnModelVisibilityChangedListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onVisibilityChangedListener;

    /**
     * Takes an OnModelVisibilityChangedListener and stores it in onVisibilityChangedListener, so
     * it drives onVisibilityChanged below, not onVisibilityStateChanged.
     */
    @Override
    public MarketOptionsListHeaderViewModel setOnVisibilityStateChangedListener(OnModelVisibilityChangedListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onVisibilityChangedListener) {
        onMutation();
        this.onVisibilityChangedListener = onVisibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketOptionsListHeaderView view) {
        // The listener is told before the base onVisibilityChanged runs.
        if (onVisibilityChangedListener != null) {
            // The listener gets this model and the view first, then the four measurements in the
            // order the listener declares them.
            onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Receives the int state passed to onVisibilityStateChanged.
     */
    private OnModelVisibilityStateChangedListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onVisibilityStateChangedListener;

    /**
     * Takes an OnModelVisibilityStateChangedListener and stores it in
     * onVisibilityStateChangedListener, which onVisibilityStateChanged below calls.
     */
    @Override
    public MarketOptionsListHeaderViewModel setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<MarketOptionsListHeaderViewModel, MarketOptionsListHeaderView> onVisibilityStateChangedListener) {
        onMutation();
        this.onVisibilityStateChangedListener = onVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketOptionsListHeaderView view) {
        // The listener is told before the base onVisibilityStateChanged runs.
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * hide and show only forward to the base and return this instance, typed as this class.
     */
    @Override
    public MarketOptionsListHeaderViewModel hide() {
        super.hide();
        return this;
    }

    /**
     * Each id overload forwards to the base id and returns this instance. The builder's setId
     * methods further down lead into these overloads.
     */
    @Override
    public MarketOptionsListHeaderViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel setIds(@androidx.annotation.Nullable Number... ids) {
        // This calls super.id, not this.id. The override of id below forwards back to setIds, so
        // calling this.id here would recurse without end.
        super.id(ids);
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel reset() {
        // All four listeners and the tab are cleared before the base reset runs.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        tab = null;
        super.reset();
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel show() {
        super.show();
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MarketOptionsListHeaderViewModel setSpanSizeLookup(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
        // This calls super.spanSizeOverride, because the spanSizeOverride override below forwards here.
        super.spanSizeOverride(spanSizeLookup);
        return this;
    }

    // Builder and base-class forms that forward to the setters above.
    @Override
    public MarketOptionsListHeaderViewModelBuilder setIdText(@androidx.annotation.Nullable CharSequence key) {
        // Each setId method below maps a builder name onto the matching id overload. The object it
        // returns is the same instance.
        return id(key);
    }

    /**
     * Overrides the base array form of id and sends it to setIds. It is declared to return
     * EpoxyModel, but the object it returns is still this instance.
     */
    @Override
    public EpoxyModel id(@androidx.annotation.Nullable Number[] ids) {
        return setIds(ids);
    }

    @Override
    public MarketOptionsListHeaderViewModelBuilder setIdWithSuffixes(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence[] otherKeys) {
        return id(key, otherKeys);
    }

    @Override
    public MarketOptionsListHeaderViewModelBuilder setIdWithSuffix(@androidx.annotation.Nullable CharSequence key, long id) {
        return id(key, id);
    }

    @Override
    public MarketOptionsListHeaderViewModelBuilder setIdLong(long id) {
        return id(id);
    }

    @Override
    public MarketOptionsListHeaderViewModelBuilder setIdLongs(long id1, long id2) {
        return id(id1, id2);
    }

    /**
     * Sends the base name to setSpanSizeLookup and returns the same instance.
     */
    @Override
    public EpoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
        return setSpanSizeLookup(spanSizeLookup);
    }

    /**
     * Two models are equal when they are the same class, the base models are equal, each of the
     * four listeners is set in both or in neither, and the tabs are equal. Two different listener
     * objects therefore still compare equal.
     */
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
        // Compares only whether a listener is set, not which object it is.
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
        // Null-safe: two null tabs are equal, but a null and a non-null tab are not.
        if (tab != null ? !tab.equals(that.tab) : that.tab != null) return false;

        return true;
    }

    /**
     * Matches equals. Each listener adds 1 if it is set and 0 if not, and the tab adds its own
     * hash. With base hash h, only the bound listener set and a null tab, the result is 28629151*h
     * + 923521, and it wraps on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (tab != null ? tab.hashCode() : 0);
        return result;
    }

    /**
     * Shows the tab first and appends the base string after the closing brace.
     */
    @Override
    public String toString() {
        return "MarketOptionsListHeaderViewModel_{"
                + "tab_MarketOptionsListIndexItem=" + tab
                + "}"
                + super.toString();
    }
}
