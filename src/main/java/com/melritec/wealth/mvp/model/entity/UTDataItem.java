package com.melritec.wealth.mvp.model.entity;

import java.math.BigDecimal;

/** The fund holdings' totals: market value, profit since bought, the last day's and the total income. */
public class UTDataItem {
    public BigDecimal total = BigDecimal.ZERO;
    public BigDecimal holdIncome = BigDecimal.ZERO;
    public BigDecimal newIncome = BigDecimal.ZERO;
    public BigDecimal totalIncome = BigDecimal.ZERO;
}
