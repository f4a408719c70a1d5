/*
 * Handles the upload of a single image for a web page call. On success the loading indicator is
 * hidden and an ImageEncodeTask is submitted to the background executor with this callback and the
 * returned UploadUrl. SendImageResultRunnable later replies with the url, the key and the encoded
 * image. A failure replies with the common_upload_fail string, and progress goes out under
 * "signatureImage".
 */
package com.melritec.common.webview;

import android.graphics.Bitmap;

import com.melritec.common.R;
import com.melritec.common.global.entity.UploadUrl;
import com.melritec.common.manager.UploadHelper;
import com.melritec.core.concurrent.ThreadUtils;

import appcontext.AppContextHolder;

import wendu.dsbridge.CompletionHandler;

class ImageUploadCallback implements UploadHelper.UploadListener {
    final LBJsApi api;
    final Bitmap bitmap;
    final CompletionHandler callback;

    ImageUploadCallback(LBJsApi api, Bitmap bitmap, CompletionHandler callback) {
        this.api = api;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public void onSuccess(UploadUrl data) {
        this.api.hideLoading();
        ThreadUtils.BACKGROUND_EXECUTOR.submit(new ImageEncodeTask(this, data));
    }

    @Override
    public void onError(String code) {
        this.api.hideLoading();
        this.api.callbackError(this.callback, AppContextHolder.getContext().getString(R.string.common_upload_fail));
    }

    @Override
    public void onProgress(long bytesWritten, long contentLength, int progress, String key) {
        this.api.notifyUploadProgress("signatureImage", progress);
    }
}
