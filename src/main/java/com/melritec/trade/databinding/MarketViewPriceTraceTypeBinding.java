/*
 * Binds the price input's menu: a list of prices plus four checkable choice rows, each a
 * CheckableLinearLayout with a title and a description CheckedTextView. References are resolved
 * once from an already inflated root. No observables are registered and no variables are bound, so
 * every override is a no-op.
 */
package com.melritec.trade.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.mdtrade.widget.normal.CheckableLinearLayout;
import com.melritec.trade.R;

/** Binding of market_view_price_trace_type (the price input's menu); binds no variables. */
public class MarketViewPriceTraceTypeBinding extends ViewDataBinding {
    public final LinearLayout llContainer;
    public final RecyclerView rvPrice;
    /**
     * Each choice row comes with its own title and description fields. The binding sets no checked
     * state on any of them; that is left to callers.
     */
    public final CheckableLinearLayout itemBuyOne;
    public final CheckedTextView tvBuyOneTitle;
    public final CheckedTextView tvBuyOneDesc;
    public final CheckableLinearLayout itemMarket;
    public final CheckedTextView tvMarketTitle;
    public final CheckedTextView tvMarketDesc;
    public final CheckableLinearLayout itemSellOne;
    public final CheckedTextView tvSellOneTitle;
    public final CheckedTextView tvSellOneDesc;
    public final CheckableLinearLayout itemMiddle;
    public final CheckedTextView tvMiddleTitle;
    public final CheckedTextView tvMiddleDesc;

    public MarketViewPriceTraceTypeBinding(View root) {
        super((Object) null, root, 0);
        // The root is the container itself; the cast requires the layout's root to be a
        // LinearLayout.
        llContainer = (LinearLayout) root;
        // No adapter or layout manager is set here, and a RecyclerView shows nothing until both
        // are attached.
        rvPrice = root.findViewById(R.id.rv_price);
        itemBuyOne = root.findViewById(R.id.item_buy_one);
        tvBuyOneTitle = root.findViewById(R.id.tv_buy_one_title);
        tvBuyOneDesc = root.findViewById(R.id.tv_buy_one_desc);
        itemMarket = root.findViewById(R.id.item_market);
        tvMarketTitle = root.findViewById(R.id.tv_market_title);
        tvMarketDesc = root.findViewById(R.id.tv_market_desc);
        itemSellOne = root.findViewById(R.id.item_sell_one);
        tvSellOneTitle = root.findViewById(R.id.tv_sell_one_title);
        tvSellOneDesc = root.findViewById(R.id.tv_sell_one_desc);
        itemMiddle = root.findViewById(R.id.item_middle);
        tvMiddleTitle = root.findViewById(R.id.tv_middle_title);
        tvMiddleDesc = root.findViewById(R.id.tv_middle_desc);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
