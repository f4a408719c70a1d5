package com.melritec.wealth.mvp.model.entity;

import java.io.Serializable;

/** One money-market fund's yield: profit per ten thousand units and the 7-day yearly rate (%). */
public class MMFInfo implements Serializable {
    private String unit_profit;
    private String yearly_profit_rate;

    public String getUnit_profit() {
        return unit_profit;
    }

    public void setUnit_profit(String unit_profit) {
        this.unit_profit = unit_profit;
    }

    public String getYearly_profit_rate() {
        return yearly_profit_rate;
    }

    public void setYearly_profit_rate(String yearly_profit_rate) {
        this.yearly_profit_rate = yearly_profit_rate;
    }
}
