/*
 * Runs the SMS or onepass verification step that precedes changing the phone, email or passwords,
 * and toggling trade 2FA. The scene field, set through setScene2, picks both the server-side scene
 * and, after success, the screen that opens, so it has to be set before verifySmsCodeForScene,
 * proceedAfterVerify or requestSmsCode runs. requestTradeAuth2fa ignores it and uses
 * trade_auth_2fa. Each flow begins with a geeCheckApi check, then either calls the API with a
 * CaptchaBody built from the check's results or, on SMS fallback or server code 401018, routes to
 * a verification-code screen.
 */
package com.melritec.account.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.melritec.account.AccountHelper;
import com.melritec.account.mvp.ui.activity.SetEmailActivity;
import com.melritec.account.mvp.ui.activity.SetPasswordActivity;
import com.melritec.account.mvp.ui.activity.SetPhoneActivity;
import com.melritec.account.mvp.ui.activity.SetTradePasswordActivity;
import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.global.entity.CaptchaBody;
import com.melritec.common.router.RouteTable;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.uitls.ActivityKeyUtils;

import javax.inject.Inject;

import account.api.AccountApi;
import app.api.AppApi;
import callback.ReqCallback;
import callback.RequestCallback2;
import captcha.SendCodeCallback;
import captcha.VerifyCallback;
import codec.EncodeUtils;
import contract.SmsVerifyContract;

/**
 * 短信验证
 */
@ActivityScope
public class SmsVerifyPresenter extends BaseVerifyPresenter<SmsVerifyContract.Model, SmsVerifyContract.View> {

    /**
     * Null until setScene2 runs. Every comparison is written as "literal".equals(scene), so a null
     * scene matches no branch instead of throwing.
     */
    private String scene;

    @Inject
    public SmsVerifyPresenter() {
    }

    public void verifySmsCodeForScene(Activity activity, String account, final int type) {
        showLoading();
        geeCheckApi.startOnepass(account, scene, new VerifyCallback() {

            @Override
            public void onFailed(String error, String message, boolean shake) {
                hideLoading();
            }

            @Override
            public void onOnepassVerified(String value, String activate, String feedback) {
                proceedAfterVerify(activity, value, activate, feedback);
            }

            @Override
            public void onSmsFallback(String value) {
                // The type argument is used only here, for scenes other than reset_password.
                // reset_password routes with the account's stored mobile and region code instead.
                hideLoading();
                if ("reset_password".equals(scene)) {
                    RouteTable.instance.showVerificationCodeSms(AccountHelper.getInstance().getMobile(), AccountHelper.getInstance().getRegionCode(), value, scene).navigate();
                } else {
                    RouteTable.instance.showVerificationCode(value, scene, type).navigate();
                }
            }
        }, "sms");
    }

    public void setScene2(String scene) {
        this.scene = scene;
    }

    public void proceedAfterVerify(Activity activity, String geeValidate, String onepassToken, String feedback) {
        CaptchaBody captchaBody = new CaptchaBody();
        // Uses geetest type 4 with the encrypted login account, whereas sendSmsCode uses type 1.
        captchaBody.geetest = new CaptchaBody.GeeTestBean(4, ActivityKeyUtils.encrypt(AccountHelper.getInstance().getLoginAccount()), geeValidate);
        captchaBody.onepass = new CaptchaBody.OnepassBean(onepassToken);
        AccountApi.api.verifyScene(null, scene, captchaBody.toMap()).bindLifecycle(getLifecycleOwner()).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String response) {
                hideLoading();
                // Each listed scene opens its own screen. For example, set_password passes the
                // captcha values on to SetPasswordActivity with 3, while reset_password opens it
                // with 1 and nothing else. Any other scene, including null, only hides loading.
                if ("change_mobile".equals(scene)) {
                    SetPhoneActivity.start(activity, SetPhoneActivity.TYPE_CHANGE);
                } else if ("set_password".equals(scene)) {
                    SetPasswordActivity.startWithCaptcha(activity, 3, geeValidate, onepassToken, feedback);
                } else if ("set_trade_password".equals(scene)) {
                    SetTradePasswordActivity.start(activity, 3);
                } else if ("reset_trade_password".equals(scene)) {
                    SetTradePasswordActivity.start(activity, 1);
                } else if ("change_email".equals(scene)) {
                    SetEmailActivity.start(activity, null);
                } else if ("reset_password".equals(scene)) {
                    SetPasswordActivity.start(activity, 1);
                }
            }

            @Override
            public void onReqFailed(int error, String message) {
                hideLoading();
                // Only 401018 is acted on, by opening a code screen for the same scene with the
                // geetest value. Any other failure only hides loading, with no toast.
                if (error == 401018) {
                    if ("reset_password".equals(scene)) {
                        RouteTable.instance.showVerificationCodeSms(AccountHelper.getInstance().getMobile(), AccountHelper.getInstance().getRegionCode(), geeValidate, scene).navigate();
                    } else {
                        RouteTable.instance.showVerificationCodeSimple(geeValidate, scene).navigate();
                    }

                }
            }
        });
    }

    public void requestSmsCode(int codeType, String countryCode) {
        mView.showProgress();
        geeCheckApi.startCaptcha(buildGeeParam(scene), new SendCodeCallback() {
            @Override
            public void onFailed(String error, String message, boolean shake) {
                mView.dismissProgress();
            }

            @Override
            public void onSuccess(String feedback) {
                sendSmsCode(codeType, countryCode, feedback);
            }
        }, "sms");
    }

    private void sendSmsCode(int codeType, String countryCode, String validateStr) {
        CaptchaBody body = new CaptchaBody();
        // The countryCode argument is encrypted into the geetest body and also sent as the target:
        // raw to sendMobileCode when the scene is totp, base-encoded to sendSmsCode for any other
        // scene. codeType fills the same slot in both calls.
        body.geetest = new CaptchaBody.GeeTestBean(1, ActivityKeyUtils.encrypt(countryCode), validateStr);
        ("totp".equals(scene)
                ? AppApi.api.sendMobileCode(countryCode, buildGeeParam(scene), "sms", codeType, body.toMap())
                : AppApi.api.sendSmsCode(EncodeUtils.encodeBase(countryCode), buildGeeParam(scene), "sms", codeType, body.toMap()))
                .bindLifecycle(getLifecycleOwner()).enqueue(new ReqCallback<Object>() {
            @Override
            public void onReqFailed(int error, String message) {
                mView.dismissProgress();
                ToastUtils2.show(message);
            }

            @Override
            public void onReqSuccess(Object result) {
                mView.dismissProgress();
                // On success the full code screen receives codeType, countryCode, the captcha
                // feedback and the current scene.
                RouteTable.instance.showVerificationCodeFull("", "", codeType,
                        countryCode, "", validateStr, scene, true, false).navigate();
            }
        });
    }

    public void requestTradeAuth2fa(final boolean enable) {
        showLoading();
        // The onepass check uses the stored mobile under the fixed scene trade_auth_2fa. A passed
        // check calls switchTradeAuth2fa; a fallback opens the simple code screen for that scene.
        geeCheckApi.startOnepass(AccountHelper.getInstance().getMobile(),
                "trade_auth_2fa", new VerifyCallback() {

                    @Override
                    public void onFailed(String error, String message, boolean shake) {
                        hideLoading();
                    }

                    @Override
                    public void onOnepassVerified(String value, String activate, String feedback) {
                        switchTradeAuth2fa(value, activate, feedback, enable);
                    }

                    @Override
                    public void onSmsFallback(String value) {
                        hideLoading();
                        RouteTable.instance.showVerificationCodeSimple(value, "trade_auth_2fa").navigate();
                    }
                }, "sms");
    }

    private void switchTradeAuth2fa(final String geeValidate, String onepassToken, String feedback, final boolean enable) {
        CaptchaBody body = new CaptchaBody();
        body.geetest = new CaptchaBody.GeeTestBean(4, ActivityKeyUtils.encrypt(AccountHelper.getInstance().getLoginAccount()),
                geeValidate);
        body.onepass = new CaptchaBody.OnepassBean(onepassToken);
        // enable maps to "open" or "close". On 401018 any non-empty message is toasted first, then
        // the code screen for trade_auth_2fa opens with the same geetest value.
        AccountApi.api.setTradeAuth2fa(null, body.toMap(), enable ? "open" : "close")
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object response) {
                        hideLoading();
                        mView.onTradeAuth2faChanged(enable);
                    }

                    @Override
                    public void onReqFailed(int error, String message) {
                        hideLoading();
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils2.show(message);
                        }
                        if (error == 401018) {
                            RouteTable.instance.showVerificationCodeSimple(geeValidate, "trade_auth_2fa").navigate();
                        }
                    }
                });
    }

    private void showLoading() {
        // Both loading helpers return without action when mView is null, so a callback that
        // arrives with no view attached does not throw.
        if (mView == null) {
            return;
        }
        mView.showProgress();
    }

    private void hideLoading() {
        if (mView == null) {
            return;
        }
        mView.dismissProgress();
    }
}
