package com.melritec.common.webview;

import wendu.dsbridge.CompletionHandler;

/**
 * Forwards a text result (a picture's address) to the save with storage permission, keeping the same completion handler for
 * the reply.
 */
class ResultCallback implements LBJsApi.StringResultCallback {
    final LBJsApi api;
    final CompletionHandler callback;

    ResultCallback(LBJsApi api, CompletionHandler callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResult(String result) {
        this.api.requestStoragePermission(result, null, this.callback);
    }
}
