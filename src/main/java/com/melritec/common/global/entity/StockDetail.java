package com.melritec.common.global.entity;

import java.io.Serializable;

/** A security's detail quote. */
public class StockDetail implements Serializable {
    /** Whether the quote is delayed. */
    public boolean latency;
    /** The counter id, e.g. ST/US/AAPL. */
    public String counter_id;
    /** The security's name. */
    public String stock_name;
    /** The last price. */
    public String last_done;
    /** The previous close. */
    public String prev_close;
    /** The 52-week high and low. */
    public String year_high;
    public String year_low;
    /** The ETF's reference values (its discount or premium), for ETFs. */
    public HeadEtfInfo etf_reference;
    /** The close of the pre-market session. */
    public String pretrade_close;
    public String open;
    public String high;
    public String low;
    public String exchange;
    public String sub_market;
    /** The trade status code. */
    public int trade_status;
    public int sub_status;
    /** Time of the quote, in seconds. */
    public long timestamp;
    /** The page template of the security. */
    public int tpl;
    /** Time of the security's first K-line (its listing), in seconds. */
    public String first_kline_timestamp;
    public java.util.List<String> tags;
    /** The day's volume (shares), as text. */
    public String amount;
    /** Time of the regular session's last quote, in seconds, as text. */
    public String market_timestamp;
    /** The price of the current extended session (pre-market, after hours). */
    public String market_price;
    /** The server's description of the trade status. */
    public StatusDesc status_desc;
    /** The overnight session's quote (US stocks), null outside it. */
    public OvernightPrice overnight_price;
    /** Whether the stock trades in the US overnight session. */
    public boolean support_overnight;
    /** The derivatives listed on it: "OP" options, "WT" warrants. */
    public java.util.List<String> stock_derivatives;
    /** The trading currency. */
    public String currency;

    public boolean isLatency() {
        return latency;
    }

    public String getCounter_id() {
        return counter_id;
    }

    public String getStock_name() {
        return stock_name;
    }

    public String getLast_done() {
        return last_done;
    }

    public String getPrev_close() {
        return prev_close;
    }

    public String getPretrade_close() {
        return pretrade_close;
    }

    public String getOpen() {
        return open;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getExchange() {
        return exchange;
    }

    public String getSub_market() {
        return sub_market;
    }

    public int getTrade_status() {
        return trade_status;
    }

    public int getSub_status() {
        return sub_status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTpl() {
        return tpl;
    }

    public java.util.List<String> getTags() {
        return tags;
    }


    public String getMarket_timestamp() {
        return market_timestamp;
    }

    public String getAmount() {
        return amount;
    }

    public String getMarket_price() {
        return market_price;
    }

    public StatusDesc getStatus_desc() {
        return status_desc;
    }

    public String getYear_high() {
        return year_high;
    }

    public String getYear_low() {
        return year_low;
    }

    public String balance;
    public String market_high;
    public String market_low;
    public String market_amount;
    public String market_balance;

    /** The extended-hours session's high, low, volume and turnover. */
    public String getMarket_high() {
        return market_high;
    }

    public String getMarket_low() {
        return market_low;
    }

    public long getMarket_amount() {
        return com.melritec.core.uitls.NumberUtils.parseLong(market_amount);
    }

    public String getMarket_balance() {
        return market_balance;
    }
    public String volume_rate;
    public String eps;
    public String eps_ttm;
    public String total_shares;
    public String turnover_rate;
    /** The market value the server quotes or reports (indexes, boards, funds). */
    public String market_cap;
    /** 1 when the stock is a constituent of an index shown with it. */
    public int constituent_stock;

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public void setLast_done(String last_done) {
        this.last_done = last_done;
    }

    public void setPrev_close(String prev_close) {
        this.prev_close = prev_close;
    }

    public void setPretrade_close(String pretrade_close) {
        this.pretrade_close = pretrade_close;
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMarket_timestamp(String market_timestamp) {
        this.market_timestamp = market_timestamp;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setMarket_high(String market_high) {
        this.market_high = market_high;
    }

    public void setMarket_low(String market_low) {
        this.market_low = market_low;
    }

    public void setMarket_amount(String market_amount) {
        this.market_amount = market_amount;
    }

    public void setMarket_balance(String market_balance) {
        this.market_balance = market_balance;
    }

    public void setVolume_rate(String volume_rate) {
        this.volume_rate = volume_rate;
    }

    public void setEps(String eps) {
        this.eps = eps;
    }

    public void setEps_ttm(String eps_ttm) {
        this.eps_ttm = eps_ttm;
    }

    public void setTotal_shares(String total_shares) {
        this.total_shares = total_shares;
    }

    public void setTurnover_rate(String turnover_rate) {
        this.turnover_rate = turnover_rate;
    }

    /** The time as the quote messages give it, in seconds as text. */
    public void setTimestamp(String timestamp) {
        this.timestamp = com.melritec.core.uitls.NumberUtils.parseLong(timestamp);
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

    /** The overnight session's order book levels. */
    public java.util.List<StockBidAskDepths> overnight_bid_depths;
    public java.util.List<StockBidAskDepths> overnight_ask_depths;
    /** The quote upgrade the member is offered (3: an open-account card for the BBO level). */
    public int upgrade;
    /** The quote levels the member may take, e.g. NLS (Nasdaq Last Sale). */
    public java.util.List<String> available_levels;

    public int getUpgrade() {
        return upgrade;
    }

    public java.util.List<String> getAvailable_levels() {
        return available_levels;
    }
}
