package com.melritec.libcomment.ui.view;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.libcomment.R;

import org.jetbrains.annotations.Nullable;

/**
 * Model for TopicDetailItemView, inflated from item_topic_detail_view. Its only bound property is
 * data. The four listeners count toward equality only by being set or not.
 */
public class TopicDetailItemViewModel extends EpoxyModel<TopicDetailItemView>
        implements GeneratedModel<TopicDetailItemView>, TopicDetailItemViewModelBuilder {
    private OnModelBoundListener<TopicDetailItemViewModel, TopicDetailItemView> onModelBoundListener;
    private OnModelUnboundListener<TopicDetailItemViewModel, TopicDetailItemView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<TopicDetailItemViewModel, TopicDetailItemView> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TopicDetailItemViewModel, TopicDetailItemView> onModelVisibilityChangedListener;

    /**
     * Null is kept as it is and passed on to the view by L9. na resets it to null.
     */
    @Nullable
    private Article data = null;

    /**
     * Only the bound listener runs here; nothing is pushed to the view at this point.
     */
    @Override
    public void c3(TopicDetailItemView view, int position) {
        OnModelBoundListener<TopicDetailItemViewModel, TopicDetailItemView> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
    }

    @Override
    public void Q5(EpoxyViewHolder holder, TopicDetailItemView view, int position) {

    }

    @Override
    public TopicDetailItemViewModel V9() {
        super.V9();
        return this;
    }

    @Override
    public TopicDetailItemViewModel X9(long id) {
        super.X9(id);
        return this;
    }

    @Override
    public TopicDetailItemViewModel Y9(long id1, long id2) {
        super.Y9(id1, id2);
        return this;
    }

    @Override
    public TopicDetailItemViewModel Z9(@androidx.annotation.Nullable CharSequence key) {
        super.Z9(key);
        return this;
    }

    @Override
    public TopicDetailItemViewModel aa(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
        super.aa(key, secondaryKey);
        return this;
    }

    @Override
    public TopicDetailItemViewModel ba(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.ba(key, otherKeys);
        return this;
    }

    @Override
    public TopicDetailItemViewModel id(@androidx.annotation.Nullable Number... ids) {
        super.ca(ids);
        return this;
    }

    @Override
    public TopicDetailItemViewModel fa(@LayoutRes int layoutRes) {
        super.fa(layoutRes);
        return this;
    }

    @Override
    public TopicDetailItemViewModel onBind(
            OnModelBoundListener<TopicDetailItemViewModel, TopicDetailItemView> listener) {
        ha();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public TopicDetailItemViewModel onUnbind(
            OnModelUnboundListener<TopicDetailItemViewModel, TopicDetailItemView> listener) {
        ha();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public TopicDetailItemViewModel onVisibilityChanged(
            OnModelVisibilityChangedListener<TopicDetailItemViewModel, TopicDetailItemView> listener) {
        ha();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    /**
     * The listener receives the visibility figures before the superclass handles them.
     */
    @Override
    public void ka(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            TopicDetailItemView view) {
        OnModelVisibilityChangedListener<TopicDetailItemViewModel, TopicDetailItemView> listener =
                this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight,
                    visibleWidth);
        }
        super.ka(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public TopicDetailItemViewModel onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TopicDetailItemViewModel, TopicDetailItemView> listener) {
        ha();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    /**
     * Same order as ka: the listener runs first, then the superclass.
     */
    @Override
    public void la(int visibilityState, TopicDetailItemView view) {
        OnModelVisibilityStateChangedListener<TopicDetailItemViewModel, TopicDetailItemView> listener =
                this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.la(visibilityState, view);
    }

    @Override
    @LayoutRes
    protected int P9() {
        return R.layout.item_topic_detail_view;
    }

    /**
     * Clears every listener and data before delegating, so a reused instance keeps none of the
     * previous state.
     */
    @Override
    public TopicDetailItemViewModel na() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        data = null;
        super.na();
        return this;
    }

    @Override
    public TopicDetailItemViewModel pa() {
        super.pa();
        return this;
    }

    @Override
    public TopicDetailItemViewModel qa(boolean show) {
        super.qa(show);
        return this;
    }

    /**
     * Always takes the full span count whatever the position or item count, so the item fills a
     * whole row; with spanCount 3 it returns 3.
     */
    @Override
    public int S9(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public TopicDetailItemViewModel spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.sa(callback);
        return this;
    }

    /**
     * Unlike ka and la, the superclass runs before the listener here.
     */
    @Override
    public void ta(TopicDetailItemView view) {
        super.ta(view);
        OnModelUnboundListener<TopicDetailItemViewModel, TopicDetailItemView> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
    }

    @Override
    public TopicDetailItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key) {
        return Z9(key);
    }

    /**
     * Routes to id(Number...), which calls super.ca, so this override does not call itself in a
     * loop.
     */
    @Override
    public EpoxyModel ca(@androidx.annotation.Nullable Number... ids) {
        return id(ids);
    }

    @Override
    public TopicDetailItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        return ba(key, otherKeys);
    }

    @Override
    public TopicDetailItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
        return aa(key, secondaryKey);
    }

    /**
     * A listener is compared only by being null or not, so replacing one non-null listener with
     * another leaves two models equal. Data is compared with Article.equals, and null equals only
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopicDetailItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TopicDetailItemViewModel that = (TopicDetailItemViewModel) o;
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
        Article data = this.data;
        Article otherData = that.data;
        if (data != null ? !data.equals(otherData) : otherData != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals: each listener adds 1 or 0, and data adds its own hash. With superclass hash
     * h, only the bound listener set and no data, the result is ((((h*31+1)*31)*31)*31)*31.
     * Overflow wraps as int arithmetic does.
     */
    @Override
    public int hashCode() {
        int result = ((((super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 31
                + (onModelUnboundListener != null ? 1 : 0)) * 31
                + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31
                + (onModelVisibilityChangedListener == null ? 0 : 1)) * 31;
        Article data = this.data;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public TopicDetailItemViewModelBuilder id(long id) {
        return X9(id);
    }

    @Override
    public TopicDetailItemViewModelBuilder id(long id1, long id2) {
        return Y9(id1, id2);
    }

    @Override
    public TopicDetailItemViewModelBuilder layout(@LayoutRes int layoutRes) {
        return fa(layoutRes);
    }

    @Override
    public EpoxyModel sa(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        return spanSizeOverride(callback);
    }

    @Override
    public String toString() {
        return "TopicDetailItemViewModel_{data_Article=" + data + "}" + super.toString();
    }

    /**
     * Full bind: the superclass runs first, then data is always handed to the view, even when
     * null.
     */
    @Override
    public void L9(TopicDetailItemView view) {
        super.L9(view);
        view.setData(data);
    }

    /**
     * Partial rebind. A previous model of another type gets a full bind instead.
     */
    @Override
    public void M9(TopicDetailItemView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof TopicDetailItemViewModel)) {
            L9(view);
            return;
        }
        TopicDetailItemViewModel that = (TopicDetailItemViewModel) previousModel;
        // super.L9 rather than L9, so data is not set unconditionally before the comparison below.
        super.L9(view);
        Article data = this.data;
        Article otherData = that.data;
        // Only rebind the data when it differs from the previously bound model
        if (data != null ? !data.equals(otherData) : otherData != null) {
            view.setData(this.data);
        }
    }

    @Nullable
    public Article getData() {
        return data;
    }

    /**
     * Stores the reference as given; equals and M9 later compare it by value.
     */
    @Override
    public TopicDetailItemViewModel setData(@Nullable Article data) {
        ha();
        this.data = data;
        return this;
    }
}
