// Stand-in for the Sensors Analytics SDK (not served by Maven Central): the hook its build plugin puts
// before WebView loads (to add its JS bridge). Without the bridge there is nothing to add.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

import java.util.Map;

public class JSHookAop {
    public static void loadUrl(View webView, String url) {
    }

    public static void loadUrl(View webView, String url, Map<String, String> additionalHttpHeaders) {
    }

    public static void loadData(View webView, String data, String mimeType, String encoding) {
    }
}
