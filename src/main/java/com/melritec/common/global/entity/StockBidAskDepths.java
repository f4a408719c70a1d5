package com.melritec.common.global.entity;

import java.io.Serializable;

/**
 * One row of a bid or ask order book as shown: price level, price, orders and volume, the version
 * (sequence) it came with, and whether its last change should flash up or down.
 */
public class StockBidAskDepths implements Serializable {
    private int price_level;
    private String price;
    private int count;
    private long volume;
    private long sequence;
    private boolean needAnimate;
    private boolean up;

    public int getPrice_level() {
        return price_level;
    }

    public void setPrice_level(int price_level) {
        this.price_level = price_level;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public boolean isNeedAnimate() {
        return needAnimate;
    }

    public void setNeedAnimate(boolean needAnimate) {
        this.needAnimate = needAnimate;
    }

    public boolean isUp() {
        return up;
    }

    public void setUp(boolean up) {
        this.up = up;
    }
}
