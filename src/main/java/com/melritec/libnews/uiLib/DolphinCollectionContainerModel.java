/*
 * Epoxy model that carries a title and a list of CollectionInfo to a
 * DolphinCollectionContainerView it builds in code, plus optional bind, unbind and visibility
 * callbacks. Setters record the values and return the model for chaining; bind copies both values
 * onto the view, and handlePostBind then runs the bound callback and asks the view to redraw from
 * its props. equals and hashCode cover the two values, which is how Epoxy's diffing decides
 * whether an item must be bound again.
 */
package com.melritec.libnews.uiLib;

import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.android.mdcomment.export.entity.CollectionInfo;
import java.util.List;
import java.util.Objects;

/** Epoxy model of {@link DolphinCollectionContainerView}, built in code, as Epoxy generates it for {@link DolphinCollectionContainerModelBuilder}. */
public class DolphinCollectionContainerModel extends EpoxyModel<DolphinCollectionContainerView> implements GeneratedModel<DolphinCollectionContainerView>, DolphinCollectionContainerModelBuilder {
    /**
     * Optional callbacks; null means none, and none of them takes part in equals.
     */
    private OnModelBoundListener<DolphinCollectionContainerModel, DolphinCollectionContainerView> boundListener;
    private OnModelUnboundListener<DolphinCollectionContainerModel, DolphinCollectionContainerView> unboundListener;
    private OnModelVisibilityStateChangedListener<DolphinCollectionContainerModel, DolphinCollectionContainerView> visibilityStateListener;
    private OnModelVisibilityChangedListener<DolphinCollectionContainerModel, DolphinCollectionContainerView> visibilityListener;
    private List<CollectionInfo> collections;
    private String collectionTitle;

    @Override
    public DolphinCollectionContainerModel setCollections(@org.jetbrains.annotations.Nullable List<CollectionInfo> collections) {
        // onMutation lets Epoxy reject a change to a model already handed to a controller, so
        // every setter calls it before writing.
        onMutation();
        this.collections = collections;
        return this;
    }

    @Override
    public DolphinCollectionContainerModel setCollectionTitle(@org.jetbrains.annotations.Nullable String collectionTitle_String) {
        onMutation();
        this.collectionTitle = collectionTitle_String;
        return this;
    }

    @Override
    public DolphinCollectionContainerModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DolphinCollectionContainerModel, DolphinCollectionContainerView> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public DolphinCollectionContainerModel onVisibilityChanged(OnModelVisibilityChangedListener<DolphinCollectionContainerModel, DolphinCollectionContainerView> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public DolphinCollectionContainerModel onBind(com.airbnb.epoxy.OnModelBoundListener<DolphinCollectionContainerModel, DolphinCollectionContainerView> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public DolphinCollectionContainerModel onUnbind(OnModelUnboundListener<DolphinCollectionContainerModel, DolphinCollectionContainerView> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    /**
     * The id overloads only forward to EpoxyModel and return this model typed as itself, so calls
     * can keep chaining.
     */
    @Override
    public DolphinCollectionContainerModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DolphinCollectionContainerModel id(@Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public DolphinCollectionContainerModel id(@Nullable CharSequence key, @Nullable CharSequence... other) {
        super.id(key, other);
        return this;
    }

    @Override
    public DolphinCollectionContainerModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DolphinCollectionContainerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DolphinCollectionContainerModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DolphinCollectionContainerModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The view comes from buildView, so asking for a layout id is refused with an exception.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public DolphinCollectionContainerView buildView(ViewGroup parent) {
        DolphinCollectionContainerView view = new DolphinCollectionContainerView(parent.getContext());
        // Full parent width, with height set by the rows inside.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(DolphinCollectionContainerView view) {
        super.bind(view);
        // Both values are copied even when null; the view treats a null list as empty when it
        // redraws.
        view.setCollections(collections);
        view.setCollectionTitle(collectionTitle);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DolphinCollectionContainerView view, int position) {
    }

    @Override
    public void handlePostBind(DolphinCollectionContainerView view, int position) {
        // The bound callback runs before afterPropsSet, so it sees the view with props set but not
        // yet redrawn.
        if (boundListener != null) boundListener.onModelBound(this, view, position);
        // The view rebuilds its rows here, once both props are in place, rather than in each
        // setter.
        view.afterPropsSet();
    }

    @Override
    public void unbind(DolphinCollectionContainerView view) {
        super.unbind(view);
        // The unbound callback, if any, runs after Epoxy's own unbind.
        if (unboundListener != null) unboundListener.onModelUnbound(this, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DolphinCollectionContainerView view) {
        // The model's callback is told first, then EpoxyModel's default handling runs.
        if (visibilityStateListener != null) visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DolphinCollectionContainerView view) {
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // super.equals compares Epoxy's own fields such as the id, so two models with the same
        // props but different ids differ.
        if (!(o instanceof DolphinCollectionContainerModel) || !super.equals(o)) return false;
        DolphinCollectionContainerModel that = (DolphinCollectionContainerModel) o;
        // List equality is element by element, so a new list with equal CollectionInfo items
        // counts as unchanged and is not bound again.
        return Objects.equals(collections, that.collections) && Objects.equals(collectionTitle, that.collectionTitle);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, keeping equal models' hashes equal.
        return 31 * super.hashCode() + Objects.hash(collections, collectionTitle);
    }
}
