package com.melritec.common.utils;

import android.text.TextUtils;

import com.melritec.common.env.EnvConfig;
import com.melritec.common.manager.ChangeDomainHelper;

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

    /**
     * The address to open: a path goes on the environment's H5 host, an http(s) address keeps its
     * own host unless ChangeDomainHelper replaces it.
     */
    public static String buildUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (isWebUrl(url)) {
            return ChangeDomainHelper.INSTANCE.replaceDomain(url);
        }
        return EnvConfig.INSTANCE.getBaseUrl() + (url.startsWith("/") ? url : "/" + url);
    }
}
