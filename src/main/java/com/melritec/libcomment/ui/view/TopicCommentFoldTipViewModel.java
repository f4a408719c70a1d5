/*
 * Epoxy model for a TopicCommentFoldTipView that carries no data of its own, only optional bind,
 * unbind and visibility listeners. The view is created in buildView, and layout and
 * getDefaultLayout both throw. Because there is no data, bind does nothing beyond the superclass
 * call. equals and hashCode depend only on superclass state and which listeners are set.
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

public class TopicCommentFoldTipViewModel extends EpoxyModel<TopicCommentFoldTipView> implements GeneratedModel<TopicCommentFoldTipView>, TopicCommentFoldTipViewModelBuilder {
    /**
     * Optional listeners, each null until set; reset clears all four.
     */
    private OnModelBoundListener<TopicCommentFoldTipViewModel, TopicCommentFoldTipView> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TopicCommentFoldTipViewModel, TopicCommentFoldTipView> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TopicCommentFoldTipViewModel, TopicCommentFoldTipView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TopicCommentFoldTipViewModel, TopicCommentFoldTipView> onVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Only the bind listener runs here; there are no view properties to finish after binding.
     */
    @Override
    public void handlePostBind(TopicCommentFoldTipView view, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
    }

    /**
     * Left empty, since nothing needs preparing before bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, TopicCommentFoldTipView object, int position) {
    }

    @Override
    public TopicCommentFoldTipViewModel hide() {
        super.hide();
        return this;
    }

    /**
     * The id overloads pass through to EpoxyModel and return this for chaining.
     */
    @Override
    public TopicCommentFoldTipViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicCommentFoldTipViewModel id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public TopicCommentFoldTipViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopicCommentFoldTipViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TopicCommentFoldTipViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TopicCommentFoldTipViewModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * No layout resource exists for this view, so any call throws UnsupportedOperationException.
     */
    @Override
    public TopicCommentFoldTipViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * onMutation runs before the listener is stored, so a change to a model already added to a
     * built controller is caught before it happens.
     */
    public TopicCommentFoldTipViewModel setOnBindListener(OnModelBoundListener<TopicCommentFoldTipViewModel, TopicCommentFoldTipView> listener) {
        this.onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    public TopicCommentFoldTipViewModel setOnUnbindListener(OnModelUnboundListener<TopicCommentFoldTipViewModel, TopicCommentFoldTipView> listener) {
        this.onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    public TopicCommentFoldTipViewModel setOnVisibilityChangedListener(OnModelVisibilityChangedListener<TopicCommentFoldTipViewModel, TopicCommentFoldTipView> listener) {
        this.onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The registered listener is told first, then the superclass handles the same event.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight, int totalWidth, TopicCommentFoldTipView view) {
        OnModelVisibilityChangedListener<TopicCommentFoldTipViewModel, TopicCommentFoldTipView> listener = this.onVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, view);
    }

    public TopicCommentFoldTipViewModel setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<TopicCommentFoldTipViewModel, TopicCommentFoldTipView> listener) {
        this.onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * visibilityState is passed to the listener after the view, matching the listener's parameter
     * order.
     */
    public void onVisibilityStateChanged(int visibilityState, TopicCommentFoldTipView object) {
        OnModelVisibilityStateChangedListener<TopicCommentFoldTipViewModel, TopicCommentFoldTipView> listener = this.onVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Only the listeners hold model state here, so clearing them and calling super.reset restores
     * a blank model.
     */
    @Override
    public TopicCommentFoldTipViewModel reset() {
        this.onBindListener_epoxyGeneratedModel = null;
        this.onUnbindListener_epoxyGeneratedModel = null;
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    /**
     * Throws for the same reason as layout; the view is built only in buildView.
     */
    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public TopicCommentFoldTipViewModel show() {
        super.show();
        return this;
    }

    @Override
    public TopicCommentFoldTipViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TopicCommentFoldTipViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    /**
     * Returns totalSpanCount unchanged: with a total of 4 it returns 4, ignoring position and
     * itemCount.
     */
    public int S9(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * The superclass unbinds first, then the listener runs; no view state is cleared because bind
     * sets none.
     */
    public void unbind(TopicCommentFoldTipView view) {
        super.unbind(view);
        OnModelUnboundListener<TopicCommentFoldTipViewModel, TopicCommentFoldTipView> listener = this.onUnbindListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
    }

    /**
     * A fixed 0 keeps view type lookup from needing a layout resource.
     */
    @Override
    protected int getViewType() {
        return 0;
    }





    /**
     * Two models are equal when the superclass says so and the same listeners are present or
     * absent; listener identity is not compared.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TopicCommentFoldTipViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TopicCommentFoldTipViewModel that = (TopicCommentFoldTipViewModel) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return (this.onVisibilityChangedListener_epoxyGeneratedModel == null) == (that.onVisibilityChangedListener_epoxyGeneratedModel == null);
    }

    /**
     * Mirrors equals: each listener adds 1 when set. With only the bind listener set, the result
     * is super.hashCode()*31^4 + 31^3.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    }




    @Override
    public String toString() {
        // No data fields exist, so the braces stay empty before the superclass string.
        return "TopicCommentFoldTipViewModel_{}" + super.toString();
    }

    public void bind(TopicCommentFoldTipView view) {
        super.bind(view);
    }

    /**
     * Both branches end in a superclass bind, since there is no data to compare against the
     * previous model.
     */
    public void bind(TopicCommentFoldTipView view, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof TopicCommentFoldTipViewModel)) {
            this.bind(view);
            return;
        }
        super.bind(view);
    }

    /**
     * The view is created from the parent's context, with a width that matches the parent and a
     * height that wraps content.
     */
    public TopicCommentFoldTipView buildView(ViewGroup parent) {
        TopicCommentFoldTipView view = new TopicCommentFoldTipView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
