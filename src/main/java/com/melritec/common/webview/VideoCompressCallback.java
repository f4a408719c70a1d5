/*
 * Reacts to an Mp4Composer compression of a recorded video held by VideoUploadTask. If compression
 * completes and the output is larger than the task's minimum size, the output is uploaded with
 * VideoUploadProgressListener. If compression fails, or the output is at or below that size, the
 * web page is told and the original file is uploaded with OriginalVideoUploadListener instead. A
 * cancel replies with error code -7 and asks the api for cleanup. Both uploads go through
 * api.uploadFile on the UI thread as "video/mp4", using the task's upload type, scene, progress
 * flag and completion handler.
 */
package com.melritec.common.webview;

import android.util.Size;

import com.daasuu.mp4compose.composer.Mp4Composer;
import com.melritec.common.R;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.LogUtils;

import java.io.File;

import appcontext.AppContextHolder;

import wendu.dsbridge.CompletionHandler;

class VideoCompressCallback implements Mp4Composer.Listener {
    final VideoUploadTask parent;
    final Size originalSize;
    final Size compressedSize;
    final long startTime;

    VideoCompressCallback(VideoUploadTask parent, Size originalSize, Size compressedSize, long startTime) {
        this.parent = parent;
        this.originalSize = originalSize;
        this.compressedSize = compressedSize;
        this.startTime = startTime;
    }

    private void uploadCompressed(String path, String uploadType, String uploadScene, boolean notifyProgress,
            CompletionHandler callback, String name, String type, File originalFile, File compressedFile,
            Size originalVideoSize, Size compressedVideoSize, long uploadStartTime) {
        parent.api.uploadFile(path, uploadType, uploadScene, "video/mp4", false, false, notifyProgress, callback,
                new VideoUploadProgressListener(this, name, type, originalFile, compressedFile, originalVideoSize,
                        compressedVideoSize, uploadStartTime));
    }

    private void uploadOriginal(File file, String uploadType, String uploadScene, boolean notifyProgress,
            CompletionHandler callback, String name, String type, Size videoSize, long uploadStartTime) {
        parent.api.uploadFile(file.getAbsolutePath(), uploadType, uploadScene, "video/mp4", false, false,
                notifyProgress, callback, new OriginalVideoUploadListener(this, name, type, file, videoSize, uploadStartTime));
    }

    @Override
    public void onCurrentWrittenVideoTime(long timeUs) {
    }

    @Override
    public void onProgress(double progress) {
        LogUtils.debug("uploadVideo", "压缩视频进度: " + progress);
    }

    @Override
    public void onFailed(Exception exception) {
        // Both lengths and both sizes passed here are the original's, since no usable compressed
        // file exists on this path.
        String eventStr = "压缩视频失败，开始上传原始视频:" + parent.originalFile.getName() + "," + exception.getMessage();
        LbTrackerManager.trackImageUpload("3", "" + parent.originalFile.length(), "" + parent.originalFile.length(), originalSize.toString(), originalSize.toString(), null, eventStr);
        // This start time is taken before the fallback upload is posted, so the elapsed time later
        // reported includes the wait for the UI thread.
        long originalStartTime = System.currentTimeMillis();
        // The web page is told, with code -4, that the original file will be uploaded instead.
        parent.api.sendProgress(parent.api.webView, parent.type,
                R.string.common_zip_fail_upload_origin_file, -4, "");
        // Fall back to uploading the uncompressed video
        ThreadUtils.runOnUiThread(() -> uploadOriginal(parent.originalFile, parent.uploadType, parent.uploadScene, parent.notifyProgress, parent.callback, parent.fileName, parent.type, originalSize, originalStartTime));
        // The upload above is posted to the UI thread whichever thread Mp4Composer uses to call
        // this listener.
        LogUtils.debug("uploadVideo", "压缩视频失败");
        LogUtils.error("uploadVideo", exception);
    }

    @Override
    public void onCanceled() {
        // The reply has an empty message, and no upload follows a cancel.
        parent.api.callbackErrorCode(parent.callback, "", -7);
        LbTrackerManager.trackImageUpload("3", "" + parent.originalFile.length(), null, originalSize.toString(), null, null, "压缩视频取消");
        LogUtils.debug("uploadVideo", "压缩视频取消");
        parent.api.postCleanup();
    }

    @Override
    public void onCompleted() {
        // Tracking runs before the size check, so a too-small output records this event and also
        // the one from onFailed.
        LbTrackerManager.trackImageUpload("3", "" + parent.originalFile.length(), "" + parent.compressedFile.length(), originalSize.toString(), compressedSize.toString(), null, "录制视频成功返回");
        // A compressed file not above the minimum size is treated as a failed compression
        if (parent.compressedFile.length() <= parent.minFileSize) {
            // For example, with minFileSize 1000, an 800-byte output goes through onFailed and
            // uploads the original, while a 1001-byte output continues below.
            onFailed(new Exception("压缩后的视频过小:" + parent.compressedFile.length()));
            return;
        }
        String filePath = parent.compressedFile.getAbsolutePath();
        LogUtils.debug("uploadVideo", "压缩视频完成，地址: " + filePath);
        LogUtils.debug("uploadVideo", "压缩视频完成耗时: " + (System.currentTimeMillis() - startTime));
        parent.api.sendProgress(parent.api.webView, parent.type,
                AppContextHolder.getContext().getString(R.string.common_zip_file_end), -5, "");
        // Compression time is logged from startTime, and the upload gets its own start time here
        // for VideoUploadProgressListener.
        long workStartTime = System.currentTimeMillis();
        ThreadUtils.runOnUiThread(() -> uploadCompressed(filePath, parent.uploadType, parent.uploadScene, parent.notifyProgress, parent.callback, parent.fileName, parent.type, parent.originalFile, parent.compressedFile, originalSize, compressedSize, workStartTime));
    }
}
