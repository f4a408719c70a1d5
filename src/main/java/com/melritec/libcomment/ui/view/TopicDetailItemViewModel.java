/*
 * Backs an Epoxy row that shows one Article in a TopicDetailItemView inflated from the
 * item_topic_detail_view layout resource. setData stores the article after onMutation, bind passes
 * it to view.setData, and the two-argument bind calls setData only when the article differs by
 * equals from the previously bound model's. The four optional listeners are invoked from the
 * matching lifecycle hooks and are cleared, with the data, by reset. Equality and hashing use the
 * article's value and only the presence of each listener, which is what Epoxy's diffing uses to
 * decide whether the row must be rebound.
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
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.libcomment.R;

import org.jetbrains.annotations.Nullable;

public class TopicDetailItemViewModel extends EpoxyModel<TopicDetailItemView>
        implements GeneratedModel<TopicDetailItemView>, TopicDetailItemModelBuilder {
    /**
     * Each listener is called only when set; equality looks at whether it is null, not at which
     * object it is.
     */
    private OnModelBoundListener<TopicDetailItemViewModel, TopicDetailItemView> onModelBoundListener;
    private OnModelUnboundListener<TopicDetailItemViewModel, TopicDetailItemView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<TopicDetailItemViewModel, TopicDetailItemView> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TopicDetailItemViewModel, TopicDetailItemView> onModelVisibilityChangedListener;

    /**
     * The single piece of displayed state; it is compared with Article.equals when diffing and may
     * be null.
     */
    @Nullable
    private Article data = null;

    @Override
    public void handlePostBind(TopicDetailItemView view, int position) {
        // Unlike the container row, no follow-up call is made on the view after the listener; the
        // bind methods alone push the article.
        OnModelBoundListener<TopicDetailItemViewModel, TopicDetailItemView> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TopicDetailItemView view, int position) {

    }

    @Override
    public TopicDetailItemViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public TopicDetailItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicDetailItemViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TopicDetailItemViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopicDetailItemViewModel id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public TopicDetailItemViewModel id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TopicDetailItemViewModel id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopicDetailItemViewModel layout(@LayoutRes int layoutRes) {
        // Delegates to the base model, so a caller may replace the default layout returned by
        // getDefaultLayout.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TopicDetailItemViewModel onBind(
            OnModelBoundListener<TopicDetailItemViewModel, TopicDetailItemView> listener) {
        // onMutation runs before the field changes so Epoxy can reject edits to a model already
        // added to a controller build.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public TopicDetailItemViewModel onUnbind(
            OnModelUnboundListener<TopicDetailItemViewModel, TopicDetailItemView> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public TopicDetailItemViewModel onVisibilityChanged(
            OnModelVisibilityChangedListener<TopicDetailItemViewModel, TopicDetailItemView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            TopicDetailItemView view) {
        // The listener receives the visibility figures before the base model processes them.
        OnModelVisibilityChangedListener<TopicDetailItemViewModel, TopicDetailItemView> listener =
                this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight,
                    visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public TopicDetailItemViewModel onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TopicDetailItemViewModel, TopicDetailItemView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TopicDetailItemView view) {
        OnModelVisibilityStateChangedListener<TopicDetailItemViewModel, TopicDetailItemView> listener =
                this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used whenever no layout was set through layout(int).
        return R.layout.item_topic_detail_view;
    }

    @Override
    public TopicDetailItemViewModel reset() {
        // All fields return to their defaults before the base reset, so a reused model carries no
        // listeners or article.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        data = null;
        super.reset();
        return this;
    }

    @Override
    public TopicDetailItemViewModel show() {
        super.show();
        return this;
    }

    @Override
    public TopicDetailItemViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returns the full span count, so the row fills a whole grid line unless a
        // spanSizeOverride callback is supplied.
        return spanCount;
    }

    @Override
    public TopicDetailItemViewModel spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(TopicDetailItemView view) {
        // Only the unbound listener runs after the base unbind; no setter on the view is called
        // here.
        super.unbind(view);
        OnModelUnboundListener<TopicDetailItemViewModel, TopicDetailItemView> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
    }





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
        // Listeners count as equal whenever both are set or both are null.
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
        // Example: two models with the same base state, equal articles and no listeners compare
        // equal even if they are different instances.
        if (data != null ? !data.equals(otherData) : otherData != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with base hash h, no listeners and a null article, the result is h * 31^5;
        // unlike the container model, the article hash is added without a final multiply by 31.
        int result = ((((super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 31
                + (onModelUnboundListener != null ? 1 : 0)) * 31
                + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31
                + (onModelVisibilityChangedListener == null ? 0 : 1)) * 31;
        Article data = this.data;
        return result + (data != null ? data.hashCode() : 0);
    }





    @Override
    public String toString() {
        // Only the article is included in the text, followed by the base model's description.
        return "TopicDetailItemViewModel_{data_Article=" + data + "}" + super.toString();
    }

    @Override
    public void bind(TopicDetailItemView view) {
        super.bind(view);
        view.setData(data);
    }

    @Override
    public void bind(TopicDetailItemView view, EpoxyModel<?> previousModel) {
        // Another model type offers nothing to compare, so the full bind runs.
        if (!(previousModel instanceof TopicDetailItemViewModel)) {
            bind(view);
            return;
        }
        TopicDetailItemViewModel that = (TopicDetailItemViewModel) previousModel;
        super.bind(view);
        // Example: previous article A and this article equal to A skip setData; previous A and
        // this null call setData(null).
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

    @Override
    public TopicDetailItemViewModel setData(@Nullable Article data) {
        onMutation();
        // The article reference is stored as passed, without a copy.
        this.data = data;
        return this;
    }
}
