/*
 * Bridges a web page's lbTradelink JS call to the native Tradelink flow. It parses requestId,
 * email, areaCode and phone from the message, starts the flow through the routed TradelinkService,
 * and registers a result callback on the hosting WebViewActivity under key 200. When the activity
 * reports back, the service turns the returned Intent into a Result, which reaches the page as
 * success JSON or as an error. Errors carry codes: -2 for a null message or a result with an error
 * message, -3 for a host that is not a WebViewActivity or for any thrown exception, -4 when the
 * service is not found, and 3 for a user cancel.
 */
package com.melritec.account.service;

import com.melritec.common.router.RouteTable;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.Lifecycle;

import com.melritec.account.R;
import com.melritec.android.mdaccount.export.router.TradelinkService;
import com.melritec.common.webview.BaseJsApi;
import com.melritec.common.webview.LBJsApi;
import com.melritec.common.webview.LBWebView;
import com.melritec.common.webview.WebViewActivity;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class TradelinkWebApi extends BaseJsApi {

    private static final String TAG = "TradelinkService";

    public TradelinkWebApi(LBWebView webView, Activity activity) {
        this(webView, activity, null);
    }

    public TradelinkWebApi(LBWebView webView, Activity activity, Lifecycle lifecycle) {
        super(webView, activity, lifecycle);
    }

    @JavascriptInterface
    public void lbTradelink(Object msg, final CompletionHandler handler) {
        LogUtils.debug(TAG, "lbTradelink jsapi msg: " + msg);

        // Read before parsing so the catch block and the later callbacks share the same localized
        // busy message.
        final String systemBusy = activity.getString(R.string.system_busy_try_later);

        if (msg == null) {
            callbackErrorCode(handler, "params error", -2);
            return;
        }
        JSONObject jsonObject = null;

        try {
            jsonObject = JsonUtils.parseJsonObject(msg.toString());
            final String requestId = jsonObject.optString("requestId");
            String email = jsonObject.optString("email");
            String areaCode = jsonObject.optString("areaCode");
            String phone = jsonObject.optString("phone");

            if (activity instanceof WebViewActivity) {
                WebViewActivity mAct = (WebViewActivity) activity;
                // The service is looked up through the router on every call; a null lookup is
                // reported to the page as -4.
                TradelinkService tradlinkService = (TradelinkService) RouteTable.instance.getTradelinkService().build().navigation();
                if (tradlinkService == null) {
                    callbackErrorCode(handler, systemBusy, -4);
                    return;
                }
                tradlinkService.startTradelink(requestId, email, areaCode, phone, mAct);
                // Registered right after the flow starts, so the activity can route the flow's
                // outcome back to this JS call's handler.
                mAct.putJsCallback(200, new LBJsApi.ActivityResultCallback() {
                    private void sendResult(CompletionHandler handler, String systemBusy, TradelinkService.Result result) {
                        LogUtils.info(TAG, "lbTradelink result.toJson():" + result.toJson());

                        // A null or empty error message counts as success, and the page then
                        // receives result.toJson() as the payload.
                        if (TextUtils.isEmpty(result.getErrorMessage())) {
                            callbackSuccess(handler, result.toJson());
                        } else {
                            callbackErrorCode(handler, systemBusy, -2);
                        }
                    }

                    @Override
                    public void onResult(Intent data) {
                        tradlinkService.handleActivityResult(data, result -> sendResult(handler, systemBusy, result));
                    }

                    @Override
                    public void onCancel() {
                        LogUtils.debug(TAG, "lbTradelink onUserCancel");
                        // A cancel sends the positive code 3 with an empty message, unlike the
                        // negative codes used for failures.
                        callbackErrorCode(handler, "", 3);
                    }
                });
            } else {
                callbackErrorCode(handler, "activity is not WebViewActivity", -3);
            }
        } catch (Exception exception) {
            // Any exception, whether from JSON parsing or from starting the flow, is reported as
            // -3 with the busy message.
            LogUtils.error(TAG, "lbTradelink exception: ", exception);
            callbackErrorCode(handler, systemBusy, -3);
        }
    }
}
