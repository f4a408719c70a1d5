/*
 * Epoxy model that builds a CommentFoldButton in code and pushes its click listener onto the view
 * when bound. Setters call onMutation and then store listeners. bind copies the click listener to
 * the view, handlePostBind runs the bind listener and then afterPropsSet, and unbind clears the
 * listener on the view. equals and hashCode count listeners only by whether they are set, and the
 * diffing bind(object, previousModel) uses the same test to decide what to push again.
 */
package com.melritec.libcomment.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

public class CommentFoldButtonModel extends EpoxyModel<CommentFoldButton> implements GeneratedModel<CommentFoldButton>, CommentFoldButtonModelBuilder {

    /**
     * Optional lifecycle callbacks: each is stored by its setter, fired by the matching hook below
     * and cleared by reset.
     */
    private OnModelBoundListener<CommentFoldButtonModel, CommentFoldButton> bindListener;
    private OnModelUnboundListener<CommentFoldButtonModel, CommentFoldButton> unbindListener;
    private OnModelVisibilityStateChangedListener<CommentFoldButtonModel, CommentFoldButton> visibilityStateListener;
    private OnModelVisibilityChangedListener<CommentFoldButtonModel, CommentFoldButton> visibilityListener;


    /**
     * Handed to the view in bind and set to null on it in unbind. A null value is passed to the
     * view as is.
     */
    @Nullable
    private View.OnClickListener itemClickListener = null;


    /**
     * Returning 0 leaves Epoxy to assign a view type per model class, because there is no layout
     * resource to serve as the type.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public CommentFoldButtonModel hide() {
        super.hide();
        return this;
    }

    @Override
    public CommentFoldButtonModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CommentFoldButtonModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CommentFoldButtonModel id(@androidx.annotation.Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public CommentFoldButtonModel id(@androidx.annotation.Nullable CharSequence id, long r3) {
        super.id(id, r3);
        return this;
    }

    @Override
    public CommentFoldButtonModel id(@androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence... other) {
        super.id(id, other);
        return this;
    }

    /**
     * This is not an override: the builder's id(Number[]) below routes here so that it can return
     * this model type.
     */
    public CommentFoldButtonModel withIds(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }


    @Nullable
    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public CommentFoldButtonModel setItemClickListener(@Nullable View.OnClickListener itemClickListener) {
        // onMutation comes first so Epoxy can reject the change if the model is already added to a
        // controller. Every setter here keeps that order.
        onMutation();
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * Overload for model-aware listeners. A non-null one is wrapped in
     * WrappedEpoxyModelClickListener, which is itself a View.OnClickListener, so both overloads
     * fill the same field.
     */
    public CommentFoldButtonModel setItemClickListener(
        @Nullable OnModelClickListener<CommentFoldButtonModel, CommentFoldButton> itemClickListener) {
        onMutation();
        if (itemClickListener == null) {
            this.itemClickListener = null;
        } else {
            this.itemClickListener = new WrappedEpoxyModelClickListener<>(itemClickListener);
        }
        return this;
    }


    /**
     * The view comes from buildView, so a layout resource has no use here, and both layout and
     * getDefaultLayout throw.
     */
    @Override
    public CommentFoldButtonModel layout(@LayoutRes int arg1) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public CommentFoldButtonModel onBind(OnModelBoundListener<CommentFoldButtonModel, CommentFoldButton> listener) {
        onMutation();
        this.bindListener = listener;
        return this;
    }

    public CommentFoldButtonModel onUnbind(OnModelUnboundListener<CommentFoldButtonModel, CommentFoldButton> listener) {
        onMutation();
        this.unbindListener = listener;
        return this;
    }

    public CommentFoldButtonModel onVisibilityChanged(OnModelVisibilityChangedListener<CommentFoldButtonModel, CommentFoldButton> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    /**
     * The registered listener, if any, sees the change before the base class handles it.
     * onVisibilityStateChanged follows the same order.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewVisibleHeight, int totalViewVisibleWidth, CommentFoldButton object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth, object);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public CommentFoldButtonModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CommentFoldButtonModel, CommentFoldButton> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }


    @Override
    public void onVisibilityStateChanged(int state, CommentFoldButton object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, state);
        }
        super.onVisibilityStateChanged(state, object);
    }

    /**
     * Clears every listener before the base reset, so a reused model carries no callbacks from its
     * last use.
     */
    @Override
    public CommentFoldButtonModel reset() {
        bindListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        itemClickListener = null;
        super.reset();
        return this;
    }

    /**
     * Returning the whole span count makes the button fill a full row in a grid. For example, with
     * 3 spans it takes all 3.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public CommentFoldButtonModel show() {
        super.show();
        return this;
    }

    @Override
    public CommentFoldButtonModel show(boolean show) {
        super.show(show);
        return this;
    }

    public CommentFoldButtonModel withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * After the unbind listener runs, the view's click listener is set to null so a recycled view
     * does not keep this model's handler.
     */
    @Override
    public void unbind(CommentFoldButton object) {
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
        object.setItemClickListener(null);
    }


    /**
     * These builder-interface entry points, like idLong and idLongs further down, forward to the
     * matching id overload so the chain keeps returning this model.
     */
    @Override
    public CommentFoldButtonModelBuilder idString(@androidx.annotation.Nullable CharSequence id) {
        return id(id);
    }

    @Override
    public EpoxyModel id(@androidx.annotation.Nullable Number[] ids) {
        return withIds(ids);
    }

    @Override
    public CommentFoldButtonModelBuilder idStrings(@androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence[] other) {
        return id(id, other);
    }

    @Override
    public CommentFoldButtonModelBuilder idStringWithHash(@androidx.annotation.Nullable CharSequence id, long r3) {
        return id(id, r3);
    }

    /**
     * Listeners count only by presence. Two models whose click listeners are different non-null
     * objects are equal, so replacing one such listener with another is not seen as a change.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof CommentFoldButtonModel))
            return false;
        if (!super.equals(o))
            return false;
        CommentFoldButtonModel that = (CommentFoldButtonModel) o;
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
        if ((itemClickListener == null) != (that.itemClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 if set and 0 if not, folded in as 31 * result +
        // bit. For example, with only itemClickListener set, the last step adds 1 to 31 times the
        // previous value.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (itemClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public CommentFoldButtonModelBuilder idLong(long id) {
        return id(id);
    }

    @Override
    public CommentFoldButtonModelBuilder idLongs(long id1, long id2) {
        return id(id1, id2);
    }

    @Override
    public EpoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return withSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public String toString() {
        // Only itemClickListener appears in the text; the other listeners are left out.
        return "CommentFoldButtonModel_{" +
            "itemClickListener_OnClickListener=" + itemClickListener +
            "}" + super.toString();
    }

    @Override
    public void bind(CommentFoldButton object) {
        super.bind(object);
        // Full bind always pushes the current listener, null included.
        object.setItemClickListener(itemClickListener);
    }

    /**
     * If the old model is another type, this falls back to a full bind. Otherwise the listener is
     * pushed only when its presence changed, from null to set or from set to null. Going from one
     * non-null listener to another calls nothing, so the view keeps whatever listener it had.
     */
    @Override
    public void bind(CommentFoldButton object, EpoxyModel previousModel) {
        if (!(previousModel instanceof CommentFoldButtonModel)) {
            bind(object);
            return;
        }
        CommentFoldButtonModel that = (CommentFoldButtonModel) previousModel;
        super.bind(object);
        if ((itemClickListener == null) != (that.itemClickListener == null)) {
            object.setItemClickListener(itemClickListener);
        }
    }


    @Override
    public CommentFoldButton buildView(ViewGroup parent) {
        // The view gets full parent width and content height. MarginLayoutParams lets margins be
        // set on it.
        CommentFoldButton v = new CommentFoldButton(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }


    /**
     * Runs after binding: the bind listener gets the model, the view and the position, and then
     * afterPropsSet is called on the view.
     */
    @Override
    public void handlePostBind(CommentFoldButton object, int position) {
        if (bindListener != null) {
            bindListener.onModelBound(this, object, position);
        }

        object.afterPropsSet();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CommentFoldButton object, int position) {

    }
}
