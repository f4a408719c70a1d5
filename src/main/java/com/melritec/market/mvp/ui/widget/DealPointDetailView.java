package com.melritec.market.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melritec.common.global.entity.OrderPoints;
import com.melritec.market.R;

/**
 * Under the crosshair: the member's trades in the highlighted bar (bought and sold quantity with
 * their average prices); hidden when the member did not trade in it. A tap opens the orders.
 */
public class DealPointDetailView extends TextView {
    public DealPointDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(String counterId, OrderPoints orderPoints, int klineType) {
        if (orderPoints == null) {
            setVisibility(GONE);
            return;
        }
        StringBuilder text = new StringBuilder();
        if (orderPoints.buy_quantity != null) {
            text.append(getContext().getString(R.string.mkchart_deal_point_buy, orderPoints.buy_quantity, orderPoints.buy_price));
        }
        if (orderPoints.sell_quantity != null) {
            if (text.length() > 0) {
                text.append("  ");
            }
            text.append(getContext().getString(R.string.mkchart_deal_point_sell, orderPoints.sell_quantity, orderPoints.sell_price));
        }
        setText(text);
        setVisibility(text.length() > 0 ? VISIBLE : GONE);
    }
}
