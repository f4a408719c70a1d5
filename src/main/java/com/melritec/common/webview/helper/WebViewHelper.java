package com.melritec.common.webview.helper;

import android.webkit.WebView;

import com.melritec.common.global.entity.js.JsBridgeRefresh;

/** What a web page may ask of the web view that shows it (lbRefresh reloads it). */
public class WebViewHelper {

    private final WebView webView;

    public WebViewHelper(WebView webView) {
        this.webView = webView;
    }

    /** Reloads the page; ignoreCache drops the cached copies first. */
    public void refresh(JsBridgeRefresh refresh) {
        if (refresh.ignoreCache) {
            webView.clearCache(true);
        }
        webView.reload();
    }
}
