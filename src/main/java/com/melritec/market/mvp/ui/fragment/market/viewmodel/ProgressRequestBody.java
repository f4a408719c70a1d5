/*
 * Epoxy model for a MarketFinancialReportItemView inflated from
 * market_discover_item_financial_report_view, carrying three view inputs: a screen refresh flag
 * string, a MarketFinancialReportItem and a View.OnClickListener. Each setter runs the base
 * model's onMutation check and stores its value; setRefreshFlagByScreen also marks bit 0 of
 * assignedFlags. bind(view) pushes all three inputs, while bind(view, previousModel) pushes only
 * those that differ from the previous ProgressRequestBody, and handlePostBind then runs the bound
 * listener and view.afterPropsSet. unbind clears the view's click listener, and equals and
 * hashCode count every listener only as set or unset.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.melritec.market.R;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketFinancialReportItem;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Model for one financial report row, bound to MarketFinancialReportItemView. Each field that
 * reaches the view is handled in equals, hashCode, toString, both bind methods and reset. A new field needs the
 * same treatment in each of them.
 */
public class ProgressRequestBody extends EpoxyModel<MarketFinancialReportItemView>
        implements GeneratedModel<MarketFinancialReportItemView>, MarketFinancialReportItemViewModelBuilder {

    // Tracks which attributes have been assigned.
    private final BitSet assignedFlags = new BitSet(3);
    /**
     * An OnModelBoundListener called from handlePostBind on each bind. It is separate from
     * viewClickListener, which is the one handed to the view.
     */
    private OnModelBoundListener<ProgressRequestBody, MarketFinancialReportItemView> clickListener;
    private OnModelUnboundListener<ProgressRequestBody, MarketFinancialReportItemView> unboundListener;
    private OnModelVisibilityStateChangedListener<ProgressRequestBody, MarketFinancialReportItemView> visibilityStateListener;
    private OnModelVisibilityChangedListener<ProgressRequestBody, MarketFinancialReportItemView> visibilityChangedListener;
    /**
     * Null until setRefreshFlagByScreen runs and again after reset; equals, hashCode and both bind
     * methods handle the null case.
     */
    @NotNull
    private String refreshFlagByScreen;
    @Nullable
    private MarketFinancialReportItem financialReportData = null;
    /**
     * Either a plain View.OnClickListener or a WrappedEpoxyModelClickListener built by the
     * OnModelClickListener overload; bind passes it to the view.
     */
    @Nullable
    private View.OnClickListener viewClickListener = null;

    public @Nullable MarketFinancialReportItem getFinancialReportData() {
        return this.financialReportData;
    }

    @Override
    public ProgressRequestBody setFinancialReportData(@Nullable MarketFinancialReportItem financialReportData) {
        // Every setter in this class calls onMutation() before it changes a field. New setters should keep
        // that order.
        this.onMutation();
        this.financialReportData = financialReportData;
        return (ProgressRequestBody) this;
    }

    /**
     * The bound listener runs before view.afterPropsSet, after the bind methods have set the
     * view's inputs.
     */
    @Override
    public void handlePostBind(final MarketFinancialReportItemView view, final int position) {
        if (this.clickListener != null) {
            this.clickListener.onModelBound((ProgressRequestBody) this, view, position);
        }
        view.afterPropsSet();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final MarketFinancialReportItemView marketFinancialReportItemView, final int position) {
    }

    @Override
    public ProgressRequestBody hide() {
        super.hide();
        return this;
    }

    /**
     * Each id overload forwards to the base model and returns this type, so a chain keeps the
     * ProgressRequestBody type.
     */
    @Override
    public ProgressRequestBody id(final long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProgressRequestBody id(final long id1, final long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProgressRequestBody id(@androidx.annotation.Nullable final CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ProgressRequestBody id(@androidx.annotation.Nullable final CharSequence key, final long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ProgressRequestBody id(@androidx.annotation.Nullable final CharSequence key,
            @androidx.annotation.Nullable final CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ProgressRequestBody id(@androidx.annotation.Nullable final Number... ids) {
        // This calls super.id, the base model's own id(Number...).
        super.id(ids);
        return this;
    }

    /**
     * Unlike layout on the programmatic child-view model, this forwards to the base model, which
     * can use the given resource in place of getDefaultLayout.
     */
    @Override
    public ProgressRequestBody layout(@LayoutRes final int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ProgressRequestBody setClickListener(final OnModelBoundListener<ProgressRequestBody, MarketFinancialReportItemView> listener) {
        this.onMutation();
        this.clickListener = listener;
        return this;
    }

    @Override
    public ProgressRequestBody setUnboundListener(final OnModelUnboundListener<ProgressRequestBody, MarketFinancialReportItemView> listener) {
        this.onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public ProgressRequestBody setVisibilityChangedListener(final OnModelVisibilityChangedListener<ProgressRequestBody, MarketFinancialReportItemView> listener) {
        this.onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    /**
     * The layout used when no other one was set through layout(int).
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.market_discover_item_financial_report_view;
    }

    /**
     * The visibility listener gets the model and view first, then the base model handles the
     * event.
     */
    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final MarketFinancialReportItemView marketFinancialReportItemView) {
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged((ProgressRequestBody) this, marketFinancialReportItemView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, marketFinancialReportItemView);
    }

    @Override
    public ProgressRequestBody setVisibilityStateListener(final OnModelVisibilityStateChangedListener<ProgressRequestBody, MarketFinancialReportItemView> listener) {
        this.onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    /**
     * Same order for state changes: the listener first, then the base model.
     */
    @Override
    public void onVisibilityStateChanged(final int visibilityState, final MarketFinancialReportItemView marketFinancialReportItemView) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged((ProgressRequestBody) this, marketFinancialReportItemView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, marketFinancialReportItemView);
    }

    /**
     * Takes the full row: in a grid of 2 spans this returns 2 at every position.
     */
    @Override
    public int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        return totalSpanCount;
    }

    @Override
    public ProgressRequestBody setRefreshFlagByScreen(@NotNull final String refreshFlagByScreen) {
        // Only bit 0 is ever set, and only here; reset() clears it.
        this.assignedFlags.set(0);
        this.onMutation();
        this.refreshFlagByScreen = refreshFlagByScreen;
        return this;
    }

    /**
     * May return null before the setter runs or after reset.
     */
    public @NotNull String getRefreshFlagByScreen() {
        return this.refreshFlagByScreen;
    }

    /**
     * Clearing assignedFlags drops bit 0, so after reset the refresh flag counts as never set,
     * which matches its null value.
     */
    @Override
    public ProgressRequestBody reset() {
        this.clickListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityChangedListener = null;
        this.assignedFlags.clear();
        this.refreshFlagByScreen = null;
        this.financialReportData = null;
        this.viewClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public ProgressRequestBody show() {
        super.show();
        return this;
    }

    @Override
    public ProgressRequestBody show(final boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ProgressRequestBody spanSizeOverride(@androidx.annotation.Nullable final EpoxyModel.SpanSizeOverrideCallback callback) {
        // This calls super.spanSizeOverride, the base model's own.
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(final MarketFinancialReportItemView marketFinancialReportItemView) {
        super.unbind(marketFinancialReportItemView);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound((ProgressRequestBody) this, marketFinancialReportItemView);
        }
        // The view's click listener is cleared after the unbound listener runs, so the recycled
        // view holds no handler from this model.
        marketFinancialReportItemView.setClickListener(null);
    }

    /**
     * Comparison order: the base fields, the presence of each of the four listeners, the refresh
     * flag by String.equals, the data by its equals, then the presence of viewClickListener.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProgressRequestBody)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final ProgressRequestBody bindingClickProxy = (ProgressRequestBody) o;
        if ((this.clickListener == null) != (bindingClickProxy.clickListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (bindingClickProxy.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (bindingClickProxy.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (bindingClickProxy.visibilityChangedListener == null)) {
            return false;
        }
        // The labelled block is left with break when the refresh flags match, both null included;
        // reaching its end means they differ and the models are unequal.
        refreshFlagMatches:
        {
            if (this.refreshFlagByScreen != null) {
                if (this.refreshFlagByScreen.equals(bindingClickProxy.refreshFlagByScreen)) {
                    break refreshFlagMatches;
                }
            } else if (bindingClickProxy.refreshFlagByScreen == null) {
                break refreshFlagMatches;
            }
            return false;
        }
        // Data is compared with MarketFinancialReportItem.equals, so that class's equals decides
        // whether bind(view, previousModel) pushes new data. The view click listener counts only as set or unset.
        if (this.financialReportData != null) {
            if (this.financialReportData.equals(bindingClickProxy.financialReportData)) {
                // With equal data, the last check is whether viewClickListener is set on both or
                // on neither.
                return (this.viewClickListener == null) == (bindingClickProxy.viewClickListener == null);
            }
        } else if (bindingClickProxy.financialReportData == null) {
            return (this.viewClickListener == null) == (bindingClickProxy.viewClickListener == null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same facts as equals in the same order, multiplying by 31 at each step; a
        // null refresh flag or null data adds 0. Example: with no listeners, a null flag, null
        // data and base hash h, the value before the last term is h*31^7, and int overflow wraps.
        int result = ((((super.hashCode() * 31 + ((this.clickListener != null) ? 1 : 0)) * 31 + ((this.unboundListener != null) ? 1 : 0)) * 31 + ((this.visibilityStateListener != null) ? 1 : 0)) * 31 + ((this.visibilityChangedListener != null) ? 1 : 0)) * 31;
        int hashCode;
        if (this.refreshFlagByScreen != null) {
            hashCode = this.refreshFlagByScreen.hashCode();
        } else {
            hashCode = 0;
        }
        int hashCode2 = (result + hashCode) * 31;
        MarketFinancialReportItem financialReportData = this.financialReportData;
        int dataHashCode = 0;
        if (financialReportData != null) {
            dataHashCode = this.financialReportData.hashCode();
        }
        // The last term is 1 when viewClickListener is set and 0 otherwise, matching the presence
        // check in equals.
        return (hashCode2 + dataHashCode) * 31 + ((this.viewClickListener != null) ? 1 : 0);
    }

    @Override
    public String toString() {
        // The entry printed as clickListener_OnClickListener is viewClickListener, not the OnModelBoundListener
        // clickListener.
        return "MarketFinancialReportItemViewModel_{" +
                "refreshFlagByScreen_String=" + refreshFlagByScreen +
                ", financialReportData_MarketFinancialReportItem=" + financialReportData +
                ", clickListener_OnClickListener=" + viewClickListener +
                "}" + super.toString();
    }

    /**
     * Pushes all three inputs every time, nulls included, in the order refresh flag, click
     * listener, data.
     */
    @Override
    public void bind(final MarketFinancialReportItemView marketFinancialReportItemView) {
        super.bind(marketFinancialReportItemView);
        marketFinancialReportItemView.setRefreshFlagByScreen(this.refreshFlagByScreen);
        marketFinancialReportItemView.setClickListener(this.viewClickListener);
        marketFinancialReportItemView.setFinancialReportData(this.financialReportData);
    }

    @Override
    public void bind(final MarketFinancialReportItemView marketFinancialReportItemView, final EpoxyModel previousModel) {
        // With a previous model of another type there is nothing to compare against, so the full
        // bind runs.
        if (!(previousModel instanceof ProgressRequestBody)) {
            this.bind(marketFinancialReportItemView);
            return;
        }
        final ProgressRequestBody bindingClickProxy = (ProgressRequestBody) previousModel;
        // This uses super.bind(view), not this.bind(view), so the fields below reach the view only when they
        // differ from the previous model.
        super.bind(marketFinancialReportItemView);
        // Same labelled-block pattern as equals: break skips the setter when the flags match, and
        // reaching setRefreshFlagByScreen means the flag changed.
        refreshFlagUnchanged:
        {
            if (this.refreshFlagByScreen != null) {
                if (this.refreshFlagByScreen.equals(bindingClickProxy.refreshFlagByScreen)) {
                    break refreshFlagUnchanged;
                }
            } else if (bindingClickProxy.refreshFlagByScreen == null) {
                break refreshFlagUnchanged;
            }
            marketFinancialReportItemView.setRefreshFlagByScreen(this.refreshFlagByScreen);
        }
        // Only a change between set and unset reaches the view here; when both models have a
        // listener, the view keeps the one it already has.
        if ((this.viewClickListener == null) != (bindingClickProxy.viewClickListener == null)) {
            marketFinancialReportItemView.setClickListener(this.viewClickListener);
        }
        // Data cases: new data set and not equal to the old, push it; new data null and old data
        // set, push null to clear it; otherwise no call.
        if (this.financialReportData != null) {
            if (!this.financialReportData.equals(bindingClickProxy.financialReportData)) {
                marketFinancialReportItemView.setFinancialReportData(this.financialReportData);
            }
        } else if (bindingClickProxy.financialReportData != null) {
            marketFinancialReportItemView.setFinancialReportData(this.financialReportData);
        }
    }

    @Nullable
    public View.OnClickListener getViewClickListener() {
        return this.viewClickListener;
    }

    /**
     * Stores a plain listener as given, and null clears the field.
     */
    @Override
    public ProgressRequestBody setViewClickListener(@Nullable final View.OnClickListener viewClickListener) {
        this.onMutation();
        this.viewClickListener = viewClickListener;
        return this;
    }

    @Override
    public ProgressRequestBody setViewClickListener(@Nullable final OnModelClickListener<ProgressRequestBody, MarketFinancialReportItemView> modelClickListener) {
        this.onMutation();
        // A null model listener clears viewClickListener instead of being wrapped.
        if (modelClickListener == null) {
            this.viewClickListener = null;
            return this;
        }
        // The wrapper is stored as a View.OnClickListener, so bind hands it to the view like a
        // plain listener.
        this.viewClickListener = new WrappedEpoxyModelClickListener<>(modelClickListener);
        return this;
    }
}
