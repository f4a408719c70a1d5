package com.melritec.common.webview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melritec.core.concurrent.ThreadUtils;

import bitmap.BitmapUtils;

/**
 * Encodes a small preview of the uploaded picture in the background, then answers the page (on
 * the UI thread) with its url, key and preview.
 */
class ArrayResultRunnable implements Runnable {
    final ArrayUploadCallback upload;
    final String url;
    final String path;
    final String key;

    ArrayResultRunnable(ArrayUploadCallback upload, String url, String path, String key) {
        this.upload = upload;
        this.url = url;
        this.path = path;
        this.key = key;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String image = bitmap == null ? "" : BitmapUtils.toBase64(BitmapUtils.compressBitmap(bitmap, 24));
        ThreadUtils.runOnUiThread(new SendArrayResultRunnable(this, image));
    }
}
