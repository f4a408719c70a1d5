package com.melritec.common.utils;

import android.text.TextUtils;

/**
 * Web addresses.
 */
public class UrlUtils {

    /** Whether url is an http(s) address. */
    public static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
