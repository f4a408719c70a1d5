/*
 * Builds the reply for an array-style image upload: one object with the url and key held by
 * ArrayResultRunnable plus the encoded image. It wraps that object in a one-element array and
 * sends it through the upload callback's api and completion handler.
 */
package com.melritec.common.webview;

import org.json.JSONArray;
import org.json.JSONObject;

class SendArrayResultRunnable implements Runnable {
    final ArrayResultRunnable parent;
    final String image;

    SendArrayResultRunnable(ArrayResultRunnable parent, String image) {
        this.parent = parent;
        this.image = image;
    }

    @Override
    public void run() {
        JSONArray jsonArray = new JSONArray();
        JSONObject json = new JSONObject();
        try {
            json.put("url", this.parent.url);
            json.put("key", this.parent.key);
            json.put("image", this.image);
            jsonArray.put(json);
            this.parent.upload.api.callbackSuccess(this.parent.upload.callback, jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
