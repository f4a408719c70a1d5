package com.melritec.android.mdtrade.export.entity;

import lb.order.connect.OrderPB;

/**
 * How much the account can buy (or sell short) at a price: by cash, with margin financing, and
 * for options the quantity it may open. Market orders ("MO") are limited by the market-order
 * quantities when the server sends them.
 */
public class BuyLimit {
    public String cash_max_qty;
    public String margin_max_qty;
    public String sell_empty_qty;
    public String market_cash_max_qty;
    public String market_margin_max_qty;
    public MlegAvailableOpenQuantity available_open_quantity;

    public String getCashMaxQty(String dealType) {
        return pick(dealType, market_cash_max_qty, cash_max_qty);
    }

    public String getMarginMaxQty(String dealType) {
        return pick(dealType, market_margin_max_qty, margin_max_qty);
    }

    public String getSellEmptyQty(String dealType) {
        return sell_empty_qty;
    }

    private static String pick(String dealType, String marketValue, String value) {
        if ("MO".equals(dealType) && marketValue != null && !marketValue.isEmpty()) return marketValue;
        return value;
    }

    /** The websocket answer as the same bean the HTTP answer gives; null stays null. */
    public static BuyLimit convertPbToBuyLimit(OrderPB.EstimateAvailableBuyLimitResponse response) {
        if (response == null) return null;
        BuyLimit limit = new BuyLimit();
        limit.cash_max_qty = response.getCashMaxQty();
        limit.margin_max_qty = response.getMarginMaxQty();
        limit.sell_empty_qty = response.getShortMaxQty();
        limit.market_cash_max_qty = response.getMarketCashMaxQty();
        limit.market_margin_max_qty = response.getMarketMarginMaxQty();
        if (response.hasAvailableOpenQuantity()) {
            limit.available_open_quantity = new MlegAvailableOpenQuantity();
            limit.available_open_quantity.available_quantity = response.getAvailableOpenQuantity().getAvailableQuantity();
            limit.available_open_quantity.unit_margin = response.getAvailableOpenQuantity().getUnitMargin();
        }
        return limit;
    }

    @Override
    public String toString() {
        return "BuyLimit{cash=" + cash_max_qty + ", margin=" + margin_max_qty + ", short=" + sell_empty_qty + "}";
    }
}
