/*
 * Epoxy model for TopicArticleFilterChooseEpoxyView that holds a filter list, the selected index
 * and two index callbacks. The setters store values behind onMutation, and bind copies them onto
 * the view. Epoxy runs handlePostBind after bind; it calls the bound listener and then
 * afterPropsSet, where the view rebuilds one row per filter. The view is created in code by
 * buildView, so no layout resource applies. equals and hashCode cover the four props on top of the
 * base model's state, and Epoxy uses them when diffing to decide whether to rebind the view.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;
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
import org.jetbrains.annotations.Nullable;

/** Epoxy model of {@link TopicArticleFilterChooseEpoxyView}, built in code, as Epoxy generates it for {@link TopicArticleFilterChooseEpoxyViewModelBuilder}. */
public class TopicArticleFilterChooseEpoxyViewModel extends EpoxyModel<TopicArticleFilterChooseEpoxyView> implements GeneratedModel<TopicArticleFilterChooseEpoxyView>, TopicArticleFilterChooseEpoxyViewModelBuilder {
    /**
     * Optional lifecycle callbacks registered through onBind, onUnbind, onVisibilityStateChanged
     * and onVisibilityChanged; each stays null until set and is skipped while null.
     */
    private OnModelBoundListener<TopicArticleFilterChooseEpoxyViewModel, TopicArticleFilterChooseEpoxyView> boundListener;
    private OnModelUnboundListener<TopicArticleFilterChooseEpoxyViewModel, TopicArticleFilterChooseEpoxyView> unboundListener;
    private OnModelVisibilityStateChangedListener<TopicArticleFilterChooseEpoxyViewModel, TopicArticleFilterChooseEpoxyView> visibilityStateListener;
    private OnModelVisibilityChangedListener<TopicArticleFilterChooseEpoxyViewModel, TopicArticleFilterChooseEpoxyView> visibilityListener;
    /**
     * Copied onto the view in bind; a null list is treated by the view as empty, so it shows no
     * rows.
     */
    private List<? extends PopupListItemBean> filters;
    /**
     * Index into filters of the row shown as selected; it is not range-checked, so an index
     * outside the list marks no row, and the default 0 marks the first row.
     */
    private int selectedPosition;
    /**
     * Both callbacks receive the tapped row's index, and one tap invokes the selection callback
     * first, then the confirm callback.
     */
    private Function1<? super Integer, Unit> onSelectedChangeListener;
    private Function1<? super Integer, Unit> onConfirmListener;

    @Override
    public TopicArticleFilterChooseEpoxyViewModel setFilters(@Nullable List<? extends PopupListItemBean> filters) {
        // onMutation lets Epoxy reject a change made after the model has been added to a
        // controller, because Epoxy expects added models to stay fixed.
        onMutation();
        this.filters = filters;
        return this;
    }

    @Override
    public TopicArticleFilterChooseEpoxyViewModel setSelectedPosition(int selectedPosition) {
        onMutation();
        this.selectedPosition = selectedPosition;
        return this;
    }

    @Override
    public TopicArticleFilterChooseEpoxyViewModel setOnSelectedChangeListener(@Nullable Function1<? super Integer, Unit> listener) {
        onMutation();
        this.onSelectedChangeListener = listener;
        return this;
    }

    @Override
    public TopicArticleFilterChooseEpoxyViewModel setOnConfirmListener(@Nullable Function1<? super Integer, Unit> listener) {
        onMutation();
        this.onConfirmListener = listener;
        return this;
    }

    /**
     * The id overloads only forward to EpoxyModel and return this so they chain with the setters;
     * Epoxy matches this model to its earlier version by the id when diffing.
     */
    @Override
    public TopicArticleFilterChooseEpoxyViewModel id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopicArticleFilterChooseEpoxyViewModel onBind(OnModelBoundListener<TopicArticleFilterChooseEpoxyViewModel, TopicArticleFilterChooseEpoxyView> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public TopicArticleFilterChooseEpoxyViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopicArticleFilterChooseEpoxyViewModel id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TopicArticleFilterChooseEpoxyViewModel id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public TopicArticleFilterChooseEpoxyViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopicArticleFilterChooseEpoxyViewModel, TopicArticleFilterChooseEpoxyView> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public TopicArticleFilterChooseEpoxyViewModel onVisibilityChanged(OnModelVisibilityChangedListener<TopicArticleFilterChooseEpoxyViewModel, TopicArticleFilterChooseEpoxyView> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public TopicArticleFilterChooseEpoxyViewModel onUnbind(OnModelUnboundListener<TopicArticleFilterChooseEpoxyViewModel, TopicArticleFilterChooseEpoxyView> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public TopicArticleFilterChooseEpoxyViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicArticleFilterChooseEpoxyViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TopicArticleFilterChooseEpoxyViewModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws because buildView always creates the view in code, so nothing may rely on a
        // layout id for this model.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public TopicArticleFilterChooseEpoxyView buildView(ViewGroup parent) {
        TopicArticleFilterChooseEpoxyView view = new TopicArticleFilterChooseEpoxyView(parent.getContext());
        // The view takes the parent's full width and is as tall as its rows.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(TopicArticleFilterChooseEpoxyView view) {
        // Props are only stored here; the rows are rebuilt later in afterPropsSet, so every prop
        // is already in place when the rows read them.
        super.bind(view);
        view.setFilters(filters);
        view.setSelectedPosition(selectedPosition);
        view.setOnSelectedChangeListener(onSelectedChangeListener);
        view.setOnConfirmListener(onConfirmListener);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TopicArticleFilterChooseEpoxyView view, int position) {
    }

    @Override
    public void handlePostBind(TopicArticleFilterChooseEpoxyView view, int position) {
        // The bound listener runs before afterPropsSet, so it sees the new props on the view while
        // the old rows are still shown.
        if (boundListener != null) boundListener.onModelBound(this, view, position);
        view.afterPropsSet();
    }

    @Override
    public void unbind(TopicArticleFilterChooseEpoxyView view) {
        super.unbind(view);
        if (unboundListener != null) unboundListener.onModelUnbound(this, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TopicArticleFilterChooseEpoxyView view) {
        // The model's own listener is told first, then EpoxyModel's default handling runs.
        if (visibilityStateListener != null) visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TopicArticleFilterChooseEpoxyView view) {
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // super.equals compares what EpoxyModel tracks, such as the id, before any prop is
        // compared.
        if (!(o instanceof TopicArticleFilterChooseEpoxyViewModel) || !super.equals(o)) return false;
        TopicArticleFilterChooseEpoxyViewModel that = (TopicArticleFilterChooseEpoxyViewModel) o;
        // Listeners are compared with equals, so passing a different callback object makes the
        // model differ and Epoxy rebinds the view even when the filters are unchanged.
        return Objects.equals(filters, that.filters) && Objects.equals(selectedPosition, that.selectedPosition) && Objects.equals(onSelectedChangeListener, that.onSelectedChangeListener) && Objects.equals(onConfirmListener, that.onConfirmListener);
    }

    @Override
    public int hashCode() {
        // For no filters, selectedPosition 0 and no listeners, Objects.hash starts at 1 and
        // multiplies by 31 four times while each element adds 0, giving 923521; that is added to
        // 31 times the base hash.
        return 31 * super.hashCode() + Objects.hash(filters, selectedPosition, onSelectedChangeListener, onConfirmListener);
    }
}
