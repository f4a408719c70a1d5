/*
 * Binds a list item to a ContainerShareListView built in code, passing it a ContainerCounter item
 * and a Kotlin callback that takes a ContainerCounter. The setters store these values and optional
 * lifecycle listeners, each behind onMutation(). equals and hashCode compare the item by value,
 * but the callback and listeners only by whether they are set. bind sends the callback and then
 * the item to the view, either in full or only what changed since the previous model.
 * handlePostBind then calls the bound listener and afterPropsSet, and unbind clears the view's
 * callback. The item fills the whole row, and layout resources are rejected.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.ContainerCounter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * The item, the callback and the four listeners all feed equals, so they decide when Epoxy
 * considers this item changed and rebinds its view.
 */
public class ContainerShareListViewModel extends EpoxyModel<ContainerShareListView> implements GeneratedModel<ContainerShareListView>, ContainerShareListViewBuilder {
    private OnModelBoundListener<ContainerShareListViewModel, ContainerShareListView> boundListener;
    private OnModelUnboundListener<ContainerShareListViewModel, ContainerShareListView> unboundListener;
    private OnModelVisibilityStateChangedListener<ContainerShareListViewModel, ContainerShareListView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ContainerShareListViewModel, ContainerShareListView> visibilityChangedListener;
    /**
     * May be null. It is compared with its own equals in equals, hashCode and the partial bind, so
     * ContainerCounter.equals decides when the view gets a new item.
     */
    private ContainerCounter item_ContainerCounter = null;
    /**
     * Given to the view on bind and taken back in unbind. Only whether it is null counts in
     * equals, hashCode and the partial bind.
     */
    private Function1<? super ContainerCounter, Unit> callback = null;


    /**
     * Runs after bind, so the bound listener and afterPropsSet see the view with the callback and
     * item already applied.
     */
    @Override
    public void handlePostBind(ContainerShareListView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        object.afterPropsSet();
    }

    @Override
    public ContainerShareListViewModel setItem(ContainerCounter item) {
        // onMutation() runs before the write so the Epoxy base class can check that this model may
        // still be changed.
        onMutation();
        this.item_ContainerCounter = item;
        return this;
    }

    /**
     * Returns null until setItem is called, and again after reset().
     */
    @Nullable
    public ContainerCounter getItem() {
        return this.item_ContainerCounter;
    }

    @Override
    public ContainerShareListViewModel setBoundListener(OnModelBoundListener<ContainerShareListViewModel, ContainerShareListView> boundListener) {
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    @Override
    public ContainerShareListViewModel setUnboundListener(OnModelUnboundListener<ContainerShareListViewModel, ContainerShareListView> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    @Override
    public ContainerShareListViewModel setVisibilityChangedListener(OnModelVisibilityChangedListener<ContainerShareListViewModel, ContainerShareListView> visibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    /**
     * The visibility listener hears the change first, and the base class handles it afterwards.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ContainerShareListView object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ContainerShareListViewModel setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<ContainerShareListViewModel, ContainerShareListView> visibilityStateChangedListener) {
        onMutation();
        this.visibilityStateChangedListener = visibilityStateChangedListener;
        return this;
    }

    /**
     * This model has no layout resource because the view comes from buildView, so layout() and
     * getDefaultLayout both throw UnsupportedOperationException.
     */
    @Override
    public ContainerShareListViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ContainerShareListView object) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Sets the item, the callback and all listeners back to null before the base reset, so a
     * reused model keeps none of them.
     */
    @Override
    public ContainerShareListViewModel reset() {
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        item_ContainerCounter = null;
        callback = null;
        super.reset();
        return this;
    }

    /**
     * Returns the full span count, so in a two-column grid the item gets 2 of 2 spans and fills
     * the row.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public ContainerShareListViewModel show() {
        super.show();
        return this;
    }

    @Override
    public ContainerShareListViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public ContainerShareListViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Calls super.spanSizeOverride, since the spanSizeOverride override below forwards here and
     * calling it instead would recurse.
     */
    @Override
    public ContainerShareListViewModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        return setSpanSizeOverride(callback);
    }

    /**
     * Left empty: nothing has to be prepared before bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, ContainerShareListView object, int position) {

    }

    /**
     * After the base unbind and the unbound listener, the view's callback is set to null, so the
     * recycled view no longer holds this model's callback.
     */
    @Override
    public void unbind(ContainerShareListView object) {
        super.unbind(object);

        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        object.setCallback(null);
    }

    @Override
    public ContainerShareListViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Each setId overload returns the matching id overload, so the builder interface and the model
     * share one path.
     */
    @Override
    public ContainerShareListViewBuilder setId(long id) {
        return id(id);
    }

    @Override
    public ContainerShareListViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ContainerShareListViewBuilder setId(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public ContainerShareListViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ContainerShareListViewBuilder setId(@Nullable CharSequence key, long id) {
        return id(key, id);
    }

    @Override
    public ContainerShareListViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ContainerShareListViewBuilder setId(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
        return id(key, otherKeys);
    }

    /**
     * Uses super.id(ids) because id(Number[]) below calls this method.
     */
    @Override
    public ContainerShareListViewModel setId(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable Number[] ids) {
        return setId(ids);
    }

    @Override
    public ContainerShareListViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ContainerShareListViewBuilder setId(long id1, long id2) {
        return id(id1, id2);
    }

    /**
     * Two models match only when the base state agrees, the listeners and the callback are null or
     * set alike, and the items are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContainerShareListViewModel)) return false;
        if (!super.equals(o)) return false;

        ContainerShareListViewModel that = (ContainerShareListViewModel) o;

        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null))
            return false;
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null))
            return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
            return false;
        // Null-safe comparison: both null counts as equal, one null counts as different, and
        // otherwise ContainerCounter.equals decides.
        if (item_ContainerCounter != null ? !item_ContainerCounter.equals(that.item_ContainerCounter) : that.item_ContainerCounter != null)
            return false;
        return !((callback == null) != (that.callback == null));

    }

    @Override
    public int hashCode() {
        // Kept in step with equals: the listeners and the callback add 1 or 0, and the item adds
        // its own hash, or 0 when it is null.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (item_ContainerCounter != null ? item_ContainerCounter.hashCode() : 0);
        result = 31 * result + (callback != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ContainerShareListViewModel_{" +
                "item_ContainerCounter=" + item_ContainerCounter +
                "}" + super.toString();
    }

    /**
     * Full bind: the callback is set before the item, so the view already holds the callback when
     * it receives the item.
     */
    @Override
    public void bind(ContainerShareListView object) {
        super.bind(object);
        object.setCallback(callback);
        object.setItem(item_ContainerCounter);
    }

    /**
     * If the previous model is of the same type, only changed values are pushed; a model of any
     * other type falls back to the full bind.
     */
    @Override
    public void bind(ContainerShareListView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof ContainerShareListViewModel)) {
            bind(object);
            return;
        }

        ContainerShareListViewModel that = (ContainerShareListViewModel) previousModel;
        super.bind(object);
        // The callback is sent again only when it switches between null and non-null. Going from
        // one non-null callback to another leaves the view with the callback it already has.
        if ((callback == null) != (that.callback == null)) {
            object.setCallback(callback);
        }
        // Follows the same null-safe rule as equals: null to null skips the call, while null to a
        // counter, or a counter to an unequal one, calls setItem.
        if (item_ContainerCounter != null ? !item_ContainerCounter.equals(that.item_ContainerCounter) : that.item_ContainerCounter != null) {
            object.setItem(item_ContainerCounter);
        }
    }

    /**
     * Builds the view in code with width filling the parent and height wrapping the content;
     * MarginLayoutParams lets the parent apply margins.
     */
    @Override
    public ContainerShareListView buildView(ViewGroup parent) {
        ContainerShareListView view = new ContainerShareListView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Stores the callback after onMutation(); the view receives it only at the next bind.
     */
    @Override
    public ContainerShareListViewModel setCallback(@Nullable Function1<? super ContainerCounter, Unit> callback) {
        onMutation();
        this.callback = callback;
        return this;
    }

    /**
     * Returns null until setCallback is called, and again after reset().
     */
    @Nullable
    public Function1<? super ContainerCounter, Unit> getCallback() {
        return this.callback;
    }
}
