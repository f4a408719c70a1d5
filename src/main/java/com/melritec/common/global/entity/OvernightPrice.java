package com.melritec.common.global.entity;

import java.io.Serializable;

/** A US stock's overnight session quote. */
public class OvernightPrice implements Serializable {
    /** Time of the quote, in seconds. */
    public long timestamp;
    public String last_done;
    public String prev_close;
    public String high;
    public String low;
    /** The session's volume and turnover, as text. */
    public String amount;
    public String balance;
}
