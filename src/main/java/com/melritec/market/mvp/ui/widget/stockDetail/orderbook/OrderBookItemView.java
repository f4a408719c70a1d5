/*
 * Draws one level of an order book. The setters store the compare price, the side, the volume
 * precision and the market. setData then uses them to write the level number, price and volume, so
 * the compare price has to be set before setData for the price colour to be right. The side's
 * background colour is applied as soon as setmDealDirection is called. The price colour and the
 * flash are applied only in setData.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.orderbook;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melritec.common.global.entity.StockBidAskDepths;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.market.R;

/**
 * One level of a stock's order book: its level number, price (coloured against the compare price,
 * the previous close) and volume (shortened with K and M), on the buy or sell colour of its side;
 * a level that changed flashes up or down. Unset markers: compare price 0, direction -10,
 * amount precision -1, market "".
 */
public class OrderBookItemView extends ConstraintLayout {
    /**
     * Looked up once, when the row is created. It supplies the up, down and flat colours and the
     * reverse-colour setting used in setmDealDirection and setData.
     */
    private final AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
    private final TextView sequenceView;
    private final TextView priceView;
    private final TextView amountView;
    private final View gradientView;
    private final View pressView;
    private double comparePrice;
    private int dealDirection = -10;
    private int amountPrecision = -1;
    private String market = "";
    /**
     * Set to true by the first call to setData and never set back to false here.
     */
    private boolean configured;

    public OrderBookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.market_view_order_book_item, this, true);
        sequenceView = findViewById(R.id.tv_sequence);
        priceView = findViewById(R.id.tv_price);
        amountView = findViewById(R.id.tv_amount);
        gradientView = findViewById(R.id.market_view_order_book_gradient);
        pressView = findViewById(R.id.view_order_book_press);
    }

    /** Whether the row was bound once (its settings are kept; unset ones are filled). */
    public boolean isConfigured() {
        return configured;
    }

    public double getmComparePrice() {
        return comparePrice;
    }

    public void setmComparePrice(String comparePrice) {
        // Kept as a number so setData can compare prices numerically.
        this.comparePrice = NumberUtils.parseDouble(comparePrice);
    }

    public int getmDealDirection() {
        return dealDirection;
    }

    /** 1 the buy side, 2 the sell side (their colours swap under reverse colours). */
    public void setmDealDirection(int dealDirection) {
        this.dealDirection = dealDirection;
        // Any side other than 1 or 2, such as the unset value -10, keeps 0 here, which removes the
        // press background.
        int background = 0;
        if (dealDirection == 1) {
            // Example: a buy-side row (1) with reverse colours on gets the red drawable, and gets
            // the green one with reverse colours off.
            background = accountService.isReverseColor() ? R.drawable.market_depth_item_red : R.drawable.market_depth_item_green;
        } else if (dealDirection == 2) {
            background = accountService.isReverseColor() ? R.drawable.market_depth_item_green : R.drawable.market_depth_item_red;
        }
        pressView.setBackgroundResource(background);
    }

    public int getAmountPrecision() {
        return amountPrecision;
    }

    public void setAmountPrecision(int amountPrecision) {
        this.amountPrecision = amountPrecision;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        // A null market is stored as "", so getMarket never returns null.
        this.market = market == null ? "" : market;
    }

    public void setData(StockBidAskDepths depth, int position) {
        configured = true;
        String placeholder = getContext().getString(R.string.common_text_placeholder);
        // The level number comes from price_level when it is positive, and otherwise from position
        // + 1. For example, a null depth at position 0 shows "1".
        ViewUtils.setText(sequenceView, String.valueOf(depth != null && depth.getPrice_level() > 0 ? depth.getPrice_level() : position + 1));
        // An empty level shows the placeholder for both price and volume. Returning early leaves
        // the price colour and the flash background as they were.
        if (depth == null || TextUtils.isEmpty(depth.getPrice())) {
            ViewUtils.setText(priceView, placeholder);
            ViewUtils.setText(amountView, placeholder);
            return;
        }
        double price = NumberUtils.parseDouble(depth.getPrice());
        ViewUtils.setText(priceView, depth.getPrice());
        // Example: price 10.5 against compare price 10.2 gets the up colour, and an equal price
        // gets the flat colour. With the compare price unset (0), every positive price gets the up
        // colour.
        priceView.setTextColor(price > comparePrice ? accountService.getUpColor()
                : price < comparePrice ? accountService.getDownColor() : accountService.getFlatColor());
        ViewUtils.setText(amountView, formatVolume(depth.getVolume(), placeholder));
        if (depth.isNeedAnimate()) {
            // A rising level flashes red unless reverse colours are on, and a falling level
            // flashes green unless they are on.
            boolean redFlash = depth.isUp() != accountService.isReverseColor();
            gradientView.setBackgroundResource(redFlash ? R.drawable.market_order_book_gradient_red : R.drawable.market_order_book_gradient_green);
            // Setting full opacity first lets a new flash show even while an earlier fade is still
            // running. The view then fades to transparent over 500 ms.
            gradientView.setAlpha(1f);
            gradientView.animate().alpha(0f).setDuration(500).start();
        }
    }

    private String formatVolume(long volume, String placeholder) {
        // A negative volume shows the placeholder.
        if (volume < 0) {
            return placeholder;
        }
        // Example: 2,500,000 gives 2.5, which is formatted and then followed by "M". Exactly
        // 1,000,000 also takes this branch.
        if (volume >= 1_000_000) {
            return NumberUtils.formatNumber(String.valueOf(volume / 1_000_000.0)) + "M";
        }
        // Example: 999,999 gives 999.999, which is formatted and then followed by "K". Volumes
        // below 1000 are shown as they are.
        if (volume >= 1000) {
            return NumberUtils.formatNumber(String.valueOf(volume / 1000.0)) + "K";
        }
        return String.valueOf(volume);
    }
}
