package com.melritec.common.utils;

import com.melritec.core.preferences.Preferences;

/** Display settings the user chose, shared by the pages that show accounts and holdings. */
public final class ShareSettings {

    public static final ShareSettings instance = new ShareSettings();

    private static final String KEY_VENDOR_DISPLAY_TYPE = "vendor_display_type";

    private ShareSettings() {
    }

    /** How an account is named: by its account type or by its broker ("" until chosen). */
    public String getVendorDisplayType() {
        return Preferences.DataSaver.getString(KEY_VENDOR_DISPLAY_TYPE);
    }

    public void setVendorDisplayType(String type) {
        Preferences.DataSaver.put(KEY_VENDOR_DISPLAY_TYPE, type);
    }
}
