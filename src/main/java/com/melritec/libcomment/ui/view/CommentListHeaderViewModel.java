/*
 * Epoxy model that creates CommentListHeaderView in code and drives it through Epoxy's bind steps.
 * Setters that affect the view or its listeners call onMutation and store the value; the id and
 * key setters hand on to EpoxyModel's id overloads. When bound, bind stores the title on the view.
 * handlePostBind then calls the bound listener and afterPropsSet, which copies the title into the
 * text. Unbind and visibility events reach the matching listeners after or before Epoxy's own
 * handling.
 */
package com.melritec.libcomment.ui.view;

import android.view.ViewGroup;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.util.Objects;

/** Epoxy model of {@link CommentListHeaderView}, built in code, as Epoxy generates it for {@link CommentListHeaderViewModelBuilder}. */
public class CommentListHeaderViewModel extends EpoxyModel<CommentListHeaderView> implements GeneratedModel<CommentListHeaderView>, CommentListHeaderViewModelBuilder {
    /**
     * Each listener is optional; a null one is skipped when its event arrives.
     */
    private OnModelBoundListener<CommentListHeaderViewModel, CommentListHeaderView> boundListener;
    private OnModelUnboundListener<CommentListHeaderViewModel, CommentListHeaderView> unboundListener;
    private OnModelVisibilityStateChangedListener<CommentListHeaderViewModel, CommentListHeaderView> visibilityStateListener;
    private OnModelVisibilityChangedListener<CommentListHeaderViewModel, CommentListHeaderView> visibilityListener;
    /**
     * Holds 0 until spanSize is called; getSpanSize treats 0 or less as the full row.
     */
    private int spanSize = 0;
    private String title;

    @Override
    public CommentListHeaderViewModel ids(@Nullable Number... ids) {
        // Each id and key variant returns this model rather than EpoxyModel, keeping the chain
        // typed for the builder interface.
        super.id(ids);
        return this;
    }

    @Override
    public CommentListHeaderViewModel bindListener(OnModelBoundListener<CommentListHeaderViewModel, CommentListHeaderView> bindListener) {
        onMutation();
        this.boundListener = bindListener;
        return this;
    }

    @Override
    public CommentListHeaderViewModel key(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CommentListHeaderViewModel keys(@Nullable CharSequence key, @Nullable CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public CommentListHeaderViewModel keyAndId(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CommentListHeaderViewModel visibilityStateListener(OnModelVisibilityStateChangedListener<CommentListHeaderViewModel, CommentListHeaderView> visibilityStateListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateListener;
        return this;
    }

    @Override
    public CommentListHeaderViewModel visibilityListener(OnModelVisibilityChangedListener<CommentListHeaderViewModel, CommentListHeaderView> visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    @Override
    public CommentListHeaderViewModel unbindListener(OnModelUnboundListener<CommentListHeaderViewModel, CommentListHeaderView> unbindListener) {
        onMutation();
        this.unboundListener = unbindListener;
        return this;
    }

    @Override
    public CommentListHeaderViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CommentListHeaderViewModel idPair(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CommentListHeaderViewModel spanSize(int spanSize) {
        onMutation();
        this.spanSize = spanSize;
        return this;
    }

    @Override
    public CommentListHeaderViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public CommentListHeaderViewModel layout(@LayoutRes int layout) {
        // The view is built in code by buildView, so a layout resource is refused here and by
        // getDefaultLayout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public CommentListHeaderViewModel title(@Nullable String title) {
        // The title is compared in equals, so a new title makes the model unequal to the one
        // already bound.
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public CommentListHeaderView buildView(ViewGroup parent) {
        CommentListHeaderView view = new CommentListHeaderView(parent.getContext());
        // Full width, height wrapping the title.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(CommentListHeaderView view) {
        super.bind(view);
        // Only stores the title; the text changes when handlePostBind calls afterPropsSet.
        view.setTitle(title);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CommentListHeaderView view, int position) {
    }

    @Override
    public void handlePostBind(CommentListHeaderView view, int position) {
        // The bound listener runs before afterPropsSet, so it sees the view before the new title
        // reaches the text.
        if (boundListener != null) boundListener.onModelBound(this, view, position);
        view.afterPropsSet();
    }

    @Override
    public void unbind(CommentListHeaderView view) {
        super.unbind(view);
        // The unbound listener runs after Epoxy's own unbind.
        if (unboundListener != null) unboundListener.onModelUnbound(this, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CommentListHeaderView view) {
        // The listener hears the new visibility state before Epoxy's own handling.
        if (visibilityStateListener != null) visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CommentListHeaderView view) {
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // For example, with 2 spans a spanSize of 0 gives 2 and a spanSize of 1 gives 1; position
        // and item count are ignored.
        return spanSize > 0 ? spanSize : totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommentListHeaderViewModel) || !super.equals(o)) return false;
        CommentListHeaderViewModel that = (CommentListHeaderViewModel) o;
        // Listeners are not compared, so changing only a listener does not count as a change of
        // the model; the title and span size do.
        return Objects.equals(title, that.title) && spanSize == that.spanSize;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal models hash alike.
        return 31 * super.hashCode() + Objects.hash(title, spanSize);
    }
}
