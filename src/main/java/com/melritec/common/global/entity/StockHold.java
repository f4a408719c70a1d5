package com.melritec.common.global.entity;

import java.io.Serializable;

/** One stock position of the account. */
public class StockHold implements Serializable {
    public String counter_id;
    public String name;
    public String market;
    public String currency;
    public String quantity;
    public String available_quantity;
    public String cost_price;

    /** The quantity as shown: the whole number when it has no fraction, else with its fraction. */
    public String getQuantityNonZeroOrFloat() {
        java.math.BigDecimal q = com.melritec.core.uitls.NumberUtils.parseBigDecimal(quantity);
        return q.stripTrailingZeros().toPlainString();
    }

    public String getCost() {
        return cost_price;
    }
    public String market_value;
    public String aaid;
}
