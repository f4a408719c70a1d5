package com.melritec.account.geetest;

import android.app.Activity;

/**
 * The one-click login page: the carrier's SDK confirms the SIM's number and hands a token the
 * server logs in with. The carrier SDK is not part of this build, so no number is ever prefetched
 * and an attempt to open the page fails, which sends the user to the phone login.
 */
public class OneLoginHelper {

    public static final String CODE_UNAVAILABLE = "600002";

    private static boolean phonePrefetched;
    private static boolean loading;

    private OneLoginHelper() {
    }

    public static boolean isPhonePrefetched() {
        return phonePrefetched;
    }

    public static void openAuthPage(Activity activity, OneLoginConfig config, OneLoginListener listener) {
        listener.onFailed(CODE_UNAVAILABLE, "one-click login is not available on this device");
    }

    public static void hideLoading() {
        loading = false;
    }

    /** Closes the page, if it is open. */
    public static void dismiss() {
        loading = false;
        OneLoginConfig.pendingCallback = null;
    }
}
