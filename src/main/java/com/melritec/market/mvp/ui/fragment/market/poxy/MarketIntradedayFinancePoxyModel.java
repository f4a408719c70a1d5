/*
 * Carries three optional header titles for an Epoxy list and writes them onto a
 * MarketIntradedayFinancePoxy view. bind(view) writes all three titles, and bind(view,
 * previousModel) writes only the titles that differ from a previous model of the same class.
 * equals and hashCode cover the titles and whether each listener is set, which is what Epoxy's
 * diffing uses to spot a change. After a bind, handlePostBind calls the bound listener and then
 * the view's afterPropsSet(). unbind runs EpoxyModel's own unbind before the unbound listener.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.melritec.market.R;

import org.jetbrains.annotations.Nullable;

public class MarketIntradedayFinancePoxyModel extends EpoxyModel<MarketIntradedayFinancePoxy>
        implements GeneratedModel<MarketIntradedayFinancePoxy>, MarketIntradedayFinancePoxyModelBuilder {
    /**
     * Listeners are kept as given. Only their presence feeds equals and hashCode, so replacing one
     * lambda with another leaves two models equal.
     */
    private OnModelBoundListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> boundListener;
    private OnModelUnboundListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> unboundListener;
    private OnModelVisibilityStateChangedListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> visibilityStateListener;
    private OnModelVisibilityChangedListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> visibilityListener;
    /**
     * Each title starts as null and reset() sets it back to null. A title that was never set reaches
     * the view as null.
     */
    @Nullable
    private String titleName1 = null;
    @Nullable
    private String titleName2 = null;
    @Nullable
    private String titleName3 = null;

    /**
     * The id, layout, show, hide and spanSizeOverride overrides only delegate to EpoxyModel and
     * return this, narrowing the return type so chains stay on this class.
     */
    @Override
    public MarketIntradedayFinancePoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel onBind(OnModelBoundListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> listener) {
        // Every mutator here calls onMutation() before it writes its field. Keep that call first in any
        // setter added later.
        this.onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel onUnbind(OnModelUnboundListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> listener) {
        this.onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel onVisibilityChanged(OnModelVisibilityChangedListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> listener) {
        this.onMutation();
        this.visibilityListener = listener;
        return this;
    }

    /**
     * The model's own listener hears the visibility change first, with this model as its first
     * argument, and EpoxyModel's handling runs afterwards.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketIntradedayFinancePoxy object) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public MarketIntradedayFinancePoxyModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> listener) {
        this.onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MarketIntradedayFinancePoxy object) {
        // The visibility state goes unchanged to the listener, then to EpoxyModel.
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Every field goes back to its declared default before super.reset(), so a reused instance
     * carries nothing over. A new field must be cleared here as well, or it leaks into the next
     * use.
     */
    @Override
    public MarketIntradedayFinancePoxyModel reset() {
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.titleName1 = null;
        this.titleName2 = null;
        this.titleName3 = null;
        super.reset();
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel show() {
        super.show();
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Epoxy uses this header layout unless layout(int) set another.
        return R.layout.market_intradeday_header;
    }

    @Override
    public MarketIntradedayFinancePoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel setTitleName1(@Nullable String titleName1) {
        this.onMutation();
        this.titleName1 = titleName1;
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Nullable
    public String getTitleName1() {
        return this.titleName1;
    }

    @Override
    public MarketIntradedayFinancePoxyModel setTitleName2(@Nullable String titleName2) {
        this.onMutation();
        this.titleName2 = titleName2;
        return this;
    }

    @Nullable
    public String getTitleName2() {
        return this.titleName2;
    }

    @Override
    public MarketIntradedayFinancePoxyModel setTitleName3(@Nullable String titleName3) {
        this.onMutation();
        this.titleName3 = titleName3;
        return this;
    }

    @Nullable
    public String getTitleName3() {
        return this.titleName3;
    }

    /**
     * The unbound listener fires only after super.unbind has run, the reverse of the bind-side order.
     */
    @Override
    public void unbind(MarketIntradedayFinancePoxy object) {
        super.unbind(object);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, object);
        }

    }

    @Override
    public boolean equals(Object o) {
        // Returns false at the first difference, in this order: class, EpoxyModel's state via
        // super.equals, listener presence, then each title.
        if (o == this) {
            return true;
        }
        if (!(o instanceof MarketIntradedayFinancePoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MarketIntradedayFinancePoxyModel that = (MarketIntradedayFinancePoxyModel) o;
        // Listeners only count by whether they are set.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        // The title comparison is null-safe. A null title equals only another null title, so null
        // against any non-null title counts as a difference.
        if (this.titleName1 != null ? !this.titleName1.equals(that.titleName1) : that.titleName1 != null) {
            return false;
        }
        if (this.titleName2 != null ? !this.titleName2.equals(that.titleName2) : that.titleName2 != null) {
            return false;
        }
        if (this.titleName3 != null ? !this.titleName3.equals(that.titleName3) : that.titleName3 != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same inputs as equals, with 31 as the multiplier. With all titles null and no
        // listeners, each of the seven steps only multiplies by 31, giving super.hashCode() times
        // 31 to the seventh power, with int overflow wrapping.
        int result = super.hashCode();
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.titleName1 != null ? this.titleName1.hashCode() : 0);
        result = 31 * result + (this.titleName2 != null ? this.titleName2.hashCode() : 0);
        result = 31 * result + (this.titleName3 != null ? this.titleName3.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the three titles but not the listeners, then appends EpoxyModel's own string.
        return "MarketIntradedayFinancePoxyModel_{titleName1_String=" + this.titleName1 + ", titleName2_String=" + this.titleName2
                + ", titleName3_String=" + this.titleName3 + "}" + super.toString();
    }

    @Override
    public void bind(MarketIntradedayFinancePoxy object) {
        // Writes titleName2 before titleName1 and titleName3, and the diffing bind below keeps the
        // same order.
        super.bind(object);
        object.setTitleName2(this.titleName2);
        object.setTitleName1(this.titleName1);
        object.setTitleName3(this.titleName3);
    }

    @Override
    public void bind(MarketIntradedayFinancePoxy object, EpoxyModel previousModel) {
        // A previous model of another class, or a null one (null fails instanceof), gets the full
        // bind.
        if (!(previousModel instanceof MarketIntradedayFinancePoxyModel)) {
            this.bind(object);
            return;
        }
        MarketIntradedayFinancePoxyModel that = (MarketIntradedayFinancePoxyModel) previousModel;
        // This calls super.bind(view) rather than this.bind(view). The latter would push every title and undo the
        // diff below.
        super.bind(object);
        // Only the titles that changed since the previous model are pushed to the view.
        if (this.titleName2 != null ? !this.titleName2.equals(that.titleName2) : that.titleName2 != null) {
            // Example: with previous titles A, B, C and current titles A, X, C, only this call
            // runs, with X. The checks for titleName1 and titleName3 find no change.
            object.setTitleName2(this.titleName2);
        }
        if (this.titleName1 != null ? !this.titleName1.equals(that.titleName1) : that.titleName1 != null) {
            object.setTitleName1(this.titleName1);
        }
        if (this.titleName3 != null ? !this.titleName3.equals(that.titleName3) : that.titleName3 != null) {
            object.setTitleName3(this.titleName3);
        }
    }

    @Override
    public void handlePostBind(MarketIntradedayFinancePoxy object, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, object, position);
        }

        object.afterPropsSet();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MarketIntradedayFinancePoxy object, int position) {
    }

    @Override
    public MarketIntradedayFinancePoxyModel hide() {
        super.hide();
        return this;
    }
}
