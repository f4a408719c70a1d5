/*
 * Runs a captcha check before each email verification step and then opens a verification-code
 * screen. The progress indicator on the shared view and the captcha client come from the base
 * presenter. sendChangeEmailCode uses the fixed "change_email" scene and navigates as soon as the
 * captcha passes. sendEmailVerificationCode builds its scene parameter from the caller's scene,
 * then hands the captcha result to sendCaptchaVerification, which calls the email-code API before
 * navigating.
 */
package com.melritec.account.mvp.presenter;

import com.melritec.common.global.entity.CaptchaBody;
import com.melritec.common.router.RouteTable;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.uitls.ActivityKeyUtils;

import app.api.AppApi;
import callback.ReqCallback;
import captcha.SendCodeCallback;
import codec.EncodeUtils;

import javax.inject.Inject;

public class ChangeEmailPresenter extends BaseVerifyPresenter {
    @Inject
    public ChangeEmailPresenter() {
    }



    public void sendChangeEmailCode(String email) {
        mView.showProgress();
        // The scene string here is fixed and is not built with buildGeeParam, unlike
        // sendEmailVerificationCode.
        geeCheckApi.startCaptcha("change_email", new SendCodeCallback() {
            @Override
            public void onFailed(String verifyScene, String errMsg, boolean isCaptchaError) {
                mView.dismissProgress();
            }

            @Override
            public void onSuccess(String captchaCode) {
                mView.dismissProgress();
                // The captcha code and email go to the next screen under the "change_email_new"
                // scene, so no code-sending API call happens in this presenter on this path.
                RouteTable.instance.showVerificationCodeByEmail( captchaCode, "change_email_new", email).navigate();
            }
        }, "email");
    }


    public void sendEmailVerificationCode(String email, String scene) {
        mView.showProgress();
        geeCheckApi.startCaptcha(buildGeeParam(scene), new SendCodeCallback() {
            @Override
            public void onFailed(String verifyScene, String errMsg, boolean isCaptchaError) {
                mView.dismissProgress();
            }

            @Override
            public void onSuccess(String captchaCode) {
                // Progress stays visible here; sendCaptchaVerification dismisses it when the
                // request fails or succeeds.
                sendCaptchaVerification(email, scene, captchaCode);

            }
        }, "email");

    }

    private void sendCaptchaVerification(String account, String scene, String code) {
        CaptchaBody body = new CaptchaBody();
        // The account goes into the body only as its ActivityKeyUtils digest, together with the
        // captcha code; 2 is passed as is.
        body.geetest = new CaptchaBody.GeeTestBean(2, ActivityKeyUtils.digest(account), code);
        // The account is sent encoded with EncodeUtils.encodeBase, and the same scene parameter is
        // built again. The call is bound to the lifecycle owner.
        AppApi.api.sendEmailCode(EncodeUtils.encodeBase(account), buildGeeParam(scene), body.toMap())
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new ReqCallback<Object>() {
                    @Override
                    public void onReqFailed(int code, String message) {
                        mView.dismissProgress();
                        // The server message is shown directly as the failure toast.
                        ToastUtils2.showToast(message);
                    }

                    @Override
                    public void onReqSuccess(Object o) {
                        mView.dismissProgress();
                        // Only the account, captcha code and scene carry real values here; the
                        // other fields are empty strings, 0, true and false.
                        RouteTable.instance.showVerificationCodeFull("", "", 0, "", account, code, scene, true, false).navigate();
                    }
                });
    }
}
