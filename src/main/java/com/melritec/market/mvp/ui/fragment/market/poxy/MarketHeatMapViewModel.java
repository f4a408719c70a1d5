/*
 * Holds five display values for a MarketHeatMapView and copies them onto that view when Epoxy
 * binds it. The builder setters store a value, call onMutation and return this. bind(view) pushes
 * all five values. bind(view, previousModel) compares each value with the previous model of this
 * class and calls only the view setters whose values changed. After either bind, handlePostBind
 * runs the bound listener and then afterPropsSet. equals and hashCode cover the five values but
 * check only whether each of the four listeners is present, so models holding different listener
 * instances can still be equal.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.melritec.market.mvvm.entity.GlobalIndustryData;

import java.util.BitSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Epoxy model for a MarketHeatMapView built in code. Each setter stores one attribute and returns
 * this for chaining. The stored values reach the view only through bind or bind.
 */
public class MarketHeatMapViewModel extends EpoxyModel<MarketHeatMapView> implements GeneratedModel<MarketHeatMapView>, MarketHeatMapViewModelBuilder {
    @NotNull
    private String refreshFlagByScreen;
    /**
     * Defaults to 0 and is compared as a plain int in both bind overloads and in equals.
     */
    private int updateHeight = 0;
    /**
     * Written by setShowLegend and sent to the view through setGreenUpRedDown.
     */
    private boolean greenUpRedDown = false;
    @NotNull
    private String language;
    /**
     * Written by setIndustryList. Comparisons use List.equals, so two distinct lists with equal
     * elements in the same order count as unchanged.
     */
    @Nullable
    private List<? extends GlobalIndustryData> listGlobal = null;
    // Indices of the attributes that have been explicitly assigned
    private final BitSet setFlags = new BitSet(5);
    /**
     * Holds the listener passed to onBind. handlePostBind calls it with the adapter position.
     */
    private OnModelBoundListener<MarketHeatMapViewModel, MarketHeatMapView> clickListener;
    private OnModelVisibilityChangedListener<MarketHeatMapViewModel, MarketHeatMapView> visibilityListener;
    private OnModelVisibilityStateChangedListener<MarketHeatMapViewModel, MarketHeatMapView> visibilityStateListener;
    private OnModelUnboundListener<MarketHeatMapViewModel, MarketHeatMapView> unboundListener;

    /**
     * hide, show and every id overload forward to EpoxyModel and return this typed as this class,
     * so a call chain can go on to this model's own setters.
     */
    @Override
    public MarketHeatMapViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MarketHeatMapViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketHeatMapViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketHeatMapViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MarketHeatMapViewModel id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MarketHeatMapViewModel id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MarketHeatMapViewModel id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MarketHeatMapViewModel setLanguage(@NotNull String language) {
        // Bit 3 of setFlags records that language was assigned. reset() clears it along with every
        // other bit.
        setFlags.set(3);
        onMutation();
        this.language = language;
        return this;
    }

    @NotNull
    public String getLanguage() {
        return this.language;
    }

    /**
     * Always throws, because the view is created in buildView and not inflated from a layout.
     */
    @Override
    public MarketHeatMapViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Sets no bit in setFlags. A null list is accepted and reaches the view as null on bind.
     */
    @Override
    public MarketHeatMapViewModel setIndustryList(@Nullable List<? extends GlobalIndustryData> listGlobal) {
        this.onMutation();
        this.listGlobal = listGlobal;
        return this;
    }

    @Nullable
    public List<? extends GlobalIndustryData> getListGlobal() {
        return this.listGlobal;
    }

    /**
     * Equality depends only on whether a listener is set, so replacing one non-null listener with
     * another does not change equals or hashCode.
     */
    @Override
    public MarketHeatMapViewModel onBind(OnModelBoundListener<MarketHeatMapViewModel, MarketHeatMapView> clickListener) {
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Always throws; the view is built in code, so there is no layout resource to return.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public MarketHeatMapViewModel onUnbind(OnModelUnboundListener<MarketHeatMapViewModel, MarketHeatMapView> unboundListener) {
        this.onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    @Override
    public MarketHeatMapViewModel onVisibilityChanged(OnModelVisibilityChangedListener<MarketHeatMapViewModel, MarketHeatMapView> visibilityListener) {
        this.onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    /**
     * The model's own listener runs first and the EpoxyModel handling second, both with the same
     * visibility figures.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, MarketHeatMapView view) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, view);
    }

    /**
     * Always takes the full row. For example, in a grid with 4 spans this returns 4 at any
     * position.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public MarketHeatMapViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketHeatMapViewModel, MarketHeatMapView> visibilityStateListener) {
        this.onMutation();
        this.visibilityStateListener = visibilityStateListener;
        return this;
    }

    /**
     * Returns the constant 0 for every instance, since getDefaultLayout throws and cannot supply a
     * value.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketHeatMapView view) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Stores the key in refreshFlagByScreen and sets bit 4. bind sends it to the view through
     * setRefreshFlagByScreen.
     */
    @Override
    public MarketHeatMapViewModel setTitle(@NotNull String titleKey) {
        setFlags.set(4);
        this.onMutation();
        this.refreshFlagByScreen = titleKey;
        return this;
    }

    /**
     * Stores the flag in greenUpRedDown and sets no bit in setFlags.
     */
    @Override
    public MarketHeatMapViewModel setShowLegend(boolean show) {
        this.onMutation();
        this.greenUpRedDown = show;
        return this;
    }

    @NotNull
    public String getRefreshFlagByScreen() {
        return this.refreshFlagByScreen;
    }

    /**
     * Clears the listeners and flags and returns every value to its declared default, with both
     * strings set to null, before EpoxyModel resets its own state.
     */
    @Override
    public MarketHeatMapViewModel reset() {
        this.clickListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.setFlags.clear();
        this.listGlobal = null;
        this.updateHeight = 0;
        this.greenUpRedDown = false;
        this.language = null;
        this.refreshFlagByScreen = null;
        super.reset();
        return this;
    }

    @Override
    public MarketHeatMapViewModel show() {
        super.show();
        return this;
    }

    @Override
    public MarketHeatMapViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MarketHeatMapViewModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback c) {
        super.spanSizeOverride(c);
        return this;
    }

    /**
     * The model's unbound listener runs after EpoxyModel's unbind has finished.
     */
    @Override
    public void unbind(MarketHeatMapView view) {
        super.unbind(view);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, view);
        }

    }

    /**
     * Calls all five view setters in this fixed order on every bind, whether or not the values
     * were assigned. Unassigned strings arrive as null and an unassigned height as 0.
     */
    @Override
    public void bind(MarketHeatMapView view) {
        super.bind(view);
        view.setRefreshFlagByScreen(this.refreshFlagByScreen);
        view.setUpdateHeight(this.updateHeight);
        view.setListGlobal(this.listGlobal);
        view.setGreenUpRedDown(this.greenUpRedDown);
        view.setLanguage(this.language);
    }

    @Override
    public void bind(MarketHeatMapView view, EpoxyModel previousModel) {
        // A previous model of another class has no fields to compare against, so a full bind is
        // done instead.
        if (!(previousModel instanceof MarketHeatMapViewModel)) {
            this.bind(view);
        } else {
            MarketHeatMapViewModel that = (MarketHeatMapViewModel) previousModel;
            super.bind(view);
            // A setter is called when exactly one side is null or when equals reports a
            // difference. For example, "en" after "en" makes no call, while "en" after null calls
            // setLanguage("en").
            if (this.refreshFlagByScreen != null) {
                if (!this.refreshFlagByScreen.equals(that.refreshFlagByScreen)) {
                    view.setRefreshFlagByScreen(this.refreshFlagByScreen);
                }
            } else if (that.refreshFlagByScreen != null) {
                view.setRefreshFlagByScreen(this.refreshFlagByScreen);
            }

            // Primitive values are compared with !=, so an unchanged height of 0 makes no call.
            if (this.updateHeight != that.updateHeight) {
                view.setUpdateHeight(this.updateHeight);
            }

            if (this.listGlobal != null) {
                if (!this.listGlobal.equals(that.listGlobal)) {
                    view.setListGlobal(this.listGlobal);
                }
            } else if (that.listGlobal != null) {
                view.setListGlobal(this.listGlobal);
            }

            if (this.greenUpRedDown != that.greenUpRedDown) {
                view.setGreenUpRedDown(this.greenUpRedDown);
            }

            if (this.language != null) {
                if (!this.language.equals(that.language)) {
                    view.setLanguage(this.language);
                }
            } else if (that.language != null) {
                view.setLanguage(this.language);
            }

        }
    }

    /**
     * Sets the width to MATCH_PARENT and the height to WRAP_CONTENT, using MarginLayoutParams so
     * that margins can be applied to the view.
     */
    @Override
    public MarketHeatMapView buildView(ViewGroup parent) {
        MarketHeatMapView view = new MarketHeatMapView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(MarketHeatMapView view, int position) {
        // The bound listener runs first and view.afterPropsSet() runs second. Both run after the
        // setters from bind or bind have reached the view.
        if (this.clickListener != null) {
            this.clickListener.onModelBound(this, view, position);
        }
        view.afterPropsSet();
    }

    /**
     * Does nothing, so no work happens on the view before the setters in bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketHeatMapView view, int position) {
    }

    public int getUpdateHeight() {
        return this.updateHeight;
    }

    /**
     * Sets no bit in setFlags. The value reaches the view as an int through setUpdateHeight.
     */
    @Override
    public MarketHeatMapViewModel setUpdateHeight(int updateHeight) {
        this.onMutation();
        this.updateHeight = updateHeight;
        return this;
    }

    public boolean getGreenUpRedDown() {
        return this.greenUpRedDown;
    }

    /**
     * Runs EpoxyModel's equality check first. It then compares listener presence and the five
     * values, treating two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MarketHeatMapViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            MarketHeatMapViewModel that = (MarketHeatMapViewModel) o;
            if ((this.clickListener == null) != (that.clickListener == null)) {
                return false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
                return false;
            } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else {
                if (this.listGlobal != null) {
                    if (!this.listGlobal.equals(that.listGlobal)) {
                        return false;
                    }
                } else if (that.listGlobal != null) {
                    return false;
                }

                if (this.updateHeight != that.updateHeight) {
                    return false;
                } else if (this.greenUpRedDown != that.greenUpRedDown) {
                    return false;
                } else {
                    if (this.language != null) {
                        if (!this.language.equals(that.language)) {
                            return false;
                        }
                    } else if (that.language != null) {
                        return false;
                    }

                    if (this.refreshFlagByScreen != null) {
                        if (!this.refreshFlagByScreen.equals(that.refreshFlagByScreen)) {
                            return false;
                        }
                    } else if (that.refreshFlagByScreen != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    /**
     * Folds the same fields as equals with a multiplier of 31. Listeners add 1 or 0, so models
     * that are equal under equals always get the same hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        int result1 = 31 * result + (this.clickListener != null ? 1 : 0);
        result1 = 31 * result1 + (this.unboundListener != null ? 1 : 0);
        result1 = 31 * result1 + (this.visibilityStateListener != null ? 1 : 0);
        result1 = 31 * result1 + (this.visibilityListener != null ? 1 : 0);
        result1 = 31 * result1 + (this.listGlobal != null ? this.listGlobal.hashCode() : 0);
        result1 = 31 * result1 + this.updateHeight;
        result1 = 31 * result1 + (this.greenUpRedDown ? 1 : 0);
        result1 = 31 * result1 + (this.language != null ? this.language.hashCode() : 0);
        result1 = 31 * result1 + (this.refreshFlagByScreen != null ? this.refreshFlagByScreen.hashCode() : 0);
        return result1;
    }

    /**
     * Lists the five values, followed by EpoxyModel's own description.
     */
    @Override
    public String toString() {
        return "MarketHeatMapViewModel_{" +
                "listGlobal_List=" + this.listGlobal +
                ", updateHeight_Int=" + this.updateHeight +
                ", greenUpRedDown_Boolean=" + this.greenUpRedDown +
                ", language_String=" + this.language +
                ", refreshFlagByScreen_String=" + this.refreshFlagByScreen +
                "}" +
                super.toString();
    }

}
