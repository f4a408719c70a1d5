/*
 * Keeps the row's single StockHoldItemView, found by id once when the holder is built, so the
 * adapter binds the whole holding through that one view.
 */
package com.melritec.wealth.mvp.ui.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melritec.wealth.R;
import com.melritec.wealth.mvp.widget.StockHoldItemView;

/** A holdings row of StockHoldAdapter (wealth_item_stock_2). */
public class StockHoldHolder extends BaseViewHolder {
    public final StockHoldItemView holdItemView;

    public StockHoldHolder(View view) {
        super(view);
        holdItemView = view.findViewById(R.id.hold_item_view);
    }
}
