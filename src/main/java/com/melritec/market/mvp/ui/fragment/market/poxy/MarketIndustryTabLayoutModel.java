/*
 * Holds the settings for a MarketIndustryTabLayout and applies them on bind: padding, a fixed-size
 * flag, a sizing value and a list of child models. setFlags tracks two exclusive groups. Bits 3, 4
 * and 5 select padding as a resource, as a dp value or as a Carousel.Padding; bits 1 and 2 select
 * numViewsToShowOnScreen or initialPrefetchItemCount. Each setter in a group sets its own bit,
 * clears the other bits and resets their fields, so bind applies only the most recent choice. When
 * nothing was chosen, bind falls back to paddingDp and numViewsToShowOnScreen. bind(view,
 * previousModel) makes the same choice but calls a view setter only when the value, or the option
 * picked, differs from the previous model.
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

public class MarketIndustryTabLayoutModel extends EpoxyModel<MarketIndustryTabLayout> implements GeneratedModel<MarketIndustryTabLayout>, MarketIndustryTabLayoutModelBuilder {
    /**
     * Written by setSelectedTab under bit 2. It is reset to 0 whenever setPaddingRatio picks the
     * other option.
     */
    private int initialPrefetchItemCount = 0;
    /**
     * Written by setPaddingRatio under bit 1. Its 0.0F default is also what bind sends when
     * neither bit 1 nor bit 2 is set.
     */
    private float numViewsToShowOnScreen = 0.0F;
    /**
     * Written by setShowIndicator with no bit in setFlags. Every full bind passes it to
     * setHasFixedSize.
     */
    private boolean hasFixedSize = false;
    /**
     * A dimension resource id stored by setTabHeight under bit 3. It is set back to 0 when another
     * padding option is chosen.
     */
    @DimenRes
    private int paddingRes = 0;
    /**
     * Stored by setDimension under bit 4. The default of -1 is what bind sends when no padding
     * option was chosen.
     */
    @Dimension(unit = 0)
    private int paddingDp = -1;
    /**
     * Stored by setCarouselListener under bit 5. Choosing a resource or dp padding sets it back to
     * null.
     */
    @Nullable
    private Carousel.Padding padding = null;
    /**
     * Stored by setModels, which sets bit 6. It starts as null and bind always passes it to
     * view.setModels.
     */
    @NonNull
    private List<? extends EpoxyModel<?>> models;
    // Indices of the attributes that have been explicitly assigned
    private final BitSet setFlags = new BitSet(7);
    /**
     * Holds the listener from onBind. handlePostBind calls it with the adapter position.
     */
    private OnModelBoundListener<MarketIndustryTabLayoutModel, MarketIndustryTabLayout> clickListener;
    private OnModelVisibilityChangedListener<MarketIndustryTabLayoutModel, MarketIndustryTabLayout> visibilityListener;
    private OnModelVisibilityStateChangedListener<MarketIndustryTabLayoutModel, MarketIndustryTabLayout> visibilityStateListener;
    private OnModelUnboundListener<MarketIndustryTabLayoutModel, MarketIndustryTabLayout> unboundListener;


    /**
     * hide, show and every id overload forward to EpoxyModel and return this class, so a call
     * chain keeps access to this model's setters.
     */
    @Override
    public MarketIndustryTabLayoutModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MarketIndustryTabLayoutModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketIndustryTabLayoutModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketIndustryTabLayoutModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MarketIndustryTabLayoutModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MarketIndustryTabLayoutModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MarketIndustryTabLayoutModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Picks the screen-ratio option and drops the prefetch option. For example, setSelectedTab(3)
     * followed by setPaddingRatio(2.5f) leaves only bit 1 set and initialPrefetchItemCount at 0,
     * so bind calls setNumViewsToShowOnScreen(2.5f).
     */
    @Override
    public MarketIndustryTabLayoutModel setPaddingRatio(float numViewsToShowOnScreen) {
        this.setFlags.set(1);
        this.setFlags.clear(2);
        this.initialPrefetchItemCount = 0;
        onMutation();
        this.numViewsToShowOnScreen = numViewsToShowOnScreen;
        return this;
    }

    /**
     * The mirror of setPaddingRatio: it sets bit 2, clears bit 1 and sets numViewsToShowOnScreen
     * back to 0.0F, so bind sends setInitialPrefetchItemCount.
     */
    @Override
    public MarketIndustryTabLayoutModel setSelectedTab(int initialPrefetchItemCount) {
        this.setFlags.set(2);
        this.setFlags.clear(1);
        this.numViewsToShowOnScreen = 0.0F;
        onMutation();
        this.initialPrefetchItemCount = initialPrefetchItemCount;
        return this;
    }

    public int getInitialPrefetchItemCount() {
        return this.initialPrefetchItemCount;
    }

    /**
     * Always throws, because the view is created in buildView and not inflated.
     */
    @Override
    public MarketIndustryTabLayoutModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Stores the flag in hasFixedSize, which reaches the view through setHasFixedSize.
     */
    @Override
    public MarketIndustryTabLayoutModel setShowIndicator(boolean show) {
        onMutation();
        this.hasFixedSize = show;
        return this;
    }

    /**
     * Sets bit 6, which neither bind overload reads; models is passed to the view in every case.
     */
    @Override
    public MarketIndustryTabLayoutModel setModels(@NonNull List<? extends EpoxyModel<?>> models) {
        this.setFlags.set(6);
        onMutation();
        this.models = models;
        return this;
    }

    @NonNull
    public List<? extends EpoxyModel<?>> getModels() {
        return this.models;
    }

    /**
     * Equality checks only whether a listener is set, so swapping one listener for another leaves
     * equals and hashCode unchanged.
     */
    @Override
    public MarketIndustryTabLayoutModel onBind(OnModelBoundListener<MarketIndustryTabLayoutModel, MarketIndustryTabLayout> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public MarketIndustryTabLayoutModel onUnbind(OnModelUnboundListener<MarketIndustryTabLayoutModel, MarketIndustryTabLayout> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    /**
     * Spans the whole row. For example, in a 3-span grid this returns 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public MarketIndustryTabLayoutModel onVisibilityChanged(OnModelVisibilityChangedListener<MarketIndustryTabLayoutModel, MarketIndustryTabLayout> visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    /**
     * Returns the constant 0 for every instance, since getDefaultLayout throws.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * The model's own listener runs before EpoxyModel's handling.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, MarketIndustryTabLayout view) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, view);
    }

    @Override
    public MarketIndustryTabLayoutModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketIndustryTabLayoutModel, MarketIndustryTabLayout> visibilityStateListener) {
        onMutation();
        this.visibilityStateListener = visibilityStateListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketIndustryTabLayout view) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Clears all bits, so the next bind takes the fallback branches: setPaddingDp(-1) and
     * setNumViewsToShowOnScreen(0.0F). models goes back to null.
     */
    @Override
    public MarketIndustryTabLayoutModel reset() {
        this.clickListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.setFlags.clear();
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
    public MarketIndustryTabLayoutModel show() {
        super.show();
        return this;
    }

    @Override
    public MarketIndustryTabLayoutModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MarketIndustryTabLayoutModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback context) {
        super.spanSizeOverride(context);
        return this;
    }

    /**
     * Runs EpoxyModel's unbind first, then the model's listener, and last view.onUnbound.
     */
    @Override
    public void unbind(MarketIndustryTabLayout view) {
        super.unbind(view);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, view);
        }
        view.onUnbound();
    }

    /**
     * Picks the Padding option: it sets bit 5, clears bits 3 and 4, and resets paddingRes to 0 and
     * paddingDp to -1. A null argument still selects this option, so bind then calls
     * setPadding(null).
     */
    @Override
    public MarketIndustryTabLayoutModel setCarouselListener(@Nullable Carousel.Padding padding) {
        this.setFlags.set(5);
        this.setFlags.clear(3);
        this.paddingRes = 0;
        this.setFlags.clear(4);
        this.paddingDp = -1;
        onMutation();
        this.padding = padding;
        return this;
    }

    /**
     * Picks the dp option: it sets bit 4, clears bits 3 and 5, and resets paddingRes to 0 and
     * padding to null.
     */
    @Override
    public MarketIndustryTabLayoutModel setDimension(@Dimension(unit = 0) int padding) {
        this.setFlags.set(4);
        this.setFlags.clear(3);
        this.paddingRes = 0;
        this.setFlags.clear(5);
        this.padding = null;
        onMutation();
        this.paddingDp = padding;
        return this;
    }

    @Dimension(unit = 0)
    public int getPaddingDp() {
        return this.paddingDp;
    }

    @Nullable
    public Carousel.Padding getPadding() {
        return this.padding;
    }

    /**
     * Picks the resource option: it sets bit 3, clears bits 4 and 5, and resets paddingDp to -1
     * and padding to null before storing the resource id.
     */
    @Override
    public MarketIndustryTabLayoutModel setTabHeight(@DimenRes int padding) {
        this.setFlags.set(3);
        this.setFlags.clear(4);
        this.paddingDp = -1;
        this.setFlags.clear(5);
        this.padding = null;
        onMutation();
        this.paddingRes = padding;
        return this;
    }

    @DimenRes
    public int getPaddingRes() {
        return this.paddingRes;
    }

    public boolean getHasFixedSize() {
        return this.hasFixedSize;
    }

    /**
     * Uses full width and wrapped height, with MarginLayoutParams so that margins can be applied.
     */
    @Override
    public MarketIndustryTabLayout buildView(ViewGroup parent) {
        MarketIndustryTabLayout view = new MarketIndustryTabLayout(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Returning true makes Epoxy save this view's state when it is unbound and restore it for a
     * later bind under the same model id.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    public float getNumViewsToShowOnScreen() {
        return this.numViewsToShowOnScreen;
    }

    /**
     * Only the bound listener runs after bind here; the view gets no further call.
     */
    @Override
    public void handlePostBind(MarketIndustryTabLayout view, int position) {
        if (this.clickListener != null) {
            this.clickListener.onModelBound(this, view, position);
        }

    }

    /**
     * Does nothing before bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketIndustryTabLayout view, int position) {
    }

    /**
     * Each padding setter leaves exactly one of bits 3, 4 and 5 set, so at most one branch
     * matches. With none set, the view gets setPaddingDp(-1). The sizing value follows the same
     * pattern, and models is always applied last.
     */
    @Override
    public void bind(MarketIndustryTabLayout view) {
        super.bind(view);
        if (this.setFlags.get(3)) {
            view.setPaddingRes(this.paddingRes);
        } else if (this.setFlags.get(4)) {
            view.setPaddingDp(this.paddingDp);
        } else if (this.setFlags.get(5)) {
            view.setPadding(this.padding);
        } else {
            view.setPaddingDp(this.paddingDp);
        }

        view.setHasFixedSize(this.hasFixedSize);
        if (this.setFlags.get(1)) {
            view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if (this.setFlags.get(2)) {
            view.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
        } else {
            view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }

        view.setModels(this.models);
    }

    @Override
    public void bind(MarketIndustryTabLayout view, EpoxyModel previousModel) {
        // A previous model of another class cannot be compared, so a full bind is done.
        if (!(previousModel instanceof MarketIndustryTabLayoutModel)) {
            this.bind(view);
        } else {
            MarketIndustryTabLayoutModel that = (MarketIndustryTabLayoutModel) previousModel;
            super.bind(view);
            // When this model and the previous one chose the same kind of padding, the values are
            // compared. For the Padding option, equals is used only if the previous model also
            // chose Padding; otherwise setPadding is called unconditionally.
            if (this.setFlags.get(3)) {
                if (this.paddingRes != that.paddingRes) {
                    view.setPaddingRes(this.paddingRes);
                }
            } else if (this.setFlags.get(4)) {
                if (this.paddingDp != that.paddingDp) {
                    view.setPaddingDp(this.paddingDp);
                }
            } else if (this.setFlags.get(5)) {
                if (that.setFlags.get(5)) {
                    if (this.padding != null) {
                        if (!this.padding.equals(that.padding)) {
                            view.setPadding(this.padding);
                        }
                    } else if (that.padding != null) {
                        view.setPadding(this.padding);
                    }
                } else {
                    view.setPadding(this.padding);
                }
            } else if (that.setFlags.get(3) || that.setFlags.get(4) || that.setFlags.get(5)) {
                view.setPaddingDp(this.paddingDp);
            }

            if (this.hasFixedSize != that.hasFixedSize) {
                view.setHasFixedSize(this.hasFixedSize);
            }

            // Floats are compared with Float.compare. If this model chose neither sizing option
            // but the previous one did, the fallback ratio is sent.
            if (this.setFlags.get(1)) {
                if (Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                    view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
                }
            } else if (this.setFlags.get(2)) {
                if (this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                    view.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
                }
            } else if (that.setFlags.get(1) || that.setFlags.get(2)) {
                view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }

            // A setter is called when exactly one side is null or when List.equals reports a
            // difference.
            if (this.models != null) {
                if (!this.models.equals(that.models)) {
                    view.setModels(this.models);
                }
            } else if (that.models != null) {
                view.setModels(this.models);
            }

        }
    }

    /**
     * Compares every stored value plus listener presence. setFlags is not compared, but the
     * setters keep the unchosen fields at their defaults, so the values reflect the choice.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MarketIndustryTabLayoutModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            MarketIndustryTabLayoutModel that = (MarketIndustryTabLayoutModel) o;
            if ((this.clickListener == null) != (that.clickListener == null)) {
                return false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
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
                if (this.padding != null) {
                    if (!this.padding.equals(that.padding)) {
                        return false;
                    }
                } else if (that.padding != null) {
                    return false;
                }

                if (this.models != null) {
                    if (!this.models.equals(that.models)) {
                        return false;
                    }
                } else if (that.models != null) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Follows equals with a multiplier of 31. A ratio of 0.0F adds 0, and any other value adds its
     * Float.floatToIntBits.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        int result1 = 31 * result + (this.clickListener != null ? 1 : 0);
        result1 = 31 * result1 + (this.unboundListener != null ? 1 : 0);
        result1 = 31 * result1 + (this.visibilityStateListener != null ? 1 : 0);
        result1 = 31 * result1 + (this.visibilityListener != null ? 1 : 0);
        result1 = 31 * result1 + (this.hasFixedSize ? 1 : 0);
        result1 = 31 * result1 + (this.numViewsToShowOnScreen != 0.0F ? Float.floatToIntBits(this.numViewsToShowOnScreen) : 0);
        result1 = 31 * result1 + this.initialPrefetchItemCount;
        result1 = 31 * result1 + this.paddingRes;
        result1 = 31 * result1 + this.paddingDp;
        result1 = 31 * result1 + (this.padding != null ? this.padding.hashCode() : 0);
        result1 = 31 * result1 + (this.models != null ? this.models.hashCode() : 0);
        return result1;
    }

    /**
     * Lists every stored value, then EpoxyModel's own description.
     */
    @Override
    public String toString() {
        return "MarketIndustryTabLayoutModel_{hasFixedSize_Boolean=" + this.hasFixedSize + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount + ", paddingRes_Int=" + this.paddingRes + ", paddingDp_Int=" + this.paddingDp + ", padding_Padding=" + this.padding + ", models_List=" + this.models + "}" + super.toString();
    }
}
