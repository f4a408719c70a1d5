package com.melritec.account.mvp.model.entity;

/**
 * The member's account manager shown on the mine page.
 */
public class SupportManagerInfo {
    public String name;
    public String phone_number;
}
