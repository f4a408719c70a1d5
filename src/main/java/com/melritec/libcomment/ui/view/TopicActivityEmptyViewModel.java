/*
 * Describes an empty-state list row that carries no data of its own. It inflates
 * view_topic_activity_empty by default and binds nothing beyond the base EpoxyModel work. Its
 * chained setters cover ids, layout, visibility, span override and four optional listeners, and
 * each returns the model. With no data fields, equals() and hashCode() rest only on base state and
 * on which listeners are set, so two such rows that match there are treated as the same content.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.libcomment.R;

/**
 * Implements its own builder interface, so chained calls keep the concrete type.
 */
public class TopicActivityEmptyViewModel extends EpoxyModel<TopicActivityEmptyView> implements GeneratedModel<TopicActivityEmptyView>, TopicActivityEmptyViewModelBuilder {
    /**
     * Called from handlePostBind() with the model, the view and the position; null means no
     * callback.
     */
    private OnModelBoundListener<TopicActivityEmptyViewModel, TopicActivityEmptyView> bindListener;
    /**
     * Called from unbind() after the base unbind; null means no callback.
     */
    private OnModelUnboundListener<TopicActivityEmptyViewModel, TopicActivityEmptyView> unbindListener;
    /**
     * The id overloads forward to EpoxyModel and return this, keeping the chain on the concrete
     * type.
     */
    @Override
    public TopicActivityEmptyViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicActivityEmptyViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TopicActivityEmptyViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopicActivityEmptyViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TopicActivityEmptyViewModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public TopicActivityEmptyViewModel ids(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopicActivityEmptyViewModel layout(@LayoutRes int layout) {
        // Replaces the layout that getDefaultLayout() would otherwise supply.
        super.layout(layout);
        return this;
    }

    @Override
    public TopicActivityEmptyViewModel bindListener(
            OnModelBoundListener<TopicActivityEmptyViewModel, TopicActivityEmptyView> bindListener) {
        // Each listener setter calls onMutation() before assigning, like every other setter in this model.
        onMutation();
        this.bindListener = bindListener;
        return this;
    }

    @Override
    public TopicActivityEmptyViewModel unbindListener(
            OnModelUnboundListener<TopicActivityEmptyViewModel, TopicActivityEmptyView> unbindListener) {
        onMutation();
        this.unbindListener = unbindListener;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used whenever no layout() call was made.
        return R.layout.view_topic_activity_empty;
    }

    @Override
    public TopicActivityEmptyViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TopicActivityEmptyViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void handlePostBind(TopicActivityEmptyView object, int position) {
        // Only the bind listener runs here; no view callback follows it, since the model sets no
        // properties.
        if (bindListener != null) {
            bindListener.onModelBound(this, object, position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TopicActivityEmptyView object, int position) {

    }

    /**
     * The base unbind() runs first and the unbind listener second.
     */
    @Override
    public void unbind(TopicActivityEmptyView object) {
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so the row fills every column; with 2 spans it takes both.
        return totalSpanCount;
    }

    @Override
    public TopicActivityEmptyViewModelBuilder key(@Nullable CharSequence key) {
        // key, keys, keyAndId and idPair are aliases that call the matching id overload.
        return id(key);
    }

    @Override
    public EpoxyModel id(@Nullable Number[] ids) {
        // Routes the array form through ids(), so both spellings set the id the same way.
        return ids(ids);
    }

    @Override
    public TopicActivityEmptyViewModelBuilder keys(@Nullable CharSequence key,
                                                   @Nullable CharSequence[] keys) {
        return id(key, keys);
    }

    @Override
    public TopicActivityEmptyViewModelBuilder keyAndId(@Nullable CharSequence key, long id) {
        return id(key, id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopicActivityEmptyViewModel)) {
            return false;
        }
        // With no data fields, the base comparison plus the listener checks below decide equality.
        if (!super.equals(o)) {
            return false;
        }
        TopicActivityEmptyViewModel that = (TopicActivityEmptyViewModel) o;
        // Listeners count only as present or absent; different non-null listeners still compare
        // equal.
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 and adds 1 or 0 per listener. With all four listeners null, the result
        // is h * 31^4 = h * 923521 in int arithmetic, where h is the base hash.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        return result;
    }

    @Override
    public TopicActivityEmptyViewModelBuilder idPair(long id1, long id2) {
        return id(id1, id2);
    }

    @Override
    public String toString() {
        // The braces stay empty because the model has no fields of its own to print.
        return "TopicActivityEmptyViewModel_{"
                + "}"
                + super.toString();
    }

    @Override
    public void bind(TopicActivityEmptyView object) {
        super.bind(object);
    }

    @Override
    public void bind(TopicActivityEmptyView object, EpoxyModel<?> previousModel) {
        // Both branches end in super.bind(), so the previous model does not change what gets
        // bound.
        if (!(previousModel instanceof TopicActivityEmptyViewModel)) {
            bind(object);
            return;
        }
        super.bind(object);
    }

    @Override
    public TopicActivityEmptyViewModel reset() {
        // Clears the four listeners before the base reset, so a reused model keeps none of them.
        bindListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        super.reset();
        return this;
    }

    @Override
    public TopicActivityEmptyViewModel show() {
        super.show();
        return this;
    }

    @Override
    public TopicActivityEmptyViewModel hide() {
        super.hide();
        return this;
    }

    /**
     * Compared only by presence in equals(); invoked from onVisibilityStateChanged().
     */
    private OnModelVisibilityStateChangedListener<TopicActivityEmptyViewModel, TopicActivityEmptyView> visibilityStateListener;

    @Override
    public TopicActivityEmptyViewModel visibilityStateListener(OnModelVisibilityStateChangedListener<TopicActivityEmptyViewModel, TopicActivityEmptyView> visibilityStateListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TopicActivityEmptyView object) {
        // The model's own listener runs before the base handling.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged((TopicActivityEmptyViewModel) this, (TopicActivityEmptyView) object, (int) visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Compared only by presence in equals(); invoked from onVisibilityChanged() with the visible
     * fractions and pixel sizes.
     */
    private OnModelVisibilityChangedListener<TopicActivityEmptyViewModel, TopicActivityEmptyView> visibilityListener;

    @Override
    public TopicActivityEmptyViewModel visibilityListener(OnModelVisibilityChangedListener<TopicActivityEmptyViewModel, TopicActivityEmptyView> visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TopicActivityEmptyView object) {
        // The model's own listener runs first, then the base class is notified.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged((TopicActivityEmptyViewModel) this, (TopicActivityEmptyView) object, (float) percentVisibleHeight, (float) percentVisibleWidth, (int) visibleHeight, (int) visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }
}
