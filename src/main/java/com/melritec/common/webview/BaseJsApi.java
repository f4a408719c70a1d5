/*
 * Subclasses answer a call through callbackSuccess or callbackErrorCode (or the methods leading to
 * them), which build the text with buildSuccessResult or buildErrorResult and hand it to the
 * CompletionHandler; a null handler gets nothing. parseParams turns the call's argument into a
 * typed object with fastjson. runOnUiThread lets a call arriving off the main thread reach the
 * activity.
 */
package com.melritec.common.webview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import appcontext.AppContextHolder;
import wendu.dsbridge.CompletionHandler;

/**
 * Base of the objects a web page calls through the JS bridge. A call answers the page with a
 * JSON text: {"status": true, "data": ...} on success, {"status": false, "code": .., "error": ..}
 * on failure.
 */
public class BaseJsApi {

    protected LBWebView webView;
    protected Activity activity;
    protected Lifecycle lifecycle;
    /**
     * Bound to the main looper, so runOnUiThread called from another thread lands on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseJsApi(LBWebView webView, Activity activity, Lifecycle lifecycle) {
        this.webView = webView;
        this.activity = activity;
        this.lifecycle = lifecycle;
    }

    public LBWebView getWebView() {
        return webView;
    }

    public Activity getActivity() {
        return activity;
    }

    public static String buildSuccessResult(Object data) {
        try {
            // Null data becomes JSON null, giving {"status":true,"data":null}; other data goes
            // through asJson.
            return new JSONObject().put("status", true).put("data", data == null ? JSONObject.NULL : asJson(data)).toString();
        } catch (JSONException e) {
            // A value put rejects, such as a NaN double, leaves only the status, without data.
            return "{\"status\":true}";
        }
    }

    public static String buildErrorResult(String error, int code) {
        try {
            // A null error is sent as an empty string.
            return new JSONObject().put("status", false).put("code", code).put("error", error == null ? "" : error).toString();
        } catch (JSONException e) {
            return "{\"status\":false}";
        }
    }

    /** A JSON text (object or array) goes to the page as JSON, anything else as it is. */
    private static Object asJson(Object data) {
        // Trimmed text that starts with { or [ is parsed, so the page gets an object or array
        // rather than a quoted string. Text that fails, such as "[1,2", falls through and is sent
        // as the untrimmed original.
        if (data instanceof String) {
            String text = ((String) data).trim();
            try {
                if (text.startsWith("{")) return new JSONObject(text);
                if (text.startsWith("[")) return new org.json.JSONArray(text);
            } catch (JSONException ignored) {
            }
        } else if (data instanceof java.util.Map) {
            // Maps and collections are wrapped so they go out as a JSON object or array.
            return new JSONObject((java.util.Map<?, ?>) data);
        } else if (data instanceof java.util.Collection) {
            return new org.json.JSONArray((java.util.Collection<?>) data);
        }
        return data;
    }

    protected void callbackData(CompletionHandler handler, Object data) {
        callbackSuccess(handler, data);
    }

    protected void callbackSuccess(CompletionHandler handler, Object data) {
        if (handler != null) handler.complete(buildSuccessResult(data));
    }

    protected void callbackError(CompletionHandler handler, String error) {
        // -1 is the code of an error that has none of its own.
        callbackErrorCode(handler, error, -1);
    }

    protected void callbackErrorCode(CompletionHandler handler, String error, int code) {
        if (handler != null) handler.complete(buildErrorResult(error, code));
    }

    protected void callbackErrorRes(CompletionHandler handler, int errorRes, int code) {
        // The message is the app's string for that resource id.
        callbackErrorCode(handler, AppContextHolder.getContext().getString(errorRes), code);
    }

    /** The call's argument as a [type], or null when it does not parse. */
    protected <T> T parseParams(Object data, Class<T> type) {
        if (data == null) return null;
        try {
            // The argument's text form is parsed, so a JSON object argument goes in as its JSON
            // text.
            return JSON.parseObject(data.toString(), type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Closes the page (the activity) the web view is on. */
    protected void closePage() {
        if (com.melritec.core.uitls.ActivityUtils.isAlive(activity)) {
            activity.finish();
        }
    }

    /** The page's progress indicator (its activity's). */
    protected void showLoading() {
        // Activities other than FBaseActivity get no indicator; for them the call does nothing.
        if (activity instanceof com.melritec.common.base.FBaseActivity) {
            ((com.melritec.common.base.FBaseActivity<?>) activity).showProgress();
        }
    }

    protected void hideLoading() {
        if (activity instanceof com.melritec.common.base.FBaseActivity) {
            ((com.melritec.common.base.FBaseActivity<?>) activity).dismissProgress();
        }
    }

    protected void runOnUiThread(Runnable action) {
        // On the main thread the action runs at once, before this returns; from any other thread
        // it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
