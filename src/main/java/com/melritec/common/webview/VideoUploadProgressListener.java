/*
 * Watches the upload of a compressed video started by VideoCompressCallback.onCompleted. Success
 * and failure record tracking events that compare the original and compressed file lengths and
 * dimensions, with the elapsed time since the upload was scheduled. A failure also asks the owning
 * task's api for cleanup. Progress updates become a JSON object with key, name and value, sent to
 * the web page.
 */
package com.melritec.common.webview;

import android.text.TextUtils;
import android.util.Size;

import com.melritec.common.R;
import com.melritec.common.global.entity.UploadUrl;
import com.melritec.common.manager.UploadHelper;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.core.uitls.LogUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class VideoUploadProgressListener implements UploadHelper.UploadUrlListener {
    final VideoCompressCallback parent;
    final String name;
    final String type;
    final File originalFile;
    final File compressedFile;
    final Size originalSize;
    final Size compressedSize;
    final long startTime;

    VideoUploadProgressListener(VideoCompressCallback parent, String name, String type, File originalFile, File compressedFile, Size originalSize, Size compressedSize, long startTime) {
        this.parent = parent;
        this.name = name;
        this.type = type;
        this.originalFile = originalFile;
        this.compressedFile = compressedFile;
        this.originalSize = originalSize;
        this.compressedSize = compressedSize;
        this.startTime = startTime;
    }

    @Override
    public void onUrlSuccess(UploadUrl url) {
        // Elapsed time is in milliseconds, so a start of 1000 and a success at 4000 give "3000".
        LbTrackerManager.trackImageUpload("4", "" + originalFile.length(), "" + compressedFile.length(), originalSize.toString(), compressedSize.toString(), (System.currentTimeMillis() - startTime) + "", "视频上传成功:" + url.key);
    }

    @Override
    public void onUrlFailure(String msg) {
        LbTrackerManager.trackImageUpload("4", "" + originalFile.length(), "" + compressedFile.length(), originalSize.toString(), compressedSize.toString(), (System.currentTimeMillis() - startTime) + "", "视频上传失败:" + msg);
        parent.parent.api.postCleanup();
    }

    @Override
    public void onUrlError(int progress, String key, String duration) {
        JSONObject objProgress = new JSONObject();
        // Every progress value is logged, even when no key arrives.
        LogUtils.debug("ProgressPercent", "" + progress);
        // With an empty key the object stays empty but is still sent with code -6 and the
        // common_uploading string. The name falls back to the third argument, where
        // FileUploadCallback.onProgress passes the file name.
        if (!TextUtils.isEmpty(key)) {
            try {
                objProgress.put("key", key);
                objProgress.put("name", TextUtils.isEmpty(name) ? duration : name);
                objProgress.put("value", progress);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        parent.parent.api.sendProgress(parent.parent.api.webView, type,
                R.string.common_uploading, -6, objProgress);
    }
}
