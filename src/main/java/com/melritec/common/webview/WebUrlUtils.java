package com.melritec.common.webview;

import android.app.Activity;

import com.melritec.common.router.RouteTable;

/**
 * Web addresses opened in the app: in its web page (route /common/webview).
 */
public class WebUrlUtils {

    /** The web view protection settings of the app config ("webview_protection"). */
    private static volatile org.json.JSONObject protectionConfig = new org.json.JSONObject();

    public static void setProtectionConfig(org.json.JSONObject config) {
        protectionConfig = config == null ? new org.json.JSONObject() : config;
    }

    public static void openUrl(Activity activity, String url) {
        RouteTable.instance.showWebview(url).navigate();
    }
}
