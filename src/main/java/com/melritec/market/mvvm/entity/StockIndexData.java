/*
 * A mutable holder for the quote, with one getter and setter per field and no logic between them.
 * Prices stay strings, while the change amount is a double and the trade status an int. Nothing
 * here derives the change from the last price and the previous close. The overnight last price and
 * previous close are written together by one two-argument setter, while the extended-quote pair
 * has separate setters.
 */
package com.melritec.market.mvvm.entity;

/**
 * The quote shown over a counter's tick-by-tick trades: name, last price and previous close, the
 * change, the trade status, and the extended sessions' prices (pre-market close, the regular
 * session's last price, overnight and extended-quote prices).
 */
public class StockIndexData {
    private String name;
    private String lastDone;
    private String preClose;
    private int tradeStatus;
    /**
     * Zero until set, which reads the same as no change.
     */
    private double changeAmount;
    private String changeRate;
    /**
     * The pre-market close; null until set.
     */
    private String pretrade_close;
    private String marketLastDone;
    private String overnightLastDone;
    private String overnightPreclose;
    private String extendQuoteLastdone;
    private String extendQuotePreclose;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLastDone() { return lastDone; }
    public void setLastDone(String lastDone) { this.lastDone = lastDone; }
    public String getPreClose() { return preClose; }
    public void setPreClose(String preClose) { this.preClose = preClose; }
    public int getTradeStatus() { return tradeStatus; }
    public void setTradeStatus(int tradeStatus) { this.tradeStatus = tradeStatus; }
    public double getChangeAmount() { return changeAmount; }
    public void setChangeAmount(double changeAmount) { this.changeAmount = changeAmount; }
    public String getChangeRate() { return changeRate; }
    public void setChangeRate(String changeRate) { this.changeRate = changeRate; }
    public String getPretrade_close() { return pretrade_close; }
    public void setPretrade_close(String pretradeClose) { this.pretrade_close = pretradeClose; }
    public String getMarketLastDone() { return marketLastDone; }
    public void setMarketLastDone(String marketLastDone) { this.marketLastDone = marketLastDone; }
    public String getOvernightLastDone() { return overnightLastDone; }
    public String getOvernightPreclose() { return overnightPreclose; }

    /**
     * Writes both overnight fields in one call. Passing null for either one clears it, so callers
     * must pass the pair each time.
     */
    public void setOvernightLastDone(String lastDone, String prevClose) {
        this.overnightLastDone = lastDone;
        this.overnightPreclose = prevClose;
    }

    public String getExtendQuoteLastdone() { return extendQuoteLastdone; }
    /**
     * Unlike the overnight pair, these two are set one at a time, so one can be updated without
     * touching the other.
     */
    public void setExtendQuoteLastdone(String lastDone) { this.extendQuoteLastdone = lastDone; }
    public String getExtendQuotePreclose() { return extendQuotePreclose; }
    public void setExtendQuotePreclose(String prevClose) { this.extendQuotePreclose = prevClose; }
}
