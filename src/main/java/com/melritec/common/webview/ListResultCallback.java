/*
 * Turns a single string chosen on the native side into a reply for the web page, or into an error
 * when the user cancels.
 */
package com.melritec.common.webview;

import com.melritec.common.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

class ListResultCallback implements LBJsApi.ListCallback {
    final LBJsApi api;
    final CompletionHandler callback;

    ListResultCallback(LBJsApi api, CompletionHandler callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        this.api.callbackErrorRes(this.callback, R.string.common_user_cancel, -1);
    }

    @Override
    public void onResult(String result) {
        try {
            // The one result is wrapped in an array under "list", so "a.jpg" replies as
            // {"list":["a.jpg"]}.
            JSONArray array = new JSONArray();
            array.put(result);
            JSONObject object = new JSONObject();
            object.put("list", array);
            this.api.callbackSuccess(this.callback, object);
        } catch (JSONException e) {
            e.printStackTrace();
            this.api.callbackErrorRes(this.callback, R.string.common_json_parse_error, -1);
        }
    }
}
