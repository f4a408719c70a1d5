/*
 * Watches the upload of an uncompressed video, which VideoCompressCallback starts after
 * compression fails or yields too small a file. Success and failure record tracking events with
 * the file length, dimensions and elapsed time, and a failure also asks the api for cleanup.
 * Progress goes back to the web page as a JSON object through sendProgress.
 */
package com.melritec.common.webview;

import android.text.TextUtils;
import android.util.Size;

import com.melritec.common.R;
import com.melritec.common.global.entity.UploadUrl;
import com.melritec.common.manager.UploadHelper;
import com.melritec.common.tracker.LbTrackerManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class OriginalVideoUploadListener implements UploadHelper.UploadUrlListener {
    final VideoCompressCallback parent;
    final String name;
    final String type;
    final File originalFile;
    final Size originalSize;
    final long startTime;

    OriginalVideoUploadListener(VideoCompressCallback parent, String name, String type, File originalFile, Size originalSize, long startTime) {
        this.parent = parent;
        this.name = name;
        this.type = type;
        this.originalFile = originalFile;
        this.originalSize = originalSize;
        this.startTime = startTime;
    }

    @Override
    public void onUrlSuccess(UploadUrl url) {
        // The original length and size fill both the before and after slots, because no compressed
        // file is used on this path. The elapsed milliseconds run from the moment the fallback
        // upload was scheduled.
        LbTrackerManager.trackImageUpload("4", "" + originalFile.length(), "" + originalFile.length(), originalSize.toString(), originalSize.toString(), (System.currentTimeMillis() - startTime) + "", "原始视频上传成功: " + url.key);
    }

    @Override
    public void onUrlFailure(String msg) {
        LbTrackerManager.trackImageUpload("4", "" + originalFile.length(), "" + originalFile.length(), originalSize.toString(), originalSize.toString(), (System.currentTimeMillis() - startTime) + "", "原始视频上传失败: " + msg);
        parent.parent.api.postCleanup();
    }

    @Override
    public void onUrlError(int progress, String key, String duration) {
        JSONObject objProgress = new JSONObject();
        // Without a key, the progress object is sent empty. The name falls back to the third
        // argument, where FileUploadCallback.onProgress passes the file name.
        if (!TextUtils.isEmpty(key)) {
            try {
                objProgress.put("key", key);
                objProgress.put("name", !TextUtils.isEmpty(name) ? name : duration);
                objProgress.put("value", progress);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        parent.parent.api.sendProgress(parent.parent.api.webView, type,
                R.string.common_uploading, -6, objProgress);
    }

}
