package com.melritec.common.webview;

import com.melritec.common.global.entity.UploadUrl;
import com.melritec.core.concurrent.ThreadUtils;

import bitmap.BitmapUtils;

/** Encodes a small preview of the uploaded picture in the background, then answers the page on the UI thread. */
class ImageEncodeTask implements Runnable {
    final ImageUploadCallback imageUpload;
    final UploadUrl uploadUrl;

    ImageEncodeTask(ImageUploadCallback imageUpload, UploadUrl uploadUrl) {
        this.imageUpload = imageUpload;
        this.uploadUrl = uploadUrl;
    }

    @Override
    public void run() {
        String image = imageUpload.bitmap == null ? "" : BitmapUtils.toBase64(BitmapUtils.compressBitmap(imageUpload.bitmap, 24));
        ThreadUtils.runOnUiThread(new SendImageResultRunnable(this, image));
    }
}
