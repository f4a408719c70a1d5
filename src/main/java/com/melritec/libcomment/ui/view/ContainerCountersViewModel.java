/*
 * Epoxy model that creates a ContainerCountersView in code and pushes a ContainerCounter item and
 * an optional callback onto it. Each setter calls onMutation before it stores its value, and reset
 * clears every field. A full bind sets the callback and then the item. A bind against a previous
 * model of the same class sets only what differs. Listeners are called around the superclass bind,
 * unbind and visibility calls. equals and hashCode compare the item by value, but listeners and
 * the callback only by whether they are null.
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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ContainerCountersViewModel extends EpoxyModel<ContainerCountersView> implements GeneratedModel<ContainerCountersView>, ContainerCountersViewModelBuilder {
    /**
     * Each listener is optional, and null means no notification; the field is dropped again by
     * reset.
     */
    private OnModelBoundListener<ContainerCountersViewModel, ContainerCountersView> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ContainerCountersViewModel, ContainerCountersView> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ContainerCountersViewModel, ContainerCountersView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ContainerCountersViewModel, ContainerCountersView> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * setItem sets bit 0 and reset clears it; no other bit is set in this class.
     */
    private final BitSet assignedParams = new BitSet(2);
    /**
     * Starts null until setItem runs and goes back to null on reset, so equals, hashCode, toString
     * and bind all allow a null item.
     */
    @NotNull
    private ContainerCounter item;
    /**
     * Compared only by presence, so one non-null callback swapped for another leaves the models
     * equal.
     */
    @Nullable
    private Function1<? super ContainerCounter, Unit> callback = null;

    /**
     * The bind listener runs first, then afterPropsSet, so the view sees the item and callback
     * that bind has already set.
     */
    public void handlePostBind(ContainerCountersView view, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        view.afterPropsSet();
    }

    /**
     * Nothing is prepared before binding; all view state is applied in bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, ContainerCountersView object, int position) {
    }

    @Override
    public ContainerCountersViewModel hide() {
        super.hide();
        return this;
    }

    /**
     * Each id overload delegates to EpoxyModel and returns this so builder calls can chain.
     */
    @Override
    public ContainerCountersViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ContainerCountersViewModel id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public ContainerCountersViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ContainerCountersViewModel id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ContainerCountersViewModel id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ContainerCountersViewModel id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @NotNull
    public ContainerCounter getItem() {
        return item;
    }

    /**
     * Bit 0 is marked and onMutation() is called before the reference is stored as given.
     */
    @Override
    public ContainerCountersViewModel setItem(@NotNull ContainerCounter item) {
        this.assignedParams.set(0);
        this.onMutation();
        this.item = item;
        return this;
    }

    /**
     * There is no layout resource because buildView creates the view, so any call throws
     * UnsupportedOperationException.
     */
    @Override
    public ContainerCountersViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ContainerCountersViewModel setOnBindListener(OnModelBoundListener<ContainerCountersViewModel, ContainerCountersView> listener) {
        // Epoxy's onMutation check throws if a model is changed after it was added to a built
        // controller, so the check runs before the field is written.
        this.onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ContainerCountersViewModel setOnUnbindListener(OnModelUnboundListener<ContainerCountersViewModel, ContainerCountersView> listener) {
        this.onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ContainerCountersViewModel setOnVisibilityChangedListener(OnModelVisibilityChangedListener<ContainerCountersViewModel, ContainerCountersView> listener) {
        this.onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Throws for the same reason as layout; the view comes only from buildView.
     */
    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * The model's own listener is told first, then the superclass handles the event.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight, int totalWidth, ContainerCountersView view) {
        OnModelVisibilityChangedListener<ContainerCountersViewModel, ContainerCountersView> listener = this.onVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, view);
    }

    @Override
    public ContainerCountersViewModel setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<ContainerCountersViewModel, ContainerCountersView> listener) {
        this.onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public void onVisibilityStateChanged(int visibilityState, ContainerCountersView object) {
        OnModelVisibilityStateChangedListener<ContainerCountersViewModel, ContainerCountersView> listener = this.onVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * The item fills a whole row: with a 3-span grid it returns 3 whatever the position.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * All listeners, the assigned bits, the item and the callback are cleared before the
     * superclass reset, which leaves a blank model.
     */
    @Override
    public ContainerCountersViewModel reset() {
        this.onBindListener_epoxyGeneratedModel = null;
        this.onUnbindListener_epoxyGeneratedModel = null;
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedParams.clear();
        this.item = null;
        this.callback = null;
        super.reset();
        return this;
    }

    @Override
    public ContainerCountersViewModel show() {
        super.show();
        return this;
    }

    @Override
    public ContainerCountersViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Returns a fixed 0 rather than a layout id, so picking a view type never needs a layout
     * resource.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public ContainerCountersViewModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    /**
     * After the listener runs, the view's callback is set to null, so a recycled view keeps no
     * callback from this model.
     */
    @Override
    public void unbind(ContainerCountersView view) {
        super.unbind(view);
        OnModelUnboundListener<ContainerCountersViewModel, ContainerCountersView> listener = this.onUnbindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
        view.setCallback(null);
    }

    /**
     * The superclass state is checked first, then listener presence, the item by equals, and the
     * callback by presence.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContainerCountersViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ContainerCountersViewModel that = (ContainerCountersViewModel) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.item != null ? !this.item.equals(that.item) : that.item != null) {
            return false;
        }
        return (this.callback == null) == (that.callback == null);
    }

    /**
     * Matches equals: each listener and the callback add 1 or 0, and the item adds its hashCode.
     * With no listeners, a null item and a callback, the result is super.hashCode()*31^6 + 1.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.item != null ? this.item.hashCode() : 0);
        return 31 * result + (this.callback == null ? 0 : 1);
    }

    @Override
    public String toString() {
        // Only the item is shown, followed by the superclass string.
        return "ContainerCountersViewModel_{item_ContainerCounter=" + item + "}"
                + super.toString();
    }

    /**
     * The callback is set before the item.
     */
    public void bind(ContainerCountersView view) {
        super.bind(view);
        view.setCallback(callback);
        view.setItem(item);
    }

    /**
     * If the previous model has another type, a full bind runs. Otherwise only changed parts are
     * re-set: if both models hold different non-null callbacks, the presence check is equal, so
     * setCallback is not called.
     */
    @Override
    public void bind(ContainerCountersView view, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof ContainerCountersViewModel)) {
            bind(view);
            return;
        }
        ContainerCountersViewModel that = (ContainerCountersViewModel) previouslyBoundModel;
        super.bind(view);
        if ((this.callback == null) != (that.callback == null)) {
            view.setCallback(this.callback);
        }
        if (this.item != null ? !this.item.equals(that.item) : that.item != null) {
            view.setItem(this.item);
        }
    }

    /**
     * Width matches the parent and height wraps content, in margin-capable layout params.
     */
    public ContainerCountersView buildView(ViewGroup parent) {
        ContainerCountersView view = new ContainerCountersView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * A null callback is accepted; the view then gets null on the next full bind.
     */
    @Override
    public ContainerCountersViewModel setCallback(@Nullable Function1<? super ContainerCounter, Unit> callback) {
        this.onMutation();
        this.callback = callback;
        return this;
    }

    @Nullable
    public Function1<? super ContainerCounter, Unit> getCallback() {
        return this.callback;
    }
}
