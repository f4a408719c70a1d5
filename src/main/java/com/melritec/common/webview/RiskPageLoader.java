package com.melritec.common.webview;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function0;

/** Adds the risk note under a rendered article: the page's renderRisk with the target and its source. */
public final class RiskPageLoader {

    public static final RiskPageLoader instance = new RiskPageLoader();

    private RiskPageLoader() {
    }

    public void load(WebView webView, String targetId, String targetType, Function0<String> source) {
        if (webView == null) return;
        try {
            JSONObject data = new JSONObject().put("id", targetId).put("type", targetType).put("source", source.invoke());
            webView.evaluateJavascript("javascript:renderRisk(" + data + ")", null);
        } catch (JSONException ignored) {
        }
    }
}
