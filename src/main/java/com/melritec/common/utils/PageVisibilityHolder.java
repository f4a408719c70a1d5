package com.melritec.common.utils;

/**
 * Whether the main screen is in front, and the key of the main tab it shows.
 */
public class PageVisibilityHolder {

    public static volatile String currentTab = "";

    private static volatile boolean appVisible;

    public static void setAppVisible(boolean visible) {
        appVisible = visible;
    }

    public static boolean isAppVisible() {
        return appVisible;
    }
}
