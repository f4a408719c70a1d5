package com.melritec.common.webview;

import android.app.Activity;

import com.melritec.common.router.RouteTable;

/**
 * Web addresses opened in the app: in its web page (route /common/webview).
 */
public class WebUrlUtils {

    public static void openUrl(Activity activity, String url) {
        RouteTable.instance.showWebview(url).navigate();
    }
}
