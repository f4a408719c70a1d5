package com.melritec.common.webview;

import android.content.Intent;

import com.melritec.common.R;

import wendu.dsbridge.CompletionHandler;

/** The signature drawn in SignatureActivity (a base64 PNG) is uploaded for the page; a cancel answers -1. */
class SignatureCallback implements LBJsApi.ActivityResultCallback {
    final LBJsApi api;
    final CompletionHandler callback;

    SignatureCallback(LBJsApi api, CompletionHandler callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResult(Intent result) {
        String signature = result == null ? null : result.getStringExtra(SignatureActivity.EXTRA_SIGNATURE);
        if (signature == null) {
            onCancel();
            return;
        }
        api.uploadSignature(signature, callback);
    }

    @Override
    public void onCancel() {
        api.callbackErrorRes(callback, R.string.common_user_cancel, -1);
    }
}
