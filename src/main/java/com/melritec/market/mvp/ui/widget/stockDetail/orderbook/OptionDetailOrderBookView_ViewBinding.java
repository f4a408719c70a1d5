/*
 * Connects an OptionDetailOrderBookView to its child views and later releases them. The
 * constructor finds seven views by id in the source view and stores each one in a field of the
 * target. Each lookup also checks the view's type, so the source must already contain every id.
 * unbind sets all those fields back to null, and it can only be called once.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.orderbook;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.BuySellPercentView;

/** Binds the option order book's views by id (what ButterKnife makes). */
public class OptionDetailOrderBookView_ViewBinding implements Unbinder {
    private OptionDetailOrderBookView target;

    @UiThread
    public OptionDetailOrderBookView_ViewBinding(OptionDetailOrderBookView target, View source) {
        this.target = target;
        // If the id is missing or the view has the wrong type, the lookup throws, and the quoted
        // field name appears in the error message.
        target.buyOrderBook = Utils.findRequiredViewAsType(source, R.id.buy_order_book, "field 'buyOrderBook'", OptionOrderBookView.class);
        target.saleOrderBook = Utils.findRequiredViewAsType(source, R.id.sale_order_book, "field 'saleOrderBook'", OptionOrderBookView.class);
        target.titleSellOrderBookTv = Utils.findRequiredViewAsType(source, R.id.title_sell_order_book_tv, "field 'titleSellOrderBookTv'", TextView.class);
        target.titleBuyOrderBookTv = Utils.findRequiredViewAsType(source, R.id.title_buy_order_book_tv, "field 'titleBuyOrderBookTv'", TextView.class);
        target.tvBuyPercent = Utils.findRequiredViewAsType(source, R.id.tv_buy_percent, "field 'tvBuyPercent'", TextView.class);
        target.tvSellPercent = Utils.findRequiredViewAsType(source, R.id.tv_sell_percent, "field 'tvSellPercent'", TextView.class);
        target.viewBuySellPercent = Utils.findRequiredViewAsType(source, R.id.view_buy_sell_percent, "field 'viewBuySellPercent'", BuySellPercentView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionDetailOrderBookView target = this.target;
        // A second unbind reaches this check with a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a repeat call hits the check above rather
        // than touching the view again.
        this.target = null;
        target.buyOrderBook = null;
        target.saleOrderBook = null;
        target.titleSellOrderBookTv = null;
        target.titleBuyOrderBookTv = null;
        target.tvBuyPercent = null;
        target.tvSellPercent = null;
        target.viewBuySellPercent = null;
    }
}
