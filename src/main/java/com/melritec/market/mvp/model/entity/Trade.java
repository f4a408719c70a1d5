/*
 * Holds one tick-by-tick trade, either copied from a quote gateway GetTrades message or filled
 * through its setters. The gateway fields are set at construction, while autoPoint and the two
 * animation flags are assigned only through their setters, so they start at 0 and false.
 */
package com.melritec.market.mvp.model.entity;

import lb.quote.gateway.GetTradesResponseOuterClass;

/**
 * One trade of a counter's tick-by-tick list: price, volume, direction, time (ms), its session
 * (0 regular, 2 pre-market, 3 after hours, 4 overnight), its sequence id, and for the list's
 * highlight the push it came with (autoPoint) and whether its entry animation has run.
 */
public class Trade {
    private String price;
    private long amount;
    private int direction;
    private long timestamp;
    private String trade_type;
    private long sequence_id;
    private int exchange_id;
    private int trade_session;
    /**
     * Zero until a caller sets it; the gateway constructor leaves it alone.
     */
    private long autoPoint;
    /**
     * Two independent flags, so the same trade can animate in one list and not in the other.
     */
    private boolean outShowAnimate;
    private boolean detailShowAnimate;

    /**
     * Leaves every field at its default: null price and trade_type, zero numbers, false flags.
     */
    public Trade() {
    }

    /**
     * Copies the eight gateway fields one to one; autoPoint and both animation flags keep their
     * defaults.
     */
    public Trade(GetTradesResponseOuterClass.GetTradesResponse.Trade trade) {
        price = trade.getPrice();
        amount = trade.getAmount();
        direction = trade.getDirection();
        timestamp = trade.getTimestamp();
        trade_type = trade.getTradeType();
        sequence_id = trade.getSequenceId();
        exchange_id = trade.getExchangeId();
        trade_session = trade.getTradeSession();
    }

    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public long getAmount() { return amount; }
    public void setAmount(long amount) { this.amount = amount; }
    public int getDirection() { return direction; }
    public void setDirection(int direction) { this.direction = direction; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public String getTrade_type() { return trade_type; }
    public void setTrade_type(String tradeType) { this.trade_type = tradeType; }
    public long getSequence_id() { return sequence_id; }
    public void setSequence_id(long sequenceId) { this.sequence_id = sequenceId; }
    public int getExchange_id() { return exchange_id; }
    public void setExchange_id(int exchangeId) { this.exchange_id = exchangeId; }
    public int getTrade_session() { return trade_session; }
    public void setTrade_session(int tradeSession) { this.trade_session = tradeSession; }
    public long getAutoPoint() { return autoPoint; }
    public void setAutoPoint(long autoPoint) { this.autoPoint = autoPoint; }
    public boolean isOutShowAnimate() { return outShowAnimate; }
    public void setOutShowAnimate(boolean show) { this.outShowAnimate = show; }
    public boolean isDetailShowAnimate() { return detailShowAnimate; }
    public void setDetailShowAnimate(boolean show) { this.detailShowAnimate = show; }
}
