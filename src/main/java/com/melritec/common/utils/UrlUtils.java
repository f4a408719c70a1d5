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

    /** The address with the parameters added to its query (values URL-encoded). */
    public static String addParams(String url, java.util.Map<String, String> params) {
        if (TextUtils.isEmpty(url) || params == null || params.isEmpty()) {
            return url;
        }
        android.net.Uri.Builder builder = android.net.Uri.parse(url).buildUpon();
        for (java.util.Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    /** The address's host, or "" when it has none. */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = android.net.Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    private static final java.util.regex.Pattern WEB_URL = java.util.regex.Pattern.compile("https?://[^\\s]+", java.util.regex.Pattern.CASE_INSENSITIVE);

    /** The first http(s) address in a text (such as a shared message), or null. */
    public static String extractUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        java.util.regex.Matcher matcher = WEB_URL.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }
}
