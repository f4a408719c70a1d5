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
    /** A local entry's own icon, for the light and the dark theme. */
    public int icon_url_light_res_id;
    public int icon_url_dark_res_id;
}
