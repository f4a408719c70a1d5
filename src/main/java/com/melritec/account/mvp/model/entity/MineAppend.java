package com.melritec.account.mvp.model.entity;

/**
 * One entry of the mine page's activity row; local entries are the app's own defaults.
 */
public class MineAppend {
    public String id;
    public String title;
    public String subtitle;
    public String icon;
    public String link_url;
    public boolean local;
}
