/*
 * Carries a nullable list of SourceTailItem entries to a TopicSourceTailItemView row and hands it
 * over through setData when Epoxy binds. Setters call onMutation, store the value and return this
 * so they chain. The diffing bind compares the list with the previous model's list through
 * List.equals and calls setData only when they differ. equals and hashCode compare the list by
 * value and the four listeners only by presence. The row always spans the full grid width and uses
 * view_topic_source_tail unless another layout is set.
 */
package com.melritec.libcomment.ui.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.libcomment.R;
import com.melritec.libcomment.ui.widget.SourceTailItem;

public class TopicSourceTailItemViewModel extends EpoxyModel<com.melritec.libcomment.ui.view.TopicSourceTailItemView> implements GeneratedModel<com.melritec.libcomment.ui.view.TopicSourceTailItemView>, TopicSourceTailItemViewModelBuilder {
    /**
     * Lifecycle callbacks, null until set and reset to null again; only whether they are present
     * counts in equals and hashCode.
     */
    private OnModelBoundListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> bindListener;
    private OnModelUnboundListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> unbindListener;
    private OnModelVisibilityStateChangedListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> visibilityChangedListener;
    /**
     * The list is kept by reference and is compared element by element through List.equals.
     */
    @org.jetbrains.annotations.Nullable
    private java.util.List<SourceTailItem> data = null;

    /**
     * Nothing has to happen before binding, so this stays empty.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, com.melritec.libcomment.ui.view.TopicSourceTailItemView view, int position) {
    }

    /**
     * These base-class overrides only narrow the return type, so chained calls keep this model's
     * builder methods.
     */
    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel hide() {
        super.hide();
        return this;
    }

    /**
     * Forwards to EpoxyModel.id; the id is what Epoxy uses to match this row across rebuilt model
     * lists.
     */
    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel id(@androidx.annotation.Nullable
    java.lang.CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel id(@androidx.annotation.Nullable
    java.lang.CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel id(@androidx.annotation.Nullable
    java.lang.CharSequence key1, @androidx.annotation.Nullable
    java.lang.CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel id(@androidx.annotation.Nullable
    java.lang.Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel layout(@androidx.annotation.LayoutRes
    int layout) {
        super.layout(layout);
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel setBindListener(OnModelBoundListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> bindListener) {
        // onMutation is called before the change so Epoxy can check that the model is not edited
        // once it was added to a controller.
        onMutation();
        this.bindListener = bindListener;
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel setUnbindListener(OnModelUnboundListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> unbindListener) {
        onMutation();
        this.unbindListener = unbindListener;
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel setVisibilityChangedListener(OnModelVisibilityChangedListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> visibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    /**
     * The model's own listener is notified before the base handler.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, com.melritec.libcomment.ui.view.TopicSourceTailItemView view) {
        OnModelVisibilityChangedListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> visibilityChangedListener = this.visibilityChangedListener;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> visibilityStateChangedListener) {
        onMutation();
        this.visibilityStateChangedListener = visibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, com.melritec.libcomment.ui.view.TopicSourceTailItemView view) {
        OnModelVisibilityStateChangedListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> visibilityStateChangedListener = this.visibilityStateChangedListener;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Used unless layout() set a different resource.
     */
    @Override
    @androidx.annotation.LayoutRes
    protected int getDefaultLayout() {
        return R.layout.view_topic_source_tail;
    }

    /**
     * Nulls the listeners and the list before the base reset, so a reused model starts empty.
     */
    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel reset() {
        bindListener = null;
        unbindListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        this.data = null;
        super.reset();
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel show() {
        super.show();
        return this;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Always takes every span, for example 4 of 4 in a four-column grid.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel spanSizeOverride(@androidx.annotation.Nullable
    com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Runs base unbind and then the unbind listener; unlike the header model, it sets nothing on
     * the view, so the view keeps its last list.
     */
    @Override
    public void unbind(com.melritec.libcomment.ui.view.TopicSourceTailItemView view) {
        super.unbind(view);
        OnModelUnboundListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> unbindListener = this.unbindListener;
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, view);
        }
    }

    /**
     * Two models are equal when the base state matches, each listener is null in both or set in
     * both, and the lists are element-wise equal or both null. For example, two different list
     * instances holding the same items compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel)) return false;
        if (!super.equals(o)) return false;
        com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel that = (com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel) o;
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (data != null ? !data.equals(that.data) : that.data != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals so equal models hash alike: listeners add 1 or 0 and the list adds its
     * hashCode, or 0 when null, each after multiplying by 31. With a base hash of 5 and no
     * listeners, the four listener steps give 5*31^4 = 4617605 before the list is added.
     */
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = 31 * hashCode + (bindListener != null ? 1 : 0);
        hashCode = 31 * hashCode + (unbindListener != null ? 1 : 0);
        hashCode = 31 * hashCode + (visibilityStateChangedListener != null ? 1 : 0);
        hashCode = 31 * hashCode + (visibilityChangedListener != null ? 1 : 0);
        hashCode = 31 * hashCode + (data != null ? data.hashCode() : 0);
        return hashCode;
    }

    /**
     * Prints the list through its own toString; the listeners are left out.
     */
    @Override
    public java.lang.String toString() {
        return "TopicSourceTailItemViewModel_{" +
                "data_List=" + data +
                "}" + super.toString();
    }

    /**
     * The full bind passes the list, even when it is null, straight to the view.
     */
    @Override
    public void bind(com.melritec.libcomment.ui.view.TopicSourceTailItemView object) {
        super.bind(object);
        object.setData(data);
    }

    @Override
    public void bind(com.melritec.libcomment.ui.view.TopicSourceTailItemView object, EpoxyModel<?> previousModel) {
        // A previous model of another type cannot be diffed, so the full bind runs instead.
        if (!(previousModel instanceof com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel)) {
            bind(object);
            return;
        }
        com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel that = (com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel) previousModel;
        super.bind(object);
        // setData is skipped when the lists are equal; a list instance always equals itself, so a
        // list edited in place and set again counts as unchanged here.
        if (data != null ? !data.equals(that.data) : that.data != null) {
            object.setData(data);
        }
    }

    /**
     * Stores the caller's list as given, so later edits to that list change what this model holds.
     */
    @Override
    public com.melritec.libcomment.ui.view.TopicSourceTailItemViewModel setData(@org.jetbrains.annotations.Nullable java.util.List<SourceTailItem> data) {
        onMutation();
        this.data = data;
        return this;
    }

    @org.jetbrains.annotations.Nullable
    public java.util.List<SourceTailItem> getData() {
        return data;
    }

    /**
     * Only the bind listener runs after binding; this view has no post-props step called here.
     */
    @Override
    public void handlePostBind(com.melritec.libcomment.ui.view.TopicSourceTailItemView view, int position) {
        OnModelBoundListener<TopicSourceTailItemViewModel, TopicSourceTailItemView> bindListener = this.bindListener;
        if (bindListener != null) {
            bindListener.onModelBound(this, view, position);
        }
    }
}
