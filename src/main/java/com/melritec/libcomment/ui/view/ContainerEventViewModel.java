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

/**
 * Model for a ContainerEventView built in code. Both layout resource methods throw, and the view
 * comes from O9.
 */
public class ContainerEventViewModel extends EpoxyModel<ContainerEventView>
        implements GeneratedModel<ContainerEventView>, ContainerEventViewModelBuilder {
    private OnModelBoundListener<ContainerEventViewModel, ContainerEventView> onModelBoundListener;
    private OnModelUnboundListener<ContainerEventViewModel, ContainerEventView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<ContainerEventViewModel, ContainerEventView> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ContainerEventViewModel, ContainerEventView> onModelVisibilityChangedListener;

    @Nullable
    private List<ContainerEvent> events = null;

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

    /**
     * Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the view spans the parent and
     * sizes to its content.
     */
    @Override
    public ContainerEventView O9(ViewGroup parent) {
        ContainerEventView containerEventView = new ContainerEventView(parent.getContext());
        containerEventView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return containerEventView;
    }

    /**
     * The bound listener sees the view before afterPropsSet runs.
     */
    @Override
    public void c3(ContainerEventView view, int position) {
        OnModelBoundListener<ContainerEventViewModel, ContainerEventView> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        // Runs after every bind, after the listener.
        view.afterPropsSet();
    }

    @Override
    public void Q5(EpoxyViewHolder holder, ContainerEventView object, int position) {
    }

    @Override
    public ContainerEventViewModel V9() {
        super.V9();
        return this;
    }

    @Override
    public ContainerEventViewModel X9(long id) {
        super.X9(id);
        return this;
    }

    @Override
    public ContainerEventViewModel Y9(long id1, long id2) {
        super.Y9(id1, id2);
        return this;
    }

    @Override
    public ContainerEventViewModel Z9(@androidx.annotation.Nullable CharSequence key) {
        super.Z9(key);
        return this;
    }

    @Override
    public ContainerEventViewModel aa(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
        super.aa(key, secondaryKey);
        return this;
    }

    @Override
    public ContainerEventViewModel ba(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.ba(key, otherKeys);
        return this;
    }

    @Override
    public ContainerEventViewModel id(@androidx.annotation.Nullable Number... ids) {
        super.ca(ids);
        return this;
    }

    @Override
    public ContainerEventViewModel setItemClickCallback(
            @Nullable Function1<? super ContainerEvent, Unit> itemClickCallback) {
        ha();
        this.itemClickCallback = itemClickCallback;
        return this;
    }

    /**
     * Always throws; this model has no layout resource, so layout ids cannot be set.
     */
    @Override
    public ContainerEventViewModel fa(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ContainerEventViewModel onBind(
            OnModelBoundListener<ContainerEventViewModel, ContainerEventView> listener) {
        ha();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public ContainerEventViewModel onUnbind(
            OnModelUnboundListener<ContainerEventViewModel, ContainerEventView> listener) {
        ha();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public ContainerEventViewModel onVisibilityChanged(
            OnModelVisibilityChangedListener<ContainerEventViewModel, ContainerEventView> listener) {
        ha();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    /**
     * Always throws, for the same reason as fa.
     */
    @Override
    @LayoutRes
    protected int P9() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void ka(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            ContainerEventView view) {
        OnModelVisibilityChangedListener<ContainerEventViewModel, ContainerEventView> listener =
                this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight,
                    visibleWidth);
        }
        super.ka(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public ContainerEventViewModel onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ContainerEventViewModel, ContainerEventView> listener) {
        ha();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void la(int visibilityState, ContainerEventView view) {
        OnModelVisibilityStateChangedListener<ContainerEventViewModel, ContainerEventView> listener =
                this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.la(visibilityState, view);
    }

    @Override
    public int S9(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    /**
     * Also drops events and the click callback, so a reused instance holds no list or callback.
     */
    @Override
    public ContainerEventViewModel na() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        events = null;
        itemClickCallback = null;
        super.na();
        return this;
    }

    @Override
    protected int T9() {
        return 0;
    }

    @Override
    public ContainerEventViewModel pa() {
        super.pa();
        return this;
    }

    @Override
    public ContainerEventViewModel qa(boolean show) {
        super.qa(show);
        return this;
    }

    @Override
    public ContainerEventViewModel spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.sa(callback);
        return this;
    }

    /**
     * The view's click callback is cleared after the unbound listener runs, so a recycled view
     * keeps no reference to this model's callback.
     */
    @Override
    public void ta(ContainerEventView view) {
        super.ta(view);
        OnModelUnboundListener<ContainerEventViewModel, ContainerEventView> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
        view.setItemClickCallbakc(null);
    }

    @Override
    public ContainerEventViewModelBuilder id(@androidx.annotation.Nullable CharSequence key) {
        return Z9(key);
    }

    @Override
    public EpoxyModel ca(@androidx.annotation.Nullable Number... ids) {
        return id(ids);
    }

    @Override
    public ContainerEventViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        return ba(key, otherKeys);
    }

    @Override
    public ContainerEventViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
        return aa(key, secondaryKey);
    }

    /**
     * The click callback, like the listeners, is compared only by presence. Events are compared
     * with List.equals.
     */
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
        List<ContainerEvent> events = this.events;
        if (events != null ? !events.equals(that.events) : that.events != null) {
            return false;
        }
        return (itemClickCallback == null) == (that.itemClickCallback == null);
    }

    /**
     * One more factor of 31 than the listeners alone, for the callback. With superclass hash h, no
     * listeners, null events and a callback set, the result is h*31^6 + 1.
     */
    @Override
    public int hashCode() {
        int result = ((((super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 31
                + (onModelUnboundListener != null ? 1 : 0)) * 31
                + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31
                + (onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        List<ContainerEvent> events = this.events;
        return (result + (events != null ? events.hashCode() : 0)) * 31 + (itemClickCallback == null ? 0 : 1);
    }

    @Override
    public ContainerEventViewModelBuilder id(long id) {
        return X9(id);
    }

    @Override
    public ContainerEventViewModelBuilder id(long id1, long id2) {
        return Y9(id1, id2);
    }

    @Override
    public EpoxyModel sa(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        return spanSizeOverride(callback);
    }

    @Override
    public String toString() {
        return "ContainerEventViewModel_{events_List=" + events + "}" + super.toString();
    }

    /**
     * The callback is handed to the view before the events.
     */
    @Override
    public void L9(ContainerEventView view) {
        super.L9(view);
        view.setItemClickCallbakc(itemClickCallback);
        view.setEvents(events);
    }

    /**
     * A previous model of another type gets a full bind instead.
     */
    @Override
    public void M9(ContainerEventView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof ContainerEventViewModel)) {
            L9(view);
            return;
        }
        ContainerEventViewModel that = (ContainerEventViewModel) previousModel;
        // super.L9 rather than L9, so neither property is set unconditionally.
        super.L9(view);
        // Callbacks are only compared by presence, events by value
        Function1<? super ContainerEvent, Unit> itemClickCallback = this.itemClickCallback;
        // A different non-null callback replacing a non-null one does not reach the view on this
        // path.
        if ((itemClickCallback == null) != (that.itemClickCallback == null)) {
            view.setItemClickCallbakc(itemClickCallback);
        }
        List<ContainerEvent> events = this.events;
        List<ContainerEvent> otherEvents = that.events;
        if (events != null ? !events.equals(otherEvents) : otherEvents != null) {
            view.setEvents(this.events);
        }
    }

    /**
     * Keeps the given list reference; equals and M9 compare its contents.
     */
    @Override
    public ContainerEventViewModel setEvents(@Nullable List<ContainerEvent> events) {
        ha();
        this.events = events;
        return this;
    }
}
