package com.melritec.common.global.entity;

import java.io.Serializable;

/** The rate of other_currency against currency: bid, offer and average. */
public class Rate implements Serializable {
    public String currency;
    public String other_currency;
    public String bid_rate;
    public String offer_rate;
    public String average_rate;
}
