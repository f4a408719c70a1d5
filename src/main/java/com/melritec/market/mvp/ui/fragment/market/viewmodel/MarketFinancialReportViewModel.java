/*
 * Describes one full-width row in an Epoxy list that shows a MarketFinancialReportView. The row
 * holds a refresh flag string, a list of tabs, a map from string keys to lists of report items,
 * and an optional visible listener. Chained setters call onMutation() before storing each value.
 * bind copies the values into the view; when the previous model for the same view is of this
 * class, it copies only the values that differ. After binding, handlePostBind runs the bound
 * listener and then the view's bindData(). equals and hashCode use the same fields, and count each
 * listener only as present or absent.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketFinancialReportItem;
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankFirstTag;

import java.util.BitSet;
import java.util.List;
import java.util.Map;

import listener.CommonVisibleListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * desc   : 财报
 */
public class MarketFinancialReportViewModel extends EpoxyModel<MarketFinancialReportView>
        implements GeneratedModel<MarketFinancialReportView>, MarketFinancialReportViewModelBuilder {

    /**
     * Optional lifecycle callbacks set through onBind, onUnbind, onVisibilityStateChanged and
     * onVisibilityChanged. Each is called with this model and the view. equals and hashCode look
     * only at whether each one is null.
     */
    private OnModelBoundListener<MarketFinancialReportViewModel, MarketFinancialReportView> onBindListener_listener;
    private OnModelUnboundListener<MarketFinancialReportViewModel, MarketFinancialReportView> onUnbindListener_listener;
    private OnModelVisibilityStateChangedListener<MarketFinancialReportViewModel, MarketFinancialReportView> onVisibilityStateChangedListener_listener;
    private OnModelVisibilityChangedListener<MarketFinancialReportViewModel, MarketFinancialReportView> onVisibilityChangedListener_listener;
    /**
     * One bit per required setter: refreshFlagByScreen sets bit 0, tabDataMap bit 1 and tabs bit
     * 2. visibleListener is optional and sets none. reset() clears all bits.
     */
    private final BitSet assignedFlags_MarketFinancialReportFragment_epoxyGeneratedModel = new BitSet(4);
    /**
     * Passed to the view by setRefreshFlagByScreen on bind. It is null on a new instance and after
     * reset(), so the diff bind and equals check for null before calling equals.
     */
    @NotNull
    private String refreshFlagByScreen;
    /**
     * Compared with Map.equals, so two different map objects with equal entries count as unchanged
     * and are not sent to the view again on a diff bind.
     */
    @NotNull
    private Map<String, ? extends List<MarketFinancialReportItem>> tabDataMap;
    /**
     * Compared with List.equals: the same tags in the same order are equal, while a reordered list
     * counts as a change.
     */
    @NotNull
    private List<MarketRankFirstTag> tabs;
    /**
     * Optional, and its setter sets no flag bit. It is pushed to the view on bind and cleared from
     * the view in unbind.
     */
    @Nullable
    private CommonVisibleListener<Object> visibleListener = null;

    /**
     * Sets the model id from a list of numbers through EpoxyModel.id(Number...) and returns this
     * model for chaining.
     */
    @Override
    public MarketFinancialReportViewModel idNumbers(@androidx.annotation.Nullable Number... other) {
        super.id(other);
        return this;
    }

    /**
     * onMutation() lets Epoxy reject the change once the model has been added to a controller, so
     * set every value while building.
     */
    @Override
    public MarketFinancialReportViewModel refreshFlagByScreen(@NotNull String refreshFlagByScreen) {
        // The flag bit is set before onMutation() and the assignment. Keep each bit index tied to its own
        // field when adding or reordering setters.
        this.assignedFlags_MarketFinancialReportFragment_epoxyGeneratedModel.set(0);
        this.onMutation();
        this.refreshFlagByScreen = refreshFlagByScreen;
        return this;
    }

    /**
     * Views of this model are built in code by buildView, so any call to layout(...) fails with
     * UnsupportedOperationException.
     */
    @Override
    public MarketFinancialReportViewModel layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @NotNull
    public String getRefreshFlagByScreen() {
        return this.refreshFlagByScreen;
    }

    /**
     * Listener setters call onMutation() like the data setters, because whether a listener is set
     * is part of equals.
     */
    @Override
    public MarketFinancialReportViewModel onBind(OnModelBoundListener<MarketFinancialReportViewModel, MarketFinancialReportView> onBindListener) {
        this.onMutation();
        this.onBindListener_listener = onBindListener;
        return this;
    }

    @Override
    public MarketFinancialReportViewModel onUnbind(OnModelUnboundListener<MarketFinancialReportViewModel, MarketFinancialReportView> onUnbindListener) {
        this.onMutation();
        this.onUnbindListener_listener = onUnbindListener;
        return this;
    }

    @Override
    public MarketFinancialReportViewModel onVisibilityChanged(OnModelVisibilityChangedListener<MarketFinancialReportViewModel, MarketFinancialReportView> onVisibilityChangedListener) {
        this.onMutation();
        this.onVisibilityChangedListener_listener = onVisibilityChangedListener;
        return this;
    }

    /**
     * The listener sees the visibility numbers before EpoxyModel handles them.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketFinancialReportView view) {
        if (this.onVisibilityChangedListener_listener != null) {
            this.onVisibilityChangedListener_listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public MarketFinancialReportViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketFinancialReportViewModel, MarketFinancialReportView> onVisibilityStateChangedListener) {
        this.onMutation();
        this.onVisibilityStateChangedListener_listener = onVisibilityStateChangedListener;
        return this;
    }

    /**
     * No layout id exists for this model; it refuses for the same reason as layout(...).
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Order: the registered listener, then the view's handleVisibilityState, then the superclass.
     * The view therefore receives each visibility state even when no listener is set.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketFinancialReportView view) {
        if (this.onVisibilityStateChangedListener_listener != null) {
            this.onVisibilityStateChangedListener_listener.onVisibilityStateChanged(this, view, visibilityState);
        }

        view.handleVisibilityState(visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Returns the model to the state of a new instance so it can be reused. All listeners and
     * values become null and every flag bit is cleared; then EpoxyModel resets its own state.
     */
    @Override
    public MarketFinancialReportViewModel reset() {
        this.onBindListener_listener = null;
        this.onUnbindListener_listener = null;
        this.onVisibilityStateChangedListener_listener = null;
        this.onVisibilityChangedListener_listener = null;
        this.assignedFlags_MarketFinancialReportFragment_epoxyGeneratedModel.clear();
        this.refreshFlagByScreen = null;
        this.tabDataMap = null;
        this.tabs = null;
        this.visibleListener = null;
        super.reset();
        return this;
    }

    @Override
    public MarketFinancialReportViewModel show() {
        super.show();
        return this;
    }

    /**
     * The default span is the full row: in a grid with 3 spans this returns 3, so the row holds
     * only this item. A callback passed to overrideSpanSize can supply another size.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public MarketFinancialReportViewModel overrideSpanSize(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public MarketFinancialReportViewModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Sets flag bit 1 before storing, like refreshFlagByScreen. The map reference is stored as
     * given, so later changes to its lists also change what bind and equals see.
     */
    @Override
    public MarketFinancialReportViewModel tabDataMap(@NotNull Map<String, ? extends List<MarketFinancialReportItem>> tabDataMap) {
        this.assignedFlags_MarketFinancialReportFragment_epoxyGeneratedModel.set(1);
        this.onMutation();
        this.tabDataMap = tabDataMap;
        return this;
    }

    @NotNull
    public Map<String, ? extends List<MarketFinancialReportItem>> getTabDataMap() {
        return this.tabDataMap;
    }

    /**
     * No work is done before bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketFinancialReportView object, int position) {
    }

    /**
     * Returns a fixed 0 rather than a type taken from a layout resource, which this model lacks.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Sets flag bit 2; the list is stored as given.
     */
    @Override
    public MarketFinancialReportViewModel tabs(@NotNull List<MarketRankFirstTag> tabs) {
        this.assignedFlags_MarketFinancialReportFragment_epoxyGeneratedModel.set(2);
        this.onMutation();
        this.tabs = tabs;
        return this;
    }

    @NotNull
    public List<MarketRankFirstTag> getTabs() {
        return this.tabs;
    }

    /**
     * Runs EpoxyModel's unbind, then the unbind listener, then removes the visible listener from
     * the view. This stops a recycled view from keeping the listener of a model it no longer
     * shows.
     */
    @Override
    public void unbind(MarketFinancialReportView object) {
        super.unbind(object);
        if (this.onUnbindListener_listener != null) {
            this.onUnbindListener_listener.onModelUnbound(this, object);
        }

        object.setVisibleListener(null);
    }

    /**
     * Changes no flag bit, so leaving it unset is allowed; passing null later clears it.
     */
    @Override
    public MarketFinancialReportViewModel visibleListener(@Nullable CommonVisibleListener<Object> visibleListener) {
        this.onMutation();
        this.visibleListener = visibleListener;
        return this;
    }

    @Nullable
    public CommonVisibleListener<Object> getVisibleListener() {
        return this.visibleListener;
    }

    /**
     * Full bind: pushes every value, nulls included, in the order flag, tabs, map, listener. The
     * view's bindData() is called later, in handlePostBind.
     */
    @Override
    public void bind(MarketFinancialReportView view) {
        super.bind(view);
        view.setRefreshFlagByScreen(this.refreshFlagByScreen);
        view.setTabs(this.tabs);
        view.setTabDataMap(this.tabDataMap);
        view.setVisibleListener(this.visibleListener);
    }

    /**
     * Diff bind, used when the view last showed another model. A previous model of another class
     * gets a full bind. Otherwise a value reaches the view only if it changed: if the old tabs
     * were [A, B] and the new tabs are an equal [A, B], setTabs is skipped, but a change from a
     * list to null still calls setTabs(null).
     */
    @Override
    public void bind(MarketFinancialReportView view, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof MarketFinancialReportViewModel)) {
            this.bind(view);
        } else {
            MarketFinancialReportViewModel that = (MarketFinancialReportViewModel) previouslyBoundModel;
            super.bind(view);
            if (this.refreshFlagByScreen == null) {
                if (that.refreshFlagByScreen != null) {
                    view.setRefreshFlagByScreen(this.refreshFlagByScreen);
                }
            } else if (!this.refreshFlagByScreen.equals(that.refreshFlagByScreen)) {
                view.setRefreshFlagByScreen(this.refreshFlagByScreen);
            }

            if (this.tabs == null) {
                if (that.tabs != null) {
                    view.setTabs(this.tabs);
                }
            } else if (!this.tabs.equals(that.tabs)) {
                view.setTabs(this.tabs);
            }

            if (this.tabDataMap == null) {
                if (that.tabDataMap != null) {
                    view.setTabDataMap(this.tabDataMap);
                }
            } else if (!this.tabDataMap.equals(that.tabDataMap)) {
                view.setTabDataMap(this.tabDataMap);
            }

            // Only a change between null and non-null reaches the view. Two different non-null
            // listeners count as the same here, as they do in equals and hashCode.
            if ((this.visibleListener == null) != (that.visibleListener == null)) {
                view.setVisibleListener(this.visibleListener);
            }
        }
    }

    /**
     * Creates the view from the parent's context with full parent width and content height, using
     * margin layout params.
     */
    @Override
    public MarketFinancialReportView buildView(ViewGroup parent) {
        MarketFinancialReportView epoxyView = new MarketFinancialReportView(parent.getContext());
        epoxyView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return epoxyView;
    }

    /**
     * Runs after bind, so the bound listener gets this model, the view and its adapter position.
     * Then the view's bindData() works on the values bind has just set.
     */
    @Override
    public void handlePostBind(MarketFinancialReportView object, int position) {
        if (this.onBindListener_listener != null) {
            this.onBindListener_listener.onModelBound(this, object, position);
        }

        object.bindData();
    }

    /**
     * Two models are equal when EpoxyModel's state matches, each listener is set in both or in
     * neither, and the three data values are equal or both null. Which listener object is set does
     * not matter.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MarketFinancialReportViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            MarketFinancialReportViewModel that = (MarketFinancialReportViewModel) o;
            if ((this.onBindListener_listener == null) != (that.onBindListener_listener == null)) {
                return false;
            } else if ((this.onUnbindListener_listener == null) != (that.onUnbindListener_listener == null)) {
                return false;
            } else if ((this.onVisibilityStateChangedListener_listener == null) != (that.onVisibilityStateChangedListener_listener == null)) {
                return false;
            } else if ((this.onVisibilityChangedListener_listener == null) != (that.onVisibilityChangedListener_listener == null)) {
                return false;
            } else {
                if (this.refreshFlagByScreen != null) {
                    if (!this.refreshFlagByScreen.equals(that.refreshFlagByScreen)) {
                        return false;
                    }
                } else if (that.refreshFlagByScreen != null) {
                    return false;
                }

                if (this.tabDataMap != null) {
                    if (!this.tabDataMap.equals(that.tabDataMap)) {
                        return false;
                    }
                } else if (that.tabDataMap != null) {
                    return false;
                }

                if (this.tabs != null) {
                    if (!this.tabs.equals(that.tabs)) {
                        return false;
                    }
                } else if (that.tabs != null) {
                    return false;
                }

                if ((this.visibleListener == null) != (that.visibleListener == null)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Mirrors equals: each listener adds 1 or 0 and each value adds its own hash, folded as result
     * = 31 * result + part. With every field null, each of the eight steps only multiplies by 31,
     * so the result is the superclass hash times 31 to the eighth power, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener_listener != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_listener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_listener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_listener != null ? 1 : 0);
        result = 31 * result + (this.refreshFlagByScreen != null ? this.refreshFlagByScreen.hashCode() : 0);
        result = 31 * result + (this.tabDataMap != null ? this.tabDataMap.hashCode() : 0);
        result = 31 * result + (this.tabs != null ? this.tabs.hashCode() : 0);
        result = 31 * result + (this.visibleListener != null ? 1 : 0);
        return result;
    }

    /**
     * These builder id methods forward to the matching EpoxyModel id overloads below, each of
     * which returns this model.
     */
    @Override
    public MarketFinancialReportViewModelBuilder idString(@androidx.annotation.Nullable CharSequence orderKey) {
        return this.id(orderKey);
    }

    @Override
    public MarketFinancialReportViewModelBuilder idStringArray(@androidx.annotation.Nullable CharSequence idWithFormat, @androidx.annotation.Nullable CharSequence... formatArgs) {
        return this.id(idWithFormat, formatArgs);
    }

    @Override
    public MarketFinancialReportViewModelBuilder idLong(long id) {
        return this.id(id);
    }

    @Override
    public MarketFinancialReportViewModelBuilder idLongs(long id1, long id2) {
        return this.id(id1, id2);
    }

    @Override
    public MarketFinancialReportViewModelBuilder idStringLong(@androidx.annotation.Nullable CharSequence orderKey, long downloadsCount) {
        return this.id(orderKey, downloadsCount);
    }

    /**
     * Routes the array form through idNumbers, so both set the id the same way.
     */
    @Override
    public EpoxyModel id(@androidx.annotation.Nullable Number[] numbers) {
        return this.idNumbers(numbers);
    }

    /**
     * Routes spanSizeOverride through overrideSpanSize, which stores the callback in EpoxyModel.
     */
    @Override
    public EpoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        return this.overrideSpanSize(spanSizeOverrideCallback);
    }

    @Override
    public MarketFinancialReportViewModel hide() {
        super.hide();
        return this;
    }

    @Override
    public MarketFinancialReportViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketFinancialReportViewModel id(@androidx.annotation.Nullable CharSequence idWithFormat, long formatArg) {
        super.id(idWithFormat, formatArg);
        return this;
    }

    @Override
    public MarketFinancialReportViewModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketFinancialReportViewModel id(@androidx.annotation.Nullable CharSequence idWithFormat, @androidx.annotation.Nullable CharSequence... formatArgs) {
        super.id(idWithFormat, formatArgs);
        return this;
    }

    @Override
    public MarketFinancialReportViewModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Lists the four data values and then appends EpoxyModel's own string; listeners are not
     * shown.
     */
    @Override
    public String toString() {
        return "MarketFinancialReportViewModel_{refreshFlagByScreen_String=" + this.refreshFlagByScreen + ", tabDataMap_Map=" + this.tabDataMap + ", tabs_List=" + this.tabs + ", visibleListener_ICommonVisibleListener=" + this.visibleListener + "}" + super.toString();
    }
}
