package com.melritec.account.mvp.model.entity;

/**
 * A device the member has logged in on.
 */
public class DevicesInfo {
    public String id;
    public String os;
    public String name;
    public String last_login_at;
    public boolean current;
}
