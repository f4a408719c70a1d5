/*
 * Wraps a LiveModel as an Epoxy list item that is inflated from the live topic layout and handed
 * to a TopicItemLiveView. Callers configure it through chained setters, which call onMutation
 * before writing. bind then forwards the data to the view, while the two-argument bind compares
 * against the model previously shown in that view and skips an unchanged setLiveData. Padding,
 * skin background and the click listener live in the base model. equals and hashCode cover those
 * attributes as well as the local data, so Epoxy's diffing can tell when a rebind is needed.
 * Optional bound, unbound and visibility listeners are called from the matching lifecycle hooks.
 */
package com.melritec.libcomment.ui.view.topic;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.melritec.common.global.entity.LiveModel;
import com.melritec.libcomment.R;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;

/**
 * Epoxy model that binds live data to a {@link TopicItemLiveView}.
 */
public class TopicItemLiveViewModel extends com.melritec.common.uiLib.epoxy.base.BaseEpoxyModel<TopicItemLiveView> implements GeneratedModel<TopicItemLiveView>, TopicItemLiveViewModelBuilder {
    /**
     * One bit per tracked attribute. Only bit 0 is set in this class, by setLiveData, and reset
     * clears every bit.
     */
    private final BitSet assignedAttributes = new BitSet(7);
    /**
     * Each listener below is optional. It is invoked only when non-null, and equals and hashCode
     * record only whether it is present.
     */
    private OnModelBoundListener<TopicItemLiveViewModel, TopicItemLiveView> onModelBoundListener;
    private OnModelUnboundListener<TopicItemLiveViewModel, TopicItemLiveView> onModelUnboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TopicItemLiveViewModel, TopicItemLiveView> onModelVisibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<TopicItemLiveViewModel, TopicItemLiveView> onModelVisibilityChangedListener;
    /**
     * Unassigned until setLiveData is called, and null again after reset, so bind, equals and
     * hashCode test for null before using it.
     */
    @NotNull
    private LiveModel liveData;

    /**
     * Full bind: runs the base model's bind, then always hands liveData to the view, null
     * included.
     */
    @Override
    public void bind(TopicItemLiveView view) {
        super.bind(view);
        view.setLiveData(liveData);
    }

    @Override
    public void bind(TopicItemLiveView view, EpoxyModel previouslyBoundModel) {
        // When the old model is of another type there is nothing to compare against, so a full
        // bind is done instead.
        if (!(previouslyBoundModel instanceof TopicItemLiveViewModel)) {
            bind(view);
            return;
        }

        TopicItemLiveViewModel that = ((TopicItemLiveViewModel) previouslyBoundModel);
        // The base bind still runs in full on every partial rebind; only the live data push is
        // conditional.
        super.bind(view);
        // Null-safe inequality: two nulls count as equal and skip the update, while null against a
        // value, or two unequal values, call setLiveData. For example, replacing a model holding A
        // with one holding an equal copy of A leaves the view untouched.
        if ((this.liveData != null) ? !this.liveData.equals(that.liveData) : that.liveData != null) {
            view.setLiveData(this.liveData);
        }
    }

    @Override
    public void handlePostBind(TopicItemLiveView view, int position) {
        // The listener is read into a local before the null check, the same pattern used for every
        // listener in this class.
        OnModelBoundListener<TopicItemLiveViewModel, TopicItemLiveView> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
    }

    /**
     * Nothing is done before binding; the holder, view and position are ignored.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, TopicItemLiveView object, int position) {
    }

    @Override
    public TopicItemLiveViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used when no layout resource has been set through layout or setLayoutRes.
        return R.layout.view_topic_item_live;
    }

    @Override
    public TopicItemLiveViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicItemLiveViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TopicItemLiveViewModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item always spans the full row: in a grid with totalSpanCount 3 this returns 3,
        // whatever the position or item count.
        return totalSpanCount;
    }

    @Override
    public TopicItemLiveViewModel id(@Nullable CharSequence id, long syncIdHash) {
        super.id(id, syncIdHash);
        return this;
    }

    @Override
    public TopicItemLiveViewModel id(@Nullable CharSequence id, @Nullable CharSequence... ids) {
        super.id(id, ids);
        return this;
    }

    @Override
    public TopicItemLiveViewModel setIds(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopicItemLiveViewModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @NotNull
    public LiveModel getLiveData() {
        return liveData;
    }

    @Override
    public TopicItemLiveViewModel setLiveData(@NotNull LiveModel liveData) {
        // Records that the live data was assigned.
        this.assignedAttributes.set(0);
        // onMutation runs before the field is written, so a change that Epoxy rejects leaves the
        // model as it was.
        onMutation();
        this.liveData = liveData;
        return this;
    }

    @Override
    public TopicItemLiveViewModel setOnModelBoundListener(OnModelBoundListener<TopicItemLiveViewModel, TopicItemLiveView> listener) {
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public TopicItemLiveViewModel setOnUnbindListener(OnModelUnboundListener<TopicItemLiveViewModel, TopicItemLiveView> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public TopicItemLiveViewModel setOnVisibilityChangedListener(com.airbnb.epoxy.OnModelVisibilityChangedListener<TopicItemLiveViewModel, TopicItemLiveView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TopicItemLiveView view) {
        // The caller's listener is notified first, and the base model then handles the same event.
        com.airbnb.epoxy.OnModelVisibilityChangedListener<TopicItemLiveViewModel, TopicItemLiveView> listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public TopicItemLiveViewModelBuilder setId(@Nullable CharSequence id) {
        // The builder-facing id setters delegate to the id overloads, so both styles share one
        // path and return this model.
        return id(id);
    }

    @Override
    public EpoxyModel id(@Nullable Number... ids) {
        // Returns through setIds, which passes the same numbers to the base id.
        return setIds(ids);
    }

    @Override
    public TopicItemLiveViewModel setOnVisibilityStateChangedListener(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TopicItemLiveViewModel, TopicItemLiveView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public TopicItemLiveViewModelBuilder setIdWithSequences(@Nullable CharSequence id, @Nullable CharSequence... ids) {
        return id(id, ids);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TopicItemLiveView view) {
        // Hands the listener the raw visibility state code before the base model sees it.
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TopicItemLiveViewModel, TopicItemLiveView> listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public TopicItemLiveViewModelBuilder setIdWithLong(@Nullable CharSequence id, long syncIdHash) {
        return id(id, syncIdHash);
    }

    @Override
    public TopicItemLiveViewModel setPaddingStart(@org.jetbrains.annotations.Nullable Integer paddingStart) {
        onMutation();
        // The padding value is stored by the base model. Null is the value reset uses to clear it,
        // which is different from zero.
        super.updatePaddingStart(paddingStart);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Checks run in this order: identity, then type, then the base fields.
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopicItemLiveViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TopicItemLiveViewModel that = (TopicItemLiveViewModel) o;
        // Listeners are compared only by presence. Replacing one non-null listener with another
        // therefore keeps two models equal, and Epoxy does not rebind for that change.
        if ((this.onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        // liveData and each base attribute are compared by value, with null on both sides counting
        // as a match.
        if ((this.liveData != null) ? !this.liveData.equals(that.liveData) : that.liveData != null) {
            return false;
        }
        if ((skinBackground() != null) ? !skinBackground().equals(that.skinBackground()) : that.skinBackground() != null) {
            return false;
        }
        if ((paddingStart() != null) ? !paddingStart().equals(that.paddingStart()) : that.paddingStart() != null) {
            return false;
        }
        if ((paddingTop() != null) ? !paddingTop().equals(that.paddingTop()) : that.paddingTop() != null) {
            return false;
        }
        if ((paddingEnd() != null) ? !paddingEnd().equals(that.paddingEnd()) : that.paddingEnd() != null) {
            return false;
        }
        if ((paddingBottom() != null) ? !paddingBottom().equals(that.paddingBottom()) : that.paddingBottom() != null) {
            return false;
        }
        // The click listener, like the other listeners, counts only as present or absent.
        if ((viewClickListener() == null) != (that.viewClickListener() == null)) {
            return false;
        }
        return true;
    }

    @org.jetbrains.annotations.Nullable
    public Integer getPaddingBottom() {
        return super.paddingBottom();
    }

    @Override
    public TopicItemLiveViewModel setPaddingTop(@org.jetbrains.annotations.Nullable Integer paddingTop) {
        onMutation();
        super.updatePaddingTop(paddingTop);
        return this;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field for field, so equal models get equal hashes. Each listener adds 1
        // if set and 0 if not. For example, with base hash h and only the bound listener set, the
        // first step gives 31*h+1 and the next three steps each multiply by 31 and add 0.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.liveData != null ? this.liveData.hashCode() : 0);
        result = 31 * result + (skinBackground() != null ? skinBackground().hashCode() : 0);
        result = 31 * result + (paddingStart() != null ? paddingStart().hashCode() : 0);
        result = 31 * result + (paddingTop() != null ? paddingTop().hashCode() : 0);
        result = 31 * result + (paddingEnd() != null ? paddingEnd().hashCode() : 0);
        result = 31 * result + (paddingBottom() != null ? paddingBottom().hashCode() : 0);
        result = 31 * result + (viewClickListener() != null ? 1 : 0);
        return result;
    }

    @org.jetbrains.annotations.Nullable
    public Integer getPaddingEnd() {
        return super.paddingEnd();
    }

    @Override
    public TopicItemLiveViewModelBuilder setIdLong(long id) {
        return id(id);
    }

    @Override
    public TopicItemLiveViewModel setPaddingEnd(@org.jetbrains.annotations.Nullable Integer paddingEnd) {
        onMutation();
        super.updatePaddingEnd(paddingEnd);
        return this;
    }

    @Override
    public TopicItemLiveViewModelBuilder setIdWithTwoLongs(long id1, long id2) {
        return id(id1, id2);
    }

    @org.jetbrains.annotations.Nullable
    public Integer getPaddingStart() {
        return super.paddingStart();
    }

    @Override
    public TopicItemLiveViewModel setPaddingBottom(@org.jetbrains.annotations.Nullable Integer paddingBottom) {
        onMutation();
        super.updatePaddingBottom(paddingBottom);
        return this;
    }

    @Override
    public TopicItemLiveViewModelBuilder setLayoutRes(@LayoutRes int layoutRes) {
        return layout(layoutRes);
    }

    @org.jetbrains.annotations.Nullable
    public Integer getPaddingTop() {
        return super.paddingTop();
    }

    @Override
    public TopicItemLiveViewModel reset() {
        // Returns the model to an unconfigured state. Listeners and data become null, the
        // attribute bits are cleared, and each base attribute is set back to null. Only then does
        // the base reset run.
        this.onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        assignedAttributes.clear();
        this.liveData = null;
        super.updateSkinBackground(null);
        super.updatePaddingEnd(null);
        super.updatePaddingBottom(null);
        super.updatePaddingTop(null);
        super.updatePaddingStart(null);
        super.updateViewClickListener(null);
        super.reset();
        return this;
    }

    @Override
    public TopicItemLiveViewModel show() {
        super.show();
        return this;
    }

    @Override
    public TopicItemLiveViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TopicItemLiveViewModel setSkinBackground(@org.jetbrains.annotations.Nullable Integer skinBackground) {
        onMutation();
        super.updateSkinBackground(skinBackground);
        return this;
    }

    @org.jetbrains.annotations.Nullable
    public Integer getSkinBackground() {
        return super.skinBackground();
    }

    @Override
    public TopicItemLiveViewModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Stores the callback in the base model. spanSizeOverride further down routes back here,
        // so both names end in the same call.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return setSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public void unbind(TopicItemLiveView view) {
        // The unbound listener is told only after the base unbind has completed.
        super.unbind(view);
        OnModelUnboundListener<TopicItemLiveViewModel, TopicItemLiveView> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
    }

    @org.jetbrains.annotations.Nullable
    public View.OnClickListener getViewClickListener() {
        return super.viewClickListener();
    }

    @Override
    public String toString() {
        // Lists the live data and base attributes, then appends the base model's own string.
        return "TopicItemLiveViewModel_{" +
                "liveData_LiveModel=" + this.liveData +
                ", skinBackground=" + skinBackground() +
                ", paddingStart=" + paddingStart() +
                ", paddingTop=" + paddingTop() +
                ", paddingEnd=" + paddingEnd() +
                ", paddingBottom=" + paddingBottom() +
                ", viewClickListener=" + viewClickListener() +
                "}" +
                super.toString();
    }

    @Override
    public TopicItemLiveViewModel setViewClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener viewClickListener) {
        onMutation();
        super.updateViewClickListener(viewClickListener);
        return this;
    }

    @Override
    public TopicItemLiveViewModel setOnModelClickListener(@org.jetbrains.annotations.Nullable OnModelClickListener<TopicItemLiveViewModel, TopicItemLiveView> onModelClickListener) {
        // Validates the mutation before the click slot is replaced.
        onMutation();
        // Null clears the click slot. A non-null listener is wrapped so it can act as a plain
        // View.OnClickListener. This is the same slot that setViewClickListener writes, so
        // whichever of the two is called last wins.
        if (onModelClickListener == null) {
            super.updateViewClickListener(null);
        } else {
            super.updateViewClickListener(new WrappedEpoxyModelClickListener<>(onModelClickListener));
        }
        return this;
    }
}
