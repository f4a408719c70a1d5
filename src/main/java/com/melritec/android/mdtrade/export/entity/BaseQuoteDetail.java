package com.melritec.android.mdtrade.export.entity;

/**
 * The quote of the order ticket's counter, whichever detail it was loaded from (a stock's
 * /v3/quote/stock/detail, a warrant's /v1/quote/warrant/detail).
 */
public class BaseQuoteDetail implements java.io.Serializable {
    public String counter_id;
    public String stock_name;
    /** The detail page template of the counter. */
    public int tpl;
    public String last_done;
    /** The price a market order is valued at. */
    public String market_price;
    public String sub_market;
    /** The market's trade status and sub status, and those of the counter's own trading. */
    public int trade_status;
    public int sub_status;
    public int trade_status_trade;
    public int trade_sub_status;
    /** The quote is delayed. */
    public boolean latency;
    /** What the order book's prices are coloured against (QuoteCenterUtils.getComparePrice). */
    public String prev_close;
    public String pretrade_close;
    public com.melritec.common.global.entity.OvernightPrice overnight_price;
    /** The day's highest and lowest allowed prices, where the market has them. */
    public String limit_up;
    public String limit_down;
    /** An option's extended-hours quote (last price, previous close), same fields as a session's quote. */
    public com.melritec.common.global.entity.OvernightPrice extendPrice;
    /** The order book's levels, best first. */
    public java.util.List<com.melritec.common.global.entity.StockBidAskDepths> bid_depths;
    public java.util.List<com.melritec.common.global.entity.StockBidAskDepths> ask_depths;

    public String getSub_market() {
        return sub_market;
    }

    public int getTrade_status() {
        return trade_status;
    }

    /** The counter trades in the overnight session now. */
    public boolean isOverNightStatus() {
        return com.melritec.common.quoteCenter.QuoteCenterUtils.isOvernightStatus(trade_status);
    }

    public int getSub_status() {
        return sub_status;
    }

    public int getTrade_status_trade() {
        return trade_status_trade;
    }

    public int getTrade_sub_status() {
        return trade_sub_status;
    }

    public boolean getLatency() {
        return latency;
    }
}
