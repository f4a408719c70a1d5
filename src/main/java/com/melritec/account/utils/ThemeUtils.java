package com.melritec.account.utils;

import skin.support.SkinCompatManager;

/** The app's light or night look, as the skin in force gives it. */
public class ThemeUtils {

    private ThemeUtils() {
    }

    public static boolean isNightMode() {
        return SkinCompatManager.getInstance().isNightSkin();
    }

    public static boolean isDarkTheme() {
        return isNightMode();
    }

    /** Makes the screens apply the skin in force again. */
    public static void reloadTheme() {
        SkinCompatManager.getInstance().notifyUpdateSkin(null);
    }
}
