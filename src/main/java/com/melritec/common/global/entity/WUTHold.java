package com.melritec.common.global.entity;

import java.io.Serializable;

/** One fund (unit trust) position of the account. */
public class WUTHold implements Serializable {
    public String counter_id;
    public String name;
    public String currency;
    /** Market value. */
    public String amount;
    public String holding_units;
    public String holding_profit;
    public String recent_profit;
}
