/*
 * Epoxy model for TopicFeaturedStockView that holds the stock, its rank and whether it is
 * highlighted. The setters store values behind onMutation, and bind copies them onto the view.
 * Epoxy runs handlePostBind after bind; it calls the bound listener and then afterPropsSet, which
 * writes text such as "3 name" and the selected state. The view is created in code, so both layout
 * methods throw. equals and hashCode cover the three props plus the base model's state, which
 * Epoxy compares when deciding whether to rebind.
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
import com.melritec.android.mdcomment.export.entity.TopicStock;
import java.util.Objects;
import org.jetbrains.annotations.Nullable;

/** Epoxy model of {@link TopicFeaturedStockView}, built in code, as Epoxy generates it for {@link TopicFeaturedStockViewModelBuilder}. */
public class TopicFeaturedStockViewModel extends EpoxyModel<TopicFeaturedStockView> implements GeneratedModel<TopicFeaturedStockView>, TopicFeaturedStockViewModelBuilder {
    /**
     * Optional lifecycle callbacks; each stays null until its setter runs and is skipped while
     * null.
     */
    private OnModelBoundListener<TopicFeaturedStockViewModel, TopicFeaturedStockView> boundListener;
    private OnModelUnboundListener<TopicFeaturedStockViewModel, TopicFeaturedStockView> unboundListener;
    private OnModelVisibilityStateChangedListener<TopicFeaturedStockViewModel, TopicFeaturedStockView> visibilityStateListener;
    private OnModelVisibilityChangedListener<TopicFeaturedStockViewModel, TopicFeaturedStockView> visibilityListener;
    /**
     * highlighted becomes the view's selected state, and rank is always shown before the name;
     * with a null stock the text is the rank alone, "0" by default.
     */
    private boolean highlighted;
    private int rank;
    private TopicStock stock;

    @Override
    public TopicFeaturedStockViewModel setHighlighted(boolean highlighted) {
        // onMutation lets Epoxy reject changes once the model has been added to a controller.
        onMutation();
        this.highlighted = highlighted;
        return this;
    }

    @Override
    public TopicFeaturedStockViewModel setRank(int rank) {
        onMutation();
        this.rank = rank;
        return this;
    }

    @Override
    public TopicFeaturedStockViewModel setStock(@Nullable TopicStock stock) {
        onMutation();
        this.stock = stock;
        return this;
    }

    /**
     * The id overloads forward to EpoxyModel and return this so they chain with the setters.
     */
    @Override
    public TopicFeaturedStockViewModel id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopicFeaturedStockViewModel setOnBindListener(OnModelBoundListener<TopicFeaturedStockViewModel, TopicFeaturedStockView> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public TopicFeaturedStockViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopicFeaturedStockViewModel id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TopicFeaturedStockViewModel id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TopicFeaturedStockViewModel setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<TopicFeaturedStockViewModel, TopicFeaturedStockView> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public TopicFeaturedStockViewModel setOnVisibilityChangedListener(OnModelVisibilityChangedListener<TopicFeaturedStockViewModel, TopicFeaturedStockView> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public TopicFeaturedStockViewModel setOnUnbindListener(OnModelUnboundListener<TopicFeaturedStockViewModel, TopicFeaturedStockView> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public TopicFeaturedStockViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicFeaturedStockViewModel id(long key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TopicFeaturedStockViewModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public TopicFeaturedStockViewModel layout(@LayoutRes int layoutRes) {
        // Throws instead of storing a layout, because buildView always creates the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public TopicFeaturedStockView buildView(ViewGroup parent) {
        TopicFeaturedStockView view = new TopicFeaturedStockView(parent.getContext());
        // The view takes the parent's full width and is as tall as its text.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(TopicFeaturedStockView view) {
        // Only stores the props; the text is written in afterPropsSet, so rank and stock are both
        // in place first.
        super.bind(view);
        view.setHighlighted(highlighted);
        view.setRank(rank);
        view.setStock(stock);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TopicFeaturedStockView view, int position) {
    }

    @Override
    public void handlePostBind(TopicFeaturedStockView view, int position) {
        // The bound listener runs before afterPropsSet, so it sees the new props but the old text.
        if (boundListener != null) boundListener.onModelBound(this, view, position);
        view.afterPropsSet();
    }

    @Override
    public void unbind(TopicFeaturedStockView view) {
        super.unbind(view);
        // The unbind listener is told after EpoxyModel's own unbind.
        if (unboundListener != null) unboundListener.onModelUnbound(this, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TopicFeaturedStockView view) {
        // The model's listener runs first, then the default handling.
        if (visibilityStateListener != null) visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TopicFeaturedStockView view) {
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TopicFeaturedStockViewModel) || !super.equals(o)) return false;
        TopicFeaturedStockViewModel that = (TopicFeaturedStockViewModel) o;
        // Objects.equals boxes highlighted and rank, so they compare by value; stock compares with
        // TopicStock's equals.
        return Objects.equals(highlighted, that.highlighted) && Objects.equals(rank, that.rank) && Objects.equals(stock, that.stock);
    }

    @Override
    public int hashCode() {
        // With highlighted false, rank 0 and no stock, Objects.hash gives (31 + 1237 for
        // Boolean.FALSE) = 1268, times 31 twice for the two zeros, which is 1218548; that is added
        // to 31 times the base hash.
        return 31 * super.hashCode() + Objects.hash(highlighted, rank, stock);
    }
}
