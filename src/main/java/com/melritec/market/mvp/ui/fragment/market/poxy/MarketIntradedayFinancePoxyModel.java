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

/**
 * Epoxy model for the header row laid out by market_intradeday_header. It holds three nullable
 * titles and writes them onto a MarketIntradedayFinancePoxy view when bound.
 */
public class MarketIntradedayFinancePoxyModel extends EpoxyModel<MarketIntradedayFinancePoxy>
        implements GeneratedModel<MarketIntradedayFinancePoxy>, MarketIntradedayFinancePoxyModelBuilder {
    private OnModelBoundListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> boundListener;
    private OnModelUnboundListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> unboundListener;
    private OnModelVisibilityStateChangedListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> visibilityStateListener;
    private OnModelVisibilityChangedListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> visibilityListener;
    /**
     * Each title starts as null and na() sets it back to null. A title that was never set reaches
     * the view as null.
     */
    @Nullable
    private String titleName1 = null;
    @Nullable
    private String titleName2 = null;
    @Nullable
    private String titleName3 = null;

    @Override
    public MarketIntradedayFinancePoxyModel X9(long id) {
        super.X9(id);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel Y9(long id1, long id2) {
        super.Y9(id1, id2);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel Z9(@androidx.annotation.Nullable CharSequence key) {
        super.Z9(key);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel aa(@androidx.annotation.Nullable CharSequence key, long id) {
        super.aa(key, id);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel ba(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.ba(key1, otherKeys);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel id(@androidx.annotation.Nullable Number... ids) {
        super.ca(ids);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel fa(@LayoutRes int layoutRes) {
        super.fa(layoutRes);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel onBind(OnModelBoundListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> listener) {
        // Every mutator here calls ha() before it writes its field. Keep that call first in any
        // setter added later.
        this.ha();
        this.boundListener = listener;
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel onUnbind(OnModelUnboundListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> listener) {
        this.ha();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel onVisibilityChanged(OnModelVisibilityChangedListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> listener) {
        this.ha();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public void ka(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MarketIntradedayFinancePoxy object) {
        if (this.visibilityListener != null) {
            this.visibilityListener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.ka(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public MarketIntradedayFinancePoxyModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarketIntradedayFinancePoxyModel, MarketIntradedayFinancePoxy> listener) {
        this.ha();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public void la(int visibilityState, MarketIntradedayFinancePoxy object) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.a(this, object, visibilityState);
        }

        super.la(visibilityState, object);
    }

    /**
     * Every field goes back to its declared default before super.na(), so a reused instance
     * carries nothing over. A new field must be cleared here as well, or it leaks into the next
     * use.
     */
    @Override
    public MarketIntradedayFinancePoxyModel na() {
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.titleName1 = null;
        this.titleName2 = null;
        this.titleName3 = null;
        super.na();
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel pa() {
        super.pa();
        return this;
    }

    @Override
    @LayoutRes
    protected int P9() {
        return R.layout.market_intradeday_header;
    }

    @Override
    public MarketIntradedayFinancePoxyModel qa(boolean show) {
        super.qa(show);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.sa(callback);
        return this;
    }

    @Override
    public MarketIntradedayFinancePoxyModel setTitleName1(@Nullable String titleName1) {
        this.ha();
        this.titleName1 = titleName1;
        return this;
    }

    /**
     * This always returns the full span count, so in a grid the header fills a whole row whatever
     * its position or the item count.
     */
    @Override
    public int S9(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Nullable
    public String getTitleName1() {
        return this.titleName1;
    }

    @Override
    public MarketIntradedayFinancePoxyModel setTitleName2(@Nullable String titleName2) {
        this.ha();
        this.titleName2 = titleName2;
        return this;
    }

    @Nullable
    public String getTitleName2() {
        return this.titleName2;
    }

    @Override
    public MarketIntradedayFinancePoxyModel setTitleName3(@Nullable String titleName3) {
        this.ha();
        this.titleName3 = titleName3;
        return this;
    }

    @Nullable
    public String getTitleName3() {
        return this.titleName3;
    }

    /**
     * The unbound listener fires only after super.ta has run, the reverse of the bind-side order.
     */
    @Override
    public void ta(MarketIntradedayFinancePoxy object) {
        super.ta(object);
        if (this.unboundListener != null) {
            this.unboundListener.a(this, object);
        }

    }

    /**
     * These builder-typed id overloads only forward to the model's own overrides, so both entry
     * points change the same id state.
     */
    @Override
    public MarketIntradedayFinancePoxyModelBuilder id(@androidx.annotation.Nullable CharSequence key) {
        return this.Z9(key);
    }

    /**
     * id(Number...) calls super.ca, and this override of ca calls id(Number...). If super.ca ever
     * called ca virtually, the two would recurse without end.
     */
    @Override
    public EpoxyModel ca(@androidx.annotation.Nullable Number[] ids) {
        return this.id(ids);
    }

    @Override
    public MarketIntradedayFinancePoxyModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence[] otherKeys) {
        return this.ba(key1, otherKeys);
    }

    @Override
    public MarketIntradedayFinancePoxyModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id) {
        return this.aa(key, id);
    }

    @Override
    public boolean equals(Object o) {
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

    /**
     * Each field is folded in with factor 31. A set listener adds 1 and an unset one adds 0, so a
     * model holding listener A hashes the same as one holding listener B. This matches equals,
     * which also ignores listener identity.
     */
    @Override
    public int hashCode() {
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
    public MarketIntradedayFinancePoxyModelBuilder id(long id) {
        return this.X9(id);
    }

    @Override
    public MarketIntradedayFinancePoxyModelBuilder id(long id1, long id2) {
        return this.Y9(id1, id2);
    }

    @Override
    public MarketIntradedayFinancePoxyModelBuilder layout(@LayoutRes int layoutRes) {
        return this.fa(layoutRes);
    }

    /**
     * sa and spanSizeOverride delegate to each other through super.sa. The same recursion rule
     * holds as for ca and id.
     */
    @Override
    public EpoxyModel sa(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        return this.spanSizeOverride(callback);
    }

    @Override
    public String toString() {
        return "MarketIntradedayFinancePoxyModel_{titleName1_String=" + this.titleName1 + ", titleName2_String=" + this.titleName2
                + ", titleName3_String=" + this.titleName3 + "}" + super.toString();
    }

    /**
     * The full bind writes all three titles, title 2 first, with no null check. A null title is
     * passed on to the view.
     */
    @Override
    public void L9(MarketIntradedayFinancePoxy object) {
        super.L9(object);
        object.setTitleName2(this.titleName2);
        object.setTitleName1(this.titleName1);
        object.setTitleName3(this.titleName3);
    }

    @Override
    public void M9(MarketIntradedayFinancePoxy object, EpoxyModel previousModel) {
        // With no previous model of this class there is nothing to diff against, so it falls back
        // to the full bind.
        if (!(previousModel instanceof MarketIntradedayFinancePoxyModel)) {
            this.L9(object);
            return;
        }
        MarketIntradedayFinancePoxyModel that = (MarketIntradedayFinancePoxyModel) previousModel;
        // This calls super.L9 rather than this.L9. The latter would push every title and undo the
        // diff below.
        super.L9(object);
        // Only the titles that changed since the previous model are pushed to the view.
        if (this.titleName2 != null ? !this.titleName2.equals(that.titleName2) : that.titleName2 != null) {
            object.setTitleName2(this.titleName2);
        }
        if (this.titleName1 != null ? !this.titleName1.equals(that.titleName1) : that.titleName1 != null) {
            object.setTitleName1(this.titleName1);
        }
        if (this.titleName3 != null ? !this.titleName3.equals(that.titleName3) : that.titleName3 != null) {
            object.setTitleName3(this.titleName3);
        }
    }

    /**
     * The bound listener sees the view before afterPropsSet() is called on it. By then all titles
     * for this bind are already written.
     */
    @Override
    public void c3(MarketIntradedayFinancePoxy object, int position) {
        if (this.boundListener != null) {
            this.boundListener.a(this, object, position);
        }

        object.afterPropsSet();
    }

    @Override
    public void Q5(EpoxyViewHolder holder, MarketIntradedayFinancePoxy object, int position) {
    }

    @Override
    public MarketIntradedayFinancePoxyModel V9() {
        super.V9();
        return this;
    }
}
