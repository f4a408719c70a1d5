package com.melritec.wealth.mvp.model.entity;

import java.io.Serializable;

/** A currency whose cash may repay another currency's shortfall (the cash page's list; WealthUtils.checkRefund). */
public class CurrencySupportInfo implements Serializable {
    public String currency;
}
