/*
 * A web view client that hides the api's loading indicator once a page finishes or reports an
 * error, after LbWebViewClient has handled the event first.
 */
package com.melritec.common.webview;

import android.webkit.WebView;

class PageStateClient extends LbWebViewClient {
    final LBJsApi api;

    PageStateClient(LBJsApi api) {
        this.api = api;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.api.hideLoading();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.api.hideLoading();
    }
}
