/*
 * Serves as the base class for Epoxy models whose views are made in code. A subclass supplies
 * createView, bindProps and props, and can override afterPropsSet. Epoxy's view holder calls bind,
 * which copies the props onto the view, and then handlePostBind, which runs the bound listener and
 * afterPropsSet. So the view draws only after every prop is in place. Every setter calls
 * onMutation first and returns the subclass type M, so chained calls keep that type.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import android.content.Context;
import android.view.View;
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

import java.util.Arrays;

/**
 * What Epoxy's processor generates for a model of a view made in code (the build has no processor):
 * the ids, the four listeners, a row a screen wide; the model's props are given to the view by
 * {@link #bindProps}, then the view's {@link #afterPropsSet} runs. Models compare by {@link #props}
 * and by which listeners are set.
 */
public abstract class GeneratedViewModel<M extends GeneratedViewModel<M, V>, V extends View> extends EpoxyModel<V>
        implements GeneratedModel<V> {
    /**
     * Each listener is optional, and equals only checks whether it is set.
     */
    private OnModelBoundListener<M, V> onBound;
    private OnModelUnboundListener<M, V> onUnbound;
    private OnModelVisibilityStateChangedListener<M, V> onVisibilityState;
    private OnModelVisibilityChangedListener<M, V> onVisibility;

    /**
     * Makes a bare view; buildView adds the layout params.
     */
    protected abstract V createView(Context context);

    /**
     * Runs on every bind, before afterPropsSet, and should copy every prop onto the view.
     */
    protected abstract void bindProps(V view);

    /**
     * Empty by default, for views that need no step once their props are set.
     */
    protected void afterPropsSet(V view) {
    }

    /** The props that make two models show the same. */
    protected abstract Object[] props();

    @SuppressWarnings("unchecked")
    private M self() {
        // The cast holds because each subclass names itself as M, as those shown here do.
        return (M) this;
    }

    @Override
    public M id(long id) {
        // Each id overload passes the id to Epoxy and returns M, so a chain can go on to subclass
        // setters.
        super.id(id);
        return self();
    }

    @Override
    public M id(long id1, long id2) {
        super.id(id1, id2);
        return self();
    }

    @Override
    public M id(@Nullable CharSequence key) {
        super.id(key);
        return self();
    }

    @Override
    public M id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return self();
    }

    @Override
    public M id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return self();
    }

    @Override
    public M id(@Nullable Number... ids) {
        super.id(ids);
        return self();
    }

    @Override
    public M layout(@LayoutRes int layoutRes) {
        // Views come from createView, so a layout resource has no use here.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public M spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        // In Epoxy's span lookup, a callback set here is used instead of getSpanSize.
        super.spanSizeOverride(callback);
        return self();
    }

    public M onBind(OnModelBoundListener<M, V> listener) {
        // Lets Epoxy's checks catch a listener being changed after the model was handed to a
        // controller.
        onMutation();
        onBound = listener;
        return self();
    }

    public M onUnbind(OnModelUnboundListener<M, V> listener) {
        onMutation();
        onUnbound = listener;
        return self();
    }

    public M onVisibilityStateChanged(OnModelVisibilityStateChangedListener<M, V> listener) {
        onMutation();
        onVisibilityState = listener;
        return self();
    }

    public M onVisibilityChanged(OnModelVisibilityChangedListener<M, V> listener) {
        onMutation();
        onVisibility = listener;
        return self();
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // A view type of 0 leaves Epoxy to assign one per model class.
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a grid of 2 spans the model still fills a whole row.
        return totalSpanCount;
    }

    @Override
    public V buildView(ViewGroup parent) {
        V view = createView(parent.getContext());
        // Full width with content height, unless the subclass's view resets the params later.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(V view) {
        // The super call comes before the props are copied onto the view.
        super.bind(view);
        bindProps(view);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, V view, int position) {
    }

    @Override
    public void handlePostBind(V view, int position) {
        // The bound listener sees the view with its props set but before afterPropsSet has drawn
        // from them.
        if (onBound != null) {
            onBound.onModelBound(self(), view, position);
        }
        afterPropsSet(view);
    }

    @Override
    public void unbind(V view) {
        super.unbind(view);
        // The unbound listener runs after Epoxy's own unbind.
        if (onUnbound != null) {
            onUnbound.onModelUnbound(self(), view);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, V view) {
        // The listener is told before Epoxy's base handling runs.
        if (onVisibilityState != null) {
            onVisibilityState.onVisibilityStateChanged(self(), view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, V view) {
        if (onVisibility != null) {
            onVisibility.onVisibilityChanged(self(), view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Requires the exact same class, so two different subclasses never compare equal even with
        // equal props.
        if (o == null || o.getClass() != getClass() || !super.equals(o)) {
            return false;
        }
        GeneratedViewModel<?, ?> that = (GeneratedViewModel<?, ?>) o;
        // A listener only counts as set or unset, so swapping one lambda for another does not make
        // Epoxy bind again. deepEquals compares array props by content.
        return (onBound == null) == (that.onBound == null) && (onUnbound == null) == (that.onUnbound == null)
                && (onVisibilityState == null) == (that.onVisibilityState == null)
                && (onVisibility == null) == (that.onVisibility == null) && Arrays.deepEquals(props(), that.props());
    }

    @Override
    public int hashCode() {
        // Listener presence is left out of the hash, and models that compare equal still hash
        // alike.
        return 31 * super.hashCode() + Arrays.deepHashCode(props());
    }
}
