/*
 * Builds and binds a MarketStockEmptyView for an Epoxy list without any layout resource and
 * without properties of its own: buildView creates the view in code. The model carries only an id,
 * its shown state and four optional lifecycle listeners. The adapter calls buildView, then bind,
 * then handlePostBind, which runs the bound listener and then view.afterPropsSet(). Visibility
 * callbacks forward to their listeners before the base handling, unbind runs the base work before
 * the unbound listener, and reset clears every listener.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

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

public class MarketStockEmptyViewModel extends EpoxyModel<MarketStockEmptyView>
        implements GeneratedModel<MarketStockEmptyView>, MarketStockEmptyViewModelBuilder {
    /**
     * The four listeners start null, are set only through the chained setters below and are
     * cleared only by reset.
     */
    private OnModelBoundListener<MarketStockEmptyViewModel, MarketStockEmptyView> onModelBoundListener;
    private OnModelUnboundListener<MarketStockEmptyViewModel, MarketStockEmptyView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<MarketStockEmptyViewModel, MarketStockEmptyView> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<MarketStockEmptyViewModel, MarketStockEmptyView> onModelVisibilityChangedListener;

    /**
     * hide, show and the id overloads only narrow the return type to this class, so a chain keeps
     * access to the listener setters.
     */
    @Override
    public MarketStockEmptyViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MarketStockEmptyViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketStockEmptyViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketStockEmptyViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MarketStockEmptyViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MarketStockEmptyViewModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public MarketStockEmptyViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * A model that builds its view in code has no layout, so asking for one fails at once with
     * UnsupportedOperationException instead of binding the wrong view.
     */
    @Override
    public MarketStockEmptyViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public MarketStockEmptyViewModel onBind(
            OnModelBoundListener<MarketStockEmptyViewModel, MarketStockEmptyView> listener) {
        // onMutation comes first so that Epoxy can reject a change to a model already added to a
        // controller before the field is touched.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public MarketStockEmptyViewModel onUnbind(
            OnModelUnboundListener<MarketStockEmptyViewModel, MarketStockEmptyView> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public MarketStockEmptyViewModel onVisibilityChanged(
            OnModelVisibilityChangedListener<MarketStockEmptyViewModel, MarketStockEmptyView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, MarketStockEmptyView view) {
        // The field is read into a local once, so the null check and the call see the same
        // listener.
        OnModelVisibilityChangedListener<MarketStockEmptyViewModel, MarketStockEmptyView> listener =
                this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight,
                    visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public MarketStockEmptyViewModel onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MarketStockEmptyViewModel, MarketStockEmptyView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketStockEmptyView view) {
        OnModelVisibilityStateChangedListener<MarketStockEmptyViewModel, MarketStockEmptyView> listener =
                this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public MarketStockEmptyViewModel reset() {
        // Clearing the listeners before super.reset leaves a reused model with none of the
        // previous owner's callbacks.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        super.reset();
        return this;
    }

    /**
     * Throws like layout(); this model creates its view in buildView and returns a fixed view
     * type, so it has no layout to report.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public MarketStockEmptyViewModel show() {
        super.show();
        return this;
    }

    @Override
    public MarketStockEmptyViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MarketStockEmptyViewModel spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * Always spans the full row: in a grid of 3 spans, every position returns 3, so the empty view
     * never shares a row.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public void unbind(MarketStockEmptyView view) {
        super.unbind(view);
        OnModelUnboundListener<MarketStockEmptyViewModel, MarketStockEmptyView> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
    }

    /**
     * Returns a fixed view type of 0 rather than one derived from a layout; the adapter reuses
     * views between models that report the same number.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    // Listeners only count by whether they are set, not by identity.
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MarketStockEmptyViewModel)) {
            return false;
        }
        // super.equals compares the base model state, such as id and shown flag, before the
        // listener presences are checked.
        if (!super.equals(o)) {
            return false;
        }
        MarketStockEmptyViewModel that = (MarketStockEmptyViewModel) o;
        // A model with a bound listener therefore differs from one without, but swapping one
        // non-null listener for another leaves them equal, so the diff alone does not rebind for
        // that change.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        return (onModelVisibilityChangedListener == null) == (that.onModelVisibilityChangedListener == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals, with each listener adding 1 if set. With super hash h and only the bound
        // listener set, the result is h*923521 + 29791 (31^4 and 31^3), wrapping on int overflow.
        return (((super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 31
                + (onModelUnboundListener != null ? 1 : 0)) * 31
                + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31
                + (onModelVisibilityChangedListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MarketStockEmptyViewModel_{}" + super.toString();
    }

    @Override
    public void bind(MarketStockEmptyView view) {
        super.bind(view);
    }

    /**
     * With no properties to diff, both branches end in the base bind; the type check only routes a
     * different model type through bind(view).
     */
    @Override
    public void bind(MarketStockEmptyView view, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof MarketStockEmptyViewModel)) {
            bind(view);
            return;
        }

        super.bind(view);
    }

    @Override
    public MarketStockEmptyView buildView(ViewGroup parent) {
        // Creating the view from the parent's context gives it the parent's theme.
        // MarginLayoutParams with full width and wrapped height let the list apply margins.
        MarketStockEmptyView view = new MarketStockEmptyView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(MarketStockEmptyView view, int position) {
        OnModelBoundListener<MarketStockEmptyViewModel, MarketStockEmptyView> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        view.afterPropsSet();
    }

    /**
     * Nothing is needed before binding, since this model sets no properties on the view.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketStockEmptyView view, int position) {
    }
}
