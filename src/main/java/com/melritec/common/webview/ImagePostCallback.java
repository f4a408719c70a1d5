package com.melritec.common.webview;

import android.graphics.Bitmap;

import com.melritec.common.uiLib.listener.ScreenCapListener;

/**
 * The page's captured picture being shared: the share dialog takes the saved file (so no bitmap
 * is handed over) and the capture's loading spinner goes away when it asks.
 */
class ImagePostCallback implements ScreenCapListener {
    final LBJsApi api;

    ImagePostCallback(LBJsApi api) {
        this.api = api;
    }

    @Override
    public Bitmap getScreenCapBitmap() {
        api.hideLoading();
        return null;
    }
}
