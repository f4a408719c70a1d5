package com.melritec.mdtrade.data.entity;

import com.melritec.trade.R;

import java.util.ArrayList;

import appcontext.AppContextHolder;

/**
 * How the day-trade panel prices and sizes one side (buy or sell) of a counter: which quantity
 * (qty_tag, and which step or custom entry: qty_index) and which price (price_tag).
 */
public class IntradayDirectionSetting {
    /** quantity from cash buying power (buy) or the position that can be sold (sell) */
    public static final int CASH_TAG = 1;
    /** quantity from margin buying power */
    public static final int MARGIN_TAG = 2;
    /** quantity from what may be bought back or sold short */
    public static final int BUYBACK_TAG = 3;
    /** a quantity from the user's custom list */
    public static final int CUSTOM_TAG = 4;

    /** latest trade price */
    public static final int PRICE_LATEST = 0;
    /** best bid / ask (level 1) */
    public static final int PRICE_BID_1 = 1;
    public static final int PRICE_ASK_1 = 2;
    /** bid / ask of level 2 (needs the level-2 quote) */
    public static final int PRICE_BID_2 = 3;
    public static final int PRICE_ASK_2 = 4;
    /** market order */
    public static final int PRICE_MARKET = 5;

    public Integer qty_tag = CASH_TAG;
    public Integer qty_index = 0;
    public ArrayList<String> custom_qty = new ArrayList<>();
    public Integer price_tag = PRICE_LATEST;

    public Integer getPrice_tag() {
        return price_tag;
    }

    /** The label of a price choice: its name, a line break, then what it means. */
    public static String getPriceTabByTag(Integer tag) {
        int res;
        int value = tag == null ? PRICE_LATEST : tag;
        switch (value) {
            case PRICE_BID_1:
                res = R.string.trade_day_trade_price_bid1;
                break;
            case PRICE_ASK_1:
                res = R.string.trade_day_trade_price_ask1;
                break;
            case PRICE_BID_2:
                res = R.string.trade_day_trade_price_bid2;
                break;
            case PRICE_ASK_2:
                res = R.string.trade_day_trade_price_ask2;
                break;
            case PRICE_MARKET:
                res = R.string.trade_day_trade_price_market;
                break;
            default:
                res = R.string.trade_day_trade_price_latest;
                break;
        }
        return AppContextHolder.getContext().getString(res);
    }
}
