/*
 * Epoxy model for the row of trend filter choices, built in code rather than from a layout.
 * Builder calls store the items, the selected index, the selection callback and optional
 * listeners; bind copies the three props onto the view, then handlePostBind runs the bound
 * listener and calls afterPropsSet, which rebuilds one TextView per item. Equality over the three
 * props decides whether Epoxy rebinds the row after a change.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.common.global.entity.PopupListItemBean;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Epoxy model of {@link TopicTrendFilterChooseEpoxyView}, built in code, as Epoxy generates it for {@link TopicTrendFilterChooseEpoxyViewModelBuilder}. */
public class TopicTrendFilterChooseEpoxyViewModel extends EpoxyModel<TopicTrendFilterChooseEpoxyView> implements GeneratedModel<TopicTrendFilterChooseEpoxyView>, TopicTrendFilterChooseEpoxyViewModelBuilder {
    /**
     * Listeners set through the builder; each may be null and is checked before use.
     */
    private OnModelBoundListener<TopicTrendFilterChooseEpoxyViewModel, TopicTrendFilterChooseEpoxyView> boundListener;
    private OnModelUnboundListener<TopicTrendFilterChooseEpoxyViewModel, TopicTrendFilterChooseEpoxyView> unboundListener;
    private OnModelVisibilityStateChangedListener<TopicTrendFilterChooseEpoxyViewModel, TopicTrendFilterChooseEpoxyView> visibilityStateListener;
    private OnModelVisibilityChangedListener<TopicTrendFilterChooseEpoxyViewModel, TopicTrendFilterChooseEpoxyView> visibilityListener;
    /**
     * Zero-based index into items of the choice drawn as selected; an index outside items leaves
     * no choice selected, since the view compares it with each index.
     */
    private int selectedIndex;
    /**
     * Called with the tapped choice's index; the tap itself changes no selection, so the choice
     * looks selected only once a model with the new selectedIndex is bound.
     */
    private Function1<? super Integer, Unit> onSelectedIndexChanged;
    /**
     * Null shows no choices, since afterPropsSet reads it through orEmpty.
     */
    private List<? extends PopupListItemBean> items;

    @Override
    public TopicTrendFilterChooseEpoxyViewModel selectedIndex(int selectedIndex) {
        // onMutation comes before each prop change so Epoxy can reject changes to a model already
        // added to a controller.
        onMutation();
        this.selectedIndex = selectedIndex;
        return this;
    }

    /**
     * Each id form passes straight to the matching EpoxyModel.id overload and returns this for
     * chaining; the names come from the builder interface.
     */
    @Override
    public TopicTrendFilterChooseEpoxyViewModel ids(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopicTrendFilterChooseEpoxyViewModel onSelectedIndexChanged(@Nullable Function1<? super Integer, Unit> onSelectedIndexChanged) {
        onMutation();
        this.onSelectedIndexChanged = onSelectedIndexChanged;
        return this;
    }

    @Override
    public TopicTrendFilterChooseEpoxyViewModel bindListener(OnModelBoundListener<TopicTrendFilterChooseEpoxyViewModel, TopicTrendFilterChooseEpoxyView> bindListener) {
        onMutation();
        this.boundListener = bindListener;
        return this;
    }

    @Override
    public TopicTrendFilterChooseEpoxyViewModel key(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopicTrendFilterChooseEpoxyViewModel keys(@Nullable CharSequence key, @Nullable CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public TopicTrendFilterChooseEpoxyViewModel keyAndId(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TopicTrendFilterChooseEpoxyViewModel visibilityStateListener(OnModelVisibilityStateChangedListener<TopicTrendFilterChooseEpoxyViewModel, TopicTrendFilterChooseEpoxyView> visibilityStateListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateListener;
        return this;
    }

    @Override
    public TopicTrendFilterChooseEpoxyViewModel visibilityListener(OnModelVisibilityChangedListener<TopicTrendFilterChooseEpoxyViewModel, TopicTrendFilterChooseEpoxyView> visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    @Override
    public TopicTrendFilterChooseEpoxyViewModel unbindListener(OnModelUnboundListener<TopicTrendFilterChooseEpoxyViewModel, TopicTrendFilterChooseEpoxyView> unbindListener) {
        onMutation();
        this.unboundListener = unbindListener;
        return this;
    }

    @Override
    public TopicTrendFilterChooseEpoxyViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicTrendFilterChooseEpoxyViewModel items(@Nullable List<? extends PopupListItemBean> items) {
        onMutation();
        this.items = items;
        return this;
    }

    @Override
    public TopicTrendFilterChooseEpoxyViewModel idPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TopicTrendFilterChooseEpoxyViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The view comes from buildView, not from a layout resource, so any request for a layout
        // id throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public TopicTrendFilterChooseEpoxyView buildView(ViewGroup parent) {
        // Width fills the parent and height wraps the choices; the params are MarginLayoutParams
        // so margins can be set on them.
        TopicTrendFilterChooseEpoxyView view = new TopicTrendFilterChooseEpoxyView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(TopicTrendFilterChooseEpoxyView view) {
        super.bind(view);
        // The view's setters only store these values; its children stay as they were until
        // handlePostBind calls afterPropsSet.
        view.setSelectedIndex(selectedIndex);
        view.setOnSelectedIndexChanged(onSelectedIndexChanged);
        view.setItems(items);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TopicTrendFilterChooseEpoxyView view, int position) {
    }

    @Override
    public void handlePostBind(TopicTrendFilterChooseEpoxyView view, int position) {
        // The bound listener runs before afterPropsSet, so it sees the view with its new props but
        // the choice children of the previous bind; afterPropsSet then removes and rebuilds every
        // child.
        if (boundListener != null) boundListener.onModelBound(this, view, position);
        view.afterPropsSet();
    }

    @Override
    public void unbind(TopicTrendFilterChooseEpoxyView view) {
        // The unbound listener runs after EpoxyModel's own unbind; the view's items and callback
        // stay set.
        super.unbind(view);
        if (unboundListener != null) unboundListener.onModelUnbound(this, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TopicTrendFilterChooseEpoxyView view) {
        // The listener runs before the base class handles the change, here and in
        // onVisibilityChanged.
        if (visibilityStateListener != null) visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TopicTrendFilterChooseEpoxyView view) {
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TopicTrendFilterChooseEpoxyViewModel) || !super.equals(o)) return false;
        TopicTrendFilterChooseEpoxyViewModel that = (TopicTrendFilterChooseEpoxyViewModel) o;
        // The callback is compared by equals, which for a Kotlin lambda is identity, so a new
        // lambda on each build makes models unequal and rebinds the row, e.g. items [A, B] with
        // index 1 twice but two lambdas do not match.
        return Objects.equals(selectedIndex, that.selectedIndex) && Objects.equals(onSelectedIndexChanged, that.onSelectedIndexChanged) && Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        // Hashes the same three props that equals compares, so equal models hash alike.
        return 31 * super.hashCode() + Objects.hash(selectedIndex, onSelectedIndexChanged, items);
    }
}
