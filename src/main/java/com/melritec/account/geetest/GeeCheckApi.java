package com.melritec.account.geetest;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.melritec.account.R;
import com.melritec.common.global.entity.CaptchaBody;

import java.util.Map;

import account.api.AccountApi;
import callback.RequestCallback2;
import captcha.SendCodeCallback;
import captcha.VerifyCallback;

/**
 * Puts a captcha in front of a verification step: the captcha of the configured provider (GeeTest
 * or Tencent) is shown over the attached activity, and its result goes with the request (an SMS
 * code sent, a code checked) or is handed to the caller. Bound to a lifecycle, nothing is reported
 * after it ends.
 */
public class GeeCheckApi {

    private static final int ID_TYPE_MOBILE = 1;

    private Activity activity;
    private View anchorView;
    private String areaCode = "";
    private String tag = "";
    private boolean ended;
    private boolean showing;

    public void attach(Activity activity, View anchorView, String areaCode) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.areaCode = areaCode == null ? "" : areaCode;
    }

    public void start(Activity activity, View anchorView, String tag) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.tag = tag == null ? "" : tag;
    }

    public void bindLifecycle(LifecycleOwner owner) {
        if (owner == null) {
            return;
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ended = true;
                    if (showing) {
                        reset();
                    }
                }
            }
        });
    }

    /** Closes a captcha on screen. */
    public static void reset() {
        GeetestHelper.dismissVerify();
    }

    public void startCaptcha(String scene, SendCodeCallback callback, String type) {
        startCaptcha(scene, callback, false, type);
    }

    /** Shows the captcha; the callback gets the captcha's result (the challenge) on success. */
    public void startCaptcha(String scene, SendCodeCallback callback, boolean upgrade, String type) {
        showing = true;
        captcha(upgrade, new CaptchaListener() {
            @Override
            public void onSuccess(@NonNull String result) {
                showing = false;
                if (!ended) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onCancel() {
                showing = false;
                if (!ended) {
                    callback.onFailed("", "", false);
                }
            }

            @Override
            public void onError(@NonNull String code, @NonNull String message, boolean retry) {
                showing = false;
                if (!ended) {
                    callback.onFailed(code, message, true);
                }
            }
        });
    }

    /** Sends a code of the given kind ("sms", "voice") to the number after the captcha is passed. */
    public void sendCode(String account, SendCodeCallback callback, String sendType) {
        startCaptcha(tag, new SendCodeCallback() {
            @Override
            public void onSuccess(String challenge) {
                AccountApi.api.sendSmsCode(areaCode, account, sendType, GeeTestUtils.buildParam(tag),
                        captchaMap(account, challenge), false).enqueue(new RequestCallback2<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        if (!ended) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        if (!ended) {
                            callback.onFailed(String.valueOf(code), message, false);
                        }
                    }
                });
            }

            @Override
            public void onFailed(String code, String message, boolean captchaFailed) {
                callback.onFailed(code, message, captchaFailed);
            }
        }, sendType);
    }

    /** Checks a code the number received; a right code counts as verified with the code itself. */
    public void verifyCode(String account, String code, VerifyCallback callback, String type) {
        int countryCode;
        try {
            countryCode = Integer.parseInt(areaCode);
        } catch (NumberFormatException e) {
            countryCode = 0;
        }
        AccountApi.api.loginCheckMobile(account, countryCode, code, type).enqueue(new RequestCallback2<com.melritec.account.mvp.model.entity.Login>() {
            @Override
            public void onReqSuccess(com.melritec.account.mvp.model.entity.Login result) {
                if (!ended) {
                    callback.onOnepassVerified(code, "", "");
                }
            }

            @Override
            public void onReqFailed(int errorCode, String message) {
                if (!ended) {
                    callback.onFailed(String.valueOf(errorCode), message, false);
                }
            }
        });
    }

    /**
     * One-pass verification checks that the number is the SIM's through the carrier. There is no
     * carrier check on this device, so the number falls back to an SMS code, sent past the captcha:
     * the fallback gets the captcha's result.
     */
    public void startOnepass(String account, String scene, VerifyCallback callback) {
        startOnepass(account, scene, callback, "sms");
    }

    /** As above; type is the code's kind ("sms") the fallback sends. */
    public void startOnepass(String account, String scene, VerifyCallback callback, String type) {
        startCaptcha(scene, new SendCodeCallback() {
            @Override
            public void onSuccess(String challenge) {
                callback.onSmsFallback(challenge);
            }

            @Override
            public void onFailed(String code, String message, boolean captchaFailed) {
                callback.onFailed(code, message, captchaFailed);
            }
        }, type);
    }

    private void captcha(boolean upgrade, CaptchaListener listener) {
        if (activity == null) {
            listener.onError("-1", "no activity", false);
            return;
        }
        if (TextUtils.equals(CaptchaBody.getCaptchaProvider(), CaptchaBody.PROVIDER_GEE4)) {
            GeetestHelper.getInstance().verify(activity, upgrade, listener);
        } else {
            TencentCaptchaHelper.INSTANCE.show(activity, activity.getString(R.string.tencent_captcha_app_id),
                    ID_TYPE_MOBILE, listener);
        }
    }

    private Map<String, Map<String, Object>> captchaMap(String account, String challenge) {
        CaptchaBody body = new CaptchaBody();
        body.geetest = new CaptchaBody.GeeTestBean(ID_TYPE_MOBILE, account, challenge);
        return body.toMap();
    }
}
