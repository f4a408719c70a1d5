/*
 * Holds the label and icon config of one pop-up menu entry in private fields. Both stay null until
 * their setters run.
 */
package com.melritec.common.global.entity.js;

/** One entry of the native bar's pop-up menu. */
public class JsPopupItemBean {
    private String displayStr;
    private String iconConfig;

    public String getDisplayStr() { return displayStr; }
    public void setDisplayStr(String displayStr) { this.displayStr = displayStr; }
    public String getIconConfig() { return iconConfig; }
    public void setIconConfig(String iconConfig) { this.iconConfig = iconConfig; }
}
