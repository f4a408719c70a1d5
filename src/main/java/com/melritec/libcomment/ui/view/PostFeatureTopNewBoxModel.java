/*
 * Epoxy model for the top news box. It holds the list of posts and a CommonVisibleListener
 * payload, builds the box view in code and hands both to it. bind stores the payload and articles
 * on the view. handlePostBind then runs the bound callback and afterPropsSet, which rebuilds one
 * line per post and reports each post to the payload. Equality over the list and payload decides
 * when Epoxy rebinds, and so when the payload hears about the posts again.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;
import androidx.annotation.LayoutRes;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.Article;
import java.util.ArrayList;
import java.util.Objects;
import listener.CommonVisibleListener;
import org.jetbrains.annotations.Nullable;

/** Epoxy model of {@link PostFeatureTopNewBoxView}, built in code, as Epoxy generates it for {@link PostFeatureTopNewBoxModelBuilder}. */
public class PostFeatureTopNewBoxModel extends EpoxyModel<PostFeatureTopNewBoxView> implements GeneratedModel<PostFeatureTopNewBoxView>, PostFeatureTopNewBoxModelBuilder {
    /**
     * Optional callbacks; null ones are skipped.
     */
    private OnModelBoundListener<PostFeatureTopNewBoxModel, PostFeatureTopNewBoxView> boundListener;
    private OnModelUnboundListener<PostFeatureTopNewBoxModel, PostFeatureTopNewBoxView> unboundListener;
    private OnModelVisibilityStateChangedListener<PostFeatureTopNewBoxModel, PostFeatureTopNewBoxView> visibilityStateListener;
    private OnModelVisibilityChangedListener<PostFeatureTopNewBoxModel, PostFeatureTopNewBoxView> visibilityListener;
    /**
     * Receives onVisible(article, index) once per post on every afterPropsSet, whether or not that
     * line is on screen.
     */
    private CommonVisibleListener<Object> payload;
    /**
     * Handed to the view as is. A null list renders an empty box with no payload calls.
     */
    private ArrayList<Article> articles;

    @Override
    public PostFeatureTopNewBoxModel payload(@Nullable CommonVisibleListener<Object> payload) {
        // Prop and callback setters call onMutation first, so EpoxyModel can check that the model
        // is not changed after it was added to a controller.
        onMutation();
        this.payload = payload;
        return this;
    }

    @Override
    public PostFeatureTopNewBoxModel id(long id) {
        // Each id form delegates to EpoxyModel.id, which turns the values into the one id that
        // matches this box across rebuilds.
        super.id(id);
        return this;
    }

    @Override
    public PostFeatureTopNewBoxModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PostFeatureTopNewBoxModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PostFeatureTopNewBoxModel articles(@Nullable ArrayList<Article> articles) {
        onMutation();
        this.articles = articles;
        return this;
    }

    @Override
    public PostFeatureTopNewBoxModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PostFeatureTopNewBoxModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PostFeatureTopNewBoxModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PostFeatureTopNewBoxModel onBind(OnModelBoundListener<PostFeatureTopNewBoxModel, PostFeatureTopNewBoxView> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public PostFeatureTopNewBoxModel onUnbind(OnModelUnboundListener<PostFeatureTopNewBoxModel, PostFeatureTopNewBoxView> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public PostFeatureTopNewBoxModel onVisibilityChanged(OnModelVisibilityChangedListener<PostFeatureTopNewBoxModel, PostFeatureTopNewBoxView> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public PostFeatureTopNewBoxModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PostFeatureTopNewBoxModel, PostFeatureTopNewBoxView> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public PostFeatureTopNewBoxModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public PostFeatureTopNewBoxModel layout(@LayoutRes int layoutRes) {
        // Always throws, since the view is built in code and has no layout resource;
        // getDefaultLayout below throws for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public PostFeatureTopNewBoxView buildView(ViewGroup parent) {
        PostFeatureTopNewBoxView view = new PostFeatureTopNewBoxView(parent.getContext());
        // The box spans the parent's width and takes its lines' height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(PostFeatureTopNewBoxView view) {
        super.bind(view);
        view.setPayload(payload);
        // The payload is set before the articles, though neither takes effect until afterPropsSet.
        view.setArticles(articles);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PostFeatureTopNewBoxView view, int position) {
    }

    @Override
    public void handlePostBind(PostFeatureTopNewBoxView view, int position) {
        if (boundListener != null) boundListener.onModelBound(this, view, position);
        // The bound callback runs before afterPropsSet, so it sees the old lines. afterPropsSet
        // then clears them; for three posts it adds three lines and calls onVisible with indices
        // 0, 1 and 2.
        view.afterPropsSet();
    }

    @Override
    public void unbind(PostFeatureTopNewBoxView view) {
        super.unbind(view);
        // The unbound callback follows EpoxyModel's own unbind.
        if (unboundListener != null) unboundListener.onModelUnbound(this, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PostFeatureTopNewBoxView view) {
        // App callbacks get visibility events before the base class.
        if (visibilityStateListener != null) visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PostFeatureTopNewBoxView view) {
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PostFeatureTopNewBoxModel) || !super.equals(o)) return false;
        PostFeatureTopNewBoxModel that = (PostFeatureTopNewBoxModel) o;
        // ArrayList.equals compares size and elements in order. A new list with equal posts in the
        // same order therefore leaves the box unchanged, so the payload is not notified again.
        return Objects.equals(payload, that.payload) && Objects.equals(articles, that.articles);
    }

    @Override
    public int hashCode() {
        // Objects.hash over two values gives 31 * 31 = 961 when both are null, making the result
        // 31 * super.hashCode() + 961.
        return 31 * super.hashCode() + Objects.hash(payload, articles);
    }
}
