/*
 * Describes one full-width MarketIndustryCycleView row for an Epoxy list. buildView creates the
 * view in code. The chained setters fill fields and flag bits in setFlags, and bind(view) or
 * bind(view, previousModel) later push those fields onto the view. Setting one sizing prop zeroes
 * the other, and setting one padding prop resets the other two, so bind finds at most one flag per
 * group and falls back to the unchanged defaults when none is set. equals() and hashCode() read
 * the same fields that bind pushes, and count listeners only as present or absent.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.Carousel;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.util.BitSet;
import java.util.List;

/**
 * Model for MarketIndustryCycleView with no layout resource; buildView builds the view. setFlags tracks
 * two groups of props where only one member may be chosen: sizing (bits 1 and 2) and padding (bits
 * 3 to 5).
 */
public class MarketIndustryCycleViewModel extends EpoxyModel<MarketIndustryCycleView>
        implements GeneratedModel<MarketIndustryCycleView>, MarketIndustryCycleViewModelBuilder {
    /**
     * Listener that handlePostBind() calls after each bind; null means none. For this field and
     * the three listener fields below, equals() and hashCode() only see whether the field is null,
     * not which listener it holds.
     */
    private com.airbnb.epoxy.OnModelBoundListener<MarketIndustryCycleViewModel, MarketIndustryCycleView> onModelBoundListener_EpoxyGeneratedModel;
    private OnModelUnboundListener<MarketIndustryCycleViewModel, MarketIndustryCycleView> onModelUnboundListener_EpoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<MarketIndustryCycleViewModel, MarketIndustryCycleView> onModelVisibilityStateChangedListener_EpoxyGeneratedModel;
    private OnModelVisibilityChangedListener<MarketIndustryCycleViewModel, MarketIndustryCycleView> onModelVisibilityChangedListener_EpoxyGeneratedModel;
    // Bits of the props that were set: 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount,
    // 3 paddingRes, 4 paddingDp, 5 padding, 6 models
    private final BitSet setFlags = new BitSet(7);
    /**
     * Has no flag bit. The full bind always pushes it, and the partial bind pushes it only when it
     * differs from the previous model.
     */
    private boolean hasFixedSize;
    /**
     * Stays 0.0F unless numViewsToShowOnScreen() is the latest sizing setter. Bind sends this
     * value when neither sizing bit is set, so an untouched model calls
     * setNumViewsToShowOnScreen(0.0F).
     */
    private float numViewsToShowOnScreen;
    /**
     * Stays 0 unless initialPrefetchItemCount() is the latest sizing setter, because
     * numViewsToShowOnScreen() writes 0 here.
     */
    private int initialPrefetchItemCount;
    @DimenRes
    private int paddingRes;
    @Dimension(
            unit = 0
    )
    private int paddingDp;
    /**
     * Null can mean either not chosen or chosen as null through padding(null). Only bit 5 tells
     * these apart, and with bit 5 set, bind passes the null to setPadding().
     */
    @Nullable
    private Carousel.Padding padding;
    /**
     * Java leaves this null until models() runs, and reset() makes it null again. Bind passes it
     * to setModels() without checking bit 6.
     */
    @NonNull
    private List<? extends EpoxyModel<?>> models;

    /**
     * These defaults are the same values reset() restores. paddingDp starts at -1, and the view
     * receives that -1 when no padding prop is chosen.
     */
    public MarketIndustryCycleViewModel() {
        this.hasFixedSize = false;
        this.numViewsToShowOnScreen = 0.0F;
        this.initialPrefetchItemCount = 0;
        this.paddingRes = 0;
        this.paddingDp = -1;
        this.padding = null;
    }

    /**
     * Touches no flag bit, since this prop is not part of a group of alternatives.
     */
    @Override
    public MarketIndustryCycleViewModel hasFixedSize(boolean hasFixedSize) {
        this.onMutation();
        this.hasFixedSize = hasFixedSize;
        return this;
    }

    public boolean getHasFixedSize() {
        return this.hasFixedSize;
    }

    @Override
    public MarketIndustryCycleViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MarketIndustryCycleViewModel id(long _i) {
        super.id(_i);
        return this;
    }

    @Override
    public MarketIndustryCycleViewModel id(long _i, long _j) {
        super.id(_i, _j);
        return this;
    }

    @Override
    public MarketIndustryCycleViewModel id(@Nullable CharSequence _key) {
        super.id(_key);
        return this;
    }

    @Override
    public MarketIndustryCycleViewModel id(@Nullable CharSequence _key, long _value) {
        super.id(_key, _value);
        return this;
    }

    @Override
    public MarketIndustryCycleViewModel id(@Nullable CharSequence _key, @Nullable CharSequence... _keys) {
        super.id(_key, _keys);
        return this;
    }

    @Override
    public MarketIndustryCycleViewModel id(@Nullable Number... _values) {
        super.id(_values);
        return this;
    }

    /**
     * Makes prefetch the sizing choice: bit 2 on, bit 1 off, and numViewsToShowOnScreen back to
     * 0.0F, so two models with the same final choice also compare equal. Example:
     * numViewsToShowOnScreen(2.5F) then initialPrefetchItemCount(4) leaves only bit 2, so bind
     * calls setInitialPrefetchItemCount(4) and never sends 2.5.
     */
    @Override
    public MarketIndustryCycleViewModel initialPrefetchItemCount(int initialPrefetchItemCount) {
        this.setFlags.set(2);
        this.setFlags.clear(1);
        this.numViewsToShowOnScreen = 0.0F;
        // onMutation() runs before the new value is stored, giving the EpoxyModel base its
        // mutation hook first; every setter here keeps that order.
        this.onMutation();
        this.initialPrefetchItemCount = initialPrefetchItemCount;
        return this;
    }

    public int getInitialPrefetchItemCount() {
        return this.initialPrefetchItemCount;
    }

    @Override
    public MarketIndustryCycleViewModel layout(@LayoutRes int _layoutRes) {
        // The view comes only from buildView(), so any layout id is refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Bit 6 records the call, but neither bind reads it. The list reference is stored as passed
     * in.
     */
    @Override
    public MarketIndustryCycleViewModel models(@NonNull List<? extends EpoxyModel<?>> _initialModels) {
        this.setFlags.set(6);
        this.onMutation();
        this.models = _initialModels;
        return this;
    }

    @NonNull
    public List<? extends EpoxyModel<?>> getModels() {
        return this.models;
    }

    /**
     * Mirror of initialPrefetchItemCount(): bit 1 on, bit 2 off, and the prefetch count back to 0.
     */
    @Override
    public MarketIndustryCycleViewModel numViewsToShowOnScreen(float _numViewsToShowOnScreen) {
        this.setFlags.set(1);
        this.setFlags.clear(2);
        this.initialPrefetchItemCount = 0;
        this.onMutation();
        this.numViewsToShowOnScreen = _numViewsToShowOnScreen;
        return this;
    }

    /**
     * Same rule as layout(): no layout id exists for this model.
     */
    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public float getNumViewsToShowOnScreen() {
        return this.numViewsToShowOnScreen;
    }

    /**
     * Stores the listener that handlePostBind() calls. This changes equals() and hashCode() only
     * if the field goes between null and non-null.
     */
    @Override
    public MarketIndustryCycleViewModel onBind(com.airbnb.epoxy.OnModelBoundListener<MarketIndustryCycleViewModel, MarketIndustryCycleView> listener) {
        this.onMutation();
        this.onModelBoundListener_EpoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public MarketIndustryCycleViewModel onUnbind(OnModelUnboundListener<MarketIndustryCycleViewModel, MarketIndustryCycleView> listener) {
        this.onMutation();
        this.onModelUnboundListener_EpoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder _holder, MarketIndustryCycleView _object, int position) {
    }

    /**
     * Runs the bound listener with the data index after a bind; with no listener it does nothing.
     */
    @Override
    public void handlePostBind(MarketIndustryCycleView _object, int _dataIndex) {
        if (this.onModelBoundListener_EpoxyGeneratedModel != null) {
            this.onModelBoundListener_EpoxyGeneratedModel.onModelBound(this, _object, _dataIndex);
        }

    }

    /**
     * Always takes every span, so in a grid layout the row covers the full width.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public MarketIndustryCycleViewModel onVisibilityChanged(OnModelVisibilityChangedListener<MarketIndustryCycleViewModel, MarketIndustryCycleView> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_EpoxyGeneratedModel = listener;
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * The stored listener gets the visibility numbers before the base class handles them.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketIndustryCycleView view) {
        if (this.onModelVisibilityChangedListener_EpoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public MarketIndustryCycleViewModel onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<MarketIndustryCycleViewModel, MarketIndustryCycleView> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The listener runs before the super call, as in onVisibilityChanged().
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketIndustryCycleView view) {
        if (this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Makes the Carousel.Padding object the padding choice: bits 3 and 4 off, paddingRes back to 0
     * and paddingDp back to -1, so bind finds only bit 5.
     */
    @Override
    public MarketIndustryCycleViewModel padding(@Nullable Carousel.Padding value) {
        this.setFlags.set(5);
        this.setFlags.clear(3);
        this.paddingRes = 0;
        this.setFlags.clear(4);
        this.paddingDp = -1;
        this.onMutation();
        this.padding = value;
        return this;
    }

    /**
     * Clears the res and Padding choices, so bind and bind pick paddingDp.
     */
    @Override
    public MarketIndustryCycleViewModel paddingDp(@Dimension(
            unit = 0
    ) int value) {
        this.setFlags.set(4);
        this.setFlags.clear(3);
        this.paddingRes = 0;
        this.setFlags.clear(5);
        this.padding = null;
        this.onMutation();
        this.paddingDp = value;
        return this;
    }

    @Dimension(
            unit = 0
    )
    public int getPaddingDp() {
        return this.paddingDp;
    }

    @Nullable
    public Carousel.Padding getPadding() {
        return this.padding;
    }

    /**
     * Clears the dp and Padding choices, so bind and bind pick paddingRes.
     */
    @Override
    public MarketIndustryCycleViewModel paddingRes(@DimenRes int value) {
        this.setFlags.set(3);
        this.setFlags.clear(4);
        this.paddingDp = -1;
        this.setFlags.clear(5);
        this.padding = null;
        this.onMutation();
        this.paddingRes = value;
        return this;
    }

    @DimenRes
    public int getPaddingRes() {
        return this.paddingRes;
    }

    /**
     * Returns every field to its constructor default, clears all flags and sets models to null
     * before super.reset().
     */
    @Override
    public MarketIndustryCycleViewModel reset() {
        this.onModelBoundListener_EpoxyGeneratedModel = null;
        this.onModelUnboundListener_EpoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_EpoxyGeneratedModel = null;
        // With every bit cleared, both bind methods take their fallback branches until a setter
        // runs again.
        this.setFlags.clear();
        this.hasFixedSize = false;
        this.numViewsToShowOnScreen = 0F;
        this.initialPrefetchItemCount = 0;
        this.paddingRes = 0;
        this.paddingDp = -1;
        this.padding = null;
        this.models = null;
        super.reset();
        return this;
    }

    @Override
    public MarketIndustryCycleViewModel show() {
        super.show();
        return this;
    }

    @Override
    public MarketIndustryCycleViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MarketIndustryCycleViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback _spanSizeOverride) {
        super.spanSizeOverride(_spanSizeOverride);
        return this;
    }

    /**
     * Returning true asks Epoxy to save this view's state when it is unbound and restore it when
     * it is bound again.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    /**
     * Base unbind runs first, then the unbound listener, then _object.clear(), so the listener
     * sees the view before it is cleared.
     */
    @Override
    public void unbind(MarketIndustryCycleView _object) {
        super.unbind(_object);
        if (this.onModelUnboundListener_EpoxyGeneratedModel != null) {
            this.onModelUnboundListener_EpoxyGeneratedModel.onModelUnbound(this, _object);
        }

        _object.clear();
    }

    /**
     * Compares what bind pushes: listeners by null-ness, floats with Float.compare, and Padding
     * and models with equals() and null handling. setFlags takes no part, but the setters keep the
     * fields of unchosen props at their defaults.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MarketIndustryCycleViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            MarketIndustryCycleViewModel that = (MarketIndustryCycleViewModel) o;
            if (this.onModelBoundListener_EpoxyGeneratedModel == null ^ that.onModelBoundListener_EpoxyGeneratedModel == null) {
                return false;
            } else if (this.onModelUnboundListener_EpoxyGeneratedModel == null ^ that.onModelUnboundListener_EpoxyGeneratedModel == null) {
                return false;
            } else if (this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel == null ^ that.onModelVisibilityStateChangedListener_EpoxyGeneratedModel == null) {
                return false;
            } else if (this.onModelVisibilityChangedListener_EpoxyGeneratedModel == null ^ that.onModelVisibilityChangedListener_EpoxyGeneratedModel == null) {
                return false;
            } else if (this.hasFixedSize != that.hasFixedSize) {
                return false;
            } else if (Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                return false;
            } else if (this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                return false;
            } else if (this.paddingRes != that.paddingRes) {
                return false;
            } else if (this.paddingDp != that.paddingDp) {
                return false;
            } else {
                if (this.padding != null) {
                    if (!this.padding.equals(that.padding)) {
                        return false;
                    }
                } else if (that.padding != null) {
                    return false;
                }
                if (this.models != null) {
                    if (this.models.equals(that.models)) {
                        return true;
                    }
                } else if (that.models == null) {
                    return true;
                }

                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals(): each listener adds 0 or 1, so two models that equals() accepts get the
        // same hash.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_EpoxyGeneratedModel == null ? 0 : 1);
        result = 31 * result + (this.onModelUnboundListener_EpoxyGeneratedModel == null ? 0 : 1);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_EpoxyGeneratedModel == null ? 0 : 1);
        result = 31 * result + (this.onModelVisibilityChangedListener_EpoxyGeneratedModel == null ? 0 : 1);
        result = 31 * result + (this.hasFixedSize ? 1 : 0);
        // 0.0F adds 0 rather than its bit pattern; for example, 1.0F adds
        // Float.floatToIntBits(1.0F) = 1065353216.
        result = 31 * result + (this.numViewsToShowOnScreen != 0.0F ? Float.floatToIntBits(this.numViewsToShowOnScreen) : 0);
        result = 31 * result + this.initialPrefetchItemCount;
        result = 31 * result + this.paddingRes;
        result = 31 * result + this.paddingDp;
        result = 31 * result + (this.padding != null ? this.padding.hashCode() : 0);
        result = 31 * result + (this.models != null ? this.models.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the props but not the listeners or setFlags, then appends the base class text.
        return "MarketIndustryCycleViewModel_{hasFixedSize_Boolean=" + this.hasFixedSize + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount + ", paddingRes_Int=" + this.paddingRes + ", paddingDp_Int=" + this.paddingDp + ", padding_Padding=" + this.padding + ", models_List=" + this.models + "}" + super.toString();
    }

    /**
     * Each group sends exactly one setter, picked in flag order, and then hasFixedSize and models
     * are always sent.
     */
    @Override
    public void bind(MarketIndustryCycleView object) {
        super.bind(object);
        // Padding precedence is res, then dp, then the Padding object. At most one of bits 3 to 5
        // is set, since each setter clears the other two.
        if (this.setFlags.get(3)) {
            object.setPaddingRes(this.paddingRes);
        } else if (this.setFlags.get(4)) {
            object.setPaddingDp(this.paddingDp);
        } else if (this.setFlags.get(5)) {
            object.setPadding(this.padding);
        } else {
            // No padding prop was chosen, so paddingDp still holds its default -1 and the view
            // gets setPaddingDp(-1).
            object.setPaddingDp(this.paddingDp);
        }

        object.setHasFixedSize(this.hasFixedSize);
        // Sizing precedence is numViewsToShowOnScreen, then initialPrefetchItemCount; each setter
        // clears the other bit.
        if (this.setFlags.get(1)) {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if (this.setFlags.get(2)) {
            object.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
        } else {
            // No sizing prop was chosen, so the default 0.0F goes through
            // setNumViewsToShowOnScreen().
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }

        object.setModels(this.models);
    }

    /**
     * Partial bind against the model previously bound to this view. If the previous model is of
     * another type, the full bind bind runs instead.
     */
    @Override
    public void bind(MarketIndustryCycleView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof MarketIndustryCycleViewModel)) {
            this.bind(object);
        } else {
            MarketIndustryCycleViewModel that = (MarketIndustryCycleViewModel) previousModel;
            super.bind(object);
            // Each chosen padding branch compares against the previous model's field for the same
            // prop before calling its setter.
            if (this.setFlags.get(3)) {
                if (this.paddingRes != that.paddingRes) {
                    object.setPaddingRes(this.paddingRes);
                }
            } else if (this.setFlags.get(4)) {
                if (this.paddingDp != that.paddingDp) {
                    object.setPaddingDp(this.paddingDp);
                }
            } else if (this.setFlags.get(5)) {
                // If the previous model also chose Padding, the objects are compared with null
                // handling. Otherwise setPadding() runs unconditionally, since the view last
                // received a different kind of padding.
                if (that.setFlags.get(5)) {
                    if (this.padding != null) {
                        if (!this.padding.equals(that.padding)) {
                            object.setPadding(this.padding);
                        }
                    } else if (that.padding != null) {
                        object.setPadding(this.padding);
                    }
                } else {
                    object.setPadding(this.padding);
                }
            } else if (that.setFlags.get(3) || that.setFlags.get(4) || that.setFlags.get(5)) {
                object.setPaddingDp(this.paddingDp);
            }

            if (this.hasFixedSize != that.hasFixedSize) {
                object.setHasFixedSize(this.hasFixedSize);
            }

            // Same pattern as padding: the current sizing choice is compared only with the
            // previous model's value for that same prop.
            if (this.setFlags.get(1)) {
                if (Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                    object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
                }
            } else if (this.setFlags.get(2)) {
                if (this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                    object.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
                }
            } else if (that.setFlags.get(1) || that.setFlags.get(2)) {
                object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }

            // models is sent only when it differs by equals() with null handling, so an equal list
            // leaves the view's models as they are.
            if (this.models != null) {
                if (!this.models.equals(that.models)) {
                    object.setModels(this.models);
                }
            } else if (that.models != null) {
                object.setModels(this.models);
            }

        }
    }

    @Override
    public MarketIndustryCycleView buildView(ViewGroup parent) {
        // The view is built in code from the parent's context; no layout is inflated.
        MarketIndustryCycleView redView = new MarketIndustryCycleView(parent.getContext());
        // Fills the parent's width and wraps its content's height; MarginLayoutParams allows the
        // parent to apply margins.
        redView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return redView;
    }
}
