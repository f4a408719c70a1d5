/*
 * A plain holder for a counter's trade statistics, read and written through getters and setters.
 * The nested types carry the session totals and the per-price rows. Volumes are floats, while the
 * price and total amount stay strings in whatever text form they are given. Nothing here computes
 * a value: total_amount is not derived from buy, sell and neutral.
 */
package com.melritec.market.mvvm.entity;

/**
 * A counter's trade statistics for a session: the volume bought, sold and neutral, and the total;
 * and the same by price (trades).
 */
public class StatisticsDetailData {
    private TradeStatistics statistics;
    /**
     * Null until set; there is one entry per price.
     */
    private java.util.List<PriceTrades> trades;

    public java.util.List<PriceTrades> getTrades() {
        return trades;
    }

    public void setTrades(java.util.List<PriceTrades> trades) {
        this.trades = trades;
    }

    /** The volume bought, sold and neutral at one price. */
    public static class PriceTrades {
        private String price;
        private float buy;
        private float sell;
        private float neutral;

        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public float getBuy() { return buy; }
        public void setBuy(float buy) { this.buy = buy; }
        public float getSell() { return sell; }
        public void setSell(float sell) { this.sell = sell; }
        public float getNeutral() { return neutral; }
        public void setNeutral(float neutral) { this.neutral = neutral; }
    }

    public TradeStatistics getStatistics() {
        return statistics;
    }

    public void setStatistics(TradeStatistics statistics) {
        this.statistics = statistics;
    }

    /**
     * The session totals, beside the per-price rows in trades.
     */
    public static class TradeStatistics {
        private float buy;
        private float sell;
        private float neutral;
        /**
         * Kept as text; setTotal_amount stores it unchanged.
         */
        private String total_amount;

        public float getBuy() { return buy; }
        public void setBuy(float buy) { this.buy = buy; }
        public float getSell() { return sell; }
        public void setSell(float sell) { this.sell = sell; }
        public float getNeutral() { return neutral; }
        public void setNeutral(float neutral) { this.neutral = neutral; }
        public String getTotal_amount() { return total_amount; }
        public void setTotal_amount(String totalAmount) { this.total_amount = totalAmount; }
    }
}
