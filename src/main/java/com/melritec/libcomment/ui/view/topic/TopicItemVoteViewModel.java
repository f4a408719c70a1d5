/*
 * Wraps an Article as an Epoxy list item that is inflated from the vote topic layout and handed to
 * a TopicItemVoteView as its vote data. Chained setters call onMutation before writing. bind
 * pushes the article, and the two-argument bind skips setVoteData when the model previously shown
 * in that view held an equal article. Padding, skin background and the click listener are stored
 * by the base model. Together with the article and the presence of each listener, they decide
 * equals and hashCode, which Epoxy's diffing uses to choose whether to rebind. Optional bound,
 * unbound and visibility listeners are invoked from the matching hooks.
 */
package com.melritec.libcomment.ui.view.topic;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.libcomment.R;

import org.jetbrains.annotations.Nullable;

/**
 * Epoxy model that binds an article's vote data to a {@link TopicItemVoteView}.
 */
public class TopicItemVoteViewModel extends com.melritec.common.uiLib.epoxy.base.BaseEpoxyModel<TopicItemVoteView> implements GeneratedModel<TopicItemVoteView>, TopicItemVoteViewModelBuilder {
    /**
     * Each listener is optional: it is called only when non-null, and equals and hashCode see only
     * whether it is set.
     */
    private OnModelBoundListener<TopicItemVoteViewModel, TopicItemVoteView> onModelBoundListener;
    private OnModelUnboundListener<TopicItemVoteViewModel, TopicItemVoteView> onModelUnboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TopicItemVoteViewModel, TopicItemVoteView> onModelVisibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<TopicItemVoteViewModel, TopicItemVoteView> onModelVisibilityChangedListener;
    /**
     * Null by default and after reset, in which case null is what gets bound to the view.
     */
    @Nullable
    private Article voteData = null;

    /**
     * Full bind: the base bind runs first, then voteData is always pushed, null included.
     */
    @Override
    public void bind(TopicItemVoteView view) {
        super.bind(view);
        view.setVoteData(voteData);
    }

    @Override
    public void bind(TopicItemVoteView view, EpoxyModel previouslyBoundModel) {
        // A previous model of another type cannot be compared, so a full bind is done.
        if (!(previouslyBoundModel instanceof TopicItemVoteViewModel)) {
            bind(view);
            return;
        }

        TopicItemVoteViewModel that = ((TopicItemVoteViewModel) previouslyBoundModel);
        // The base bind always runs again; only the article push depends on the comparison.
        super.bind(view);
        // Example: if the previous model held article A and this one holds B, with A not equal to
        // B, the view gets setVoteData(B). If both are null, or the two articles are equal, no
        // call is made.
        if ((voteData != null) ? !voteData.equals(that.voteData) : that.voteData != null) {
            view.setVoteData(voteData);
        }
    }

    @Override
    public void handlePostBind(TopicItemVoteView view, int position) {
        // Runs after binding and passes the adapter position to the bound listener, when one is
        // set.
        OnModelBoundListener<TopicItemVoteViewModel, TopicItemVoteView> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
    }

    /**
     * Nothing is done before binding; all arguments are ignored.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, TopicItemVoteView object, int position) {

    }

    @Override
    public TopicItemVoteViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used when no layout resource has been set through layout or setLayoutRes.
        return R.layout.view_topic_item_vote;
    }

    @Override
    public TopicItemVoteViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicItemVoteViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TopicItemVoteViewModel id(@androidx.annotation.Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * The item always takes the whole row: with 2 spans it returns 2, for any position.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public TopicItemVoteViewModel id(@androidx.annotation.Nullable CharSequence id, long syncIdHash) {
        super.id(id, syncIdHash);
        return this;
    }

    @Override
    public TopicItemVoteViewModel id(@androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence... ids) {
        super.id(id, ids);
        return this;
    }

    @Override
    public TopicItemVoteViewModel setIds(@androidx.annotation.Nullable Number... ids) {
        // id(Number...) below routes here, so both calls reach the same base id.
        super.id(ids);
        return this;
    }

    @Override
    public TopicItemVoteViewModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Nullable
    public Article getVoteData() {
        return voteData;
    }

    /**
     * Accepts null, which clears the article. onMutation runs before the write, so a rejected
     * change leaves the old value in place.
     */
    @Override
    public TopicItemVoteViewModel setVoteData(@Nullable Article voteData) {
        onMutation();
        this.voteData = voteData;
        return this;
    }

    @Override
    public TopicItemVoteViewModel setOnModelBoundListener(OnModelBoundListener<TopicItemVoteViewModel, TopicItemVoteView> listener) {
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public TopicItemVoteViewModel setOnUnbindListener(OnModelUnboundListener<TopicItemVoteViewModel, TopicItemVoteView> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public TopicItemVoteViewModel setOnVisibilityChangedListener(com.airbnb.epoxy.OnModelVisibilityChangedListener<TopicItemVoteViewModel, TopicItemVoteView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TopicItemVoteView view) {
        // The caller's listener is notified before the base model handles the same visibility
        // event.
        com.airbnb.epoxy.OnModelVisibilityChangedListener<TopicItemVoteViewModel, TopicItemVoteView> listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public TopicItemVoteViewModel setOnVisibilityStateChangedListener(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TopicItemVoteViewModel, TopicItemVoteView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TopicItemVoteView view) {
        // The listener receives the raw visibility state code before the base model sees it.
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TopicItemVoteViewModel, TopicItemVoteView> listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public TopicItemVoteViewModelBuilder setId(@androidx.annotation.Nullable CharSequence id) {
        return id(id);
    }

    @Override
    public EpoxyModel id(@androidx.annotation.Nullable Number... ids) {
        return setIds(ids);
    }

    @Override
    public TopicItemVoteViewModel setPaddingStart(@Nullable Integer paddingStart) {
        onMutation();
        super.updatePaddingStart(paddingStart);
        return this;
    }

    @Override
    public TopicItemVoteViewModelBuilder setIdWithSequences(@androidx.annotation.Nullable CharSequence id, @androidx.annotation.Nullable CharSequence... ids) {
        return id(id, ids);
    }

    @Nullable
    public Integer getPaddingBottom() {
        return super.paddingBottom();
    }

    @Override
    public TopicItemVoteViewModelBuilder setIdWithLong(@androidx.annotation.Nullable CharSequence id, long syncIdHash) {
        return id(id, syncIdHash);
    }

    @Override
    public TopicItemVoteViewModel setPaddingTop(@Nullable Integer paddingTop) {
        onMutation();
        super.updatePaddingTop(paddingTop);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Order of checks: identity, then type, then the base fields, then the local fields.
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopicItemVoteViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TopicItemVoteViewModel that = (TopicItemVoteViewModel) o;
        // Listeners count only as present or absent, so swapping one non-null listener for another
        // keeps the models equal and does not trigger a rebind.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        // The article and the base attributes are compared by value, null-safely.
        if ((voteData != null) ? !voteData.equals(that.voteData) : that.voteData != null) {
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
        if ((viewClickListener() == null) != (that.viewClickListener() == null)) {
            return false;
        }
        return true;
    }

    @Nullable
    public Integer getPaddingEnd() {
        return super.paddingEnd();
    }

    @Override
    public TopicItemVoteViewModel setPaddingEnd(@Nullable Integer paddingEnd) {
        onMutation();
        super.updatePaddingEnd(paddingEnd);
        return this;
    }

    @Override
    public int hashCode() {
        // Follows the same field order as equals. Listeners add 1 or 0, and the article and
        // attributes add their own hash, or 0 when null. For example, with base hash h and no
        // listeners set, the first four steps give h times 31 to the fourth power.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (voteData != null ? voteData.hashCode() : 0);
        result = 31 * result + (skinBackground() != null ? skinBackground().hashCode() : 0);
        result = 31 * result + (paddingStart() != null ? paddingStart().hashCode() : 0);
        result = 31 * result + (paddingTop() != null ? paddingTop().hashCode() : 0);
        result = 31 * result + (paddingEnd() != null ? paddingEnd().hashCode() : 0);
        result = 31 * result + (paddingBottom() != null ? paddingBottom().hashCode() : 0);
        result = 31 * result + (viewClickListener() != null ? 1 : 0);
        return result;
    }

    @Nullable
    public Integer getPaddingStart() {
        return super.paddingStart();
    }

    @Override
    public TopicItemVoteViewModelBuilder setIdLong(long id) {
        return id(id);
    }

    @Override
    public TopicItemVoteViewModelBuilder setIdWithTwoLongs(long id1, long id2) {
        return id(id1, id2);
    }

    @Nullable
    public Integer getPaddingTop() {
        return super.paddingTop();
    }

    @Override
    public TopicItemVoteViewModel setPaddingBottom(@Nullable Integer paddingBottom) {
        onMutation();
        super.updatePaddingBottom(paddingBottom);
        return this;
    }

    /**
     * Clears the listeners, the article and every base attribute, then runs the base reset last.
     */
    @Override
    public TopicItemVoteViewModel reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        voteData = null;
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
    public TopicItemVoteViewModelBuilder setLayoutRes(@LayoutRes int layoutRes) {
        return layout(layoutRes);
    }

    @Override
    public TopicItemVoteViewModel show() {
        super.show();
        return this;
    }

    @Override
    public TopicItemVoteViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TopicItemVoteViewModel setSkinBackground(@Nullable Integer skinBackground) {
        onMutation();
        super.updateSkinBackground(skinBackground);
        return this;
    }

    @Nullable
    public Integer getSkinBackground() {
        return super.skinBackground();
    }

    @Override
    public TopicItemVoteViewModel setSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Stores the callback in the base model. spanSizeOverride below routes back here, so both
        // names do the same thing.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(TopicItemVoteView view) {
        // The unbound listener is told only after the base unbind has finished.
        super.unbind(view);
        OnModelUnboundListener<TopicItemVoteViewModel, TopicItemVoteView> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
    }

    @Nullable
    public View.OnClickListener getViewClickListener() {
        return super.viewClickListener();
    }

    @Override
    public EpoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return setSpanSizeOverride(spanSizeOverride);
    }

    @Override
    public TopicItemVoteViewModel setViewClickListener(@Nullable View.OnClickListener viewClickListener) {
        onMutation();
        super.updateViewClickListener(viewClickListener);
        return this;
    }

    @Override
    public TopicItemVoteViewModel setOnModelClickListener(@Nullable OnModelClickListener<TopicItemVoteViewModel, TopicItemVoteView> onModelClickListener) {
        onMutation();
        // Null clears the click slot. A non-null listener is wrapped as a plain
        // View.OnClickListener in the same slot that setViewClickListener writes, so the later
        // call of the two wins.
        if (onModelClickListener == null) {
            super.updateViewClickListener(null);
        } else {
            super.updateViewClickListener(new WrappedEpoxyModelClickListener<>(onModelClickListener));
        }
        return this;
    }

    @Override
    public String toString() {
        // Lists the article and base attributes, then appends the base model's own string.
        return "TopicItemVoteViewModel_{"
                + "voteData_Article=" + voteData
                + ", skinBackground=" + skinBackground()
                + ", paddingStart=" + paddingStart()
                + ", paddingTop=" + paddingTop()
                + ", paddingEnd=" + paddingEnd()
                + ", paddingBottom=" + paddingBottom()
                + ", viewClickListener=" + viewClickListener()
                + "}"
                + super.toString();
    }

}
