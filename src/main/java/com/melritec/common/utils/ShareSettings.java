package com.melritec.common.utils;

import com.melritec.core.preferences.Preferences;

/** Display settings the user chose, shared by the pages that show accounts and holdings. */
public final class ShareSettings {

    public static final ShareSettings instance = new ShareSettings();

    private static final String KEY_VENDOR_DISPLAY_TYPE = "vendor_display_type";
    private static final String KEY_OPTIONS_OVERNIGHT = "options_overnight";
    private static final String KEY_QUANTITY_ENABLE = "deal_quantity_enable_visible";
    private static final String KEY_WARE_HOUSE = "deal_ware_house_enabled";

    private ShareSettings() {
    }

    /** Whether option quotes show the overnight session (off until the user turns it on). */
    public static boolean isOptionsOvernight() {
        return Preferences.DataSaver.getBoolean(KEY_OPTIONS_OVERNIGHT, false);
    }

    /** Whether the order ticket shows what can be bought and sold (on until the user turns it off). */
    public static boolean isQuantityEnableVisible() {
        return Preferences.DataSaver.getBoolean(KEY_QUANTITY_ENABLE, true);
    }

    /** Whether the order ticket shows its position shortcuts (on until the user turns them off). */
    public static boolean isWareHouseEnabled() {
        return Preferences.DataSaver.getBoolean(KEY_WARE_HOUSE, true);
    }

    /** How an account is named: by its account type or by its broker ("" until chosen). */
    public String getVendorDisplayType() {
        return Preferences.DataSaver.getString(KEY_VENDOR_DISPLAY_TYPE);
    }

    public void setVendorDisplayType(String type) {
        Preferences.DataSaver.put(KEY_VENDOR_DISPLAY_TYPE, type);
    }
}
