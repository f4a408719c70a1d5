package com.melritec.account.mvp.model.entity;

/**
 * One rights card on the mine page.
 */
public class AccountRightBean {
    public String title;
    public String desc;
    public String icon;
    public String link;
}
