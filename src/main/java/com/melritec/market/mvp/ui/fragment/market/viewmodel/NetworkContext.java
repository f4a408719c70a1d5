package com.melritec.market.mvp.ui.fragment.market.viewmodel;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.b1_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u0_2;
import com.airbnb.epoxy.z0_2;
import com.melritec.market.mvp.ui.fragment.market.entity.ExpireOptionItem;

import org.jetbrains.annotations.Nullable;

/**
 * Model for one expiring-option child view. The view is built in code by O9 rather than inflated,
 * which is why fa and P9 throw.
 */
public class NetworkContext extends s_2<MarketActiveExpiringDayOptionsChildView>
        implements b0_2<MarketActiveExpiringDayOptionsChildView>, MarketActiveExpiringDayOptionsChildViewModelBuilder {

    private u0_2<NetworkContext, MarketActiveExpiringDayOptionsChildView> clickListener;
    private z0_2<NetworkContext, MarketActiveExpiringDayOptionsChildView> unboundListener;
    private b1_2<NetworkContext, MarketActiveExpiringDayOptionsChildView> visibilityStateListener;
    private a1_2<NetworkContext, MarketActiveExpiringDayOptionsChildView> visibilityChangedListener;
    @Nullable
    private ExpireOptionItem data = null;

    @Override
    public void c3(final MarketActiveExpiringDayOptionsChildView view, final int position) {
        // The listener runs before afterPropsSet; afterPropsSet runs either way.
        if (this.clickListener != null) {
            this.clickListener.a(this, view, position);
        }
        view.afterPropsSet();
    }

    @Override
    public void Q5(final EpoxyViewHolder epoxyViewHolder, final MarketActiveExpiringDayOptionsChildView marketActiveExpiringDayOptionsChildView, final int position) {
    }

    @Override
    public NetworkContext V9() {
        super.V9();
        return this;
    }

    @Override
    public NetworkContext X9(final long id) {
        super.X9(id);
        return this;
    }

    @Override
    public NetworkContext Y9(final long id1, final long id2) {
        super.Y9(id1, id2);
        return this;
    }

    @Override
    public NetworkContext Z9(@androidx.annotation.Nullable final CharSequence charSequence) {
        super.Z9(charSequence);
        return this;
    }

    @Override
    public NetworkContext aa(@androidx.annotation.Nullable final CharSequence charSequence, final long id) {
        super.aa(charSequence, id);
        return this;
    }

    @Override
    public NetworkContext ba(@androidx.annotation.Nullable final CharSequence charSequence,
            @androidx.annotation.Nullable final CharSequence... array) {
        super.ba(charSequence, array);
        return this;
    }

    @Override
    public NetworkContext id(@androidx.annotation.Nullable final Number... array) {
        // This must call super.ca, since ca below calls back into this method.
        super.ca(array);
        return this;
    }

    @Override
    public NetworkContext fa(@LayoutRes final int layoutRes) {
        // This throws on every call. The view always comes from O9, so layout(int) cannot be used
        // on this model.
        throw new UnsupportedOperationException(new StringBuilder().append("Layout resources are unsupported with programmatic views.").toString());
    }

    @Override
    public NetworkContext setClickListener(final u0_2<NetworkContext, MarketActiveExpiringDayOptionsChildView> listener) {
        this.ha();
        this.clickListener = listener;
        return this;
    }

    @Override
    public NetworkContext setUnboundListener(final z0_2<NetworkContext, MarketActiveExpiringDayOptionsChildView> listener) {
        this.ha();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public NetworkContext setVisibilityChangedListener(final a1_2<NetworkContext, MarketActiveExpiringDayOptionsChildView> listener) {
        this.ha();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    public void ka(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final MarketActiveExpiringDayOptionsChildView marketActiveExpiringDayOptionsChildView) {
        // The listener sees the raw figures before the superclass does.
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.a(this, marketActiveExpiringDayOptionsChildView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.ka(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, marketActiveExpiringDayOptionsChildView);
    }

    @Override
    public NetworkContext setVisibilityStateListener(final b1_2<NetworkContext, MarketActiveExpiringDayOptionsChildView> listener) {
        this.ha();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    @LayoutRes
    protected int P9() {
        // This also throws; nothing may ask this model for a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void la(final int visibilityState, final MarketActiveExpiringDayOptionsChildView marketActiveExpiringDayOptionsChildView) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.a(this, marketActiveExpiringDayOptionsChildView, visibilityState);
        }
        super.la(visibilityState, marketActiveExpiringDayOptionsChildView);
    }

    @Override
    public NetworkContext na() {
        // This clears data and all listeners. There are no assigned-attribute flags in this class.
        this.clickListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityChangedListener = null;
        this.data = null;
        super.na();
        return this;
    }

    @Override
    public NetworkContext pa() {
        super.pa();
        return this;
    }

    @Override
    public int S9(final int totalSpanCount, final int position, final int itemCount) {
        // The item always takes every span. With 3 spans in total it takes all 3, whatever
        // position and itemCount are.
        return totalSpanCount;
    }

    @Override
    protected int T9() {
        return 0;
    }

    @Override
    public NetworkContext qa(final boolean show) {
        super.qa(show);
        return this;
    }

    @Override
    public NetworkContext spanSizeOverride(@androidx.annotation.Nullable final s_2.c callback) {
        // This must call super.sa, since sa below calls back into this method.
        super.sa(callback);
        return this;
    }

    @Override
    public void ta(final MarketActiveExpiringDayOptionsChildView marketActiveExpiringDayOptionsChildView) {
        // Unlike ProgressRequestBody, nothing on the view is cleared after the unbound listener
        // runs.
        super.ta(marketActiveExpiringDayOptionsChildView);
        if (this.unboundListener != null) {
            this.unboundListener.a(this, marketActiveExpiringDayOptionsChildView);
        }
    }

    @Override
    public MarketActiveExpiringDayOptionsChildViewModelBuilder id(@androidx.annotation.Nullable final CharSequence charSequence) {
        return this.Z9(charSequence);
    }

    @Override
    public s_2 ca(@androidx.annotation.Nullable final Number[] array) {
        return this.id(array);
    }

    @Override
    public MarketActiveExpiringDayOptionsChildViewModelBuilder id(@androidx.annotation.Nullable final CharSequence charSequence,
            @androidx.annotation.Nullable final CharSequence[] array) {
        return this.ba(charSequence, array);
    }

    @Override
    public MarketActiveExpiringDayOptionsChildViewModelBuilder id(@androidx.annotation.Nullable final CharSequence charSequence, final long id) {
        return this.aa(charSequence, id);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NetworkContext)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final NetworkContext bindingClickProxy = (NetworkContext) o;
        // Listeners count only as set or unset, so replacing one non-null listener with another
        // keeps the models equal.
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
        // Null data equals null data. Otherwise ExpireOptionItem.equals decides, and M9 relies on
        // the same check.
        if (this.data != null) {
            if (this.data.equals(bindingClickProxy.data)) {
                return true;
            }
        } else if (bindingClickProxy.data == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each set listener adds 1. With super.hashCode() of 1 and no listeners this is 31^5 =
        // 28629151 before data's hash is added. Null data adds 0.
        final int result = ((((super.hashCode() * 31 + ((this.clickListener != null) ? 1 : 0)) * 31 + ((this.unboundListener != null) ? 1 : 0)) * 31 + ((this.visibilityStateListener != null) ? 1 : 0)) * 31 + ((this.visibilityChangedListener != null) ? 1 : 0)) * 31;
        final ExpireOptionItem data = this.data;
        int dataHashCode = 0;
        if (data != null) {
            dataHashCode = this.data.hashCode();
        }
        return result + dataHashCode;
    }

    @Override
    public MarketActiveExpiringDayOptionsChildViewModelBuilder id(final long id) {
        return this.X9(id);
    }

    @Override
    public MarketActiveExpiringDayOptionsChildViewModelBuilder id(final long id1, final long id2) {
        return this.Y9(id1, id2);
    }

    @Override
    public s_2 sa(@androidx.annotation.Nullable final s_2.c callback) {
        return this.spanSizeOverride(callback);
    }

    @Override
    public String toString() {
        return "MarketActiveExpiringDayOptionsChildViewModel_{" +
                "data_ExpireOptionItem=" + data +
                "}" + super.toString();
    }

    @Override
    public void L9(final MarketActiveExpiringDayOptionsChildView marketActiveExpiringDayOptionsChildView) {
        super.L9(marketActiveExpiringDayOptionsChildView);
        marketActiveExpiringDayOptionsChildView.setData(this.data);
    }

    @Override
    public void M9(final MarketActiveExpiringDayOptionsChildView marketActiveExpiringDayOptionsChildView, final s_2 previousModel) {
        // A previous model of another class cannot be compared against, so the data is fully
        // bound.
        if (!(previousModel instanceof NetworkContext)) {
            this.L9(marketActiveExpiringDayOptionsChildView);
            return;
        }
        final NetworkContext marketActiveExpiringDayOptionsChildViewModel_ = (NetworkContext) previousModel;
        // This uses super.L9 so that setData runs only when the data differs.
        super.L9(marketActiveExpiringDayOptionsChildView);
        // setData(null) is called when the previous model had data and this one has none, so the
        // view must accept null.
        if (this.data != null) {
            if (!this.data.equals(marketActiveExpiringDayOptionsChildViewModel_.data)) {
                marketActiveExpiringDayOptionsChildView.setData(this.data);
            }
        } else if (marketActiveExpiringDayOptionsChildViewModel_.data != null) {
            marketActiveExpiringDayOptionsChildView.setData(this.data);
        }
    }

    @Override
    public MarketActiveExpiringDayOptionsChildView O9(final ViewGroup viewGroup) {
        MarketActiveExpiringDayOptionsChildView view = new MarketActiveExpiringDayOptionsChildView(viewGroup.getContext());
        // Wrap_content on both axes with margin-capable params, set before the view is returned.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Nullable
    public ExpireOptionItem getData() {
        return this.data;
    }

    @Override
    public NetworkContext setData(@Nullable final ExpireOptionItem data) {
        // ha() runs before the field changes, as in every setter.
        this.ha();
        this.data = data;
        return this;
    }
}
