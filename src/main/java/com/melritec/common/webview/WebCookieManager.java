package com.melritec.common.webview;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.melritec.core.uitls.AppUtils;
import com.melritec.core.uitls.LogUtils;

import java.util.HashMap;

import db.SessionStore;

/**
 * The session the app's web pages run with: the headers a page is loaded with and the bridge
 * token cookie (exchanged through lbGetToken) set on the web host.
 */
public class WebCookieManager {

    public static final WebCookieManager instance = new WebCookieManager();

    private static final String TOKEN_COOKIE = "token";

    private String jsToken = "";

    /** Answers when the page's cookies are in place. */
    public interface CookieSyncCallback {
        void getToken(String token);

        /** The cookies could not be put in place. */
        default void onError(int errorCode, String errorMsg) {
        }
    }

    /** The headers a page of the app's web host is loaded with. */
    public HashMap<String, String> getHeader(String requestId) {
        HashMap<String, String> headers = getHeader();
        headers.put("x-request-id", requestId);
        return headers;
    }

    public HashMap<String, String> getHeader() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-platform", "android");
        headers.put("x-app-version", AppUtils.getVersionName());
        headers.put("x-device-id", AppUtils.getDeviceId());
        return headers;
    }

    /** The bridge token the web host knows the page by, "" before the first exchange. */
    public String getCurrentJsToken() {
        return jsToken;
    }

    /** Keeps the bridge token the server answered and sets it as the web host's cookie. */
    public void refreshNativeCookie(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        jsToken = token;
        String host = Uri.parse(WebUrlUtils.getBaseUrl()).getHost();
        if (TextUtils.isEmpty(host)) {
            return;
        }
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(host, TOKEN_COOKIE + "=" + token + "; path=/");
            cookieManager.flush();
        } catch (RuntimeException e) {
            LogUtils.e("WebCookieManager", "cookie not set: " + e.getMessage());
        }
    }

    /** Sets the session's cookie on the web host, then lets the page load. */
    public void synchonizeCookieAndLoadUrl(CookieSyncCallback callback) {
        String token = SessionStore.getToken();
        refreshNativeCookie(token);
        if (callback != null) {
            callback.getToken(token == null ? "" : token);
        }
    }
}
