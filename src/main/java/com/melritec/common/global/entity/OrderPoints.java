package com.melritec.common.global.entity;

import java.io.Serializable;

/**
 * The order points of a member: the member's trades in one bar of a chart (the bar's time and the
 * range its orders were done in, seconds), their buy and sell quantities and average prices.
 */
public class OrderPoints implements Serializable {
    public long timestamp;
    public long begin_timestamp;
    public long end_timestamp;
    public String buy_quantity;
    public String buy_price;
    public String sell_quantity;
    public String sell_price;

    public long getTimestamp() {
        return timestamp;
    }

    public long getBegin_timestamp() {
        return begin_timestamp;
    }

    public long getEnd_timestamp() {
        return end_timestamp;
    }
}
