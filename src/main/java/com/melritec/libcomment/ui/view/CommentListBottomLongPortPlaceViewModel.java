/*
 * Epoxy model for a CommentListBottomLongPortPlaceView that has no attributes of its own and
 * carries only four optional lifecycle listeners. buildView creates the view in code, and both
 * layout-resource hooks throw. The fluent id, show, hide and span methods call the EpoxyModel base
 * and return this, so calls chain with the concrete type, and the builder-interface variants such
 * as idLong and idStrings forward to them. A bind runs the base bind. handlePostBind then fires
 * the bound listener and calls afterPropsSet on the view. unbind runs the base unbind before the
 * unbind listener, and reset clears all four listeners.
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

public class CommentListBottomLongPortPlaceViewModel extends EpoxyModel<CommentListBottomLongPortPlaceView> implements GeneratedModel<CommentListBottomLongPortPlaceView>, CommentListBottomLongPortPlaceViewModelBuilder {

    /**
     * Each listener field is set by its fluent setter and called from the matching callback only
     * when non-null. reset clears it, and equals and hashCode count only whether it is present.
     */
    private OnModelBoundListener<CommentListBottomLongPortPlaceViewModel, CommentListBottomLongPortPlaceView> boundListener;
    private OnModelUnboundListener<CommentListBottomLongPortPlaceViewModel, CommentListBottomLongPortPlaceView> unbindListener;
    private OnModelVisibilityStateChangedListener<CommentListBottomLongPortPlaceViewModel, CommentListBottomLongPortPlaceView> visibilityStateListener;
    private OnModelVisibilityChangedListener<CommentListBottomLongPortPlaceViewModel, CommentListBottomLongPortPlaceView> visibilityChangedListener;

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view always comes from buildView, so any path that asks this model for a default
        // layout id fails with this exception.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void bind(CommentListBottomLongPortPlaceView object) {
        super.bind(object);
    }


    @Override
    public void bind(CommentListBottomLongPortPlaceView object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so the full bind path
        // runs. Otherwise only the base bind runs, because this class has no attributes to compare.
        if (!(previousModel instanceof CommentListBottomLongPortPlaceViewModel)) {
            // This goes through the one-argument bind rather than straight to super, so any
            // override of that method also runs on this path.
            bind(object);
            return;
        }
        super.bind(object);
    }


    @Override
    public CommentListBottomLongPortPlaceView buildView(ViewGroup parent) {
        // A new view is made on every call from the parent's context. MATCH_PARENT width makes it
        // span the parent, and WRAP_CONTENT height lets its own content decide the height.
        CommentListBottomLongPortPlaceView commentListBottomLongPortPlaceView = new CommentListBottomLongPortPlaceView(parent.getContext());
        commentListBottomLongPortPlaceView.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                        .WRAP_CONTENT));
        return commentListBottomLongPortPlaceView;
    }

    @Override
    public void handlePostBind(final CommentListBottomLongPortPlaceView object, final int position) {
        if (boundListener != null) {
            // The bound listener gets this model, the view and the adapter position, and it runs
            // before afterPropsSet.
            boundListener.onModelBound(this, object, position);
        }
        // afterPropsSet runs on every post-bind, whether or not a bound listener is set.
        object.afterPropsSet();
    }

    /**
     * Nothing is checked before binding, because the model has no attributes.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, CommentListBottomLongPortPlaceView object, int position) {
    }

    @Override
    protected int getViewType() {
        // Returns 0 instead of a layout id, since this model has no layout resource.
        return 0;
    }

    @Override
    public CommentListBottomLongPortPlaceViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public CommentListBottomLongPortPlaceViewModel id(long id) {
        // Each id overload passes its keys unchanged to EpoxyModel.id and returns this with the
        // concrete type, so a chain can go on to calls specific to this class.
        super.id(id);
        return this;
    }

    @Override
    public CommentListBottomLongPortPlaceViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CommentListBottomLongPortPlaceViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }


    @Override
    public CommentListBottomLongPortPlaceViewModel id(@Nullable
                                                              CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public CommentListBottomLongPortPlaceViewModel id(@Nullable
                                                              CharSequence key, @Nullable
                                                              CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CommentListBottomLongPortPlaceViewModel idNumbers(@Nullable
                                                                     Number... other) {
        // The Number varargs go straight to the base id. Null or empty input is handled there, not
        // here.
        super.id(other);
        return this;
    }

    @Override
    public CommentListBottomLongPortPlaceViewModel layout(@LayoutRes int p1) {
        // Like getDefaultLayout, this throws, so a chain that calls layout(...) stops at this
        // point.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }



    @Override
    public CommentListBottomLongPortPlaceViewModel onBind(
            OnModelBoundListener<CommentListBottomLongPortPlaceViewModel, CommentListBottomLongPortPlaceView> listener) {
        // onMutation runs before the field changes, so Epoxy's base model can refuse the change
        // while the model is not allowed to be modified.
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public CommentListBottomLongPortPlaceViewModel onDetached(
            OnModelUnboundListener<CommentListBottomLongPortPlaceViewModel, CommentListBottomLongPortPlaceView> listener) {
        onMutation();
        this.unbindListener = listener;
        return this;
    }

    public CommentListBottomLongPortPlaceViewModel onVisibilityChanged(
            OnModelVisibilityChangedListener<CommentListBottomLongPortPlaceViewModel, CommentListBottomLongPortPlaceView> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float visibilityPercentHeight, float visibilityPercentWidth, int i, int i1, CommentListBottomLongPortPlaceView object) {
        if (visibilityChangedListener != null) {
            // The listener is called before the base handler, with the visible height and width
            // percentages and the two int values passed through in the same order.
            visibilityChangedListener.onVisibilityChanged(this, object, visibilityPercentHeight, visibilityPercentWidth, i, i1);
        }
        super.onVisibilityChanged(visibilityPercentHeight, visibilityPercentWidth, i, i1, object);
    }

    public CommentListBottomLongPortPlaceViewModel onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CommentListBottomLongPortPlaceViewModel, CommentListBottomLongPortPlaceView> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int state, CommentListBottomLongPortPlaceView object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, state);
        }
        super.onVisibilityStateChanged(state, object);
    }

    @Override
    public int getSpanSize(int p1, int p2, int p3) {
        // Returns its first argument unchanged. In Epoxy's getSpanSize(totalSpanCount, position,
        // itemCount), this makes the item fill a whole row, for example 3 of 3 spans in a
        // three-column grid.
        return p1;
    }

    @Override
    public CommentListBottomLongPortPlaceViewModel reset() {

        // All four listeners are dropped before super.reset(), so none of them is kept after the
        // reset.
        boundListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityChangedListener = null;
        super.reset();
        return this;
    }



    @Override
    public CommentListBottomLongPortPlaceViewModel show() {
        super.show();
        return this;
    }

    @Override
    public CommentListBottomLongPortPlaceViewModel show(boolean hasStableId) {
        super.show(hasStableId);
        return this;
    }

    public CommentListBottomLongPortPlaceViewModel setSpanSizeOverride(@Nullable
                                                             EpoxyModel.SpanSizeOverrideCallback callback) {
        // The callback is stored through the base spanSizeOverride. The builder method
        // spanSizeOverride routes back here, so both names behave the same.
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(CommentListBottomLongPortPlaceView object) {
        // The base unbind runs before the unbind listener is called.
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    @Override
    public CommentListBottomLongPortPlaceViewModelBuilder idString(@Nullable CharSequence id) {
        // This and the other builder-interface methods return the builder type but delegate to the
        // overloads above, so their effect on the id is identical.
        return id(id);
    }

    @Override
    public EpoxyModel id(@Nullable Number[] others) {
        // This variant returns a raw EpoxyModel and passes the array to idNumbers.
        return idNumbers(others);
    }

    @Override
    public CommentListBottomLongPortPlaceViewModelBuilder idStrings(@Nullable CharSequence idKey, @Nullable CharSequence[] others) {
        return id(idKey, others);
    }

    @Override
    public CommentListBottomLongPortPlaceViewModelBuilder idStringLong(@Nullable CharSequence idKey1, long idKey2) {
        return id(idKey1, idKey2);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CommentListBottomLongPortPlaceViewModel)) return false;
        // Base state such as the id is compared first. After that, listeners count only by
        // presence: two models holding different non-null listener instances are equal, while a
        // model with a listener and one without are not.
        if (!super.equals(o)) return false;
        CommentListBottomLongPortPlaceViewModel that = (CommentListBottomLongPortPlaceViewModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when present or 0 when absent, in a fold by 31 that matches equals.
        // For example, a base hash h with only the bound listener set gives 31^4·h + 31^3.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public CommentListBottomLongPortPlaceViewModelBuilder idLong(long id) {
        return id(id);
    }

    @Override
    public CommentListBottomLongPortPlaceViewModelBuilder idLongs(long idKey1, long idKey2) {
        return id(idKey1, idKey2);
    }

    @Override
    public CommentListBottomLongPortPlaceViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return setSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public String toString() {
        // The empty braces reflect that there are no attributes, and the base description is
        // appended after them.
        return "CommentListBottomLongPortPlaceViewModel_{}" +
                super.toString();
    }
}
