package com.melritec.core.uitls;

import android.content.Context;

/** The device info and its hash, as AccountInfoPresenter.loadHashedInfo joins them. */
public final class HashUtils {

    private HashUtils() {
    }

    /** The device as the app names it: its installation's device id (AppUtils.getDeviceId). */
    public static String getDeviceInfo(Context context) {
        return AppUtils.getDeviceId();
    }

    /** The app's digest: SHA-256 as hex (ActivityKeyUtils.digest). */
    public static String hash(String text) {
        return ActivityKeyUtils.digest(text);
    }
}
