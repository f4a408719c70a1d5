/*
 * Binds eleven fields of the short-sell hold highlight view, eight text views and three linear
 * layouts, by id under the root passed in. unbind releases this binding's reference to the view,
 * and a second call throws.
 */
package com.melritec.market.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melritec.market.R;

/** Fills ShortSellHoldHighlightDetailView's @BindView fields (what ButterKnife's processor would make). */
public class ShortSellHoldHighlightDetailView_ViewBinding implements Unbinder {
    private ShortSellHoldHighlightDetailView target;

    @UiThread
    public ShortSellHoldHighlightDetailView_ViewBinding(ShortSellHoldHighlightDetailView target, View source) {
        this.target = target;
        // Shares the id hold_tv_time with the deal view's binding, but lookups stay within this
        // root.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.hold_tv_time, "field 'tvTime'", TextView.class);
        target.marketStockShortDataEmptyProportion = Utils.findRequiredViewAsType(source, R.id.market_stock_short_data_empty_proportion, "field 'marketStockShortDataEmptyProportion'", TextView.class);
        target.marketStockShortDataNotLiquidationNum = Utils.findRequiredViewAsType(source, R.id.market_stock_short_data_not_liquidation_num, "field 'marketStockShortDataNotLiquidationNum'", TextView.class);
        // Snake-case and camel-case field names are bound the same way; only the id and class
        // matter.
        target.market_stock_short_data_last_done = Utils.findRequiredViewAsType(source, R.id.market_stock_short_data_last_done, "field 'market_stock_short_data_last_done'", TextView.class);
        target.marketStockShortDataEmptyCost = Utils.findRequiredViewAsType(source, R.id.market_stock_short_data_empty_cost, "field 'marketStockShortDataEmptyCost'", TextView.class);
        target.marketStockShortDataNotLiquidationMoney = Utils.findRequiredViewAsType(source, R.id.market_stock_short_data_not_liquidation_money, "field 'marketStockShortDataNotLiquidationMoney'", TextView.class);
        target.tv_market_stock_short_data_days_to_cover = Utils.findRequiredViewAsType(source, R.id.tv_market_stock_short_data_days_to_cover, "field 'tv_market_stock_short_data_days_to_cover'", TextView.class);
        target.market_stock_short_data_daily_short_sell = Utils.findRequiredViewAsType(source, R.id.market_stock_short_data_daily_short_sell, "field 'market_stock_short_data_daily_short_sell'", TextView.class);
        // llTwo, llTHree and llFour take the rows whose ids end in daily_short_sell_hk,
        // daily_short_sell_us and days_to_cover_us. The names follow a count, not the ids.
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_hold_short_data_daily_short_sell_hk, "field 'llTwo'", LinearLayout.class);
        target.llTHree = Utils.findRequiredViewAsType(source, R.id.ll_hold_short_data_daily_short_sell_us, "field 'llTHree'", LinearLayout.class);
        target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_hold_short_data_days_to_cover_us, "field 'llFour'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The first call nulls target, and any later call finds it null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
