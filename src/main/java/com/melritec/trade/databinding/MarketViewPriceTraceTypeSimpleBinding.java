/*
 * Holds the two views of a simple price menu: the LinearLayout root and the list inside it,
 * resolved once from an already inflated root. With no observables and no variables, the data
 * binding overrides are no-ops.
 */
package com.melritec.trade.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.trade.R;

/** Binding of market_view_price_trace_type_simple (the attached trigger price's menu of prices); binds no variables. */
public class MarketViewPriceTraceTypeSimpleBinding extends ViewDataBinding {
    public final LinearLayout llContainerSimple;
    public final RecyclerView rvPriceList;

    public MarketViewPriceTraceTypeSimpleBinding(View root) {
        super((Object) null, root, 0);
        // The cast requires the layout's root element to be a LinearLayout.
        llContainerSimple = (LinearLayout) root;
        // Its adapter and layout manager are left to the caller.
        rvPriceList = root.findViewById(R.id.rv_price_list);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
