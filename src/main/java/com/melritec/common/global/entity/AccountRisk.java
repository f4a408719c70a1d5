package com.melritec.common.global.entity;

/** The account's risk figures in one main currency: its initial and maintenance margin. */
public class AccountRisk {
    public String main_currency;
    public String im_margin;
    public String mm_margin;
}
