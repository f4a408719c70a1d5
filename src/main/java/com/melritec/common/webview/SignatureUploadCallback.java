package com.melritec.common.webview;

import android.graphics.Bitmap;

import com.melritec.common.R;
import com.melritec.common.global.entity.UploadUrl;
import com.melritec.common.manager.UploadHelper;

import org.json.JSONException;
import org.json.JSONObject;

import bitmap.BitmapUtils;
import wendu.dsbridge.CompletionHandler;

/** Answers the page with the uploaded signature's url and key and a small preview of it; a failure answers -2. */
class SignatureUploadCallback implements UploadHelper.UploadListener {
    final LBJsApi api;
    final Bitmap bitmap;
    final CompletionHandler callback;

    SignatureUploadCallback(LBJsApi api, Bitmap bitmap, CompletionHandler callback) {
        this.api = api;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public void onSuccess(UploadUrl url) {
        api.hideLoading();
        try {
            JSONObject result = new JSONObject().put("url", url.url).put("key", url.key);
            if (bitmap != null) {
                result.put("image", BitmapUtils.toBase64(BitmapUtils.compressBitmap(bitmap, 24)));
            }
            api.callbackSuccess(callback, result);
        } catch (JSONException e) {
            api.callbackError(callback, e.getMessage());
        }
    }

    @Override
    public void onError(String errorMessage) {
        api.hideLoading();
        api.callbackErrorRes(callback, R.string.common_upload_fail, -2);
    }

    @Override
    public void onProgress(long contentLength, long totalLength, int progress, String key) {
    }
}
