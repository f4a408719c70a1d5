/*
 * Hands out the device's ANDROID_ID through one shared instance, which caches the first non-empty
 * value read from the system settings.
 */
package com.melritec.core.deviceid;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The device's ANDROID_ID (Settings.Secure), read once and kept for the process.
 */
public class AndroidIdProvider {

    private static final AndroidIdProvider INSTANCE = new AndroidIdProvider();

    private String androidId;

    public static AndroidIdProvider getInstance() {
        return INSTANCE;
    }

    public synchronized String getAndroidId(Context context) {
        // A null or empty result is not cached, so the settings are read again on the next call.
        if (TextUtils.isEmpty(androidId)) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return androidId == null ? "" : androidId;
    }
}
