/*
 * Finishes the video-thumbnail path of FileUploadCallback. The frame bitmap is compressed and
 * Base64-encoded on a background thread. The UI thread then adds the thumbnail key, url and image
 * to the object that already holds the file fields, and replies.
 */
package com.melritec.common.webview;

import com.melritec.common.global.entity.UploadUrl;
import com.melritec.core.concurrent.ThreadUtils;

import bitmap.BitmapUtils;
import com.melritec.core.uitls.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

class SendThumbnailRunnable implements Runnable {
    final ThumbnailUploadCallback parent;
    final UploadUrl uploadUrl;

    SendThumbnailRunnable(ThumbnailUploadCallback parent, UploadUrl uploadUrl) {
        this.parent = parent;
        this.uploadUrl = uploadUrl;
    }

    private void sendThumbnailResult(JSONObject res, UploadUrl uploadUrl, String image, CompletionHandler callback) {
        try {
            res.put("thumbnail_key", uploadUrl.key);
            res.put("thumbnail_url", uploadUrl.url);
            res.put("image", image);
            // The reply is sent first, then loading is hidden. This closes the loading indicator
            // that FileUploadCallback left open for the thumbnail branch.
            this.parent.parent.api.callbackSuccess(callback, res);
            this.parent.parent.api.hideLoading();
            LogUtils.debug("uploadFile", "onReqSuccess : " + res.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // Encode the thumbnail here, then hand the result back via the UI thread
        final String imageStr = BitmapUtils.toBase64(BitmapUtils.compressBitmap(parent.bitmap, 24));
        ThreadUtils.runOnUiThread(() -> sendThumbnailResult(parent.object, uploadUrl, imageStr, parent.callback));
    }
}
