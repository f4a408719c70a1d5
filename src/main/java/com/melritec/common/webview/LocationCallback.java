package com.melritec.common.webview;

import android.location.Location;

import com.melritec.common.utils.LocationUtil;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/** Answers the page's lbGetLocation with the position found, or the reason there is none (-1). */
class LocationCallback implements LocationUtil.LocationListener2 {
    final LBJsApi api;
    final CompletionHandler callback;

    LocationCallback(LBJsApi api, CompletionHandler callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onLocation(Location location) {
        try {
            JSONObject result = new JSONObject()
                    .put("latitude", location.getLatitude())
                    .put("longitude", location.getLongitude())
                    .put("accuracy", location.getAccuracy())
                    .put("timestamp", location.getTime());
            api.callbackSuccess(callback, result);
        } catch (JSONException e) {
            api.callbackError(callback, e.getMessage());
        }
    }

    @Override
    public void onFail(String reason) {
        api.callbackErrorCode(callback, reason, -1);
    }
}
