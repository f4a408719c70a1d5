/*
 * Describes a full-width header row, built in code as a MarketIndustryHeaderView, that shows a
 * list of tab titles with a current index and takes a HeaderClickListener. Setters call
 * onMutation, store the value and return the model. bind pushes the listener, index and tab list,
 * while the two-argument bind pushes only what changed since the previous model. equals and
 * hashCode compare the tab list by content and the index by value, but the click listener and the
 * four Epoxy listeners only by whether they are null. unbind passes null to the view's
 * setHeaderClickListener.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.ArrayList;
import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Spans the full row and throws on both layout-resource paths, as its view comes from buildView.
 */
public class MarketIndustryHeaderViewModel extends EpoxyModel<MarketIndustryHeaderView>
        implements GeneratedModel<MarketIndustryHeaderView>, MarketIndustryHeaderViewModelBuilder {

    /**
     * Null by default; equals, hashCode and the partial bind look only at whether it is null.
     */
    @Nullable
    private MarketIndustryHeaderView.HeaderClickListener headerClickListener = null;
    // Bit 0 marks that hotTab was set.
    private final BitSet setFields = new BitSet(3);
    /**
     * Declared not-null, but null until hotTab is called and again after reset.
     */
    @NotNull
    private ArrayList<String> hotTab;
    /**
     * Has no bit in setFields: bind always sends it, 0 if it was never set.
     */
    private int currentIndex = 0;
    /**
     * These four Epoxy listeners are compared only by presence.
     */
    private OnModelBoundListener<MarketIndustryHeaderViewModel, MarketIndustryHeaderView> boundListener;
    private OnModelUnboundListener<MarketIndustryHeaderViewModel, MarketIndustryHeaderView> unboundListener;
    private OnModelVisibilityStateChangedListener<MarketIndustryHeaderViewModel, MarketIndustryHeaderView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<MarketIndustryHeaderViewModel, MarketIndustryHeaderView> visibilityChangedListener;

    @Nullable
    public MarketIndustryHeaderView.HeaderClickListener getHeaderClickListener() {
        return headerClickListener;
    }

    /**
     * onMutation runs before the write so EpoxyModel's check on changes to the model acts before
     * any field moves.
     */
    @Override
    public MarketIndustryHeaderViewModel headerClickListener(@Nullable MarketIndustryHeaderView.HeaderClickListener headerClickListener) {
        onMutation();
        this.headerClickListener = headerClickListener;
        return this;
    }

    @Override
    public MarketIndustryHeaderViewModel hide() {
        super.hide();
        return this;
    }

    /**
     * Stores the caller's list as given, without a copy, and sets bit 0.
     */
    @Override
    public MarketIndustryHeaderViewModel hotTab(@NotNull ArrayList<String> hotTab) {
        setFields.set(0);
        onMutation();
        this.hotTab = hotTab;
        return this;
    }

    public @NotNull
    ArrayList<String> getHotTab() {
        return hotTab;
    }

    @Override
    public MarketIndustryHeaderViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketIndustryHeaderViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketIndustryHeaderViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MarketIndustryHeaderViewModel id(@Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public MarketIndustryHeaderViewModel id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public MarketIndustryHeaderViewModel withId(@Nullable Number... keys) {
        super.id(keys);
        return this;
    }

    /**
     * Always throws; the view is created by buildView.
     */
    @Override
    public MarketIndustryHeaderViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public MarketIndustryHeaderViewModel onBind(OnModelBoundListener<MarketIndustryHeaderViewModel, MarketIndustryHeaderView> boundListener) {
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public MarketIndustryHeaderViewModel onUnbind(OnModelUnboundListener<MarketIndustryHeaderViewModel, MarketIndustryHeaderView> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    @Override
    public MarketIndustryHeaderViewModel onVisibilityChanged(OnModelVisibilityChangedListener<MarketIndustryHeaderViewModel, MarketIndustryHeaderView> visibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    /**
     * The model's own listener hears the change before EpoxyModel's handling runs.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                   MarketIndustryHeaderView view) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * The full span count makes the header fill a grid row.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public MarketIndustryHeaderViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketIndustryHeaderViewModel, MarketIndustryHeaderView> visibilityStateChangedListener_) {
        onMutation();
        this.visibilityStateChangedListener = visibilityStateChangedListener_;
        return this;
    }

    /**
     * Returns 0 because there is no layout id to serve as the view type.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void onVisibilityStateChanged(int state, MarketIndustryHeaderView view) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, view, state);
        }
        super.onVisibilityStateChanged(state, view);
    }

    /**
     * Restores defaults: listeners and click listener null, tabs null, index 0, bits cleared, and
     * then EpoxyModel's reset.
     */
    @Override
    public MarketIndustryHeaderViewModel reset() {
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        setFields.clear();
        hotTab = null;
        currentIndex = 0;
        headerClickListener = null;

        super.reset();
        return this;
    }

    @Override
    public MarketIndustryHeaderViewModel show() {
        super.show();
        return this;
    }

    @Override
    public MarketIndustryHeaderViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MarketIndustryHeaderViewModel withSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * EpoxyModel's unbind and the unbound listener run before null goes to the view's
     * setHeaderClickListener.
     */
    @Override
    public void unbind(MarketIndustryHeaderView object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        object.setHeaderClickListener(null);
    }

    @Override
    public MarketIndustryHeaderViewModelBuilder withId(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public MarketIndustryHeaderViewModelBuilder withId(@Nullable CharSequence key1, long key2) {
        return id(key1, key2);
    }

    @Override
    public MarketIndustryHeaderViewModelBuilder withId(@Nullable CharSequence key1, @Nullable CharSequence[] keys) {
        return id(key1, keys);
    }

    /**
     * Delegates to withId(Number...), which calls super.id, so the two do not loop.
     */
    @Override
    public EpoxyModel id(@Nullable Number[] keys) {
        return withId(keys);
    }

    /**
     * Same pattern: withSpanSizeOverride calls super.spanSizeOverride, so there is no cycle.
     */
    @Override
    public EpoxyModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        return withSpanSizeOverride(spanSizeOverride);
    }

    /**
     * Two models with different non-null click listeners compare equal, while a null on only one
     * side makes them unequal. Tabs use ArrayList.equals, element by element.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MarketIndustryHeaderViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MarketIndustryHeaderViewModel that = (MarketIndustryHeaderViewModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (hotTab != null ? !hotTab.equals(that.hotTab) : that.hotTab != null) {
            return false;
        }
        if (currentIndex != that.currentIndex) {
            return false;
        }
        if ((headerClickListener == null) != (that.headerClickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Folds in the same fields as equals with factor 31; each listener adds only 1 or 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (hotTab != null ? hotTab.hashCode() : 0);
        result = 31 * result + currentIndex;
        result = 31 * result + (headerClickListener == null ? 0 : 1);
        return result;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Unlike hotTab, this setter marks no bit.
     */
    @Override
    public MarketIndustryHeaderViewModel currentIndex(int currentIndex) {
        onMutation();
        this.currentIndex = currentIndex;
        return this;
    }

    @Override
    public MarketIndustryHeaderViewModelBuilder withId(long id1) {
        return id(id1);
    }

    @Override
    public MarketIndustryHeaderViewModelBuilder withId(long id1, long id2) {
        return id(id1, id2);
    }

    @Override
    public String toString() {
        return "MarketIndustryHeaderViewModel_{" +
                "hotTab_ArrayList=" + hotTab +
                ", currentIndex_Int=" + currentIndex +
                ", headerClickListener_HeaderClickListener=" + headerClickListener +
                "}" + super.toString();
    }

    /**
     * Full bind: listener, then index, then tab list, each sent whatever its value, null included.
     */
    @Override
    public void bind(MarketIndustryHeaderView object) {
        super.bind(object);
        object.setHeaderClickListener(headerClickListener);
        object.setCurrentIndex(currentIndex);
        object.setHotTab(hotTab);
    }

    /**
     * Partial bind against a previous header model. Example: previous listener A and current
     * listener B, both non-null, skip setHeaderClickListener; previous index 1 and current 2 call
     * setCurrentIndex(2).
     */
    @Override
    public void bind(MarketIndustryHeaderView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof MarketIndustryHeaderViewModel)) {
            bind(object);
            return;
        }
        MarketIndustryHeaderViewModel that = (MarketIndustryHeaderViewModel) previousModel;
        super.bind(object);
        if ((headerClickListener == null) != (that.headerClickListener == null)) {
            object.setHeaderClickListener(headerClickListener);
        }
        if (currentIndex != that.currentIndex) {
            object.setCurrentIndex(currentIndex);
        }
        // A new list with the same titles in the same order skips setHotTab.
        if (hotTab != null ? !hotTab.equals(that.hotTab) : that.hotTab != null) {
            object.setHotTab(hotTab);
        }
    }

    /**
     * Creates the view in code at full width and content height, with MarginLayoutParams so
     * margins can be set on it.
     */
    @Override
    public MarketIndustryHeaderView buildView(ViewGroup parent) {
        MarketIndustryHeaderView view = new MarketIndustryHeaderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Runs after binding and hands the bound listener the adapter position.
     */
    @Override
    public void handlePostBind(MarketIndustryHeaderView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketIndustryHeaderView object, int position) {
    }
}
