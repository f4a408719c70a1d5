/*
 * Relays an image upload result back to a JavaScript caller. A successful upload is handed to
 * ArrayResultRunnable on the task executor, which leads to SendArrayResultRunnable replying
 * through this object's api and callback. A cancel replies with an error, and an error code is
 * sent as upload progress under the stored name.
 */
package com.melritec.common.webview;

import android.text.TextUtils;

import com.melritec.common.R;
import com.melritec.core.concurrent.ThreadUtils;

import wendu.dsbridge.CompletionHandler;

class ArrayUploadCallback implements LBJsApi.ImageResultCallback {
    final LBJsApi api;
    final CompletionHandler callback;
    final String name;

    ArrayUploadCallback(LBJsApi api, CompletionHandler callback, String name) {
        this.api = api;
        this.callback = callback;
        this.name = name;
    }

    @Override
    public void onCancel() {
        this.api.callbackErrorRes(this.callback, R.string.common_user_cancel, -1);
    }

    @Override
    public void onSuccess(String path, String key, String url) {
        // If either the key or the url is empty, nothing is submitted and no reply is made from
        // here.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(url)) {
            ThreadUtils.TASK_EXECUTOR.submit(new ArrayResultRunnable(this, url, path, key));
        }
    }

    @Override
    public void onError(int code) {
        this.api.notifyUploadProgress(this.name, code);
    }
}
