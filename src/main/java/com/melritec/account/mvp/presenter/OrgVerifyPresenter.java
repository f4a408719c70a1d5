/*
 * Verifies an organization account holder first by ID number, then by SMS code. startVerifyByType
 * checks the ID card, requestSmsCode then runs a captcha, and submitSmsCode sends the SMS and
 * opens the full verification-code screen. The type string selects the ID-check mode and, through
 * buildGeeParam, the captcha scene and SMS purpose. Progress shown at the start is dismissed on
 * each failure and on final success.
 */
package com.melritec.account.mvp.presenter;

import com.melritec.account.mvp.model.entity.ContactVerifyBean;
import com.melritec.common.global.entity.CaptchaBody;
import com.melritec.common.router.RouteTable;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.uitls.ActivityKeyUtils;
import com.melritec.core.uitls.NumberUtils;

import javax.inject.Inject;

import account.api.AccountApi;
import app.api.AppApi;
import callback.ReqCallback;
import captcha.SendCodeCallback;
import codec.EncodeUtils;

public class OrgVerifyPresenter extends BaseVerifyPresenter {

    @Inject
    public OrgVerifyPresenter() {
    }

    /**
     * Example of the mapping below: "reset_trade_password_id_card" gives 3,
     * "set_trade_password_id_card" gives 4, and any type not listed, null included, gives 1.
     */
    public void startVerifyByType(ContactVerifyBean.OrgAccountBean bean, String idNum, String type) {
        mView.showProgress();
        // verify type sent to the server for each scene
        int verifyType = "reset_password_by_id_card".equals(type)
                ? 2 : ("reset_trade_password_id_card".equals(type)
                ? 3 : ("set_trade_password_id_card".equals(type)
                ? 4 : 1));
        // The ID number is sent base-encoded along with the organization's account channel. Only
        // after it passes does the SMS step start, with progress still showing.
        AccountApi.api.verifyIdCard(verifyType, EncodeUtils.encodeBase(idNum),
                bean.organization.account_channel, !isLogin).bindLifecycle(getLifecycleOwner())
                .enqueue(new ReqCallback<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        requestSmsCode(bean, type);
                    }

                    @Override
                    public void onReqFailed(int code, String msg) {
                        mView.dismissProgress();
                        ToastUtils2.showToast(msg);
                    }
                });
    }

    private void requestSmsCode(final ContactVerifyBean.OrgAccountBean bean, final String type) {
        mView.showProgress();
        // The captcha scene comes from buildGeeParam(type) in "sms" mode; on failure, a toast
        // appears only when serverCheck is true.
        geeCheckApi.startCaptcha(buildGeeParam(type), new SendCodeCallback() {
            @Override
            public void onSuccess(String validate) {
                submitSmsCode(bean, validate, type);
            }

            @Override
            public void onFailed(String code, String msg, boolean serverCheck) {
                if (serverCheck) {
                    ToastUtils2.showToast(msg);
                }
                mView.dismissProgress();
            }
        }, "sms");
    }

    private void submitSmsCode(final ContactVerifyBean.OrgAccountBean bean, final String geeValidate, final String type) {
        CaptchaBody captchaBody = new CaptchaBody();
        // The mobile number is decoded from its cipher so it can be digested for the captcha body
        // and passed to the next screen.
        final String mobile = EncodeUtils.decodeBase(bean.phone.mobile_cipher);
        // The first argument is 1 here, where the password login flow passes 0, and the digest is
        // taken of the phone number rather than the account.
        captchaBody.geetest = new CaptchaBody.GeeTestBean(1, ActivityKeyUtils.digest(mobile), geeValidate);
        // Setting a trade password sends the SMS through AppApi, with the still-encoded mobile and
        // the country code parsed to an integer. Every other type falls through to AccountApi,
        // which gets the decoded mobile and the raw country code string.
        if ("set_trade_password_id_card".equals(type)) {
            AppApi.api.sendSmsCode(bean.phone.mobile_cipher,
                    buildGeeParam(type), "sms", NumberUtils.parseInt(bean.phone.country_code),
                    captchaBody.toMap()).bindLifecycle(getLifecycleOwner()).enqueue(new ReqCallback<Object>() {
                @Override
                public void onReqSuccess(Object result) {
                    mView.dismissProgress();
                    // Both branches open the same screen with the same arguments; the captcha
                    // validate token and the type are passed on.
                    RouteTable.instance
                            .showVerificationCodeFull(areaCode,
                                    contact, NumberUtils.parseInt(bean.phone.country_code),
                                    mobile, "", geeValidate, type, true, !isLogin).navigate();
                }

                @Override
                public void onReqFailed(int code, String msg) {
                    mView.dismissProgress();
                    ToastUtils2.showToast(msg);
                }
            });
            return;
        }
        AccountApi.api.sendSmsCode(bean.phone.country_code,
                mobile, "sms", buildGeeParam(type), captchaBody.toMap(), !isLogin)
                .bindLifecycle(getLifecycleOwner()).enqueue(new ReqCallback<String>() {
            @Override
            public void onReqSuccess(String result) {
                mView.dismissProgress();
                RouteTable.instance
                        .showVerificationCodeFull(areaCode,
                                contact, NumberUtils.parseInt(bean.phone.country_code),
                                mobile, "", geeValidate, type, true, !isLogin).navigate();
            }

            @Override
            public void onReqFailed(int code, String msg) {
                mView.dismissProgress();
                ToastUtils2.showToast(msg);
            }
        });
    }

}
