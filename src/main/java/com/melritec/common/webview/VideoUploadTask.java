package com.melritec.common.webview;

import android.content.Intent;
import android.util.Size;

import com.daasuu.mp4compose.composer.Mp4Composer;
import com.melritec.common.R;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.core.uitls.MediaBitmapUtils;

import java.io.File;

import wendu.dsbridge.CompletionHandler;

/**
 * A video the page asked to record (lbUploadVideo): when the camera returns it, it is compressed
 * into compressedFile (VideoCompressCallback uploads the result, or the original when compressing
 * fails); a cancelled recording answers -1.
 */
class VideoUploadTask implements LBJsApi.ActivityResultCallback {
    final LBJsApi api;
    /** The page's progress function, which gets the recording's and the upload's states. */
    final String type;
    final File originalFile;
    /** A compressed file this small (bytes) or smaller counts as a failed compression. */
    final long minFileSize;
    final CompletionHandler callback;
    final File compressedFile;
    final String uploadType;
    final String uploadScene;
    final boolean notifyProgress;
    final String fileName;

    VideoUploadTask(LBJsApi api, String type, File originalFile, long minFileSize, CompletionHandler callback, File compressedFile,
                    String uploadType, String uploadScene, boolean notifyProgress, String fileName) {
        this.api = api;
        this.type = type;
        this.originalFile = originalFile;
        this.minFileSize = minFileSize;
        this.callback = callback;
        this.compressedFile = compressedFile;
        this.uploadType = uploadType;
        this.uploadScene = uploadScene;
        this.notifyProgress = notifyProgress;
        this.fileName = fileName;
    }

    @Override
    public void onResult(Intent result) {
        if (!originalFile.exists() || originalFile.length() == 0) {
            api.callbackErrorCode(callback, api.getActivity().getString(R.string.common_file_not_exists), -3);
            api.postCleanup();
            return;
        }
        Size originalSize = MediaBitmapUtils.getVideoFrameSize(originalFile.getPath());
        Size compressedSize = api.scaleSize(originalSize, originalFile.getPath());
        LbTrackerManager.trackImageUpload("3", "" + originalFile.length(), null, originalSize.toString(), compressedSize.toString(), null, "录制视频成功，开始压缩");
        long startTime = System.currentTimeMillis();
        new Mp4Composer(originalFile.getPath(), compressedFile.getPath())
                .size(compressedSize.getWidth(), compressedSize.getHeight())
                .listener(new VideoCompressCallback(this, originalSize, compressedSize, startTime))
                .start();
    }

    @Override
    public void onCancel() {
        api.callbackErrorRes(callback, R.string.common_user_cancel, -1);
        api.postCleanup();
    }
}
