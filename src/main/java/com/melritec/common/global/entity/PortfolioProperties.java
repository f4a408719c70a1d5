package com.melritec.common.global.entity;

/** Whose portfolio a view is: the account (aaid, channel) and the currency its figures are in. */
public class PortfolioProperties {
    public String aaid;
    public String account_channel;
    public String currency;
}
