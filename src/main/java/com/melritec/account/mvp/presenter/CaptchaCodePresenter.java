/*
 * Runs a two-step code request. First comes a captcha check through the inherited geeCheckApi. On
 * success a server call sends an SMS or email code and opens the code-entry screen. The progress
 * indicator is shown once at the start and stays up across both steps, cleared by whichever
 * callback ends the flow. The captcha token is wrapped in a CaptchaBody for the request and also
 * forwarded to the next screen. sendVerifyEmail navigates straight after the captcha, with no
 * server call.
 */
package com.melritec.account.mvp.presenter;

import com.melritec.common.global.entity.CaptchaBody;
import com.melritec.common.router.RouteTable;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.uitls.ActivityKeyUtils;

import account.api.AccountApi;
import app.api.AppApi;
import callback.ReqCallback;
import captcha.SendCodeCallback;
import codec.EncodeUtils;

import javax.inject.Inject;

public class CaptchaCodePresenter extends BaseVerifyPresenter {

    @Inject
    public CaptchaCodePresenter() {
    }

    public void sendVerifyEmail() {
        mView.showProgress();
        // Scene and channel are fixed literals here instead of going through buildGeeParam. The
        // token is passed to the email verification screen with an empty last argument.
        geeCheckApi.startCaptcha("verify_email", new SendCodeCallback() {
            @Override
            public void onSuccess(String token) {
                mView.dismissProgress();
                RouteTable.instance.showVerificationCodeByEmail(token, "verify_email", "").navigate();
            }

            @Override
            public void onFailed(String code, String errorMsg, boolean canRetry) {
                // A failed or cancelled captcha only clears progress. No toast is shown, unlike a
                // failed code request below.
                mView.dismissProgress();
            }
        }, "email");
    }

    public void sendSmsCode(final int areaCode, final String mobile, final String scene) {
        mView.showProgress();
        geeCheckApi.startCaptcha(buildGeeParam(scene), new SendCodeCallback() {
            @Override
            public void onSuccess(String token) {
                // Progress stays visible here. requestSmsCode dismisses it in its own callbacks.
                requestSmsCode(areaCode, mobile, scene, token);
            }

            @Override
            public void onFailed(String code, String errorMsg, boolean canRetry) {
                mView.dismissProgress();
            }
        }, "sms");
    }

    public void sendEmailCode(final String email, final String scene) {
        mView.showProgress();
        geeCheckApi.startCaptcha(buildGeeParam(scene), new SendCodeCallback() {
            @Override
            public void onSuccess(String token) {
                requestEmailCode(email, scene, token);
            }

            @Override
            public void onFailed(String code, String errorMsg, boolean canRetry) {
                mView.dismissProgress();
            }
        }, "email");
    }

    private void requestSmsCode(final int areaCode, final String mobile, final String scene, final String token) {
        CaptchaBody body = new CaptchaBody();
        // The mobile is sent twice. It goes through EncodeUtils.encodeBase as a request argument,
        // and it is encrypted inside the geetest bean beside the captcha token.
        body.geetest = new CaptchaBody.GeeTestBean(1,
                ActivityKeyUtils.encrypt(mobile), token);
        AppApi.api.sendSmsCode(EncodeUtils.encodeBase(mobile), buildGeeParam(scene), "sms", areaCode, body.toMap())
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new ReqCallback<Object>() {
                    @Override
                    public void onReqFailed(int errorCode, String errorMessage) {
                        mView.dismissProgress();
                        ToastUtils2.showToast(errorMessage);
                    }

                    @Override
                    public void onReqSuccess(Object response) {
                        mView.dismissProgress();
                        // The next screen gets areaCode, mobile, token and scene with the email
                        // left empty. requestEmailCode fills the same slots the other way round.
                        RouteTable.instance.showVerificationCodeFull("", "", areaCode, mobile, "", token, scene, true, false).navigate();
                    }
                });
    }

    private void requestEmailCode(final String email, final String scene, final String token) {
        CaptchaBody body = new CaptchaBody();
        body.geetest = new CaptchaBody.GeeTestBean(2,
                ActivityKeyUtils.encrypt(email), token);
        // The scene is mapped once and used both to pick the endpoint and as the grant type.
        // "account_change_email" goes to AppApi.sendEmailCode; any other value goes to
        // AccountApi.sendEmailCode with a trailing false.
        String grantType = buildGeeParam(scene);
        ("account_change_email".equals(grantType)
                ? AppApi.api.sendEmailCode(EncodeUtils.encodeBase(email), grantType, body.toMap())
                : AccountApi.api.sendEmailCode(EncodeUtils.encodeBase(email), grantType, body.toMap(), false))
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new ReqCallback<Object>() {
                    @Override
                    public void onReqFailed(int errorCode, String errorMessage) {
                        mView.dismissProgress();
                        ToastUtils2.showToast(errorMessage);
                    }

                    @Override
                    public void onReqSuccess(Object response) {
                        mView.dismissProgress();
                        // Area code 0 and an empty mobile leave only the email slot filled on the
                        // code-entry screen.
                        RouteTable.instance.showVerificationCodeFull("", "", 0, "", email, token, scene, true, false).navigate();
                    }
                });
    }
}
