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
        return com.melritec.core.uitls.NumberUtils.parseBigDecimal(quantity).stripTrailingZeros().toPlainString();
    }

    public String getCost() {
        return cost_price;
    }
    public String market_value;
    public String aaid;
    /** The underlying of an option or warrant hold. */
    public String underlying_counter_id;
    public String prev_close;
    public String today_pl;
    public java.math.BigDecimal lastPrice;
    /** Whether the hold's quote is delayed. */
    public boolean latency;
    /** Holding and today's profit: the number and the text as sent ("--" when unknown). */
    public java.math.BigDecimal income;
    public String incomeStr;
    public java.math.BigDecimal income_rate;
    public String income_rate_str;
    public java.math.BigDecimal incomeToday;
    public String incomeTodayStr;
    public java.math.BigDecimal incomeTodayRate;
    public String incomeTodayRateStr;
    public java.math.BigDecimal costValue;
    public String costValueStr;
    public String sumInvest;
    public com.melritec.common.global.entity.wealth.StockHoldActionSummary companyAction;
    /** A multi-leg option strategy: its key and strategy; the group's own row is isLegGroup. */
    public String legKey;
    public String legStrategy;
    public boolean isLegGroup;
    /** The market value as a number (market_value). */
    public java.math.BigDecimal value;
    /** An IPO hold whose today's profit is explained by the tenant's tip. */
    public boolean showIpoTip;
    /** A virtual-asset hold. */
    public boolean isVirtual;
    /** The hold's share of the portfolio, as shown. */
    public String hold_ratio;
    /** Option figures, as shown. */
    public String open_interest, implied_volatility_str, delta, gamma, theta, vega, rho, remaining_days_str,
            intrinsic_value, time_value, premium_str;
    /** How the holdings list shows the row: a merged group's own row (dummy), its members, expanded or not. */
    public UiSortData uiSortData;

    public static class UiSortData {
        public boolean isDummy;
        public boolean isUiMerge;
        public boolean isUiExpand;
        public boolean isLast;
        public java.math.BigDecimal uiMarketValue;
        public java.math.BigDecimal uiTodayIncome;
        public java.math.BigDecimal uiFloatIncome;
        public java.math.BigDecimal uiRatio;
    }

    /** The code shown for the hold (700, TSLA): the counter id's code. */
    public String getShowCode() {
        return com.melritec.common.quoteCenter.QuoteCenterUtils.getCode(counter_id);
    }

    public String getShowName() {
        return name;
    }

    public boolean isOptions() {
        return com.melritec.common.quoteCenter.QuoteCenterUtils.isOption(counter_id);
    }

    /** The hold's key in lists: its counter in its account. */
    public String getCounterKey() {
        return counter_id + "_" + aaid;
    }

    /** The quantity as shown on stock pages. */
    public String getQuantityShowContent() {
        return com.melritec.core.uitls.HoldingUnitsFormatter.format(quantity);
    }
}
