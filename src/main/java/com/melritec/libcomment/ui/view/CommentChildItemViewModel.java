/*
 * Describes one comment row in an Epoxy list. It holds a Comment, a target id, a parent id and a
 * reply callback, and pushes them onto a CommentChildItemView when Epoxy binds the row. Callers
 * fill it through chained setters; each setter passes through onMutation() and returns the model.
 * A full bind sets all four values, while a bind against a previous model of the same class sets
 * only the values that differ. equals() and hashCode() compare the data fields by value but the
 * listeners and the reply action only by whether they are set, and this decides when a diff
 * rebinds the row.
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
import com.melritec.android.mdcomment.export.entity.Comment;
import com.melritec.libcomment.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

/**
 * Implements its own builder interface, so each chained call keeps the concrete model type and can
 * be followed by any other setter.
 */
public class CommentChildItemViewModel extends EpoxyModel<CommentChildItemView> implements GeneratedModel<CommentChildItemView>, CommentChildItemViewModelBuilder {
    /**
     * Called from handlePostBind() with this model, the view and the adapter position; null means
     * no callback.
     */
    private OnModelBoundListener<CommentChildItemViewModel, CommentChildItemView> bindListener;
    /**
     * Called from unbind() after the base unbind has run; null means no callback.
     */
    private OnModelUnboundListener<CommentChildItemViewModel, CommentChildItemView> unbindListener;
    /**
     * The id overloads forward to EpoxyModel and return this, so a call chain keeps the concrete
     * type; the id is what Epoxy uses to match rows between list updates.
     */
    @Override
    public CommentChildItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CommentChildItemViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CommentChildItemViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CommentChildItemViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CommentChildItemViewModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public CommentChildItemViewModel ids(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CommentChildItemViewModel layout(@LayoutRes int layout) {
        super.layout(layout);
        return this;
    }

    @Override
    public CommentChildItemViewModel bindListener(
            OnModelBoundListener<CommentChildItemViewModel, CommentChildItemView> bindListener) {
        // onMutation() lets the base model reject the change, for example by throwing once the
        // model has been added to a controller, so the field is assigned only after that check
        // passes.
        onMutation();
        this.bindListener = bindListener;
        return this;
    }

    @Override
    public CommentChildItemViewModel unbindListener(
            OnModelUnboundListener<CommentChildItemViewModel, CommentChildItemView> unbindListener) {
        onMutation();
        this.unbindListener = unbindListener;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used whenever no layout() call was made on this model.
        return R.layout.item_comment_child_view;
    }

    @Override
    public CommentChildItemViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CommentChildItemViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void handlePostBind(CommentChildItemView object, int position) {
        // The bind listener runs first and afterPropsSet() runs second, so both see the view after
        // every setter from bind() has been applied.
        if (bindListener != null) {
            bindListener.onModelBound(this, object, position);
        }

        object.afterPropsSet();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CommentChildItemView object, int position) {

    }

    @Override
    public void unbind(CommentChildItemView object) {
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
        // Cleared after the unbind listener has run, so a recycled view keeps no reply callback
        // from this model.
        object.setReplyClickAction(null);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so the row fills every column; in a 3-span grid it takes
        // all 3.
        return totalSpanCount;
    }

    @Override
    public CommentChildItemViewModelBuilder key(@Nullable CharSequence key) {
        // key, keys, keyAndId and idPair are builder aliases that call the matching id overload
        // and hand back its result.
        return id(key);
    }

    @Override
    public EpoxyModel id(@Nullable Number[] ids) {
        // Routes the array form through ids(), so both spellings set the id the same way and
        // return this model.
        return ids(ids);
    }

    @Override
    public CommentChildItemViewModelBuilder keys(@Nullable CharSequence key,
                                                 @Nullable CharSequence[] keys) {
        return id(key, keys);
    }

    @Override
    public CommentChildItemViewModelBuilder keyAndId(@Nullable CharSequence key, long id) {
        return id(key, id);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommentChildItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CommentChildItemViewModel that = (CommentChildItemViewModel) o;
        // Listeners count only as present or absent, so two models holding different non-null
        // listeners still compare equal.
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
        // Relies on Comment.equals(); a null comment equals only another null comment.
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
            return false;
        }
        if (targetId != null ? !targetId.equals(that.targetId) : that.targetId != null) {
            return false;
        }
        if (parentId != null ? !parentId.equals(that.parentId) : that.parentId != null) {
            return false;
        }
        // The reply action is also tested by presence only, so swapping one lambda for another
        // does not make the models unequal.
        if ((replyClickAction == null) != (that.replyClickAction == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals(): a presence flag adds 1 or 0, a data field adds its own hash, and each
        // step first multiplies by 31. With base hash h and only bindListener set, the first step
        // gives 31*h + 1, and each later null field multiplies by 31 and adds 0.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (targetId != null ? targetId.hashCode() : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + (replyClickAction != null ? 1 : 0);
        return result;
    }

    @Override
    public CommentChildItemViewModelBuilder idPair(long id1, long id2) {
        return id(id1, id2);
    }


    @Override
    public String toString() {
        // Shows only the three data fields; the listeners and the reply action are left out.
        return "CommentChildItemViewModel_{"
                + "comment_Comment=" + comment
                + ", targetId_String=" + targetId
                + ", parentId_String=" + parentId
                + "}"
                + super.toString();
    }


    @Override
    public void bind(CommentChildItemView object) {
        // Calls super.bind() first, then sets targetId, comment, parentId and the reply action on
        // the view, in that order.
        super.bind(object);
        object.setTargetId(targetId);
        object.setComment(comment);
        object.setParentId(parentId);
        object.setReplyClickAction(replyClickAction);
    }


    @Override
    public void bind(CommentChildItemView object, EpoxyModel<?> previousModel) {
        // A previous model of another class, or a null one, gives no basis for a diff, so every
        // value is bound.
        if (!(previousModel instanceof CommentChildItemViewModel)) {
            bind(object);
            return;
        }
        CommentChildItemViewModel that = (CommentChildItemViewModel) previousModel;
        super.bind(object);
        // Each value is set only when it differs from the previous model's, using the same tests
        // as equals().
        if (targetId != null ? !targetId.equals(that.targetId) : that.targetId != null) {
            object.setTargetId(targetId);
        }
        if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
            object.setComment(comment);
        }
        if (parentId != null ? !parentId.equals(that.parentId) : that.parentId != null) {
            object.setParentId(parentId);
        }
        // Only a change between null and non-null reaches the view here; a different non-null
        // action that replaces another is not passed on by this path.
        if ((replyClickAction == null) != (that.replyClickAction == null)) {
            object.setReplyClickAction(replyClickAction);
        }
    }

    @Override
    public CommentChildItemViewModel reset() {
        // Returns every field to null before the base reset, so a reused model carries nothing
        // over from its earlier use.
        bindListener = null;
        unbindListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        comment = null;
        targetId = null;
        parentId = null;
        replyClickAction = null;
        super.reset();
        return this;
    }

    @Override
    public CommentChildItemViewModel show() {
        super.show();
        return this;
    }

    @Override
    public CommentChildItemViewModel hide() {
        super.hide();
        return this;
    }

    /**
     * The comment shown in the row; null by default and after reset().
     */
    @Nullable
    private Comment comment = null;

    @Nullable
    public Comment getComment() {
        return comment;
    }

    @Override
    public CommentChildItemViewModel comment(@Nullable Comment comment) {
        // Every property setter calls onMutation() before storing the new value.
        onMutation();
        this.comment = comment;
        return this;
    }

    /**
     * Passed to the view's setTargetId() on bind; compared by value in equals() and in the diff
     * bind.
     */
    @Nullable
    private String targetId = null;

    @Nullable
    public String getTargetId() {
        return targetId;
    }

    @Override
    public CommentChildItemViewModel targetId(@Nullable String targetId) {
        onMutation();
        this.targetId = targetId;
        return this;
    }

    /**
     * Passed to the view's setParentId(); null by default and after reset().
     */
    @Nullable
    private String parentId = null;

    @Nullable
    public String getParentId() {
        return parentId;
    }

    @Override
    public CommentChildItemViewModel parentId(@Nullable String parentId) {
        onMutation();
        this.parentId = parentId;
        return this;
    }

    /**
     * A Kotlin () -> Unit callback handed to the view on bind and taken back to null on unbind;
     * compared only by presence.
     */
    @Nullable
    private Function0<Unit> replyClickAction = null;

    @Nullable
    public Function0<Unit> getReplyClickAction() {
        return replyClickAction;
    }

    @Override
    public CommentChildItemViewModel replyClickAction(@Nullable Function0<Unit> replyClickAction) {
        onMutation();
        this.replyClickAction = replyClickAction;
        return this;
    }

    /**
     * Compared only by presence in equals(); invoked from onVisibilityStateChanged().
     */
    private OnModelVisibilityStateChangedListener<CommentChildItemViewModel, CommentChildItemView> visibilityStateListener;

    @Override
    public CommentChildItemViewModel visibilityStateListener(OnModelVisibilityStateChangedListener<CommentChildItemViewModel, CommentChildItemView> visibilityStateListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CommentChildItemView object) {
        // The model's own listener runs before the base handling of the same event.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged((CommentChildItemViewModel) this, (CommentChildItemView) object, (int) visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Compared only by presence in equals(); invoked from onVisibilityChanged() with the visible
     * fractions and pixel sizes.
     */
    private OnModelVisibilityChangedListener<CommentChildItemViewModel, CommentChildItemView> visibilityListener;

    @Override
    public CommentChildItemViewModel visibilityListener(OnModelVisibilityChangedListener<CommentChildItemViewModel, CommentChildItemView> visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CommentChildItemView object) {
        // As with the state listener, the model's own listener runs first and the base class is
        // notified afterwards.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged((CommentChildItemViewModel) this, (CommentChildItemView) object, (float) percentVisibleHeight, (float) percentVisibleWidth, (int) visibleHeight, (int) visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }
}
