/*
 * Holds the title bar settings a web page sends through lbSetNativeBar: whether the bar is hidden,
 * its type, background colour and status bar style, a title and left items, and lists of right
 * items and tabs, each a TextConfig. Every field is public with a matching getter; only
 * TextConfig's subtitle also has a setter.
 */
package com.melritec.common.global.entity.js;

import java.util.List;

/** lbSetNativeBar: the title bar the page asks for. */
public class JsBridgeNativeBar {
    public boolean hidden;
    public String type;
    public String backgroundColor;
    /**
     * An int style code passed on as sent; nothing here names its values.
     */
    public int navigationStateBarStyle;
    public TextConfig titleConfig;
    public TextConfig leftConfig;
    public TextConfig leftSubConfig;
    /**
     * No default is set here, so a list the page omits may stay null.
     */
    public List<TextConfig> rightConfigs;
    public List<TextConfig> tabsConfigs;

    public boolean isHidden() { return hidden; }
    public String getType() { return type; }
    public String getBackgroundColor() { return backgroundColor; }
    public int getNavigationStateBarStyle() { return navigationStateBarStyle; }
    public TextConfig getTitleConfig() { return titleConfig; }
    public TextConfig getLeftConfig() { return leftConfig; }
    public TextConfig getLeftSubConfig() { return leftSubConfig; }
    public List<TextConfig> getRightConfigs() { return rightConfigs; }
    public List<TextConfig> getTabsConfigs() { return tabsConfigs; }

    /** A text of the bar: title, subtitle, colours, icon (a name or URL) and the JS callback of a tap. */
    public static class TextConfig {
        public String title;
        public String subtitle;
        public String color;
        public String subColor;
        public String icon;
        public String callback;
        public String ext;
        /**
         * Hides this one item only, separate from the bar's own hidden flag.
         */
        public boolean hidden;

        public String getTitle() { return title; }
        public String getSubtitle() { return subtitle; }
        public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
        public String getColor() { return color; }
        public String getSubColor() { return subColor; }
        public String getIcon() { return icon; }
        public String getCallback() { return callback; }
        public String getExt() { return ext; }
        public boolean isHidden() { return hidden; }
    }
}
