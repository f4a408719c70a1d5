package com.melritec.android.mdtrade.export.entity;

/**
 * The quote of the order ticket's counter, whichever detail it was loaded from (a stock's
 * /v3/quote/stock/detail, a warrant's /v1/quote/warrant/detail).
 */
public class BaseQuoteDetail {
    public String counter_id;
    public String stock_name;
    /** The detail page template of the counter. */
    public int tpl;
    public String last_done;
    /** The price a market order is valued at. */
    public String market_price;
}
