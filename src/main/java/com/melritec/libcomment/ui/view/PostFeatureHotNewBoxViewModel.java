/*
 * Binds a list item holding a list of Article objects to a PostFeatureHotNewBoxView, which Epoxy
 * inflates from the view_post_featured_hot_new_box layout. The setters store the list and optional
 * lifecycle listeners, each behind onMutation(). equals and hashCode use the list's own equality
 * but only whether each listener is set. bind hands the list to the view, either in full or only
 * when it differs from the previous model's list. handlePostBind then calls the bound listener.
 * The item spans the full row, and layout() may replace the default layout.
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

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 类描述:热帖
 */

@SuppressWarnings("rawtypes")
public class PostFeatureHotNewBoxViewModel extends EpoxyModel<PostFeatureHotNewBoxView> implements GeneratedModel<PostFeatureHotNewBoxView>, PostFeatureHotNewBoxViewBuilder {
    /**
     * Only whether each listener is set counts in equals and hashCode, so swapping one non-null
     * listener for another does not change the model's identity.
     */
    private OnModelBoundListener<PostFeatureHotNewBoxViewModel, PostFeatureHotNewBoxView> boundListener;
    private OnModelUnboundListener<PostFeatureHotNewBoxViewModel, PostFeatureHotNewBoxView> unboundListener;
    private OnModelVisibilityStateChangedListener<PostFeatureHotNewBoxViewModel, PostFeatureHotNewBoxView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<PostFeatureHotNewBoxViewModel, PostFeatureHotNewBoxView> visibilityChangedListener;
    /**
     * Compared with ArrayList.equals, which checks element by element with Article.equals, so a
     * list with the same articles in the same order counts as unchanged.
     */
    private ArrayList<Article> hotData_ArrayList = null;


    /**
     * Runs after bind and only calls the bound listener; no afterPropsSet step follows it.
     */
    @Override
    public void handlePostBind(PostFeatureHotNewBoxView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
    }

    @Override
    public PostFeatureHotNewBoxViewModel setHotData(ArrayList<Article> hotData) {
        onMutation();
        this.hotData_ArrayList = hotData;
        return this;
    }

    /**
     * Returns null until setHotData is called, and again after reset().
     */
    @Nullable
    public ArrayList<Article> getHotData() {
        return this.hotData_ArrayList;
    }

    @Override
    public PostFeatureHotNewBoxViewModel setBoundListener(OnModelBoundListener<PostFeatureHotNewBoxViewModel, PostFeatureHotNewBoxView> boundListener) {
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    @Override
    public PostFeatureHotNewBoxViewModel setUnboundListener(OnModelUnboundListener<PostFeatureHotNewBoxViewModel, PostFeatureHotNewBoxView> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    @Override
    public PostFeatureHotNewBoxViewModel setVisibilityChangedListener(OnModelVisibilityChangedListener<PostFeatureHotNewBoxViewModel, PostFeatureHotNewBoxView> visibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    /**
     * The visibility listener is notified first, then the base class.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PostFeatureHotNewBoxView object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Left empty: nothing is prepared before bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, PostFeatureHotNewBoxView object, int position) {

    }

    @Override
    public PostFeatureHotNewBoxViewModel setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<PostFeatureHotNewBoxViewModel, PostFeatureHotNewBoxView> visibilityStateChangedListener) {
        onMutation();
        this.visibilityStateChangedListener = visibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PostFeatureHotNewBoxView object) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Epoxy inflates this layout for the item unless layout() sets another one; this model has no
     * buildView.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.view_post_featured_hot_new_box;
    }

    /**
     * Sets the list and all listeners back to null before the base reset, so a reused model keeps
     * none of them.
     */
    @Override
    public PostFeatureHotNewBoxViewModel reset() {
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        hotData_ArrayList = null;
        super.reset();
        return this;
    }

    /**
     * Returns the full span count, so with 4 spans the item takes all 4 and sits alone on its row.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public PostFeatureHotNewBoxViewModel show() {
        super.show();
        return this;
    }

    @Override
    public PostFeatureHotNewBoxViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public PostFeatureHotNewBoxViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Calls super.spanSizeOverride because the spanSizeOverride override below forwards here and
     * would otherwise loop.
     */
    @Override
    public PostFeatureHotNewBoxViewModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        return setSpanSizeOverride(callback);
    }

    /**
     * The base unbind runs before the unbound listener.
     */
    @Override
    public void unbind(PostFeatureHotNewBoxView object) {
        super.unbind(object);

        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public PostFeatureHotNewBoxViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Each setId overload returns the matching id overload, so the builder interface and the model
     * share one path.
     */
    @Override
    public PostFeatureHotNewBoxViewBuilder setId(long id) {
        return id(id);
    }

    @Override
    public PostFeatureHotNewBoxViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PostFeatureHotNewBoxViewBuilder setId(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public PostFeatureHotNewBoxViewModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PostFeatureHotNewBoxViewBuilder setId(@Nullable CharSequence key, long id) {
        return id(key, id);
    }

    @Override
    public PostFeatureHotNewBoxViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PostFeatureHotNewBoxViewBuilder setId(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
        return id(key, otherKeys);
    }

    /**
     * Uses super.id(ids) since id(Number[]) below forwards to this method.
     */
    @Override
    public PostFeatureHotNewBoxViewModel setId(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable Number[] ids) {
        return setId(ids);
    }

    /**
     * Layout ids are accepted here and passed to the base class; setLayout forwards to this
     * method.
     */
    @Override
    public PostFeatureHotNewBoxViewModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PostFeatureHotNewBoxViewBuilder setLayout(@LayoutRes int layoutRes) {
        return layout(layoutRes);
    }

    @Override
    public PostFeatureHotNewBoxViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PostFeatureHotNewBoxViewBuilder setId(long id1, long id2) {
        return id(id1, id2);
    }

    /**
     * Two models match only when the base state agrees, the listeners are null or set alike, and
     * the lists are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PostFeatureHotNewBoxViewModel)) return false;
        if (!super.equals(o)) return false;

        PostFeatureHotNewBoxViewModel that = (PostFeatureHotNewBoxViewModel) o;

        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null))
            return false;
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null))
            return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
            return false;
        // Both lists null counts as equal and one null as different. Otherwise the lists are
        // compared element by element: [a, b] against [a, b] matches, but [a, b] against [b, a]
        // does not.
        return !(hotData_ArrayList != null ? !hotData_ArrayList.equals(that.hotData_ArrayList) : that.hotData_ArrayList != null);

    }

    /**
     * Kept in step with equals: the listeners add 1 or 0, and the list adds its own hash, or 0
     * when it is null.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (hotData_ArrayList != null ? hotData_ArrayList.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PostFeatureHotNewBoxViewModel_{" +
                "hotData_ArrayList=" + hotData_ArrayList +
                "}" + super.toString();
    }

    /**
     * Full bind: the list is pushed without any check.
     */
    @Override
    public void bind(PostFeatureHotNewBoxView object) {
        super.bind(object);
        object.setHotData(hotData_ArrayList);
    }

    /**
     * If the previous model is of another type, this falls back to the full bind; otherwise it
     * compares the lists first.
     */
    @Override
    public void bind(PostFeatureHotNewBoxView object, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof PostFeatureHotNewBoxViewModel)) {
            bind(object);
            return;
        }

        PostFeatureHotNewBoxViewModel that = (PostFeatureHotNewBoxViewModel) previousModel;
        super.bind(object);
        // setHotData runs only when the lists differ: null to null skips, the same articles in the
        // same order skip, and any change of order or of an element pushes the new list.
        if (hotData_ArrayList != null ? !hotData_ArrayList.equals(that.hotData_ArrayList) : that.hotData_ArrayList != null) {
            object.setHotData(hotData_ArrayList);
        }
    }
}
