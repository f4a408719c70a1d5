/*
 * Starts the flows that bind a phone number, change it, or bind one for a third-party login. Four
 * of the five public methods first run a captcha or onepass check through the inherited
 * geeCheckApi. From that check's callback they either call AccountApi/AppApi themselves or route
 * to a verification-code screen with the captcha feedback and a scene string. Progress is shown at
 * the start and dismissed on every exit of the chain. When a callback hands off to
 * submitOnepassBind or sendSmsCaptchaCode, the indicator stays up until that helper's request
 * returns.
 */
package com.melritec.account.mvp.presenter;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.ui.activity.SetPhoneActivity;
import com.melritec.account.utils.LoginUtils;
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
import contract.BindMobileContract;
import event.FinishActivitiesEvent;
import eventbus.EventBusUtils;

/**
 * 绑定手机号
 */
@ActivityScope
public class BindMobilePresenter extends BaseVerifyPresenter<BindMobileContract.Model, BindMobileContract.View> {

    @Inject
    public BindMobilePresenter() {
    }

    /**
     * 更换手机号
     */
    public void requestChangeMobile(final String oldMobile, final int phoneCode) {
        mView.showProgress();
        // The onepass check runs against the current number under the scene change_mobile. A
        // passed check submits the change directly. An SMS fallback opens the SMS code screen
        // under the different scene change_mobile_new_mobile with the fallback value.
        geeCheckApi.startOnepass(oldMobile, "change_mobile", new VerifyCallback() {

            @Override
            public void onFailed(String error, String message, boolean shake) {
                mView.dismissProgress();
            }

            @Override
            public void onOnepassVerified(String value, String activate, String feedback) {
                submitOnepassBind(oldMobile, phoneCode, value, activate, feedback);
            }

            @Override
            public void onSmsFallback(String value) {
                mView.dismissProgress();
                RouteTable.instance.showVerificationCodeSms(oldMobile, phoneCode, value, "change_mobile_new_mobile").navigate();
            }
        }, "sms");
    }

    /**
     * 绑定手机号
     */
    public void requestBindMobile(final String oldMobile, final int phoneCode, final boolean needBackTwice) {
        mView.showProgress();
        // Unlike requestThirdLoginBind, this passes the scene raw rather than through
        // buildGeeParam, and it routes with platform -1 and an empty openid.
        geeCheckApi.startCaptcha("bind_mobile", new SendCodeCallback() {
            @Override
            public void onFailed(String error, String message, boolean shake) {
                mView.dismissProgress();
            }

            @Override
            public void onSuccess(String feedback) {
                mView.dismissProgress();
                RouteTable.instance.showVerificationCodeBindThird(oldMobile, phoneCode,
                        feedback, "bind_mobile", needBackTwice, -1, "").navigate();
            }
        }, "sms");
    }

    public void requestThirdPartyCode(String phoneNum, int phoneCode, final String scene) {
        mView.showProgress();
        geeCheckApi.startCaptcha(buildGeeParam(scene), new SendCodeCallback() {
            @Override
            public void onFailed(String error, String message, boolean shake) {
                mView.dismissProgress();
            }

            @Override
            public void onSuccess(String feedback) {
                // Progress stays visible here; sendSmsCaptchaCode dismisses it once the SMS
                // request finishes either way.
                sendSmsCaptchaCode(phoneCode, phoneNum, scene, feedback);
            }
        }, "sms");
    }

    public void requestThirdLoginBind(final int platform, final String openid,
                                      final int phoneCode, final String phoneNum) {
        mView.showProgress();
        geeCheckApi.startCaptcha(buildGeeParam("third_login_bind_mobile"), new SendCodeCallback() {
            @Override
            public void onFailed(String error, String message, boolean shake) {
                mView.dismissProgress();
            }

            @Override
            public void onSuccess(String feedback) {
                mView.dismissProgress();
                // needBackTwice is fixed to true, and the platform and openid are carried to the
                // code screen.
                RouteTable.instance.showVerificationCodeBindThird(phoneNum, phoneCode,
                        feedback, "third_login_bind_mobile", true, platform, openid).navigate();
            }
        }, "sms");
    }

    public void loginWithThirdPlatform(final int platform, String openid) {
        mView.showProgress();
        // Logs in with the platform and openid, sending three empty string arguments plus the
        // device identifiers and invite codes read from LoginUtils.
        AccountApi.api.loginByBindPhone(platform, openid, true, "",
                "", "", LoginUtils.getDeviceIdentifiers(),
                LoginUtils.getInviteCode(), LoginUtils.getWebInviteCode())
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqSuccess(Login response) {
                        mView.dismissProgress();
                        // The response is marked as a third-party bind login that skips binding
                        // before handleLoginResult receives it, together with the name from
                        // getThirdPlatformName.
                        response.thirdPlatform = platform;
                        response.skipBind = true;
                        response.isThirdBindLogin = true;
                        LoginUtils.handleLoginResult(mView.getContext(), response,
                                LoginUtils.getThirdPlatformName(platform));
                    }

                    @Override
                    public void onReqFailed(int error, String message) {
                        mView.dismissProgress();
                        ToastUtils2.show(message);
                        // When the error equals the inherited ERROR_CODE_TWO, a
                        // FinishActivitiesEvent naming SetPhoneActivity is posted after the toast.
                        if (error == ERROR_CODE_TWO) {
                            EventBusUtils.post(
                                    new FinishActivitiesEvent(new Class[]{SetPhoneActivity.class}));
                        }
                    }
                });
    }

    private void submitOnepassBind(final String phone, final int phoneCode,
                                   final String uid, final String onepassToken, String feedback) {
        CaptchaBody body = new CaptchaBody();
        // The geetest part carries type 1, the encrypted phone, and the onepass callback's value
        // (received as uid). The onepass part carries the activate token. toMap flattens both for
        // changeMobile.
        body.geetest = new CaptchaBody.GeeTestBean(1, ActivityKeyUtils.encrypt(phone), uid);
        body.onepass = new CaptchaBody.OnepassBean(onepassToken);
        AccountApi.api.changeMobile(phone, phoneCode,
                null, body.toMap())
                .bindLifecycle(this.getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqFailed(int code, String message) {
                        mView.dismissProgress();

                        // Server code 401018 falls back to the SMS code screen for
                        // change_mobile_new_mobile, reusing the onepass value. Code 403005 opens
                        // the phone-bound screen with the server's message. Any other code only
                        // toasts.
                        if (code == 401018) {
                            RouteTable.instance.showVerificationCodeSms(phone,
                                    phoneCode, uid, "change_mobile_new_mobile").navigate();
                        } else if (code == 403005) {
                            RouteTable.instance.showPhoneBoundSimple(phone, phoneCode, message, 0).navigate();
                        } else {
                            ToastUtils2.show(message);
                        }
                    }

                    @Override
                    public void onReqSuccess(Object response) {
                        mView.dismissProgress();
                        mView.onMobileBound();
                    }
                });
    }

    private void sendSmsCaptchaCode(int phoneCode, String phoneNum, final String scene, String feedback) {
        CaptchaBody body = new CaptchaBody();
        // The phone number goes out in two forms: encrypted inside the geetest body and
        // base-encoded as the request's phone argument. On success, the full code screen receives
        // the same phone, phone code, feedback and scene.
        body.geetest = new CaptchaBody.GeeTestBean(1, ActivityKeyUtils.encrypt(phoneNum), feedback);
        AppApi.api.sendSmsCode(EncodeUtils.encodeBase(phoneNum),
                buildGeeParam(scene), "sms", phoneCode, body.toMap())
                .bindLifecycle(this.getLifecycleOwner())
                .enqueue(new ReqCallback<Object>() {
                    @Override
                    public void onReqFailed(int code, String message) {
                        mView.dismissProgress();
                        ToastUtils2.show(message);
                    }

                    @Override
                    public void onReqSuccess(Object result) {
                        mView.dismissProgress();
                        RouteTable.instance.showVerificationCodeFull("", "",
                                phoneCode, phoneNum, "", feedback, scene, true, false).navigate();
                    }
                });
    }
}
