/*
 * Epoxy model that puts one ExpireOptionItem on a MarketActiveExpiringDayOptionsChildView, which
 * buildView creates in code at wrap-content size. Setters run the base model's onMutation check,
 * store the value and return the model for chaining. bind(view) always pushes the data, while
 * bind(view, previousModel) pushes it only when it differs from the previous NetworkContext's, and
 * handlePostBind then runs the bound listener and view.afterPropsSet. equals and hashCode compare
 * the four listeners only by whether they are set, and the data by its own equals; reset clears
 * the listeners and the data.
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
import com.melritec.market.mvp.ui.fragment.market.entity.ExpireOptionItem;

import org.jetbrains.annotations.Nullable;

/**
 * Model for one expiring-option child view. The view is built in code by buildView rather than inflated,
 * which is why layout and getDefaultLayout throw.
 */
public class NetworkContext extends EpoxyModel<MarketActiveExpiringDayOptionsChildView>
        implements GeneratedModel<MarketActiveExpiringDayOptionsChildView>, MarketActiveExpiringDayOptionsChildViewModelBuilder {

    /**
     * Despite its name this is an OnModelBoundListener: handlePostBind calls it after each bind,
     * and nothing in this class wires it to a click.
     */
    private OnModelBoundListener<NetworkContext, MarketActiveExpiringDayOptionsChildView> clickListener;
    private OnModelUnboundListener<NetworkContext, MarketActiveExpiringDayOptionsChildView> unboundListener;
    private OnModelVisibilityStateChangedListener<NetworkContext, MarketActiveExpiringDayOptionsChildView> visibilityStateListener;
    private OnModelVisibilityChangedListener<NetworkContext, MarketActiveExpiringDayOptionsChildView> visibilityChangedListener;
    /**
     * Null until setData runs; bind passes it to the view as it is, null included.
     */
    @Nullable
    private ExpireOptionItem data = null;

    /**
     * The bound listener runs before afterPropsSet, so it sees the view with the new data already
     * set but before the view's own post-bind step.
     */
    @Override
    public void handlePostBind(final MarketActiveExpiringDayOptionsChildView view, final int position) {
        if (this.clickListener != null) {
            this.clickListener.onModelBound(this, view, position);
        }
        view.afterPropsSet();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final MarketActiveExpiringDayOptionsChildView marketActiveExpiringDayOptionsChildView, final int position) {
    }

    /**
     * hide and show forward to the base model and return this type, so a chain keeps the
     * NetworkContext type.
     */
    @Override
    public NetworkContext hide() {
        super.hide();
        return this;
    }

    /**
     * Each id overload forwards to the base model and returns this type for chaining.
     */
    @Override
    public NetworkContext id(final long id) {
        super.id(id);
        return this;
    }

    @Override
    public NetworkContext id(final long id1, final long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NetworkContext id(@androidx.annotation.Nullable final CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NetworkContext id(@androidx.annotation.Nullable final CharSequence key, final long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public NetworkContext id(@androidx.annotation.Nullable final CharSequence key,
            @androidx.annotation.Nullable final CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public NetworkContext id(@androidx.annotation.Nullable final Number... ids) {
        // This calls super.id, the base model's own id(Number...).
        super.id(ids);
        return this;
    }

    @Override
    public NetworkContext layout(@LayoutRes final int layoutRes) {
        // This throws on every call. The view always comes from buildView, so layout(int) cannot be used
        // on this model.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public NetworkContext setClickListener(final OnModelBoundListener<NetworkContext, MarketActiveExpiringDayOptionsChildView> listener) {
        this.onMutation();
        this.clickListener = listener;
        return this;
    }

    @Override
    public NetworkContext setUnboundListener(final OnModelUnboundListener<NetworkContext, MarketActiveExpiringDayOptionsChildView> listener) {
        this.onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public NetworkContext setVisibilityChangedListener(final OnModelVisibilityChangedListener<NetworkContext, MarketActiveExpiringDayOptionsChildView> listener) {
        this.onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    /**
     * The listener gets the model and view first, then the base class handles the same event; the
     * argument order differs between the two calls.
     */
    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final MarketActiveExpiringDayOptionsChildView marketActiveExpiringDayOptionsChildView) {
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, marketActiveExpiringDayOptionsChildView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, marketActiveExpiringDayOptionsChildView);
    }

    @Override
    public NetworkContext setVisibilityStateListener(final OnModelVisibilityStateChangedListener<NetworkContext, MarketActiveExpiringDayOptionsChildView> listener) {
        this.onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Same order as onVisibilityChanged: the listener first, then the base model.
     */
    @Override
    public void onVisibilityStateChanged(final int visibilityState, final MarketActiveExpiringDayOptionsChildView marketActiveExpiringDayOptionsChildView) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, marketActiveExpiringDayOptionsChildView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, marketActiveExpiringDayOptionsChildView);
    }

    /**
     * Fields are cleared before super.reset, so the model comes back with no listeners and null
     * data, as if newly built.
     */
    @Override
    public NetworkContext reset() {
        this.clickListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityChangedListener = null;
        this.data = null;
        super.reset();
        return this;
    }

    @Override
    public NetworkContext show() {
        super.show();
        return this;
    }

    @Override
    public int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        // Always takes every span: in a grid of 4 spans this returns 4 at every position, so each
        // child fills a whole row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public NetworkContext show(final boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NetworkContext spanSizeOverride(@androidx.annotation.Nullable final EpoxyModel.SpanSizeOverrideCallback callback) {
        // This calls super.spanSizeOverride, the base model's own.
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Unbind runs the base model first and the unbound listener after, the reverse of the
     * visibility callbacks.
     */
    @Override
    public void unbind(final MarketActiveExpiringDayOptionsChildView marketActiveExpiringDayOptionsChildView) {
        super.unbind(marketActiveExpiringDayOptionsChildView);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, marketActiveExpiringDayOptionsChildView);
        }
    }

    /**
     * Models are equal when the base fields match, each listener is set on both or unset on both,
     * and the data matches; two different non-null listeners count as the same.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NetworkContext)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final NetworkContext bindingClickProxy = (NetworkContext) o;
        if ((this.clickListener == null) != (bindingClickProxy.clickListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (bindingClickProxy.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (bindingClickProxy.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (bindingClickProxy.visibilityChangedListener == null)) {
            return false;
        }
        // Null data equals null data. Otherwise ExpireOptionItem.equals decides, and bind(view, previousModel) relies on
        // the same check.
        if (this.data != null) {
            if (this.data.equals(bindingClickProxy.data)) {
                // Equal data ends the check with true, since every earlier field has already
                // matched.
                return true;
            }
        } else if (bindingClickProxy.data == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the same facts that equals uses, in the same order, with a factor of 31. For base
        // hash h and all four listeners set it is ((((h*31+1)*31+1)*31+1)*31+1)*31, and then the
        // data hash is added, 0 when data is null. Overflow wraps, as int arithmetic does.
        final int result = ((((super.hashCode() * 31 + ((this.clickListener != null) ? 1 : 0)) * 31 + ((this.unboundListener != null) ? 1 : 0)) * 31 + ((this.visibilityStateListener != null) ? 1 : 0)) * 31 + ((this.visibilityChangedListener != null) ? 1 : 0)) * 31;
        final ExpireOptionItem data = this.data;
        int dataHashCode = 0;
        if (data != null) {
            dataHashCode = this.data.hashCode();
        }
        return result + dataHashCode;
    }

    @Override
    public String toString() {
        // The printed name is MarketActiveExpiringDayOptionsChildViewModel_, not this class's,
        // followed by the data and the base model's text.
        return "MarketActiveExpiringDayOptionsChildViewModel_{" +
                "data_ExpireOptionItem=" + data +
                "}" + super.toString();
    }

    /**
     * Full bind: setData runs every time, so a null value also reaches the view.
     */
    @Override
    public void bind(final MarketActiveExpiringDayOptionsChildView marketActiveExpiringDayOptionsChildView) {
        super.bind(marketActiveExpiringDayOptionsChildView);
        marketActiveExpiringDayOptionsChildView.setData(this.data);
    }

    @Override
    public void bind(final MarketActiveExpiringDayOptionsChildView marketActiveExpiringDayOptionsChildView, final EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so the full bind
        // runs.
        if (!(previousModel instanceof NetworkContext)) {
            this.bind(marketActiveExpiringDayOptionsChildView);
            return;
        }
        final NetworkContext marketActiveExpiringDayOptionsChildViewModel_ = (NetworkContext) previousModel;
        // This uses super.bind(view) so that setData runs only when the data differs.
        super.bind(marketActiveExpiringDayOptionsChildView);
        // Three cases: new data set and not equal to the old, setData with the new data; new data
        // null and old data set, setData(null) to clear it; both null or equal, no call.
        if (this.data != null) {
            if (!this.data.equals(marketActiveExpiringDayOptionsChildViewModel_.data)) {
                marketActiveExpiringDayOptionsChildView.setData(this.data);
            }
        } else if (marketActiveExpiringDayOptionsChildViewModel_.data != null) {
            marketActiveExpiringDayOptionsChildView.setData(this.data);
        }
    }

    @Override
    public MarketActiveExpiringDayOptionsChildView buildView(final ViewGroup viewGroup) {
        // The view takes its context from the parent, and MarginLayoutParams sized wrap-content in
        // both directions are set before the view is returned.
        MarketActiveExpiringDayOptionsChildView view = new MarketActiveExpiringDayOptionsChildView(viewGroup.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Nullable
    public ExpireOptionItem getData() {
        return this.data;
    }

    @Override
    public NetworkContext setData(@Nullable final ExpireOptionItem data) {
        // onMutation() runs before the field changes, as in every setter.
        this.onMutation();
        this.data = data;
        return this;
    }
}
