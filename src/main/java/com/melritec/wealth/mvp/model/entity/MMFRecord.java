package com.melritec.wealth.mvp.model.entity;

import java.io.Serializable;

/** One money-market fund record: a subscription, redemption or income on a day. */
public class MMFRecord implements Serializable {
    public String date;
    public String title;
    public String amount;
    public String currency;
}
