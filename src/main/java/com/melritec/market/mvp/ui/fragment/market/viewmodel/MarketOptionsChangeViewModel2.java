/*
 * Defines an Epoxy model for a MarketOptionsChangeView built in code, holding no data of its own
 * beyond four optional listeners and the id, visibility and span settings from EpoxyModel. Setters
 * return this for chaining, and lifecycle hooks pass events to whichever listeners are set.
 * Neither bind overload gives the view any values beyond what EpoxyModel's bind does, so two
 * models differ only in base state or in which listeners are present.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class MarketOptionsChangeViewModel2 extends EpoxyModel<MarketOptionsChangeView>
        implements GeneratedModel<MarketOptionsChangeView>, MarketOptionsChangeViewModelBuilder {
    /**
     * The four listeners are this model's only state beyond EpoxyModel's; each stays null until
     * its setter runs or after reset().
     */
    private OnModelBoundListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView> bindListener;
    private OnModelUnboundListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView> unbindListener;
    private OnModelVisibilityStateChangedListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView> visibilityStateListener;
    private OnModelVisibilityChangedListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView> visibilityListener;

    @Override
    public MarketOptionsChangeViewModel2 hide() {
        super.hide();
        return this;
    }

    @Override
    public MarketOptionsChangeViewModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketOptionsChangeViewModel2 id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketOptionsChangeViewModel2 id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MarketOptionsChangeViewModel2 id(@Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public MarketOptionsChangeViewModel2 id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * Forwards a Number array to EpoxyModel's id(Number...), returning this type so calls can be
     * chained.
     */
    @Override
    public MarketOptionsChangeViewModel2 id(@Nullable Number... modelIds) {
        super.id(modelIds);
        return this;
    }

    @Override
    public MarketOptionsChangeViewModel2 layout(@LayoutRes int layoutRes) {
        // The view comes from buildView in code, so a layout id cannot be used; any call throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public MarketOptionsChangeViewModel2 clickListener(OnModelBoundListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView> boundListener) {
        // Every setter calls onMutation() before writing its field; new setters should keep that order.
        onMutation();
        this.bindListener = boundListener;
        return this;
    }

    @Override
    public MarketOptionsChangeViewModel2 unboundListener(OnModelUnboundListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView> unboundListener) {
        onMutation();
        this.unbindListener = unboundListener;
        return this;
    }

    @Override
    public MarketOptionsChangeViewModel2 visibilityChangedListener(OnModelVisibilityChangedListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView> visibilityChangedListener) {
        onMutation();
        this.visibilityListener = visibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketOptionsChangeView view) {
        // The listener runs before EpoxyModel's own onVisibilityChanged and receives this model
        // and the view ahead of the sizes.
        OnModelVisibilityChangedListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView> listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public MarketOptionsChangeViewModel2 visibilityStateChangedListener(OnModelVisibilityStateChangedListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView> visibilityStateChangedListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketOptionsChangeView view) {
        // Same order as onVisibilityChanged: listener first, then EpoxyModel.
        OnModelVisibilityStateChangedListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public MarketOptionsChangeViewModel2 reset() {
        // Listeners are dropped before super.reset(), so a reset model carries no callbacks from
        // earlier use.
        bindListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        super.reset();
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public MarketOptionsChangeViewModel2 show() {
        super.show();
        return this;
    }

    @Override
    public MarketOptionsChangeViewModel2 show(boolean hidden) {
        super.show(hidden);
        return this;
    }

    @Override
    public MarketOptionsChangeViewModel2 spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int totalSpanCount) {
        // Returns its first argument, which Epoxy passes as the total span count, so the item
        // fills a whole grid line.
        return spanCount;
    }

    @Override
    public void unbind(MarketOptionsChangeView object) {
        // EpoxyModel's unbind runs first, then the unbound listener with this model and the view.
        super.unbind(object);
        OnModelUnboundListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView> listener = this.unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    protected int getViewType() {
        // A fixed 0 takes the place of EpoxyModel's default view type, which would come from the
        // layout id that getDefaultLayout refuses to give.
        return 0;
    }





    @Override
    public boolean equals(Object o) {
        // With no data fields, two models match when EpoxyModel's state matches and the same
        // listeners are present; listener instances are not compared.
        if (o == this) return true;
        if (!(o instanceof MarketOptionsChangeViewModel2)) return false;
        if (!super.equals(o)) return false;
        MarketOptionsChangeViewModel2 that = (MarketOptionsChangeViewModel2) o;
        if ((bindListener == null) != (that.bindListener == null)) return false;
        if ((unbindListener == null) != (that.unbindListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        return (visibilityListener == null) == (that.visibilityListener == null);
    }

    @Override
    public int hashCode() {
        // Hashes what equals compares, each listener as 1 or 0, so equal models hash alike.
        int _result = super.hashCode();
        _result = 31 * _result + (bindListener != null ? 1 : 0);
        _result = 31 * _result + (unbindListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityListener != null ? 1 : 0);
        return _result;
    }




    @Override
    public String toString() {
        return "MarketOptionsChangeViewModel_{"
                + "}" + super.toString();
    }

    @Override
    public void bind(MarketOptionsChangeView object) {
        // Only EpoxyModel's bind runs; this model gives the view no values of its own.
        super.bind(object);
    }

    @Override
    public void bind(MarketOptionsChangeView object, EpoxyModel previousModel) {
        // A model of another type shares nothing to diff, so the full bind runs. Both paths end in
        // super.bind, since this class's bind adds nothing to it.
        if (!(previousModel instanceof MarketOptionsChangeViewModel2)) {
            bind(object);
            return;
        }
        super.bind(object);
    }

    @Override
    public MarketOptionsChangeView buildView(ViewGroup parent) {
        // Created with the parent's context, with full width and wrap-content height.
        MarketOptionsChangeView view = new MarketOptionsChangeView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketOptionsChangeView object, int position) {
    }

    @Override
    public void handlePostBind(MarketOptionsChangeView object, int position) {
        // After each bind, the listener set by clickListener() gets this model, the view and its
        // adapter position.
        OnModelBoundListener<MarketOptionsChangeViewModel2, MarketOptionsChangeView> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
    }
}
