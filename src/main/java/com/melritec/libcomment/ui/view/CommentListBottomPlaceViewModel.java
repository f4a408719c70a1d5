/*
 * Binds a list item whose only data is a noMore flag to a CommentListBottomPlaceView that is built
 * in code, not inflated. The setters store the flag and up to four optional lifecycle listeners,
 * and each one calls onMutation() first. equals and hashCode give Epoxy the values it compares
 * between builds. bind sends the flag to the view, either in full or only when it differs from the
 * previous model. After that, handlePostBind calls the bound listener and then the view's
 * afterPropsSet. The item always takes the full row width, and both layout() and getDefaultLayout
 * throw.
 */
package com.melritec.libcomment.ui.view;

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

/**
 * Every field below takes part in equals and hashCode, so each value set here decides whether
 * Epoxy treats two builds of this item as the same or rebinds the view.
 */
public class CommentListBottomPlaceViewModel extends EpoxyModel<CommentListBottomPlaceView> implements GeneratedModel<CommentListBottomPlaceView>, CommentListBottomPlaceViewBuilder {
    /**
     * Only whether each listener is set matters to equals and hashCode, so replacing one non-null
     * listener with another does not make two models differ.
     */
    private OnModelBoundListener<CommentListBottomPlaceViewModel, CommentListBottomPlaceView> boundListener;
    private OnModelUnboundListener<CommentListBottomPlaceViewModel, CommentListBottomPlaceView> unboundListener;
    private OnModelVisibilityStateChangedListener<CommentListBottomPlaceViewModel, CommentListBottomPlaceView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CommentListBottomPlaceViewModel, CommentListBottomPlaceView> visibilityChangedListener;
    /**
     * Starts as false, and reset() sets it back to false; it is the only value this model passes
     * to the view.
     */
    private boolean noMore_Boolean = false;


    /**
     * Runs after bind, so the bound listener sees the view with noMore already applied.
     * afterPropsSet is called last so the view can react to all of its properties at once.
     */
    @Override
    public void handlePostBind(CommentListBottomPlaceView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        object.afterPropsSet();
    }

    @Override
    public CommentListBottomPlaceViewModel setNoMore(boolean noMore) {
        // onMutation() runs before the write so the Epoxy base class can check that this model may
        // still be changed.
        onMutation();
        this.noMore_Boolean = noMore;
        return this;
    }

    public boolean getNoMore() {
        return this.noMore_Boolean;
    }

    public CommentListBottomPlaceViewModel setBoundListener(OnModelBoundListener<CommentListBottomPlaceViewModel, CommentListBottomPlaceView> boundListener) {
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    public CommentListBottomPlaceViewModel setUnboundListener(OnModelUnboundListener<CommentListBottomPlaceViewModel, CommentListBottomPlaceView> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    public CommentListBottomPlaceViewModel setVisibilityChangedListener(OnModelVisibilityChangedListener<CommentListBottomPlaceViewModel, CommentListBottomPlaceView> visibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    /**
     * The visibility listener is notified before the base class handles the same event.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CommentListBottomPlaceView object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public CommentListBottomPlaceViewModel setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<CommentListBottomPlaceViewModel, CommentListBottomPlaceView> visibilityStateChangedListener) {
        onMutation();
        this.visibilityStateChangedListener = visibilityStateChangedListener;
        return this;
    }

    /**
     * The view comes from buildView, so any layout id is rejected with
     * UnsupportedOperationException, and getDefaultLayout below throws the same way.
     */
    @Override
    public CommentListBottomPlaceViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CommentListBottomPlaceView object) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Sets every field back to its declared default (listeners null, noMore false) before the base
     * reset, so a reused model keeps nothing from its last use.
     */
    @Override
    public CommentListBottomPlaceViewModel reset() {
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        noMore_Boolean = false;
        super.reset();
        return this;
    }

    /**
     * Returns the whole span count, so in a grid of 3 spans this item takes all 3 and sits alone
     * on its row.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public CommentListBottomPlaceViewModel show() {
        super.show();
        return this;
    }

    @Override
    public CommentListBottomPlaceViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public CommentListBottomPlaceViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Returns 0 because this model has no layout id to use as a view type.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Calls super.spanSizeOverride directly, because the spanSizeOverride override below forwards
     * here and calling it would loop forever.
     */
    public CommentListBottomPlaceViewModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        return setSpanSizeOverride(callback);
    }

    /**
     * Left empty: no work is needed before binding, because bind and handlePostBind do it all.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, CommentListBottomPlaceView object, int position) {

    }

    /**
     * The base unbind runs first and the unbound listener second.
     */
    @Override
    public void unbind(CommentListBottomPlaceView object) {
        super.unbind(object);

        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public CommentListBottomPlaceViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Each setId overload returns the matching id overload, so the builder interface and the model
     * API set the id along the same path.
     */
    @Override
    public CommentListBottomPlaceViewBuilder setId(long id) {
        return id(id);
    }

    @Override
    public CommentListBottomPlaceViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CommentListBottomPlaceViewBuilder setId(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public CommentListBottomPlaceViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CommentListBottomPlaceViewBuilder setId(@Nullable CharSequence key, long id) {
        return id(key, id);
    }

    @Override
    public CommentListBottomPlaceViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CommentListBottomPlaceViewBuilder setId(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
        return id(key, otherKeys);
    }

    /**
     * Uses super.id(ids) and not id(ids), since id(Number[]) below forwards here and would
     * otherwise recurse.
     */
    public CommentListBottomPlaceViewModel setId(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable Number[] ids) {
        return setId(ids);
    }

    @Override
    public CommentListBottomPlaceViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CommentListBottomPlaceViewBuilder setId(long id1, long id2) {
        return id(id1, id2);
    }

    /**
     * Two models match only when the base state agrees, each listener is null in both or set in
     * both, and noMore is the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommentListBottomPlaceViewModel)) return false;
        if (!super.equals(o)) return false;

        CommentListBottomPlaceViewModel that = (CommentListBottomPlaceViewModel) o;

        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null))
            return false;
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null))
            return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
            return false;
        return noMore_Boolean == that.noMore_Boolean;

    }

    @Override
    public int hashCode() {
        // Kept in step with equals: each listener adds 1 or 0, never its own hash. For example,
        // with a base hash of 0, only boundListener set and noMore true, the steps give 1, 31,
        // 961, 29791 and then 923522.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (noMore_Boolean ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CommentListBottomPlaceViewModel_{" +
                "noMore_Boolean=" + noMore_Boolean +
                "}" + super.toString();
    }

    /**
     * Full bind: noMore is pushed without any check. This path is used when no earlier model of
     * this type is available.
     */
    @Override
    public void bind(CommentListBottomPlaceView object) {
        super.bind(object);
        object.setNoMore(noMore_Boolean);
    }

    /**
     * If the previous model is of another type, this falls back to the full bind. Otherwise
     * setNoMore runs only when the flag changed: false to true pushes it, while true to true skips
     * the call.
     */
    @Override
    public void bind(CommentListBottomPlaceView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof CommentListBottomPlaceViewModel)) {
            bind(object);
            return;
        }

        CommentListBottomPlaceViewModel that = (CommentListBottomPlaceViewModel) previousModel;
        super.bind(object);
        if (noMore_Boolean != that.noMore_Boolean) {
            object.setNoMore(noMore_Boolean);
        }
    }

    /**
     * Creates the view in code with full width and content height. MarginLayoutParams lets the
     * parent apply margins to it.
     */
    @Override
    public CommentListBottomPlaceView buildView(ViewGroup parent) {
        CommentListBottomPlaceView view = new CommentListBottomPlaceView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
