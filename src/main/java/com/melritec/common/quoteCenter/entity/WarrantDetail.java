package com.melritec.common.quoteCenter.entity;

import java.io.Serializable;

/** A warrant's (or bull/bear certificate's) detail quote. */
public class WarrantDetail implements Serializable {
    public String counter_id;
    public String stock_name;
    /** The counter of the underlying security. */
    public String underlying_counter_id;
    public String last_done;
    public String prev_close;
    public String open;
    public String high;
    public String low;
    public String sub_market;
    /** The derivatives listed on it: "OP" options, "WT" warrants. */
    public java.util.List<String> stock_derivatives;
    public int trade_status;
    public int sub_status;
    /** Time of the quote, in seconds. */
    public long timestamp;
    /** The page template (31 to 33 for warrants). */
    public int tpl;
    /** The server's description of the trade status. */
    public com.melritec.common.global.entity.StatusDesc status_desc;

    public com.melritec.common.global.entity.StatusDesc getStatus_desc() {
        return status_desc;
    }

    public long amount;
    public String balance;

    /**
     * The warrant's terms (the popups of its parameters): its kind (WarrantCalculator.CALL, PUT,
     * BULL, BEAR, INLINE), strike, the underlying shares one warrant converts to (entitlement ratio
     * as warrants per share), the call price of a bull/bear certificate, an inline warrant's upper
     * and lower strike, the implied volatility (a share, 0.35), the days to expiry and the dividend
     * due before it, expiry and last trading dates (yyyyMMdd), the warrants outstanding (count and
     * share of those issued) and the lot size.
     */
    public int category;
    public String strike_price;
    public String conversion_ratio;
    public String call_price;
    public String strike_price_ceiling;
    public String strike_price_floor;
    public String implied_volatility;
    public int day_to_expire;
    public String dividend_to_expire;
    public String expire_date;
    public String last_trade_date;
    public int outstanding_qty;
    public String outstanding_ratio;
    public String min_trading_unit;

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public void setLast_done(String last_done) {
        this.last_done = last_done;
    }

    public void setPrev_close(String prev_close) {
        this.prev_close = prev_close;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setTrade_status(int trade_status) {
        this.trade_status = trade_status;
    }

    public void setSub_status(int sub_status) {
        this.sub_status = sub_status;
    }

    public void setTpl(int tpl) {
        this.tpl = tpl;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /** The order book: bid and ask levels, each side's broker queue, and the price step. */
    public java.util.List<com.melritec.common.global.entity.StockBidAskDepths> bid_depths;
    public java.util.List<com.melritec.common.global.entity.StockBidAskDepths> ask_depths;
    public java.util.List<com.melritec.common.global.entity.StockBrokerInfo> bid_brokers;
    public java.util.List<com.melritec.common.global.entity.StockBrokerInfo> ask_brokers;
    public String ticker_size;

    public java.util.List<com.melritec.common.global.entity.StockBidAskDepths> getBid_depths() {
        return bid_depths;
    }

    public java.util.List<com.melritec.common.global.entity.StockBidAskDepths> getAsk_depths() {
        return ask_depths;
    }

    public java.util.List<com.melritec.common.global.entity.StockBrokerInfo> getBid_brokers() {
        return bid_brokers;
    }

    public java.util.List<com.melritec.common.global.entity.StockBrokerInfo> getAsk_brokers() {
        return ask_brokers;
    }

    public String getTicker_size() {
        return ticker_size;
    }
}
