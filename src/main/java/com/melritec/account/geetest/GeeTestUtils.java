package com.melritec.account.geetest;

import android.text.TextUtils;

/**
 * The captcha scene a request names, and whether the captcha is set up in this process.
 */
public class GeeTestUtils {

    private static final String DEFAULT_SCENE = "common";

    /** The scene sent with a captcha-guarded request: the caller's tag, "common" without one. */
    public static String buildParam(String tag) {
        return TextUtils.isEmpty(tag) ? DEFAULT_SCENE : tag;
    }

    /** Whether the captcha was initialised at start. */
    public static boolean isEnabled() {
        return GeetestManager.getContext() != null;
    }
}
