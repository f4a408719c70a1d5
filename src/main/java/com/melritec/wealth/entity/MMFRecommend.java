package com.melritec.wealth.entity;

import java.io.Serializable;

/** A money-market fund offered for purchase: its 7-day yield (value) on date and the minimum buy. */
public class MMFRecommend implements Serializable {
    public String counter_id;
    public String name;
    public String currency;
    public String value;
    public String date;
    public String purchase_amount;
}
