/*
 * Backs one full-width Epoxy row that shows a list of ContainerEvent items in a ContainerEventView
 * created in code instead of inflated from a layout. Setters record the event list, an item-click
 * callback and optional lifecycle listeners, each first calling onMutation. bind then copies the
 * list and callback into the view, and the two-argument bind pushes only what changed relative to
 * the previously bound model. After binding, handlePostBind runs the bound listener and then
 * view.afterPropsSet, and unbind clears the view's callback. Equality and hashing treat callbacks
 * and listeners by presence only and the event list by value, so Epoxy's diffing redraws a row
 * only when its events or the set of attached callbacks change.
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
import com.melritec.android.mdcomment.export.entity.ContainerEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class ContainerEventViewModel extends EpoxyModel<ContainerEventView>
        implements GeneratedModel<ContainerEventView>, ContainerEventViewModelBuilder {
    /**
     * Optional lifecycle listeners; each is invoked only when non-null, and reset clears all four.
     */
    private OnModelBoundListener<ContainerEventViewModel, ContainerEventView> onModelBoundListener;
    private OnModelUnboundListener<ContainerEventViewModel, ContainerEventView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<ContainerEventViewModel, ContainerEventView> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ContainerEventViewModel, ContainerEventView> onModelVisibilityChangedListener;

    /**
     * Compared with List.equals in equals and in the diffing bind, so a new list holding equal
     * events does not trigger a view update.
     */
    @Nullable
    private List<ContainerEvent> events = null;

    /**
     * Only its presence counts for equality and hashing, so replacing one lambda with another does
     * not make Epoxy consider the model changed.
     */
    @Nullable
    private Function1<? super ContainerEvent, Unit> itemClickCallback = null;

    @Nullable
    public Function1<? super ContainerEvent, Unit> getItemClickCallback() {
        return itemClickCallback;
    }

    @Nullable
    public List<ContainerEvent> getEvents() {
        return events;
    }

    @Override
    public ContainerEventView buildView(ViewGroup parent) {
        // Because the view is created here with full parent width and wrapped height, layout(int)
        // and getDefaultLayout throw instead of supplying a resource.
        ContainerEventView containerEventView = new ContainerEventView(parent.getContext());
        containerEventView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return containerEventView;
    }

    @Override
    public void handlePostBind(ContainerEventView view, int position) {
        // Runs after the model has been bound, so the listener sees the view with events and
        // callback already set; afterPropsSet follows the listener, so anything the listener
        // changes on the view is already in place when it runs.
        OnModelBoundListener<ContainerEventViewModel, ContainerEventView> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        view.afterPropsSet();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ContainerEventView object, int position) {
    }

    @Override
    public ContainerEventViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public ContainerEventViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ContainerEventViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ContainerEventViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ContainerEventViewModel id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public ContainerEventViewModel id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ContainerEventViewModel id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ContainerEventViewModel setItemClickCallback(
            @Nullable Function1<? super ContainerEvent, Unit> itemClickCallback) {
        // onMutation comes before the assignment so Epoxy can reject a change to a model that has
        // already been added to a controller build.
        onMutation();
        this.itemClickCallback = itemClickCallback;
        return this;
    }

    @Override
    public ContainerEventViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ContainerEventViewModel onBind(
            OnModelBoundListener<ContainerEventViewModel, ContainerEventView> listener) {
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public ContainerEventViewModel onUnbind(
            OnModelUnboundListener<ContainerEventViewModel, ContainerEventView> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public ContainerEventViewModel onVisibilityChanged(
            OnModelVisibilityChangedListener<ContainerEventViewModel, ContainerEventView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            ContainerEventView view) {
        // Forwards the visibility percentages and pixel sizes to the listener first, then lets the
        // base model handle them.
        OnModelVisibilityChangedListener<ContainerEventViewModel, ContainerEventView> listener =
                this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight,
                    visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public ContainerEventViewModel onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ContainerEventViewModel, ContainerEventView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ContainerEventView view) {
        OnModelVisibilityStateChangedListener<ContainerEventViewModel, ContainerEventView> listener =
                this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Always returns the full span count, so in a grid this row occupies an entire line; a
        // callback set through spanSizeOverride is consulted by Epoxy instead of this method.
        return spanCount;
    }

    @Override
    public ContainerEventViewModel reset() {
        // Clears every field back to its default before the base reset so the model can be reused
        // without carrying over listeners or data.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        events = null;
        itemClickCallback = null;
        super.reset();
        return this;
    }

    @Override
    protected int getViewType() {
        // A constant view type is returned rather than a layout id, since getDefaultLayout throws;
        // all instances of this model share view type 0.
        return 0;
    }

    @Override
    public ContainerEventViewModel show() {
        super.show();
        return this;
    }

    @Override
    public ContainerEventViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ContainerEventViewModel spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(ContainerEventView view) {
        super.unbind(view);
        // The base unbind runs first, then the unbound listener, and finally the view's callback
        // is set to null so a recycled view keeps no reference to this model's callback.
        OnModelUnboundListener<ContainerEventViewModel, ContainerEventView> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
        view.setItemClickCallback(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContainerEventViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ContainerEventViewModel that = (ContainerEventViewModel) o;
        // Listener fields are compared only on whether each side is null, not on identity or
        // equality of the listener objects.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        // Example: [a, b] against an equal [a, b] passes, null against null passes, and null
        // against an empty list fails.
        List<ContainerEvent> events = this.events;
        if (events != null ? !events.equals(that.events) : that.events != null) {
            return false;
        }
        return (itemClickCallback == null) == (that.itemClickCallback == null);
    }

    @Override
    public int hashCode() {
        // Example: with hash h from the base model, all four listeners null, events null and a
        // callback set, result is h * 31^5 and the return value is h * 31^6 + 1, with int overflow
        // wrapping silently.
        int result = ((((super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 31
                + (onModelUnboundListener != null ? 1 : 0)) * 31
                + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31
                + (onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        List<ContainerEvent> events = this.events;
        return (result + (events != null ? events.hashCode() : 0)) * 31 + (itemClickCallback == null ? 0 : 1);
    }

    @Override
    public String toString() {
        // Only the event list appears in the text; the callback and listeners are left out.
        return "ContainerEventViewModel_{events_List=" + events + "}" + super.toString();
    }

    @Override
    public void bind(ContainerEventView view) {
        // Full bind used when there is no comparable previous model: the callback is set before
        // the events on every call.
        super.bind(view);
        view.setItemClickCallback(itemClickCallback);
        view.setEvents(events);
    }

    @Override
    public void bind(ContainerEventView view, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so the full bind runs
        // instead.
        if (!(previousModel instanceof ContainerEventViewModel)) {
            bind(view);
            return;
        }
        ContainerEventViewModel that = (ContainerEventViewModel) previousModel;
        super.bind(view);
        // Callbacks are only compared by presence, events by value
        Function1<? super ContainerEvent, Unit> itemClickCallback = this.itemClickCallback;
        if ((itemClickCallback == null) != (that.itemClickCallback == null)) {
            view.setItemClickCallback(itemClickCallback);
        }
        List<ContainerEvent> events = this.events;
        List<ContainerEvent> otherEvents = that.events;
        // Example: this [a] and previous [a] skip setEvents; this null and previous [a] call
        // setEvents(null).
        if (events != null ? !events.equals(otherEvents) : otherEvents != null) {
            view.setEvents(this.events);
        }
    }

    @Override
    public ContainerEventViewModel setEvents(@Nullable List<ContainerEvent> events) {
        // The list reference is stored as given, without a copy, so later changes to that list by
        // the caller are visible to this model.
        onMutation();
        this.events = events;
        return this;
    }
}
