/*
 * Holds a subscription's counter id and name as public fields, also read through plain getters.
 */
package com.melritec.common.global.entity;

import java.io.Serializable;

/** An IPO subscription of the account. */
public class IPOHolding implements Serializable {
    public String counter_id;
    public String name;

    public String getCounter_id() {
        return counter_id;
    }

    public String getName() {
        return name;
    }
}
