/*
 * Holds a single nullable time string for a TopicTimeHeaderView row and pushes it into the view
 * when Epoxy binds. A first bind always sets the text. A rebind against a previous model of the
 * same class sets it only when the string differs. Bound, unbound and visibility listeners are
 * stored through chainable setters and called from the matching Epoxy callbacks. equals and
 * hashCode compare the text by value and the listeners only by presence, which is what Epoxy's
 * diffing uses to decide whether to rebind the row.
 */
package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.libcomment.R;

import org.jetbrains.annotations.Nullable;

/**
 * Epoxy model for {@link TopicTimeHeaderView}.
 */
public class TopicTimeHeaderViewModel_ extends EpoxyModel<TopicTimeHeaderView>
        implements GeneratedModel<TopicTimeHeaderView>, TopicTimeHeaderViewModelBuilder {
    /**
     * Null until setTimeText is called, and reset returns it to null.
     */
    @Nullable
    private String timeText_String = null;
    /**
     * Starts out null. Only whether each listener is set takes part in equals and hashCode.
     */
    private OnModelBoundListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> boundListener;
    private OnModelUnboundListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> unboundListener;
    private OnModelVisibilityStateChangedListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> visibilityChangedListener;

    @Override
    public void bind(TopicTimeHeaderView view) {
        // The base bind runs before the text is set.
        super.bind(view);

        view.setTimeText(this.timeText_String);
    }

    @Override
    public void bind(TopicTimeHeaderView view, EpoxyModel<?> previousModel) {
        // A missing previous model, or one of another class, has no text to compare with, so the
        // full bind runs.
        if (!(previousModel instanceof TopicTimeHeaderViewModel_)) {
            bind(view);
            return;
        }

        TopicTimeHeaderViewModel_ that = (TopicTimeHeaderViewModel_) previousModel;
        super.bind(view);

        // Null-safe comparison, so going from some text to null also reaches the view. Equal
        // strings skip the setter call.
        if ((this.timeText_String != null ? !this.timeText_String.equals(that.timeText_String) :
                that.timeText_String != null)) {
            view.setTimeText(this.timeText_String);
        }
    }

    /**
     * Nothing is prepared before binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, TopicTimeHeaderView view, int position) {
    }

    /**
     * Register a listener for when this view is bound.
     */
    @Override
    public TopicTimeHeaderViewModel_ setBoundListener(
            OnModelBoundListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> listener) {
        // onMutation comes before the write, so Epoxy can refuse changes to a model it already
        // holds.
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public void handlePostBind(TopicTimeHeaderView view, int position) {
        // Only the bound listener is notified here, if one is set.
        OnModelBoundListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
    }

    /**
     * Register a listener for when this view is unbound.
     */
    @Override
    public TopicTimeHeaderViewModel_ setUnboundListener(
            OnModelUnboundListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public void unbind(TopicTimeHeaderView view) {
        // The base unbind runs before the listener. Nothing is cleared on the view.
        super.unbind(view);
        OnModelUnboundListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
    }

    /**
     * Register a listener for when this view's visibility changes.
     */
    @Override
    public TopicTimeHeaderViewModel_ setVisibilityChangedListener(
            OnModelVisibilityChangedListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TopicTimeHeaderView view) {
        // The listener sees the visibility values before the base class does.
        OnModelVisibilityChangedListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Register a listener for when this view's visibility state changes.
     */
    @Override
    public TopicTimeHeaderViewModel_ setVisibilityStateChangedListener(
            OnModelVisibilityStateChangedListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> listener) {
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TopicTimeHeaderView view) {
        // Same order for the visibility state: first the listener, then the base class.
        OnModelVisibilityStateChangedListener<TopicTimeHeaderViewModel_, TopicTimeHeaderView> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always fills the full row. In a 4-span grid the header is 4 spans wide, whatever its
        // position.
        return totalSpanCount;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used unless another layout is set through layout or setLayout.
        return R.layout.view_topic_time_header;
    }

    /**
     * Stores the text after onMutation and returns this model, so the call can be chained.
     */
    @Override
    public TopicTimeHeaderViewModel_ setTimeText(@Nullable String timeText) {
        onMutation();
        this.timeText_String = timeText;
        return this;
    }

    @Nullable
    public String getTimeText() {
        return this.timeText_String;
    }

    /**
     * The id overloads pass to the base class and return this model instead of the base type.
     */
    @Override
    public TopicTimeHeaderViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicTimeHeaderViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TopicTimeHeaderViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopicTimeHeaderViewModel_ id(@Nullable CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public TopicTimeHeaderViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * Despite its name, it forwards the numbers to the base id overload. Calling super.id keeps it
     * from entering the override id(Number[]) below.
     */
    @Override
    public TopicTimeHeaderViewModel_ setSpanSize(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopicTimeHeaderViewModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TopicTimeHeaderViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TopicTimeHeaderViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TopicTimeHeaderViewModel_ setSpanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Stores the callback through the base spanSizeOverride.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public TopicTimeHeaderViewModel_ reset() {
        // Clears the listeners and the text before the base reset, so the model can be reused from
        // a clean state.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateChangedListener = null;
        this.visibilityChangedListener = null;
        timeText_String = null;
        super.reset();
        return this;
    }

    @Override
    public TopicTimeHeaderViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public TopicTimeHeaderViewModelBuilder setId(@Nullable CharSequence key) {
        // The builder-interface aliases below forward to the overloads above.
        return id(key);
    }

    @Override
    public EpoxyModel id(@Nullable Number[] ids) {
        // setSpanSize calls the base id directly, so this alias and setSpanSize do not call each
        // other in a loop.
        return setSpanSize(ids);
    }

    @Override
    public TopicTimeHeaderViewModelBuilder setIdWithKeys(@Nullable CharSequence key,
            @Nullable CharSequence[] otherKeys) {
        return id(key, otherKeys);
    }

    @Override
    public TopicTimeHeaderViewModelBuilder setIdWithSuffix(@Nullable CharSequence key, long id) {
        return id(key, id);
    }

    @Override
    public TopicTimeHeaderViewModelBuilder setIdLong(long id) {
        return id(id);
    }

    @Override
    public TopicTimeHeaderViewModelBuilder setIdPair(long id1, long id2) {
        return id(id1, id2);
    }

    @Override
    public TopicTimeHeaderViewModelBuilder setLayout(@LayoutRes int layoutRes) {
        return layout(layoutRes);
    }

    @Override
    public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // setSpanSizeOverride calls the base method, so this alias does not recurse.
        return setSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is always equal. Another class never is, and the base fields must
        // match before the listeners and text are checked.
        if (other == this) {
            return true;
        }
        if (!(other instanceof TopicTimeHeaderViewModel_)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        TopicTimeHeaderViewModel_ that = (TopicTimeHeaderViewModel_) other;
        // Listeners are compared by presence only, so two different non-null listeners still count
        // as equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (timeText_String != null ? !timeText_String.equals(that.timeText_String) : that.timeText_String != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows equals: each listener adds 1 or 0 and the text adds its own hash. A model with
        // only a bound listener therefore differs from one with none, while two models that differ
        // only in which bound listener they hold hash alike.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (timeText_String != null ? timeText_String.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the text and the base description, and leaves out the listeners.
        return "TopicTimeHeaderViewModel_{" +
                "timeText_String=" + timeText_String +
                "}" + super.toString();
    }
}
