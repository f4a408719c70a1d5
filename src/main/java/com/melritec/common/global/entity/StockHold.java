package com.melritec.common.global.entity;

import java.io.Serializable;

/** One stock position of the account. */
public class StockHold implements Serializable {
    public String counter_id;
    public String quantity;
    public String available_quantity;
}
