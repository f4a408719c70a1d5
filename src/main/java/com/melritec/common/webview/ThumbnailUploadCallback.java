/*
 * Receives the outcome of uploading a video's thumbnail frame, started by FileUploadCallback. It
 * carries the bitmap, the partly built result object, the completion handler, and the size,
 * dimensions and start time for tracking. Success moves encoding to the background executor
 * through SendThumbnailRunnable. Failure replies with an error on the UI thread, even though the
 * video file itself has uploaded.
 */
package com.melritec.common.webview;

import android.graphics.Bitmap;

import com.melritec.common.R;
import com.melritec.common.global.entity.UploadUrl;
import com.melritec.common.manager.UploadHelper;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.LogUtils;

import org.json.JSONObject;

import appcontext.AppContextHolder;

import wendu.dsbridge.CompletionHandler;

class ThumbnailUploadCallback implements UploadHelper.UploadListener {
    final FileUploadCallback parent;
    final Bitmap bitmap;
    final JSONObject object;
    final CompletionHandler callback;
    final String size;
    final String dimensions;
    final long startTime;

    ThumbnailUploadCallback(FileUploadCallback parent, Bitmap bitmap, JSONObject object, CompletionHandler callback, String size, String dimensions, long startTime) {
        this.parent = parent;
        this.bitmap = bitmap;
        this.object = object;
        this.callback = callback;
        this.size = size;
        this.dimensions = dimensions;
        this.startTime = startTime;
    }

    private void reportThumbnailFailure(CompletionHandler callback) {
        parent.api.hideLoading();
        parent.api.callbackErrorCode(callback, AppContextHolder.getContext().getString(R.string.common_upload_fail), -2);
        LogUtils.debug("uploadFile", "onReqFailed");
    }

    @Override
    public void onSuccess(UploadUrl result) {
        ThreadUtils.BACKGROUND_EXECUTOR.submit(new SendThumbnailRunnable(this, result));
        // Elapsed time is sent as text in milliseconds, so a start of 1000 and a current time of
        // 1350 give "350".
        LbTrackerManager.trackImageUpload("200", size, null, dimensions, null, (System.currentTimeMillis() - startTime) + "", "上传视频缩略图成功");
    }

    @Override
    public void onError(String msg) {
        // The error reply carries code -2 and the common_upload_fail string, matching
        // FileUploadCallback.onError.
        ThreadUtils.runOnUiThread(() -> reportThumbnailFailure(callback));
        LbTrackerManager.trackImageUpload("400", size, null, dimensions, null, (System.currentTimeMillis() - startTime) + "", "上传视频缩略图失败:" + msg);
    }

    @Override
    public void onProgress(long bytesWritten, long contentLength, int progress, String key) {
    }
}
