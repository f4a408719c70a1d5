/*
 * Epoxy model that builds a HotEventBoxBottomView in code and wires up its tap. A controller sets
 * an id, optional lifecycle listeners and a click listener through the chained setters. Epoxy then
 * calls buildView for a new view, bind to attach the click listener, handlePostBind to run the
 * bound listener and show the "more" text, and unbind to drop the click listener. equals and
 * hashCode look only at whether a click listener is set, not at which one.
 */
package com.melritec.libcomment.ui.view;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import java.util.Objects;

/** Epoxy model of {@link HotEventBoxBottomView}, built in code, as Epoxy generates it for {@link HotEventBoxBottomViewModelBuilder}. */
public class HotEventBoxBottomViewModel extends EpoxyModel<HotEventBoxBottomView> implements GeneratedModel<HotEventBoxBottomView>, HotEventBoxBottomViewModelBuilder {
    private OnModelBoundListener<HotEventBoxBottomViewModel, HotEventBoxBottomView> boundListener;
    private OnModelUnboundListener<HotEventBoxBottomViewModel, HotEventBoxBottomView> unboundListener;
    private OnModelVisibilityStateChangedListener<HotEventBoxBottomViewModel, HotEventBoxBottomView> visibilityStateListener;
    private OnModelVisibilityChangedListener<HotEventBoxBottomViewModel, HotEventBoxBottomView> visibilityListener;
    /**
     * Holds either a plain listener or a model listener wrapped in WrappedEpoxyModelClickListener.
     * Both setters write here, so the later call wins.
     */
    private View.OnClickListener clickListener;

    /**
     * The id overloads forward to EpoxyModel.id and return this model for chaining.
     */
    @Override
    public HotEventBoxBottomViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HotEventBoxBottomViewModel setOnBindListener(OnModelBoundListener<HotEventBoxBottomViewModel, HotEventBoxBottomView> listener) {
        // onMutation runs before each field change, so Epoxy can refuse edits to a model already
        // added to a controller.
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public HotEventBoxBottomViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HotEventBoxBottomViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public HotEventBoxBottomViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public HotEventBoxBottomViewModel setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<HotEventBoxBottomViewModel, HotEventBoxBottomView> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public HotEventBoxBottomViewModel setOnVisibilityChangedListener(OnModelVisibilityChangedListener<HotEventBoxBottomViewModel, HotEventBoxBottomView> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public HotEventBoxBottomViewModel setOnUnbindListener(OnModelUnboundListener<HotEventBoxBottomViewModel, HotEventBoxBottomView> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public HotEventBoxBottomViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HotEventBoxBottomViewModel id(long key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public HotEventBoxBottomViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public HotEventBoxBottomViewModel setOnClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener listener) {
        onMutation();
        this.clickListener = listener;
        return this;
    }

    @Override
    public HotEventBoxBottomViewModel setOnModelClickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<HotEventBoxBottomViewModel, HotEventBoxBottomView> listener) {
        onMutation();
        // On a tap, the wrapper passes the model and the bound view to the listener. A null
        // listener clears the field instead of wrapping null.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Views come from buildView, not from a layout, so asking for a default layout throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public HotEventBoxBottomView buildView(ViewGroup parent) {
        HotEventBoxBottomView view = new HotEventBoxBottomView(parent.getContext());
        // The view takes the full width and the height of its text.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(HotEventBoxBottomView view) {
        super.bind(view);
        // Passing null here removes any listener left on a recycled view.
        view.setOnClickListener(clickListener);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, HotEventBoxBottomView view, int position) {
    }

    @Override
    public void handlePostBind(HotEventBoxBottomView view, int position) {
        // The bound listener runs before afterPropsSet sets the text.
        if (boundListener != null) boundListener.onModelBound(this, view, position);
        view.afterPropsSet();
    }

    @Override
    public void unbind(HotEventBoxBottomView view) {
        super.unbind(view);
        if (unboundListener != null) unboundListener.onModelUnbound(this, view);
        // Clearing the listener after unbinding stops a recycled view from sending taps to this
        // model's listener.
        view.setOnClickListener(null);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, HotEventBoxBottomView view) {
        // The listener runs first, then Epoxy's own handling; onVisibilityChanged below keeps the
        // same order.
        if (visibilityStateListener != null) visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HotEventBoxBottomView view) {
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HotEventBoxBottomViewModel) || !super.equals(o)) return false;
        HotEventBoxBottomViewModel that = (HotEventBoxBottomViewModel) o;
        // Only presence counts. A new listener object on each build leaves the model equal, so
        // Epoxy does not rebind, but going from null to set, or back, marks it changed. For
        // example, two models with the same id and different lambdas compare equal.
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same presence flag that equals checks, so equal models hash alike.
        return 31 * super.hashCode() + Objects.hash(clickListener != null);
    }
}
