/*
 * Holds the state for one CommentListChildMoreView row in an Epoxy list and applies it to that
 * view: a text, three optional paddings and an optional click listener. Each setter calls
 * onMutation before storing its value, which lets Epoxy catch changes made after the model was
 * added to a controller. On a rebind, bind(view, previousModel) compares each field with the
 * earlier model and calls only the view setters whose values differ. If the earlier model is of
 * another type, it falls back to a full bind. equals and hashCode use the value fields by equality
 * and the listeners by presence only, so the diff and the equality checks agree on what counts as
 * a change.
 */
package com.melritec.libcomment.ui.view;

import android.view.View;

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
import com.melritec.libcomment.R;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as its own builder. Every setter, id overload and show/hide call returns this, so calls can
 * be chained and the same instance is what Epoxy later binds.
 */
public class CommentListChildMoreViewModel extends EpoxyModel<CommentListChildMoreView> implements GeneratedModel<CommentListChildMoreView>, CommentListChildMoreViewModelBuilder {
    /**
     * The four lifecycle callbacks are set through onBind, onUnbind, onVisibilityChanged and
     * onVisibilityStateChanged. Each stays null until set, is cleared by reset, and adds to equals
     * and hashCode only by being present or absent.
     */
    private OnModelBoundListener<CommentListChildMoreViewModel, CommentListChildMoreView> bindListener;
    private OnModelUnboundListener<CommentListChildMoreViewModel, CommentListChildMoreView> detachListener;
    private OnModelVisibilityStateChangedListener<CommentListChildMoreViewModel, CommentListChildMoreView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CommentListChildMoreViewModel, CommentListChildMoreView> visibilityChangedListener;
    /**
     * setMoreText sets bit 0 here and reset clears every bit.
     */
    private final BitSet assignedFlags;
    @NotNull
    private String moreText;
    @Nullable
    private Integer paddingStart;
    @Nullable
    private Integer paddingTop;
    @Nullable
    private Integer paddingBottom;
    @Nullable
    private View.OnClickListener clickListener;

    public CommentListChildMoreViewModel() {
        // The 5 is only the initial size of the BitSet, which grows if a higher bit is set.
        this.assignedFlags = new BitSet(5);
        this.paddingStart = null;
        this.paddingTop = null;
        this.paddingBottom = null;
        this.clickListener = null;
    }

    @Override
    public void bind(CommentListChildMoreView object) {
        super.bind(object);
        object.setMoreText(this.moreText);
        object.setPaddingTop(this.paddingTop);
        object.setClickListener(this.clickListener);
        object.setPaddingStart(this.paddingStart);
        object.setPaddingBottom(this.paddingBottom);
    }

    @Override
    public void bind(CommentListChildMoreView object, EpoxyModel changedModel) {
        // Epoxy passes the model that was last bound to this view. A model of another class gives
        // nothing field-by-field to compare, so every value is pushed.
        if (!(changedModel instanceof CommentListChildMoreViewModel)) {
            this.bind(object);
        } else {
            CommentListChildMoreViewModel that = (CommentListChildMoreViewModel) changedModel;
            super.bind(object);
            // Null-aware comparison: the setter runs when exactly one side is null, or when both
            // are non-null and unequal. Example: an old "2 more" and a new "3 more" calls
            // setMoreText("3 more"), while both null calls nothing.
            if (this.moreText != null) {
                if (!this.moreText.equals(that.moreText)) {
                    object.setMoreText(this.moreText);
                }
            } else if (that.moreText != null) {
                object.setMoreText(this.moreText);
            }

            // Each padding follows the same rule. An old 8 and a new null calls
            // setPaddingTop(null), and an old 8 and a new 8 calls nothing.
            if (this.paddingTop != null) {
                if (!this.paddingTop.equals(that.paddingTop)) {
                    object.setPaddingTop(this.paddingTop);
                }
            } else if (that.paddingTop != null) {
                object.setPaddingTop(this.paddingTop);
            }

            // Only a switch between having and not having a listener reaches the view here. Two
            // different non-null listeners compare as alike, matching the presence-only check in
            // equals.
            if ((this.clickListener == null) != (that.clickListener == null)) {
                object.setClickListener(this.clickListener);
            }

            if (this.paddingStart != null) {
                if (!this.paddingStart.equals(that.paddingStart)) {
                    object.setPaddingStart(this.paddingStart);
                }
            } else if (that.paddingStart != null) {
                object.setPaddingStart(this.paddingStart);
            }

            if (this.paddingBottom != null) {
                if (!this.paddingBottom.equals(that.paddingBottom)) {
                    object.setPaddingBottom(this.paddingBottom);
                }
            } else if (that.paddingBottom != null) {
                object.setPaddingBottom(this.paddingBottom);
            }

        }
    }

    @Override
    public void handlePostBind(CommentListChildMoreView object, int position) {
        // Runs after either bind and hands the onBind listener this model, the view and the
        // adapter position.
        if (this.bindListener != null) {
            this.bindListener.onModelBound(this, object, position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CommentListChildMoreView object, int position) {
    }

    @Override
    public CommentListChildMoreViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public CommentListChildMoreViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CommentListChildMoreViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CommentListChildMoreViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CommentListChildMoreViewModel id(@androidx.annotation.Nullable CharSequence key1, long id) {
        super.id(key1, id);
        return this;
    }

    @Override
    public CommentListChildMoreViewModel id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys2) {
        super.id(key1, keys2);
        return this;
    }

    /**
     * This is not an override. id(Number[]) below delegates here, so the builder's array form
     * reaches the superclass varargs id.
     */
    public CommentListChildMoreViewModel idNumbers(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CommentListChildMoreViewModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CommentListChildMoreViewModel setMoreText(@NotNull String moreText) {
        this.assignedFlags.set(0);
        this.onMutation();
        this.moreText = moreText;
        return this;
    }

    @NotNull
    public String getMoreText() {
        return this.moreText;
    }

    @Override
    public CommentListChildMoreViewModel onBind(OnModelBoundListener<CommentListChildMoreViewModel, CommentListChildMoreView> listener) {
        this.onMutation();
        this.bindListener = listener;
        return this;
    }

    @Override
    public CommentListChildMoreViewModel onUnbind(OnModelUnboundListener<CommentListChildMoreViewModel, CommentListChildMoreView> listener) {
        this.onMutation();
        this.detachListener = listener;
        return this;
    }

    @Override
    public CommentListChildMoreViewModel onVisibilityChanged(OnModelVisibilityChangedListener<CommentListChildMoreViewModel, CommentListChildMoreView> listener) {
        this.onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // This is the layout used when no layout(...) call has replaced it.
        return R.layout.item_comment_list_child_more_view;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTop, int visibleBottom, CommentListChildMoreView object) {
        // The custom listener is told first, then the superclass handling runs.
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
    }

    @Override
    public CommentListChildMoreViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CommentListChildMoreViewModel, CommentListChildMoreView> listener) {
        this.onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CommentListChildMoreView object) {
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always takes the whole grid width. Example: with 3 columns, this returns 3
        // whatever the position or item count.
        return totalSpanCount;
    }

    public CommentListChildMoreViewModel setPaddingBottom(@Nullable Integer paddingBottom) {
        // Null is accepted and later passed to the view as is. Like every setter, it goes through
        // onMutation first.
        this.onMutation();
        this.paddingBottom = paddingBottom;
        return this;
    }

    @Nullable
    public Integer getPaddingBottom() {
        return this.paddingBottom;
    }

    public CommentListChildMoreViewModel setPaddingStart(@Nullable Integer paddingStart) {
        this.onMutation();
        this.paddingStart = paddingStart;
        return this;
    }

    @Nullable
    public Integer getPaddingStart() {
        return this.paddingStart;
    }

    public CommentListChildMoreViewModel setPaddingTop(@Nullable Integer paddingTop) {
        this.onMutation();
        this.paddingTop = paddingTop;
        return this;
    }

    @Nullable
    public Integer getPaddingTop() {
        return this.paddingTop;
    }

    @Override
    public CommentListChildMoreViewModel reset() {
        this.bindListener = null;
        this.detachListener = null;
        this.visibilityStateChangedListener = null;
        this.visibilityChangedListener = null;
        this.assignedFlags.clear();
        this.moreText = null;
        this.paddingStart = null;
        this.paddingTop = null;
        this.paddingBottom = null;
        this.clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public CommentListChildMoreViewModel show() {
        super.show();
        return this;
    }

    @Override
    public CommentListChildMoreViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CommentListChildMoreViewModel withSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public CommentListChildMoreViewModelBuilder idString(@androidx.annotation.Nullable CharSequence key) {
        return this.id(key);
    }

    @Override
    public EpoxyModel id(@androidx.annotation.Nullable Number[] ids) {
        return this.idNumbers(ids);
    }

    @Override
    public void unbind(CommentListChildMoreView object) {
        super.unbind(object);
        if (this.detachListener != null) {
            this.detachListener.onModelUnbound(this, object);
        }

        object.setClickListener(null);
    }

    @Override
    public CommentListChildMoreViewModelBuilder idStrings(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence[] keys2) {
        return this.id(key1, keys2);
    }

    @Override
    public CommentListChildMoreViewModelBuilder idStringWithHash(@androidx.annotation.Nullable CharSequence key1, long id) {
        return this.id(key1, id);
    }

    @Override
    public boolean equals(Object o) {
        // Checks superclass state first, then listener presence, then each value field with
        // null-aware equals. Models that differ only in which click listener instance they hold
        // are equal.
        if (o == this) {
            return true;
        } else if (!(o instanceof CommentListChildMoreViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            CommentListChildMoreViewModel that = (CommentListChildMoreViewModel) o;
            if ((this.bindListener == null) != (that.bindListener == null)) {
                return false;
            } else if ((this.detachListener == null) != (that.detachListener == null)) {
                return false;
            } else if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                return false;
            } else if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                return false;
            } else if (this.moreText != null) {
                if (!this.moreText.equals(that.moreText)) {
                    return false;
                }
            } else if (that.moreText != null) {
                return false;
            }

            if (this.paddingStart != null) {
                if (!this.paddingStart.equals(that.paddingStart)) {
                    return false;
                }
            } else if (that.paddingStart != null) {
                return false;
            }

            if (this.paddingTop != null) {
                if (!this.paddingTop.equals(that.paddingTop)) {
                    return false;
                }
            } else if (that.paddingTop != null) {
                return false;
            }

            if (this.paddingBottom != null) {
                if (!this.paddingBottom.equals(that.paddingBottom)) {
                    return false;
                }
            } else if (that.paddingBottom != null) {
                return false;
            }

            return (this.clickListener == null) == (that.clickListener == null);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step is 31 * result + term. Listeners add 1 when set and 0 when null, keeping
        // hashCode in line with the presence-only checks in equals.
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.detachListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.moreText != null ? this.moreText.hashCode() : 0);
        result = 31 * result + (this.paddingStart != null ? this.paddingStart.hashCode() : 0);
        result = 31 * result + (this.paddingTop != null ? this.paddingTop.hashCode() : 0);
        result = 31 * result + (this.paddingBottom != null ? this.paddingBottom.hashCode() : 0);
        result = 31 * result + (this.clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public CommentListChildMoreViewModelBuilder idLong(long id) {
        return this.id(id);
    }

    @Override
    public CommentListChildMoreViewModelBuilder idLongs(long id1, long id2) {
        return this.id(id1, id2);
    }

    @Override
    public CommentListChildMoreViewModelBuilder layoutRes(@LayoutRes int layoutRes) {
        return this.layout(layoutRes);
    }

    @Override
    public EpoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return this.withSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public String toString() {
        // Prints the value fields and then appends the superclass string.
        return "CommentListChildMoreViewModel_{moreText_String=" + this.moreText + ", paddingStart_Integer=" + this.paddingStart + ", paddingTop_Integer=" + this.paddingTop + ", paddingBottom_Integer=" + this.paddingBottom + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    public CommentListChildMoreViewModel setItemClickListener(@Nullable View.OnClickListener clickListener) {
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public CommentListChildMoreViewModel setModelClickListener(@Nullable OnModelClickListener<CommentListChildMoreViewModel, CommentListChildMoreView> clickListener) {
        this.onMutation();
        // A null argument clears the listener. Otherwise the model-level callback is wrapped so it
        // can be stored and handed to the view as a View.OnClickListener.
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }

        return this;
    }
}
