package com.melritec.common.webview;

import wendu.dsbridge.CompletionHandler;

/**
 * Forwards a text result to LBJsApi.startImageDownload, keeping the same completion handler for
 * the reply.
 */
class ResultCallback implements LBJsApi.TextCallback {
    final LBJsApi api;
    final CompletionHandler callback;

    ResultCallback(LBJsApi api, CompletionHandler callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResult(String result) {
        LBJsApi.startImageDownload(this.api, result, this.callback);
    }
}
