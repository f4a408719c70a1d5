/*
 * Describes a full-width box of articles in an Epoxy list and passes its article list to a
 * PostFeature7x24BoxView. set7x24Data stores the list after calling onMutation. bind(view) always
 * pushes the list, while bind(view, previousModel) pushes it only when it differs by equals from
 * the previous model's list. Lifecycle and visibility listeners are optional and fire from their
 * matching hooks, and reset clears the list and every listener. equals and hashCode compare the
 * list by content and the listeners only by whether they are set.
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
 * Serves as both the model and its builder interface, so setters return this for chaining.
 */
public class PostFeature7x24BoxViewModel extends EpoxyModel<PostFeature7x24BoxView>
        implements GeneratedModel<PostFeature7x24BoxView>, PostFeature7x24BoxViewModelBuilder {
    /**
     * These are optional listeners; each fires from its hook only when non-null.
     */
    private OnModelBoundListener<PostFeature7x24BoxViewModel, PostFeature7x24BoxView> onModelBoundListener;
    private OnModelUnboundListener<PostFeature7x24BoxViewModel, PostFeature7x24BoxView> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<PostFeature7x24BoxViewModel, PostFeature7x24BoxView> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<PostFeature7x24BoxViewModel, PostFeature7x24BoxView> onModelVisibilityChangedListener;

    /**
     * The list is stored by reference as passed in. ArrayList.equals compares elements in order,
     * so a new list holding the same articles in the same order counts as unchanged.
     */
    private ArrayList<Article> mArticles;

    @Override
    public void unbind(PostFeature7x24BoxView postFeature7x24BoxView) {
        // Unlike the comment row, nothing on the view is cleared here; only the unbound listener
        // runs, after super.unbind.
        super.unbind(postFeature7x24BoxView);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, postFeature7x24BoxView);
        }
    }

    // Always takes the full span.
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    // Only pushes the data when it differs from the previously bound model.
    @Override
    public void bind(PostFeature7x24BoxView postFeature7x24BoxView, EpoxyModel<?> previousModel) {
        // A previous model of another type cannot be compared, so the full bind pushes the list.
        if (!(previousModel instanceof PostFeature7x24BoxViewModel)) {
            bind(postFeature7x24BoxView);
            return;
        }
        PostFeature7x24BoxViewModel postFeature7x24BoxViewModel = (PostFeature7x24BoxViewModel) previousModel;
        super.bind(postFeature7x24BoxView);
        // This is a null-safe content check. A previous list [a, b] followed by a new list [a, b]
        // pushes nothing, even if the list object is different. [a, b] followed by [b, a], or by
        // null, calls set7x24Data.
        if (this.mArticles != null ? !this.mArticles.equals(postFeature7x24BoxViewModel.mArticles)
                : postFeature7x24BoxViewModel.mArticles != null) {
            postFeature7x24BoxView.set7x24Data(this.mArticles);
        }
    }

    /**
     * Nothing is prepared before binding.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, PostFeature7x24BoxView postFeature7x24BoxView,
            int position) {

    }

    @Override
    public PostFeature7x24BoxViewModel onBind(
            OnModelBoundListener<PostFeature7x24BoxViewModel, PostFeature7x24BoxView> listener) {
        // Listener setters call onMutation, because the listeners' presence is part of equals and
        // hashCode.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModel onUnbind(
            OnModelUnboundListener<PostFeature7x24BoxViewModel, PostFeature7x24BoxView> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModel onVisibilityChanged(
            OnModelVisibilityChangedListener<PostFeature7x24BoxViewModel, PostFeature7x24BoxView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }


    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible,
            int widthVisible, PostFeature7x24BoxView postFeature7x24BoxView) {
        // The model-level listener runs first, then the base class handles the event.
        if (this.onModelVisibilityChangedListener != null) {
            this.onModelVisibilityChangedListener.onVisibilityChanged(this, postFeature7x24BoxView,
                    percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible,
                postFeature7x24BoxView);
    }

    @Override
    public PostFeature7x24BoxViewModel onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PostFeature7x24BoxViewModel, PostFeature7x24BoxView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }


    @Override
    public void onVisibilityStateChanged(int visibilityState, PostFeature7x24BoxView postFeature7x24BoxView) {
        // Unlike the comment row, the view itself receives no visibility-state call here; only the
        // listener and the base class see it.
        if (this.onModelVisibilityStateChangedListener != null) {
            this.onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, postFeature7x24BoxView,
                    visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, postFeature7x24BoxView);
    }

    @Override
    public PostFeature7x24BoxViewModel set7x24Data(ArrayList<Article> arrayList) {
        // A null list is accepted, and bind later passes that null to the view.
        onMutation();
        this.mArticles = arrayList;
        return this;
    }


    @Override
    public PostFeature7x24BoxViewModel hide() {
        // These overrides narrow the return type to this class so calls can chain.
        super.hide();
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModel withId(Number... ids) {
        // This method makes the actual super call for varargs Number ids; id(Number[]) below
        // delegates to it.
        super.id(ids);
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // This layout is used when none has been set through layout or withLayout.
        return R.layout.view_post_featured_7x24_box;
    }

    @Override
    public PostFeature7x24BoxViewModel show() {
        super.show();
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModelBuilder withLayout(@LayoutRes int layoutRes) {
        // Each with* method forwards to the matching layout or id call and returns the builder
        // type.
        layout(layoutRes);
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModelBuilder withId(long id) {
        id(id);
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModelBuilder withId(long id1, long id2) {
        id(id1, id2);
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModelBuilder withId(CharSequence key) {
        id(key);
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModelBuilder withId(CharSequence key, long id) {
        id(key, id);
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModelBuilder withId(CharSequence key, CharSequence[] otherKeys) {
        id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        // The declared return type is EpoxyModel, so a chain continuing from this call loses the
        // concrete model type.
        withId(ids);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        // This routes through withSpanSizeOverride; like id(Number[]), it is declared to return
        // EpoxyModel.
        withSpanSizeOverride(callback);
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public PostFeature7x24BoxViewModel reset() {
        // The listeners and the list are cleared before super.reset, matching the state a new
        // instance starts in.
        this.onModelBoundListener = null;
        this.onModelUnboundListener = null;
        this.onModelVisibilityStateChangedListener = null;
        this.onModelVisibilityChangedListener = null;
        this.mArticles = null;
        super.reset();
        return this;
    }

    @Override
    public void bind(PostFeature7x24BoxView postFeature7x24BoxView) {
        // The stored list is always pushed, even when it is null, so the view never keeps a list
        // from a model it showed earlier.
        super.bind(postFeature7x24BoxView);
        postFeature7x24BoxView.set7x24Data(this.mArticles);
    }

    @Override
    public void handlePostBind(PostFeature7x24BoxView postFeature7x24BoxView, int position) {
        // Only the bound listener runs after bind; the view gets no follow-up call.
        if (this.onModelBoundListener != null) {
            this.onModelBoundListener.onModelBound(this, postFeature7x24BoxView, position);
        }
    }

    public PostFeature7x24BoxViewModel() {
        this.mArticles = null;
    }

    // Listeners only count by whether they are set.
    @Override
    public boolean equals(Object o) {
        // Besides the identity and type checks, super.equals runs before this model's own fields
        // are compared.
        if (o == this) {
            return true;
        }
        if (!(o instanceof PostFeature7x24BoxViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PostFeature7x24BoxViewModel that = (PostFeature7x24BoxViewModel) o;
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
        if (this.mArticles != null ? !this.mArticles.equals(that.mArticles) : that.mArticles != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This mirrors equals: each listener adds a 1 or 0 term, and the list adds its content
        // hash. Two lists holding the same articles in the same order therefore give the same
        // result.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.mArticles != null ? this.mArticles.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the article list appears, followed by the base model's string.
        return "PostFeature7x24BoxViewModel_{set7x24Data_ArrayList=" + this.mArticles + "}" + super.toString();
    }

    /**
     * Returns the stored list reference, or null when no list was set or reset has cleared it.
     */
    @Nullable
    public ArrayList<Article> get7x24Data() {
        return this.mArticles;
    }
}
