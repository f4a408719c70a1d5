package com.melritec.common.global.entity;

import java.io.Serializable;

/** A currency of the account. */
public class Currency implements Serializable {
    /** The currency's code, e.g. "HKD". */
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
