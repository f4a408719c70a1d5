package com.melritec.common.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The client of the off-screen page lbCaptureStart loads to draw: that page calls lbCaptureFinish
 * when it is ready; if it fails to load, the loading spinner of the capture is hidden.
 */
class CaptureWebViewClient extends WebViewClient {
    final LBJsApi api;

    CaptureWebViewClient(LBJsApi api) {
        this.api = api;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request == null || request.isForMainFrame()) {
            api.hideLoading();
        }
    }
}
