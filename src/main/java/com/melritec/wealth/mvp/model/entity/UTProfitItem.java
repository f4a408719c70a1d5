package com.melritec.wealth.mvp.model.entity;

import java.io.Serializable;

/** One day's profit of a fund holding: the day (seconds) and the profit (text). */
public class UTProfitItem implements Serializable {
    public long date;
    public String value;
}
