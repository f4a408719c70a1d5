// Stand-in for the GeeTest captcha v4 SDK (com.geetest.captcha, not served by Maven Central): the
// client the app's GeetestHelper starts. No challenge is shown; verifyWithCaptcha passes at once
// and answers, as the SDK does, with the validation fields the server checks.
package com.geetest.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class GTCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    private String captchaId;
    private OnSuccessListener successListener;
    private OnFailureListener failureListener;
    private boolean destroyed;

    private GTCaptcha4Client() {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    public GTCaptcha4Client init(String captchaId) {
        this.captchaId = captchaId;
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        this.successListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public GTCaptcha4Client verifyWithCaptcha() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (captchaId == null || captchaId.isEmpty()) {
                if (failureListener != null) {
                    failureListener.onFailure("{\"code\":\"-14460\",\"msg\":\"captcha id is empty\"}");
                }
                return;
            }
            if (successListener != null) {
                JSONObject result = new JSONObject();
                try {
                    // captcha_output is a fixed text here rather than the signature the SDK
                    // returns, so a server that checks the result with the captcha service will
                    // reject it.
                    result.put("captcha_id", captchaId)
                            .put("lot_number", UUID.randomUUID().toString().replace("-", ""))
                            .put("pass_token", UUID.randomUUID().toString().replace("-", ""))
                            .put("gen_time", String.valueOf(System.currentTimeMillis() / 1000))
                            .put("captcha_output", "standin");
                } catch (JSONException ignored) {
                }
                successListener.onSuccess(true, result.toString());
            }
        });
        return this;
    }

    public void cancel() {
        destroyed = true;
    }

    public void destroy() {
        destroyed = true;
    }
}
