/*
 * Defines an Epoxy model for one list row whose MarketActiveExpiringLayout is built in code and
 * given padding, a fixed-size setting, a sizing option and a list of child models. Setters store
 * values and mark bits in changeFlags. Bits 1–2 and bits 3–5 each form a group in which setting
 * one option clears the others and restores their defaults, so bind applies only the last option
 * chosen in each group. bind(view) pushes every value, while bind(view, previousModel) compares
 * with an earlier model of this class and skips setters whose values match. equals and hashCode
 * cover every value but count listeners only by presence, and reset() returns all of it to
 * defaults.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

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

public class MarketActiveExpiringLayoutModel extends EpoxyModel<MarketActiveExpiringLayout>
        implements GeneratedModel<MarketActiveExpiringLayout>, MarketActiveExpiringLayoutModelBuilder {
    /**
     * Records which setters ran since the last reset: bits 1 and 2 mark numViewsToShowOnScreen and
     * initialPrefetchItemCount, bits 3, 4 and 5 mark the paddingRes, paddingDp and padding
     * options, and bit 6 marks models. Each setter in the first two groups clears its siblings, so
     * at most one bit per group is set at a time.
     */
    private final BitSet changeFlags = new BitSet(7);
    /**
     * Set by clickListener() and called from handlePostBind with the bound view and its adapter
     * position.
     */
    private OnModelBoundListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout> bindListener;
    private OnModelUnboundListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout> unbindListener;
    private OnModelVisibilityStateChangedListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout> visibilityStateListener;
    private OnModelVisibilityChangedListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout> visibilityListener;
    /**
     * hasFixedSize has no change bit, so bind(view) always applies it, default false.
     */
    private boolean hasFixedSize = false;
    /**
     * bind applies this when bit 1 is set, and also when neither bit 1 nor bit 2 is set, so the
     * default 0.0F reaches the view if no sizing option was chosen.
     */
    private float numViewsToShowOnScreen = 0.0F;
    /**
     * Applied only when bit 2 is set; numViewsToShowOnScreen() puts it back to 0.
     */
    private int initialPrefetchItemCount = 0;
    /**
     * Written by itemSpacingRes(); applied only when bit 3 is set.
     */
    @DimenRes
    private int paddingRes = 0;
    /**
     * Written by itemSpacingPx(); -1 is also what bind passes to setPaddingDp when no padding
     * option was chosen.
     */
    @Dimension(unit = Dimension.DP)
    private int paddingDp = -1;
    /**
     * Written by padding(); applied only when bit 5 is set, and may reach the view as null.
     */
    @Nullable
    private Carousel.Padding padding = null;
    /**
     * Null until models() is called and again after reset(); bind passes it on as is.
     */
    @NonNull
    private List<? extends EpoxyModel<?>> models;

    @Override
    public MarketActiveExpiringLayoutModel hasFixedSize(boolean hasFixedSize) {
        // Epoxy's onMutation() check runs before the field changes, so a rejected change leaves
        // the old value in place.
        onMutation();
        this.hasFixedSize = hasFixedSize;
        return this;
    }

    public boolean getHasFixedSize() {
        return this.hasFixedSize;
    }

    @Override
    public MarketActiveExpiringLayoutModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MarketActiveExpiringLayoutModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketActiveExpiringLayoutModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketActiveExpiringLayoutModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MarketActiveExpiringLayoutModel id(@Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public MarketActiveExpiringLayoutModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MarketActiveExpiringLayoutModel numberIds(@Nullable Number... modelIds) {
        super.id(modelIds);
        return this;
    }

    @Override
    public MarketActiveExpiringLayoutModel initialPrefetchItemCount(int initialPrefetchItemCount) {
        // Choosing the prefetch count drops the other sizing option. Example:
        // numViewsToShowOnScreen(2.5F) then initialPrefetchItemCount(4) leaves bits {2}, 0.0F and
        // 4, and bind calls setInitialPrefetchItemCount(4) only.
        this.changeFlags.set(2);
        this.changeFlags.clear(1);
        this.numViewsToShowOnScreen = 0.0F;
        this.onMutation();
        this.initialPrefetchItemCount = initialPrefetchItemCount;
        return this;
    }

    public int getInitialPrefetchItemCount() {
        return this.initialPrefetchItemCount;
    }

    @Override
    public MarketActiveExpiringLayoutModel layout(@LayoutRes int layoutRes) {
        // The view comes from buildView, so any layout id is refused with an exception.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public MarketActiveExpiringLayoutModel models(@NonNull List<? extends EpoxyModel<?>> models) {
        // The list is handed to the view on every full bind, whether or not this bit is set.
        this.changeFlags.set(6);
        this.onMutation();
        this.models = models;
        return this;
    }

    @NonNull
    public List<? extends EpoxyModel<?>> getModels() {
        return this.models;
    }

    @Override
    public MarketActiveExpiringLayoutModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
        // Mirror of initialPrefetchItemCount(): bit 2 and the prefetch count are cleared, so only
        // this value reaches the view.
        this.changeFlags.set(1);
        this.changeFlags.clear(2);
        this.initialPrefetchItemCount = 0;
        this.onMutation();
        this.numViewsToShowOnScreen = numViewsToShowOnScreen;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public float getNumViewsToShowOnScreen() {
        return this.numViewsToShowOnScreen;
    }

    @Override
    public MarketActiveExpiringLayoutModel clickListener(OnModelBoundListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout> clickListener) {
        onMutation();
        this.bindListener = clickListener;
        return this;
    }

    @Override
    public MarketActiveExpiringLayoutModel unboundListener(OnModelUnboundListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout> unboundListener) {
        onMutation();
        this.unbindListener = unboundListener;
        return this;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int totalSpanCount) {
        // Returns its first argument unchanged; Epoxy passes the total span count there, so the
        // row fills a whole grid line.
        return spanCount;
    }

    @Override
    public MarketActiveExpiringLayoutModel visibilityChangedListener(OnModelVisibilityChangedListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout> visibilityChangedListener) {
        onMutation();
        this.visibilityListener = visibilityChangedListener;
        return this;
    }

    @Override
    protected int getViewType() {
        // A fixed 0 takes the place of EpoxyModel's default view type, which would come from the
        // layout id that getDefaultLayout refuses to give.
        return 0;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketActiveExpiringLayout view) {
        // The field is read once into a local so the null check and the call see the same
        // listener; the callback runs before EpoxyModel's own handling.
        OnModelVisibilityChangedListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout> visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public MarketActiveExpiringLayoutModel visibilityStateChangedListener(OnModelVisibilityStateChangedListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout> visibilityStateChangedListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketActiveExpiringLayout view) {
        OnModelVisibilityStateChangedListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout> visibilityStateListener = this.visibilityStateListener;
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public MarketActiveExpiringLayoutModel padding(@Nullable Carousel.Padding padding) {
        // A Padding object clears the other two padding options, putting paddingRes back to 0 and
        // paddingDp back to -1. Passing null still sets bit 5, so bind then calls
        // setPadding(null).
        this.changeFlags.set(5);
        this.changeFlags.clear(3);
        this.paddingRes = 0;
        this.changeFlags.clear(4);
        this.paddingDp = -1;
        this.onMutation();
        this.padding = padding;
        return this;
    }

    @Override
    public MarketActiveExpiringLayoutModel itemSpacingPx(@Dimension(unit = Dimension.DP) int itemSpacingPx) {
        // Stores into paddingDp and clears the res and Padding options. Example: padding(p) then
        // itemSpacingPx(8) leaves bits {4}, paddingRes 0, padding null and paddingDp 8, and bind
        // calls setPaddingDp(8).
        this.changeFlags.set(4);
        this.changeFlags.clear(3);
        this.paddingRes = 0;
        this.changeFlags.clear(5);
        this.padding = null;
        this.onMutation();
        this.paddingDp = itemSpacingPx;
        return this;
    }

    @Dimension(unit = Dimension.DP)
    public int getPaddingDp() {
        return this.paddingDp;
    }

    @Nullable
    public Carousel.Padding getPadding() {
        return this.padding;
    }

    @Override
    public MarketActiveExpiringLayoutModel itemSpacingRes(@DimenRes int itemSpacingRes) {
        // Marks bit 3 and clears the dp and Padding options, resetting paddingDp to -1 and padding
        // to null before the resource id is stored.
        this.changeFlags.set(3);
        this.changeFlags.clear(4);
        this.paddingDp = -1;
        this.changeFlags.clear(5);
        this.padding = null;
        this.onMutation();
        this.paddingRes = itemSpacingRes;
        return this;
    }

    @DimenRes
    public int getPaddingRes() {
        return this.paddingRes;
    }

    @Override
    public MarketActiveExpiringLayoutModelBuilder charSequenceId(@Nullable CharSequence key) {
        return this.id(key);
    }

    @Override
    public EpoxyModel id(@Nullable Number[] modelIds) {
        // Sends the array form of id to numberIds, which forwards to EpoxyModel's id(Number...).
        return this.numberIds(modelIds);
    }

    @Override
    public MarketActiveExpiringLayoutModel reset() {
        // Every listener, value and change bit returns to its declared default, and models becomes
        // null, before EpoxyModel resets its own state.
        this.bindListener = null;
        this.unbindListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.changeFlags.clear();
        this.hasFixedSize = false;
        this.numViewsToShowOnScreen = 0.0F;
        this.initialPrefetchItemCount = 0;
        this.paddingRes = 0;
        this.paddingDp = -1;
        this.padding = null;
        this.models = null;
        super.reset();
        return this;
    }

    @Override
    public MarketActiveExpiringLayoutModelBuilder charSequenceIds(@Nullable CharSequence key, @Nullable CharSequence[] otherKeys) {
        return this.id(key, otherKeys);
    }

    @Override
    public MarketActiveExpiringLayoutModel show() {
        super.show();
        return this;
    }

    @Override
    public MarketActiveExpiringLayoutModelBuilder charSequenceIdWithLong(@Nullable CharSequence key, long secondaryKey) {
        return this.id(key, secondaryKey);
    }

    @Override
    public MarketActiveExpiringLayoutModel show(boolean hidden) {
        super.show(hidden);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MarketActiveExpiringLayoutModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            // changeFlags is not compared, so two models holding the same values compare equal
            // even if they reached them through different options.
            MarketActiveExpiringLayoutModel that = (MarketActiveExpiringLayoutModel) o;
            // Listeners count only by whether they are set, not by identity, so a new listener
            // instance alone does not make Epoxy's diff see a change.
            if ((this.bindListener == null) != (that.bindListener == null)) {
                return false;
            } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
                return false;
            } else if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
                return false;
            } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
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
                // Null-safe check: two null paddings match, otherwise Padding.equals decides;
                // falling through to return false means they differ.
                paddingCheck:
                {
                    if (this.padding != null) {
                        if (this.padding.equals(that.padding)) {
                            break paddingCheck;
                        }
                    } else if (that.padding == null) {
                        break paddingCheck;
                    }

                    return false;
                }

                // The same null-safe pattern for the child model list gives the final result.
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
    public MarketActiveExpiringLayoutModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(MarketActiveExpiringLayout object) {
        super.unbind(object);
        OnModelUnboundListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout> unbindListener = this.unbindListener;
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }

        // Runs last, after super.unbind and the unbind listener, so both see the view before
        // onViewRecycled is called on it.
        object.onViewRecycled();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Hashes the fields equals compares, each listener as 1 or 0, so equal models hash alike.
        result = 31 * result + (this.bindListener != null ? 1 : 0);
        result = 31 * result + (this.unbindListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.hasFixedSize ? 1 : 0);
        // 0.0F hashes to 0 without floatToIntBits; since -0.0F != 0.0F is false, -0.0F also hashes
        // to 0.
        result = 31 * result + (this.numViewsToShowOnScreen != 0.0F ? Float.floatToIntBits(this.numViewsToShowOnScreen) : 0);
        result = 31 * result + this.initialPrefetchItemCount;
        result = 31 * result + this.paddingRes;
        result = 31 * result + this.paddingDp;
        result = 31 * result + (this.padding != null ? this.padding.hashCode() : 0);
        result = 31 * result + (this.models != null ? this.models.hashCode() : 0);
        return result;
    }

    @Override
    public MarketActiveExpiringLayoutModelBuilder longId(long id) {
        return this.id(id);
    }

    @Override
    public MarketActiveExpiringLayoutModelBuilder longIdPair(long id1, long id2) {
        return this.id(id1, id2);
    }

    @Override
    public boolean shouldSaveViewState() {
        // Epoxy saves and restores this view's state, keyed by model id, when the row is recycled.
        return true;
    }

    @Override
    public String toString() {
        return "MarketActiveExpiringLayoutModel_{hasFixedSize_Boolean=" + this.hasFixedSize + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount + ", paddingRes_Int=" + this.paddingRes + ", paddingDp_Int=" + this.paddingDp + ", padding_Padding=" + this.padding + ", models_List=" + this.models + "}" + super.toString();
    }

    @Override
    public void bind(MarketActiveExpiringLayout object) {
        super.bind(object);

        // One padding option is applied, checked in the order res, dp, Padding; with no bit set
        // the default paddingDp of -1 is passed, so a reused view still receives a padding value.
        if (this.changeFlags.get(3)) {
            object.setPaddingRes(this.paddingRes);
        } else if (this.changeFlags.get(4)) {
            object.setPaddingDp(this.paddingDp);
        } else if (this.changeFlags.get(5)) {
            object.setPadding(this.padding);
        } else {
            object.setPaddingDp(this.paddingDp);
        }

        // Always applied, since it has no change bit to test.
        object.setHasFixedSize(this.hasFixedSize);
        // The same pattern for sizing: with neither bit 1 nor bit 2 set, the default 0.0F is sent
        // through setNumViewsToShowOnScreen.
        if (this.changeFlags.get(1)) {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if (this.changeFlags.get(2)) {
            object.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
        } else {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }

        // Passed even when null, for example after reset() with no later models() call.
        object.setModels(this.models);
    }

    @Override
    public void bind(MarketActiveExpiringLayout object, EpoxyModel previousModel) {
        // Without a previous model of this class there is nothing to diff, so the full bind runs.
        if (!(previousModel instanceof MarketActiveExpiringLayoutModel)) {
            this.bind(object);
        } else {
            MarketActiveExpiringLayoutModel that = (MarketActiveExpiringLayoutModel) previousModel;
            super.bind(object);
            // When this model chose paddingRes, the view is updated only if the res id differs
            // from the previous model's.
            if (this.changeFlags.get(3)) {
                if (this.paddingRes != that.paddingRes) {
                    object.setPaddingRes(this.paddingRes);
                }
            } else if (this.changeFlags.get(4)) {
                if (this.paddingDp != that.paddingDp) {
                    object.setPaddingDp(this.paddingDp);
                }
            } else if (this.changeFlags.get(5)) {
                // A previous model without bit 5 always leads to setPadding, since the view's
                // padding came from another option; if both used bit 5, setPadding runs only when
                // a null-safe equals finds a difference.
                if (that.changeFlags.get(5)) {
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
            } else if (that.changeFlags.get(3) || that.changeFlags.get(4) || that.changeFlags.get(5)) {
                object.setPaddingDp(this.paddingDp);
            }

            if (this.hasFixedSize != that.hasFixedSize) {
                object.setHasFixedSize(this.hasFixedSize);
            }

            // Sizing follows the padding pattern. Example: the previous model set
            // numViewsToShowOnScreen(2.5F) and this one sets neither option, so
            // setNumViewsToShowOnScreen(0.0F) is called.
            if (this.changeFlags.get(1)) {
                if (Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                    object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
                }
            } else if (this.changeFlags.get(2)) {
                if (this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                    object.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
                }
            } else if (that.changeFlags.get(1) || that.changeFlags.get(2)) {
                object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }

            // Null-safe comparison of the child lists; setModels runs, possibly with null, only
            // when they differ.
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
    public MarketActiveExpiringLayout buildView(ViewGroup parent) {
        // Created with the parent's context, with full width and wrap-content height given as
        // MarginLayoutParams.
        MarketActiveExpiringLayout view = new MarketActiveExpiringLayout(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketActiveExpiringLayout object, int position) {
    }

    @Override
    public void handlePostBind(MarketActiveExpiringLayout object, int position) {
        // Runs after each bind with the adapter position and calls the listener stored by
        // clickListener().
        OnModelBoundListener<MarketActiveExpiringLayoutModel, MarketActiveExpiringLayout> bindListener = this.bindListener;
        if (bindListener != null) {
            bindListener.onModelBound(this, object, position);
        }

    }
}
