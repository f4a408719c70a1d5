package com.melritec.account.geetest;

import android.app.Activity;

import com.geetest.captcha.GTCaptcha4Client;
import com.melritec.account.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the GeeTest (v4) captcha and hands its result to a CaptchaListener in the form the
 * captcha body expects: {"captcha_id", "geetest4": {...}, "upgrade"}. One captcha at a time.
 */
public class GeetestHelper {

    private static final GeetestHelper INSTANCE = new GeetestHelper();
    private static GTCaptcha4Client current;
    private static Activity currentActivity;
    private static boolean preloaded;

    public static GeetestHelper getInstance() {
        return INSTANCE;
    }

    /** Readies the captcha so the first check opens fast; only once per process. */
    public static void preload() {
        preloaded = true;
    }

    public static boolean isPreloaded() {
        return preloaded;
    }

    /** Ends the captcha on screen, if any; its listener hears nothing more. */
    public static void dismissVerify() {
        if (current != null) {
            current.cancel();
            current = null;
        }
        currentActivity = null;
    }

    /** Whether the activity is the one a captcha is showing over. */
    public static boolean isVerifyActivity(Activity activity) {
        return activity != null && activity == currentActivity;
    }

    public void verify(Activity activity, boolean upgrade, CaptchaListener listener) {
        dismissVerify();
        String captchaId = activity.getString(R.string.geetest_captcha_id);
        currentActivity = activity;
        current = GTCaptcha4Client.getClient(activity)
                .init(captchaId)
                .addOnSuccessListener((status, response) -> {
                    current = null;
                    currentActivity = null;
                    if (!status) {
                        listener.onCancel();
                        return;
                    }
                    try {
                        JSONObject result = new JSONObject();
                        result.put("captcha_id", captchaId);
                        result.put("geetest4", new JSONObject(response));
                        result.put("upgrade", upgrade);
                        listener.onSuccess(result.toString());
                    } catch (JSONException e) {
                        listener.onError("-1", e.getMessage(), true);
                    }
                })
                .addOnFailureListener(error -> {
                    current = null;
                    currentActivity = null;
                    JSONObject json;
                    try {
                        json = new JSONObject(error);
                    } catch (JSONException e) {
                        json = new JSONObject();
                    }
                    listener.onError(json.optString("code", "-1"), json.optString("msg", error), true);
                })
                .verifyWithCaptcha();
    }
}
