package com.melritec.wealth.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/** One page of a fund holding's daily profits, with the profit summed over the period and its currency. */
public class UTProfitDaily implements Serializable {
    public String currency;
    public String sum_profit;
    /** Seconds; 0 when the server names no update time. */
    public long last_update_time;
    public List<UTProfitItem> history_value;
}
