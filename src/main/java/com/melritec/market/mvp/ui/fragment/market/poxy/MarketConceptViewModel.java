/*
 * Describes a RecyclerView row, built in code as a MarketConceptView, that holds a nested list of
 * Epoxy models and carousel settings: padding, fixed size, and either a visible-item count or a
 * prefetch count. Each fluent setter calls onMutation, stores its value and returns the model so
 * calls chain. Setters for options that exclude one another also flip bits in setFields and reset
 * the rival fields. bind reads those bits to choose which form of each option to push to the view,
 * the two-argument bind pushes only what differs from the previous model, and unbind clears the
 * view.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

/**
 * Spans the full grid row and builds its view in code, so both layout-resource paths throw instead
 * of returning an id.
 */
public class MarketConceptViewModel extends EpoxyModel<MarketConceptView>
        implements GeneratedModel<MarketConceptView>, MarketConceptViewModelBuilder {

    // Bits 1-2: item count option set, bits 3-5: padding option set, bit 6: models set.
    private final BitSet setFields = new BitSet(7);

    private boolean hasFixedSize = false;
    /**
     * Stays 0 unless numViewsToShowOnScreen is called; bind still sends it to the view when
     * neither item-count option was chosen.
     */
    private float numViewsToShowOnScreen = 0;
    private int initialPrefetchItemCount = 0;
    /**
     * Declared non-null, yet null until models is called and again after reset; bind hands it to
     * the view as it is.
     */
    @NonNull
    private List<? extends EpoxyModel<?>> models;

    /**
     * 0 stands for no resource; paddingDp and padding both put it back to 0.
     */
    @DimenRes
    private int paddingRes = 0;
    /**
     * -1 is the unset value; with no padding option chosen, bind still calls setPaddingDp with it,
     * so the view receives -1.
     */
    @Dimension(unit = Dimension.DP)
    private int paddingDp = -1;

    @Nullable
    private Carousel.Padding padding = null;
    /**
     * These four listeners take part in equals and hashCode only through whether they are null.
     */
    private OnModelBoundListener<MarketConceptViewModel, MarketConceptView> boundListener;
    private OnModelUnboundListener<MarketConceptViewModel, MarketConceptView> unboundListener;
    private OnModelVisibilityStateChangedListener<MarketConceptViewModel, MarketConceptView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<MarketConceptViewModel, MarketConceptView> visibilityChangedListener;

    /**
     * onMutation runs before the write so EpoxyModel's check on changes to the model acts before
     * any field moves; every setter keeps this order.
     */
    @Override
    public MarketConceptViewModel hasFixedSize(boolean hasFixedSize) {
        onMutation();
        this.hasFixedSize = hasFixedSize;
        return this;
    }

    public boolean getHasFixedSize() {
        return hasFixedSize;
    }

    @Override
    public MarketConceptViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MarketConceptViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketConceptViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketConceptViewModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MarketConceptViewModel id(@Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public MarketConceptViewModel id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public MarketConceptViewModel withId(@Nullable Number... keys) {
        super.id(keys);
        return this;
    }

    /**
     * Picks the prefetch form of the item-count option: bit 2 set, bit 1 cleared and the rival
     * value zeroed, so only the last of the two setters counts. Example:
     * numViewsToShowOnScreen(2.5f) then initialPrefetchItemCount(4) leaves only bit 2 on,
     * numViewsToShowOnScreen at 0, and bind calls setInitialPrefetchItemCount(4).
     */
    @Override
    public MarketConceptViewModel initialPrefetchItemCount(int initialPrefetchItemCount) {
        setFields.set(2);
        setFields.clear(1);
        numViewsToShowOnScreen = 0;
        onMutation();
        this.initialPrefetchItemCount = initialPrefetchItemCount;
        return this;
    }

    public int getInitialPrefetchItemCount() {
        return initialPrefetchItemCount;
    }

    /**
     * Always throws, since the view comes from buildView and not from a layout resource.
     */
    @Override
    public MarketConceptViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Bit 6 is set here, but bind pushes models whether or not the bit is on.
     */
    @Override
    public MarketConceptViewModel models(@NonNull List<? extends EpoxyModel<?>> models) {
        setFields.set(6);
        onMutation();
        this.models = models;
        return this;
    }

    @NonNull
    public List<? extends EpoxyModel<?>> getModels() {
        return models;
    }

    /**
     * Mirror of initialPrefetchItemCount: bit 1 set, bit 2 cleared and initialPrefetchItemCount
     * zeroed, so whichever of the two is called last wins.
     */
    @Override
    public MarketConceptViewModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
        setFields.set(1);
        setFields.clear(2);
        initialPrefetchItemCount = 0;
        onMutation();
        this.numViewsToShowOnScreen = numViewsToShowOnScreen;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public float getNumViewsToShowOnScreen() {
        return numViewsToShowOnScreen;
    }

    @Override
    public MarketConceptViewModel onBind(OnModelBoundListener<MarketConceptViewModel, MarketConceptView> boundListener) {
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    @Override
    public MarketConceptViewModel onUnbind(OnModelUnboundListener<MarketConceptViewModel, MarketConceptView> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    /**
     * Returning the whole span count makes the row fill the width of a grid.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public MarketConceptViewModel onVisibilityChanged(OnModelVisibilityChangedListener<MarketConceptViewModel, MarketConceptView> visibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    /**
     * Returns 0 because there is no layout id to serve as the view type.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * The model's own listener hears the change before EpoxyModel's handling runs.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                   MarketConceptView view) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public MarketConceptViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketConceptViewModel, MarketConceptView> visibilityStateChangedListener_) {
        onMutation();
        this.visibilityStateChangedListener = visibilityStateChangedListener_;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int state, MarketConceptView view) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, view, state);
        }
        super.onVisibilityStateChanged(state, view);
    }

    /**
     * Object form of padding: bit 5 set, bits 3 and 4 cleared with paddingRes back to 0 and
     * paddingDp back to -1, so at most one padding bit is on at a time. A null padding still
     * counts as chosen, and bind then passes null to setPadding.
     */
    @Override
    public MarketConceptViewModel padding(@Nullable Carousel.Padding padding) {
        setFields.set(5);
        setFields.clear(3);
        paddingRes = 0;
        setFields.clear(4);
        paddingDp = -1;
        onMutation();
        this.padding = padding;
        return this;
    }

    /**
     * Dp form of padding. Example: paddingRes(r) then paddingDp(8) leaves only bit 4 on,
     * paddingRes 0 and padding null, and bind calls setPaddingDp(8).
     */
    @Override
    public MarketConceptViewModel paddingDp(@Dimension(unit = Dimension.DP) int paddingDp) {
        setFields.set(4);
        setFields.clear(3);
        paddingRes = 0;
        setFields.clear(5);
        padding = null;
        onMutation();
        this.paddingDp = paddingDp;
        return this;
    }

    @Dimension(unit = Dimension.DP)
    public int getPaddingDp() {
        return paddingDp;
    }

    @Nullable
    public Carousel.Padding getPadding() {
        return padding;
    }

    /**
     * Resource form of padding; bind tests bit 3 first, and since this clears bits 4 and 5 no
     * other form can be on alongside it.
     */
    @Override
    public MarketConceptViewModel paddingRes(@DimenRes int paddingRes) {
        setFields.set(3);
        setFields.clear(4);
        paddingDp = -1;
        setFields.clear(5);
        padding = null;
        onMutation();
        this.paddingRes = paddingRes;
        return this;
    }

    @DimenRes
    public int getPaddingRes() {
        return paddingRes;
    }

    /**
     * Returns every field to its declared default, clears all bits and drops the listeners before
     * EpoxyModel resets its own state; models goes back to null.
     */
    @Override
    public MarketConceptViewModel reset() {
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        setFields.clear();
        hasFixedSize = false;
        numViewsToShowOnScreen = 0;
        initialPrefetchItemCount = 0;
        paddingRes = 0;
        paddingDp = -1;
        padding = null;
        models = null;
        super.reset();
        return this;
    }

    @Override
    public MarketConceptViewModel show() {
        super.show();
        return this;
    }

    @Override
    public MarketConceptViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Listeners count only by presence, so swapping one non-null listener for another leaves two
     * models equal. Float.compare treats 0.0f and -0.0f as different and NaN as equal to itself.
     * setFields is not compared, only the values.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MarketConceptViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MarketConceptViewModel that = (MarketConceptViewModel) o;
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
        if (hasFixedSize != that.hasFixedSize) {
            return false;
        }
        if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
            return false;
        }
        if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
            return false;
        }
        if (paddingRes != that.paddingRes) {
            return false;
        }
        if (paddingDp != that.paddingDp) {
            return false;
        }
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
            return false;
        }
        if (models != null ? !models.equals(that.models) : that.models != null) {
            return false;
        }
        return true;
    }

    @Override
    public MarketConceptViewModel withSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * EpoxyModel's unbind and the unbound listener both run before object.clear().
     */
    @Override
    public void unbind(MarketConceptView object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        object.clear();
    }

    /**
     * Mixes the same fields as equals with factor 31; listeners add 1 or 0, and because -0.0f ==
     * +0.0f both zero floats add 0, so models that equals accepts always hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (hasFixedSize ? 1 : 0);
        result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
        result = 31 * result + initialPrefetchItemCount;
        result = 31 * result + paddingRes;
        result = 31 * result + paddingDp;
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        result = 31 * result + (models != null ? models.hashCode() : 0);
        return result;
    }

    /**
     * The withId overloads forward to the matching id setters and return the builder type.
     */
    @Override
    public MarketConceptViewModelBuilder withId(long id1) {
        return id(id1);
    }

    @Override
    public MarketConceptViewModelBuilder withId(long id1, long id2) {
        return id(id1, id2);
    }

    @Override
    public MarketConceptViewModelBuilder withId(@Nullable CharSequence key) {
        return id(key);
    }

    @Override
    public MarketConceptViewModelBuilder withId(@Nullable CharSequence key1, long key2) {
        return id(key1, key2);
    }

    @Override
    public MarketConceptViewModelBuilder withId(@Nullable CharSequence key1, @Nullable CharSequence[] keys) {
        return id(key1, keys);
    }

    /**
     * withId(Number...) calls super.id, not this override, so the two methods do not loop.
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
     * Each field name carries its type as a suffix, and EpoxyModel's own string follows the
     * closing brace.
     */
    @Override
    public String toString() {
        return "MarketConceptViewModel_{" +
                "hasFixedSize_Boolean=" + hasFixedSize +
                ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen +
                ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount +
                ", paddingRes_Int=" + paddingRes +
                ", paddingDp_Int=" + paddingDp +
                ", padding_Padding=" + padding +
                ", models_List=" + models +
                "}" + super.toString();
    }

    /**
     * Padding uses the first set bit among 3, 4 and 5 (resource, dp, object); with none set the dp
     * path sends -1. The item count takes bit 1, then bit 2, and otherwise sends
     * numViewsToShowOnScreen, which is then 0. Models are pushed last, after every setting.
     */
    @Override
    public void bind(MarketConceptView object) {
        super.bind(object);
        if (setFields.get(3)) {
            object.setPaddingRes(paddingRes);
        } else if (setFields.get(4)) {
            object.setPaddingDp(paddingDp);
        } else if (setFields.get(5)) {
            object.setPadding(padding);
        } else {
            object.setPaddingDp(paddingDp);
        }
        object.setHasFixedSize(hasFixedSize);
        if (setFields.get(1)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        } else if (setFields.get(2)) {
            object.setInitialPrefetchItemCount(initialPrefetchItemCount);
        } else {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        object.setModels(models);
    }

    /**
     * Falls back to a full bind when the previous model is of another class; otherwise each value
     * is pushed only when it differs from the previous model's.
     */
    @Override
    public void bind(MarketConceptView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof MarketConceptViewModel)) {
            bind(object);
            return;
        }
        MarketConceptViewModel that = (MarketConceptViewModel) previousModel;
        super.bind(object);
        if (setFields.get(3)) {
            // The previous paddingRes is 0 when that model used another form, so a switch to the
            // resource form is pushed unless the new resource is also 0.
            if (paddingRes != that.paddingRes) {
                object.setPaddingRes(paddingRes);
            }
        } else if (setFields.get(4)) {
            if (paddingDp != that.paddingDp) {
                object.setPaddingDp(paddingDp);
            }
        } else if (setFields.get(5)) {
            // When the previous model also used the object form the two are compared with equals;
            // otherwise the padding is pushed even if it is null.
            if (that.setFields.get(5)) {
                if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
                    object.setPadding(padding);
                }
            } else {
                object.setPadding(padding);
            }
        } else if (that.setFields.get(3) || that.setFields.get(4) || that.setFields.get(5)) {
            // This model chose no padding but the previous one did, so -1 goes to setPaddingDp.
            // Example: previous paddingRes(r), current none, gives setPaddingDp(-1).
            object.setPaddingDp(paddingDp);
        }
        if (hasFixedSize != that.hasFixedSize) {
            object.setHasFixedSize(hasFixedSize);
        }
        if (setFields.get(1)) {
            if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
                object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
            }
        } else if (setFields.get(2)) {
            if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
                object.setInitialPrefetchItemCount(initialPrefetchItemCount);
            }
        } else if (that.setFields.get(1) || that.setFields.get(2)) {
            // Same fallback for the item count: none chosen here but one on the previous model, so
            // 0 goes to setNumViewsToShowOnScreen.
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        // Uses List.equals, so a new list with equal elements skips setModels.
        if (models != null ? !models.equals(that.models) : that.models != null) {
            object.setModels(models);
        }
    }

    /**
     * Creates the view in code at full width and content height, with MarginLayoutParams so
     * margins can be set on it.
     */
    @Override
    public MarketConceptView buildView(ViewGroup parent) {
        MarketConceptView view = new MarketConceptView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Runs after binding and hands the bound listener the adapter position.
     */
    @Override
    public void handlePostBind(MarketConceptView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketConceptView object, int position) {

    }
}
