/*
 * Describes one full-width Epoxy row that shows a tip text and an optional click handler on a
 * CommentListEmptyView. Setters record the tip and the listeners and return the model for
 * chaining. bind later resolves the tip against the view's Context and pushes both values onto the
 * view. When a view is reused, the two-argument bind compares the old and new values and touches
 * only what changed, with equals and hashCode defining what counts as a change. unbind detaches
 * the click listener from the view.
 */
package com.melritec.libcomment.ui.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.melritec.libcomment.R;

import org.jetbrains.annotations.Nullable;

public class CommentListEmptyViewModel extends EpoxyModel<CommentListEmptyView> implements GeneratedModel<CommentListEmptyView>, CommentListEmptyViewModelBuilder {
    private OnModelBoundListener<CommentListEmptyViewModel, CommentListEmptyView> onBindListener;
    private OnModelUnboundListener<CommentListEmptyViewModel, CommentListEmptyView> onUnbindListener;
    private OnModelVisibilityStateChangedListener<CommentListEmptyViewModel, CommentListEmptyView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CommentListEmptyViewModel, CommentListEmptyView> onVisibilityChangedListener;
    /**
     * Holds the tip in whichever form was set last: plain text, a string resource, a format
     * resource with arguments, or a plural resource with a count and arguments. It becomes text
     * only at bind time, because resources need a Context. It starts empty, and reset replaces it
     * with a fresh instance rather than leaving it null.
     */
    private StringAttributeData emptyTip = new StringAttributeData(null);
    /**
     * Click handler handed to the view on bind. It is set either directly by setViewClickListener
     * or by wrapping a model click listener, and each call overwrites the other.
     */
    @Nullable
    private View.OnClickListener naviToCommentListener = null;

    public CommentListEmptyViewModel() {

    }

    /**
     * Stores a plural resource, so the quantity string is picked by pluralCount at bind time and
     * then formatted with formatArgs. For example, a count of 1 and a count of 5 may select
     * different strings.
     */
    @Override
    public CommentListEmptyViewModel setPluralTitle(@PluralsRes int stringRes, int pluralCount, Object... formatArgs) {
        // Every setter calls onMutation before changing state, which lets Epoxy detect a model
        // that is edited after it has been handed to the controller.
        this.onMutation();
        this.emptyTip.setValue(stringRes, pluralCount, formatArgs);
        return this;
    }

    @androidx.annotation.Nullable
    public CharSequence getEmptyTip(Context context) {
        return this.emptyTip.toString(context);
    }

    @Override
    public void handlePostBind(CommentListEmptyView object, int position) {
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, object, position);
        }

    }

    /**
     * No work is needed before binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CommentListEmptyView object, int position) {
    }

    @Override
    public CommentListEmptyViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public CommentListEmptyViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CommentListEmptyViewModel id(long start, long end) {
        super.id(start, end);
        return this;
    }

    @Override
    public CommentListEmptyViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CommentListEmptyViewModel id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CommentListEmptyViewModel id(@androidx.annotation.Nullable CharSequence first, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(first, otherKeys);
        return this;
    }

    /**
     * Builds the id from several numbers. The id(Number...) override below forwards here, so both
     * names give the same chained result.
     */
    public CommentListEmptyViewModel setIdNumbers(@androidx.annotation.Nullable Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public CommentListEmptyViewModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Nullable
    public View.OnClickListener getNaviToCommentListener() {
        return this.naviToCommentListener;
    }

    @Override
    public CommentListEmptyViewModel setViewClickListener(@Nullable View.OnClickListener naviToCommentListener) {
        this.onMutation();
        this.naviToCommentListener = naviToCommentListener;
        return this;
    }

    /**
     * Wraps a model-aware click listener into a plain View.OnClickListener, so that on a click the
     * caller receives this model and its view. Passing null clears the handler.
     */
    public CommentListEmptyViewModel setModelClickListener(@Nullable OnModelClickListener<CommentListEmptyViewModel, CommentListEmptyView> clickListener) {
        this.onMutation();
        if (clickListener == null) {
            this.naviToCommentListener = null;
            return this;
        } else {
            this.naviToCommentListener = new WrappedEpoxyModelClickListener<>(clickListener);
            return this;
        }
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.view_comment_list_empty;
    }

    public CommentListEmptyViewModel setOnBindListener(OnModelBoundListener<CommentListEmptyViewModel, CommentListEmptyView> onModelBoundListener) {
        this.onMutation();
        this.onBindListener = onModelBoundListener;
        return this;
    }

    public CommentListEmptyViewModel setOnUnbindListener(OnModelUnboundListener<CommentListEmptyViewModel, CommentListEmptyView> onModelUnboundListener) {
        this.onMutation();
        this.onUnbindListener = onModelUnboundListener;
        return this;
    }

    public CommentListEmptyViewModel setOnVisibilityChangedListener(OnModelVisibilityChangedListener<CommentListEmptyViewModel, CommentListEmptyView> onModelVisibilityChangedListener) {
        this.onMutation();
        this.onVisibilityChangedListener = onModelVisibilityChangedListener;
        return this;
    }

    /**
     * Returning the full span count makes this row fill the whole width of a grid.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * The user listener runs before the inherited visibility handling.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CommentListEmptyView view) {
        if (this.onVisibilityChangedListener != null) {
            this.onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    public CommentListEmptyViewModel setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<CommentListEmptyViewModel, CommentListEmptyView> onModelVisibilityStateChangedListener) {
        this.onMutation();
        this.onVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CommentListEmptyView view) {
        if (this.onVisibilityStateChangedListener != null) {
            this.onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Restores every field to its starting state, including a fresh empty tip, so a reused model
     * carries nothing over from an earlier build.
     */
    @Override
    public CommentListEmptyViewModel reset() {
        this.onBindListener = null;
        this.onUnbindListener = null;
        this.onVisibilityStateChangedListener = null;
        this.onVisibilityChangedListener = null;
        this.emptyTip = new StringAttributeData(null);
        this.naviToCommentListener = null;
        super.reset();
        return this;
    }

    @Override
    public CommentListEmptyViewModel show() {
        super.show();
        return this;
    }

    @Override
    public CommentListEmptyViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CommentListEmptyViewModel setSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * The inherited unbind runs first, then the optional unbind listener, and finally the view's
     * click listener is set to null so the view no longer holds this model's handler.
     */
    @Override
    public void unbind(CommentListEmptyView object) {
        super.unbind(object);
        OnModelUnboundListener<CommentListEmptyViewModel, CommentListEmptyView> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }

        object.setNaviToCommentListener(null);
    }

    /**
     * Builder-interface name that forwards to the matching id overload. Like the other setId
     * variants, it returns this same model.
     */
    public CommentListEmptyViewModelBuilder setIdText(@androidx.annotation.Nullable CharSequence key) {
        return this.id(key);
    }

    @Override
    public EpoxyModel id(@androidx.annotation.Nullable Number... keys) {
        return this.setIdNumbers(keys);
    }

    public CommentListEmptyViewModelBuilder setIdTextVarargs(@androidx.annotation.Nullable CharSequence first, @androidx.annotation.Nullable CharSequence... otherKeys) {
        return this.id(first, otherKeys);
    }

    public CommentListEmptyViewModelBuilder setIdTextLong(@androidx.annotation.Nullable CharSequence key, long id) {
        return this.id(key, id);
    }

    /**
     * Listeners are compared only by whether they are set, not by identity, while the tip is
     * compared by value. Replacing one non-null listener with another therefore leaves two models
     * equal. Epoxy uses this equality to decide whether a row needs rebinding.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CommentListEmptyViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            CommentListEmptyViewModel that = (CommentListEmptyViewModel) o;
            if ((this.onBindListener == null) != (that.onBindListener == null)) {
                return false;
            } else if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
                return false;
            } else if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
                return false;
            } else if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if (this.emptyTip != null) {
                if (!this.emptyTip.equals(that.emptyTip)) {
                    return false;
                }
            } else if (that.emptyTip != null) {
                return false;
            }

            return (this.naviToCommentListener == null) == (that.naviToCommentListener == null);
        }
    }

    /**
     * Mirrors equals: each listener adds 1 or 0 depending on whether it is set, and the tip adds
     * its own hash, so equal models hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.emptyTip != null ? this.emptyTip.hashCode() : 0);
        result = 31 * result + (this.naviToCommentListener != null ? 1 : 0);
        return result;
    }

    @Override
    public CommentListEmptyViewModelBuilder setIdLong(long id) {
        return this.id(id);
    }

    public CommentListEmptyViewModelBuilder setIdLongPair(long start, long end) {
        return this.id(start, end);
    }

    public CommentListEmptyViewModelBuilder setLayoutRes(@LayoutRes int layoutRes) {
        return this.layout(layoutRes);
    }

    @Override
    public EpoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return this.setSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public String toString() {
        return "CommentListEmptyViewModel_{emptyTip_StringAttributeData=" + this.emptyTip + ", naviToCommentListener_OnClickListener=" + this.naviToCommentListener + "}" + super.toString();
    }

    /**
     * Full bind: resolves the tip with the view's own Context and sets it, then hands over the
     * click listener, which may be null.
     */
    @Override
    public void bind(CommentListEmptyView object) {
        super.bind(object);
        object.setEmptyTip(this.emptyTip.toString(object.getContext()));
        object.setNaviToCommentListener(this.naviToCommentListener);
    }

    /**
     * Partial bind for a view that last showed another model of this class. The tip is set only
     * when its value differs from the previous one. The click listener is set only when exactly
     * one of the two models has one; for example, going from no listener to one sets it. Any other
     * previous model falls back to the full bind.
     */
    @Override
    public void bind(CommentListEmptyView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof CommentListEmptyViewModel)) {
            this.bind(object);
        } else {
            CommentListEmptyViewModel that = (CommentListEmptyViewModel) previousModel;
            super.bind(object);
            if (this.emptyTip != null) {
                if (!this.emptyTip.equals(that.emptyTip)) {
                    object.setEmptyTip(this.emptyTip.toString(object.getContext()));
                }
            } else if (that.emptyTip != null) {
                object.setEmptyTip(this.emptyTip.toString(object.getContext()));
            }

            if ((this.naviToCommentListener == null) != (that.naviToCommentListener == null)) {
                object.setNaviToCommentListener(this.naviToCommentListener);
            }

        }
    }

    /**
     * Stores a plain string resource as the tip. All title setters write to the same emptyTip, so
     * the last call wins.
     */
    @Override
    public CommentListEmptyViewModel setTitleRes(@StringRes int stringRes) {
        this.onMutation();
        this.emptyTip.setValue(stringRes);
        return this;
    }

    /**
     * Stores a string resource together with format arguments. The formatting is done at bind time
     * with the view's Context.
     */
    @Override
    public CommentListEmptyViewModel setTitleFormat(@StringRes int stringRes, Object... formatArgs) {
        this.onMutation();
        this.emptyTip.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * Stores literal text as the tip, replacing any resource-based value set before.
     */
    @Override
    public CommentListEmptyViewModel setTitle(@androidx.annotation.Nullable CharSequence emptyTip) {
        this.onMutation();
        this.emptyTip.setValue(emptyTip);
        return this;
    }
}
