/*
 * Connects StockDetailOrderBookHorizontalView's single dealOrderBookView field to the view with id
 * order_book_view, checking that the view is a DealOrderBookHorizontalView. unbind clears that
 * field, and a second call throws IllegalStateException.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.orderbook.horizontal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melritec.market.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Fills StockDetailOrderBookHorizontalView's @BindView fields (what ButterKnife's processor would make). */
public class StockDetailOrderBookHorizontalView_ViewBinding implements Unbinder {
    private StockDetailOrderBookHorizontalView target;

    @UiThread
    public StockDetailOrderBookHorizontalView_ViewBinding(StockDetailOrderBookHorizontalView target, View source) {
        this.target = target;
        target.dealOrderBookView = Utils.findRequiredViewAsType(source, R.id.order_book_view, "field 'dealOrderBookView'", DealOrderBookHorizontalView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockDetailOrderBookHorizontalView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeat unbind fails the check above.
        this.target = null;
        target.dealOrderBookView = null;
    }
}
