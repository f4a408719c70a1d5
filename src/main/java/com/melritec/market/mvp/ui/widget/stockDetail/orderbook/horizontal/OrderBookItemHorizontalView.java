package com.melritec.market.mvp.ui.widget.stockDetail.orderbook.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.OrderBookItemView;

/** One level of the order book in the landscape (horizontal) layout: the same row as the portrait one. */
public class OrderBookItemHorizontalView extends OrderBookItemView {
    public OrderBookItemHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
