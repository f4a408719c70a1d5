/*
 * Describes one comment row in an Epoxy list and copies its settings onto a CommentItemView.
 * Chained setters store the comment, position, animation and divider flags, a visibility listener
 * and two click callbacks, each first calling onMutation so the base model registers the change.
 * On binding, bind(view) pushes every value, while bind(view, previousModel) pushes only what
 * differs from the model the view last showed. handlePostBind then runs the bound listener and
 * calls afterPropsSet, so the view has every property before it finishes. unbind detaches the
 * view's callbacks, and reset returns every field to its default.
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
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

import listener.CommonVisibleListener;

/**
 * Serves as both the Epoxy model and its builder interface, so every setter returns this and calls
 * can be chained.
 */
public class CommentItemViewModel extends EpoxyModel<CommentItemView>
        implements GeneratedModel<CommentItemView>, CommentItemViewModelBuilder {
    /**
     * These are optional lifecycle and visibility listeners. Each one fires from its matching hook
     * below, and only when it is non-null.
     */
    private OnModelBoundListener<CommentItemViewModel, CommentItemView> onModelBoundListener;
    private OnModelUnboundListener<CommentItemViewModel, CommentItemView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<CommentItemViewModel, CommentItemView> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CommentItemViewModel, CommentItemView> onModelVisibilityChangedListener;

    /**
     * This flag is passed straight to setNeedAnim on the view. It is false after construction and
     * after reset.
     */
    private boolean mNeedAnim;

    private Comment mComment;

    /**
     * The position is boxed so it can be null. bind and equals compare it with Integer.equals, not
     * by identity.
     */
    private Integer mPosition;

    private boolean mHideDivider;

    /**
     * This visibility callback is handed to the view and detached from it again in unbind.
     */
    private CommonVisibleListener<Comment> mListener;

    /**
     * bind, equals and hashCode look at these callbacks only for whether they are null, never at
     * which instance is held.
     */
    private Function0<Unit> replyClickAction ;
    private Function1<? super Comment, Unit> longClickListener ;

    @Override
    public void unbind(CommentItemView commentItemView) {
        // The unbound listener fires before the callbacks are detached, so it still sees the view
        // as it was bound. Clearing them afterwards means a view reused for another row holds none
        // of this model's handlers.
        super.unbind(commentItemView);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, commentItemView);
        }
        commentItemView.setReplyClickAction(null);
        commentItemView.setLongClickListener(null);
        commentItemView.setVisibleListener(null);
    }

    // Always takes the full span.
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public CommentItemViewModel needAnim(boolean needAnim) {
        // Each setter calls onMutation before it writes, so the base model sees the change before
        // the field holds the new value.
        onMutation();
        this.mNeedAnim = needAnim;
        return this;
    }

    public boolean needAnim() {
        return this.mNeedAnim;
    }

    // Only pushes the attributes that differ from the previously bound model.
    @Override
    public void bind(CommentItemView commentItemView, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so the full bind
        // pushes every value.
        if (!(previousModel instanceof CommentItemViewModel)) {
            bind(commentItemView);
            return;
        }
        CommentItemViewModel commentItemViewModel = (CommentItemViewModel) previousModel;
        super.bind(commentItemView);
        // The listener is pushed only when it switches between set and unset. If both the old and
        // the new listener are non-null, the view keeps the one it already holds.
        if ((this.longClickListener == null) != (commentItemViewModel.longClickListener == null)) {
            commentItemView.setLongClickListener(this.longClickListener);
        }
        // This is a null-safe equality check. It pushes when exactly one side is null, or when
        // both are non-null and not equal. For example, null followed by null pushes nothing.
        if (this.mComment != null ? !this.mComment.equals(commentItemViewModel.mComment)
                : commentItemViewModel.mComment != null) {
            commentItemView.setComment(this.mComment);
        }
        if (this.mNeedAnim != commentItemViewModel.mNeedAnim) {
            commentItemView.setNeedAnim(this.mNeedAnim);
        }
        if (this.mHideDivider != commentItemViewModel.mHideDivider) {
            commentItemView.setHideDivider(this.mHideDivider);
        }
        if ((this.replyClickAction == null) != (commentItemViewModel.replyClickAction == null)) {
            commentItemView.setReplyClickAction(this.replyClickAction);
        }
        // The position is compared by value. Integer 3 followed by Integer 3 is not pushed, while
        // 3 followed by null pushes null to setPosition.
        if (this.mPosition != null ? !this.mPosition.equals(commentItemViewModel.mPosition)
                : commentItemViewModel.mPosition != null) {
            commentItemView.setPosition(this.mPosition);
        }
        // This follows the same set-versus-unset rule as the other callbacks, written with != null
        // on both sides.
        if ((this.mListener != null) != (commentItemViewModel.mListener != null)) {
            commentItemView.setVisibleListener(this.mListener);
        }
    }

    /**
     * Nothing is prepared before binding; the hook is left empty on purpose.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CommentItemView commentItemView, int position) {

    }

    @Override
    public CommentItemViewModel onBind(OnModelBoundListener<CommentItemViewModel, CommentItemView> listener) {
        // Listener setters also call onMutation, because equals and hashCode take each listener's
        // presence into account.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public CommentItemViewModel onUnbind(OnModelUnboundListener<CommentItemViewModel, CommentItemView> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public CommentItemViewModel onVisibilityChanged(
            OnModelVisibilityChangedListener<CommentItemViewModel, CommentItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }


    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible,
            int widthVisible, CommentItemView commentItemView) {
        // The model-level listener runs first, and then the base class handles the event.
        if (this.onModelVisibilityChangedListener != null) {
            this.onModelVisibilityChangedListener.onVisibilityChanged(this, commentItemView, percentVisibleHeight,
                    percentVisibleWidth, heightVisible, widthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible,
                commentItemView);
    }

    @Override
    public CommentItemViewModel onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CommentItemViewModel, CommentItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }


    @Override
    public void onVisibilityStateChanged(int visibilityState, CommentItemView commentItemView) {
        // The state goes to the registered listener first, then to the view's own handler, then to
        // the base class.
        if (this.onModelVisibilityStateChangedListener != null) {
            this.onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, commentItemView,
                    visibilityState);
        }
        commentItemView.onVisibilityStateChanged(visibilityState);
        super.onVisibilityStateChanged(visibilityState, commentItemView);
    }

    public CommentItemViewModel comment(Comment comment) {
        onMutation();
        this.mComment = comment;
        return this;
    }

    /** The comment replied to is drawn without its divider. */
    public CommentItemViewModel hideDivider(boolean hideDivider) {
        onMutation();
        this.mHideDivider = hideDivider;
        return this;
    }

    public CommentItemViewModel position(Integer position) {
        // A null position is allowed and is passed on to the view as null at bind time.
        onMutation();
        this.mPosition = position;
        return this;
    }

    public CommentItemViewModel longClickListener(Function1<? super Comment, Unit> longClickListener) {
        onMutation();
        this.longClickListener = longClickListener;
        return this;
    }

    public CommentItemViewModel replyClickAction(Function0<Unit> replyClickAction) {
        onMutation();
        this.replyClickAction = replyClickAction;
        return this;
    }

    public CommentItemViewModel visibleListener(CommonVisibleListener<Comment> visibleListener) {
        onMutation();
        this.mListener = visibleListener;
        return this;
    }


    @Override
    public CommentItemViewModel hide() {
        // These overrides only narrow the return type to this class, so calls can chain without
        // casts.
        super.hide();
        return this;
    }

    @Override
    public CommentItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CommentItemViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CommentItemViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CommentItemViewModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CommentItemViewModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public CommentItemViewModel withId(Number... ids) {
        // This method makes the actual super call for varargs Number ids; id(Number...) below
        // delegates to it.
        super.id(ids);
        return this;
    }

    @Override
    public CommentItemViewModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // This layout is used when none has been set through layout or withLayout.
        return R.layout.item_comment_view;
    }

    @Override
    public CommentItemViewModel show() {
        super.show();
        return this;
    }

    @Override
    public CommentItemViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Each with* method forwards to the matching layout or id call and returns the builder type.
     */
    public CommentItemViewModelBuilder withLayout(@LayoutRes int layoutRes) {
        layout(layoutRes);
        return this;
    }

    public CommentItemViewModelBuilder withId(long id) {
        id(id);
        return this;
    }

    public CommentItemViewModelBuilder withId(long id1, long id2) {
        id(id1, id2);
        return this;
    }

    public CommentItemViewModelBuilder withId(CharSequence key) {
        id(key);
        return this;
    }

    public CommentItemViewModelBuilder withId(CharSequence key, long id) {
        id(key, id);
        return this;
    }

    public CommentItemViewModelBuilder withId(CharSequence key, CharSequence[] otherKeys) {
        id(key, otherKeys);
        return this;
    }

    @Override
    public CommentItemViewModel id(Number... ids) {
        // This goes through withId(Number...), which calls super.id.
        withId(ids);
        return this;
    }

    @Override
    public CommentItemViewModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        // This goes through withSpanSizeOverride, which calls the base spanSizeOverride.
        withSpanSizeOverride(callback);
        return this;
    }

    public CommentItemViewModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public CommentItemViewModel reset() {
        // Every listener and value is cleared before super.reset, leaving the model in its default
        // state. This includes mHideDivider, which the constructor leaves at Java's default false.
        this.onModelBoundListener = null;
        this.onModelUnboundListener = null;
        this.onModelVisibilityStateChangedListener = null;
        this.onModelVisibilityChangedListener = null;
        this.mNeedAnim = false;
        this.mComment = null;
        this.mPosition = null;
        this.replyClickAction = null;
        this.longClickListener = null;
        this.mListener = null;
        this.mHideDivider = false;
        super.reset();
        return this;
    }

    @Override
    public void bind(CommentItemView commentItemView) {
        // Every attribute is pushed, including null values, so nothing from a model the view
        // showed earlier is left behind.
        super.bind(commentItemView);
        commentItemView.setLongClickListener(this.longClickListener);
        commentItemView.setComment(this.mComment);
        commentItemView.setNeedAnim(this.mNeedAnim);
        commentItemView.setHideDivider(this.mHideDivider);
        commentItemView.setReplyClickAction(this.replyClickAction);
        commentItemView.setPosition(this.mPosition);
        commentItemView.setVisibleListener(this.mListener);
    }

    @Override
    public void handlePostBind(CommentItemView commentItemView, int position) {
        // This runs after bind. The bound listener sees the fully set view, then afterPropsSet
        // lets the view act once with all of its properties in place.
        if (this.onModelBoundListener != null) {
            this.onModelBoundListener.onModelBound(this, commentItemView, position);
        }
        commentItemView.afterPropsSet();
    }

    /**
     * Fields are set explicitly to their defaults. mHideDivider is omitted and so keeps Java's
     * default of false.
     */
    public CommentItemViewModel() {
        this.mNeedAnim = false;
        this.mComment = null;
        this.mPosition = null;
        this.replyClickAction = null;
        this.longClickListener = null;
        this.mListener = null;
    }

    // Listeners and callbacks only count by whether they are set.
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommentItemViewModel)) {
            return false;
        }
        // super.equals checks the base model's state first. The comment and position are then
        // compared with their own equals.
        if (!super.equals(o)) {
            return false;
        }
        CommentItemViewModel that = (CommentItemViewModel) o;
        if ((this.onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null)
                != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (this.mNeedAnim != that.mNeedAnim) {
            return false;
        }
        if (this.mHideDivider != that.mHideDivider) {
            return false;
        }
        if (this.mComment != null ? !this.mComment.equals(that.mComment) : that.mComment != null) {
            return false;
        }
        if (this.mPosition != null ? !this.mPosition.equals(that.mPosition) : that.mPosition != null) {
            return false;
        }
        if ((this.replyClickAction == null) != (that.replyClickAction == null)) {
            return false;
        }
        if ((this.longClickListener == null) != (that.longClickListener == null)) {
            return false;
        }
        return (this.mListener == null) == (that.mListener == null);
    }

    @Override
    public int hashCode() {
        // This mirrors equals: each callback adds a 1 or 0 term, so models that are equal under
        // equals get the same hash. If everything else matches, a set longClickListener against
        // none changes only that term.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.mNeedAnim ? 1 : 0);
        result = 31 * result + (this.mHideDivider ? 1 : 0);
        result = 31 * result + (this.mComment != null ? this.mComment.hashCode() : 0);
        result = 31 * result + (this.mPosition != null ? this.mPosition.hashCode() : 0);
        result = 31 * result + (this.replyClickAction != null ? 1 : 0);
        result = 31 * result + (this.longClickListener != null ? 1 : 0);
        result = 31 * result + (this.mListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text lists needAnim, comment, position and the visibility listener, then appends the
        // base model's string.
        return "CommentItemViewModel_{needAnim_Boolean=" + this.mNeedAnim + ", comment_Comment=" + this.mComment + ", position_Integer=" + this.mPosition + ", visibleListener_ICommonVisibleListener=" + this.mListener + "}" + super.toString();
    }

    /**
     * These getters return the stored values unchanged, or null when a value was never set or
     * reset has cleared it.
     */
    @Nullable
    public Comment comment() {
        return this.mComment;
    }

    @Nullable
    public Integer position() {
        return this.mPosition;
    }

    @Nullable
    public Function1<? super Comment, Unit> longClickListener() {
        return this.longClickListener;
    }

    @Nullable
    public Function0<Unit> replyClickAction() {
        return this.replyClickAction;
    }

    @Nullable
    public CommonVisibleListener<Comment> visibleListener() {
        return this.mListener;
    }
}
