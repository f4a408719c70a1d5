/*
 * Sends the result of a single image upload: an object with the url and key from the
 * ImageEncodeTask's UploadUrl and the encoded image, replied through the ImageUploadCallback's api
 * and handler. On a JSONException the error is only printed and no reply is sent.
 */
package com.melritec.common.webview;

import org.json.JSONException;
import org.json.JSONObject;

class SendImageResultRunnable implements Runnable {
    final ImageEncodeTask parent;
    final String image;

    SendImageResultRunnable(ImageEncodeTask parent, String image) {
        this.parent = parent;
        this.image = image;
    }

    @Override
    public void run() {
        JSONObject res = new JSONObject();
        try {
            res.put("url", parent.uploadUrl.url);
            res.put("key", parent.uploadUrl.key);
            res.put("image", image);
            parent.imageUpload.api.callbackSuccess(parent.imageUpload.callback, res);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
