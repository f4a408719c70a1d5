/*
 * Handles the outcome of one file upload for a web page call, passing each event to an optional
 * url listener and replying through the api's completion handler. On success it builds a result
 * object with url, key, file name, size and time. When a thumbnail is requested, a background
 * thread takes a video frame and uploads it via ThumbnailUploadCallback, which later adds the
 * thumbnail fields to the same object. The loading indicator stays visible until whichever branch
 * sends the reply hides it.
 */
package com.melritec.common.webview;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melritec.common.R;
import com.melritec.common.global.entity.UploadUrl;
import com.melritec.common.manager.UploadHelper;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.ImageUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.FileUtils;
import com.melritec.core.uitls.MediaBitmapUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import appcontext.AppContextHolder;

import wendu.dsbridge.CompletionHandler;

class FileUploadCallback implements UploadHelper.UploadListener {
    final LBJsApi api;
    final boolean showProgress;
    final UploadHelper.UploadUrlListener urlListener;
    final String path;
    final boolean uploadThumbnail;
    final String thumbnailType;
    final String thumbnailName;
    final CompletionHandler callback;

    FileUploadCallback(LBJsApi api, boolean showProgress, UploadHelper.UploadUrlListener urlListener, String path, boolean uploadThumbnail, String thumbnailType, String thumbnailName, CompletionHandler callback) {
        this.api = api;
        this.showProgress = showProgress;
        this.urlListener = urlListener;
        this.path = path;
        this.uploadThumbnail = uploadThumbnail;
        this.thumbnailType = thumbnailType;
        this.thumbnailName = thumbnailName;
        this.callback = callback;
    }

    /**
     * Runs on a background executor. If no frame can be taken from the video, it replies with the
     * file result without uploading a thumbnail.
     */
    private void uploadThumbnail(String path, String traceId, String bucket, JSONObject object, CompletionHandler callback) {
        final Bitmap bitmap = MediaBitmapUtils.getVideoThumbnail(path);
        if (bitmap == null) {
            ThreadUtils.runOnUiThread(() -> {
                this.api.hideLoading();
                this.api.callbackSuccess(callback, object);
            });
            return;
        }

        // The byte count of the encoded frame becomes the size text, so 20480 bytes gives "20480".
        // The dimensions are written as width x height, such as "320x240".
        final byte[] bitmapArr = ImageUtils.toBytes(bitmap);

        // This start time is kept so ThumbnailUploadCallback can report the elapsed milliseconds
        // when the thumbnail upload ends.
        long thumbnailUploadStartTime = System.currentTimeMillis();
        String thumbnailSize = "" + bitmapArr.length;
        String thumbnailDimensions = bitmap.getWidth() + "x" + bitmap.getHeight();
        LbTrackerManager.trackImageUpload("5", thumbnailSize, null, thumbnailDimensions, null, null, "上传视频缩略图");

        // The cast needs the api's activity to be a LifecycleOwner; otherwise a ClassCastException
        // is thrown here, on the background thread.
        UploadHelper.uploadFileAuto(traceId, bucket, bitmapArr, path, "png", new ThumbnailUploadCallback(this, bitmap, object, callback, thumbnailSize, thumbnailDimensions, thumbnailUploadStartTime), (LifecycleOwner) this.api.getActivity());
    }

    @Override
    public void onSuccess(UploadUrl result) {
        // When progress is shown, a final value of 1 is sent before the listener and the reply are
        // handled.
        if (this.showProgress) {
            this.api.notifyUploadProgress("uploadProgress", 1);
        }
        if (urlListener != null) {
            urlListener.onUrlSuccess(result);
        }
        JSONObject object = new JSONObject();
        // With an empty key the object stays empty, and that empty object is still used for the
        // reply below.
        if (!TextUtils.isEmpty(result.key)) {
            try {
                object.put("url", result.url);
                object.put("key", result.key);
                object.put("name", FileUtils.getFileName(path));
                object.put("size", FileUtils.getFileSize(new File(path)));
                // Time is in whole seconds by integer division, so 12345678 ms gives 12345.
                object.put("time", (System.currentTimeMillis() / 1000));
            } catch (JSONException e) {
                // A JSON error is reported to the url listener, but the flow goes on with whatever
                // fields were already put.
                if (urlListener != null) {
                    urlListener.onUrlFailure("Json 错误");
                }
                e.printStackTrace();
            }
        }

        // The thumbnail branch needs a non-empty url. It runs on the background executor and
        // passes the stored thumbnail type and name as the trace id and bucket arguments.
        if (this.uploadThumbnail && !TextUtils.isEmpty(result.url)) {
            ThreadUtils.BACKGROUND_EXECUTOR.execute(() -> uploadThumbnail(path, thumbnailType, thumbnailName, object, callback));
        } else {
            this.api.hideLoading();
            this.api.callbackSuccess(this.callback, object);
            LogUtils.debug("uploadFile", "onReqSuccess : " + object.toString());
        }
    }

    @Override
    public void onError(String msg) {
        // The url listener hears of the failure first; then loading is hidden and the caller gets
        // error code -2 with the common_upload_fail string.
        if (urlListener != null) {
            urlListener.onUrlFailure("请求失败");
        }
        this.api.hideLoading();
        this.api.callbackErrorCode(this.callback, AppContextHolder.getContext().getString(R.string.common_upload_fail), -2);
        LogUtils.debug("uploadFile", "onReqFailed");
    }

    @Override
    public void onProgress(long bytesWritten, long contentLength, int progress, String key) {
        // The listener's onUrlError receives every progress update, with the uploaded file's name
        // as its third argument.
        if (urlListener != null) {
            urlListener.onUrlError(progress, key, FileUtils.getFileName(path));
        }
        if (this.showProgress) {
            this.api.notifyUploadProgress("uploadProgress", progress);
        }
        LogUtils.debug("uploadFile", String.valueOf(progress));
    }
}
