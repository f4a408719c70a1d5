/*
 * Reads and writes one boolean flag under a fixed key in the preference store exposed as
 * PreferenceKeys.prefs.
 */
package com.melritec.common.manager;

import com.melritec.core.preferences.PreferenceStore;

import db.PreferenceKeys;

/**
 * Market BMP tip 显示状态持久化。
 */
public class MarketBmpTipPrefs {

    public static final PreferenceStore PREFERENCES = PreferenceKeys.prefs;
    private static final String KEY_MARKET_BMP_TIP = "market_bmp_tip";

    public static boolean hasShownMarketBmpTip() {
        return PREFERENCES.getBoolean(KEY_MARKET_BMP_TIP);
    }

    /**
     * Stores whatever is passed, so false clears the shown state.
     */
    public static void setMarketBmpTipShown(boolean shown) {
        PREFERENCES.putBoolean(KEY_MARKET_BMP_TIP, shown);
    }
}
