package com.melritec.common.global.entity;

import java.io.Serializable;

/** One money-market fund holding of the account: amounts as the server sends them (text). */
public class MMFHold implements Serializable {
    public String counter_id;
    public String name;
    public String currency;
    public String total_balance;
    public String history_pl;
    public String last_pl;
    public String last_pl_dt;
}
