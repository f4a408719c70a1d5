/*
 * Sends a verification code to a member's stored phone or email after a GeeTest captcha passes,
 * then opens the full-screen code entry page. requestContactCode runs the captcha with a parameter
 * built from the account type. On success it passes the returned code to sendVerificationCode,
 * which decodes the contact, builds the captcha body and calls the matching API. Requests go out
 * as half-login ones when no member was logged in when the presenter was made.
 */
package com.melritec.account.mvp.presenter;

import com.melritec.account.mvp.model.entity.ContactVerifyBean;
import com.melritec.common.global.entity.CaptchaBody;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.uitls.ActivityKeyUtils;
import com.melritec.core.uitls.NumberUtils;

import javax.inject.Inject;

import codec.EncodeUtils;
import account.api.AccountApi;
import captcha.SendCodeCallback;
import callback.ReqCallback;

public class ContactVerifyPresenter extends BaseVerifyPresenter {

    @Inject
    public ContactVerifyPresenter() {
    }

    private void sendVerificationCode(ContactVerifyBean bean, String retCode, String accountType) {
        // Type 1 is phone and type 2 is email. A bean with any other type sends nothing.
        if (bean.type == 1) {
            CaptchaBody body = new CaptchaBody();
            // The phone arrives as a cipher. The decoded value is encrypted with ActivityKeyUtils
            // for the captcha body, and passed as is to the SMS request and the next page.
            String phone = EncodeUtils.decodeBase(bean.phone.mobile_cipher);
            body.geetest = new CaptchaBody.GeeTestBean(1, ActivityKeyUtils.encrypt(phone), retCode);
            // The login security flow goes through AccountService instead of the SMS API. Its code
            // page gets an empty area code and contact, and a fixed true in place of the
            // half-login flag.
            if ("login_security".equals(accountType)) {
                int numCountry = NumberUtils.parseInt(bean.phone.country_code);
                RouteTable.instance.getAccountService().navigate().get().requestLoginSecurity(phone, numCountry, "", "login_security", retCode, true, new AccountService.ActionCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        ToastUtils2.showToast(errorMessage);
                    }

                    @Override
                    public void onSuccess() {
                        RouteTable.instance.showVerificationCodeFull("", "", numCountry,phone,"", retCode,accountType, true,true).navigate();
                    }
                });
                return;
            }
            // !isLogin marks the request as half-login when nobody was logged in at construction.
            AccountApi.api.sendSmsCode(bean.phone.country_code,
                    phone,"sms", buildGeeParam(accountType), body.toMap(),!isLogin).bindLifecycle(getLifecycleOwner()).enqueue(new ReqCallback<String>() {
                @Override
                public void onReqSuccess(String code) {
                    // Opens the code page with the country code parsed to an int and an empty
                    // email, and carries the captcha code and account type forward.
                    RouteTable.instance.showVerificationCodeFull(areaCode,contact, NumberUtils.parseInt(bean.phone.country_code),phone,"", retCode,accountType, true,!isLogin).navigate();
                }

                @Override
                public void onReqFailed(int resultCode, String msg) {
                    ToastUtils2.showToast(msg);
                }
            });
        } else if (bean.type == 2) {
            CaptchaBody body = new CaptchaBody();
            // The decoded email goes into the captcha body and the next page, while the send
            // request itself carries the original cipher.
            String email = EncodeUtils.decodeBase(bean.email.email_cipher);
            body.geetest = new CaptchaBody.GeeTestBean(2,ActivityKeyUtils.encrypt(email),retCode);
            AccountApi.api.sendEmailCode(bean.email.email_cipher,
                    buildGeeParam(accountType),
                    body.toMap(),!isLogin).bindLifecycle(getLifecycleOwner()).enqueue(new ReqCallback<Object>() {
                @Override
                public void onReqFailed(int code, String msg) {
                    ToastUtils2.showToast(msg);
                }

                @Override
                public void onReqSuccess(Object o) {
                    // Passes country code 0 and an empty phone, since only the email applies on
                    // this path.
                    RouteTable.instance.showVerificationCodeFull(areaCode,contact, 0,"",email, retCode,accountType, true,!isLogin).navigate();
                }
            });
        }
    }


    public void requestContactCode(ContactVerifyBean bean, String accountType) {
        // Progress stays up only while the captcha runs. It is dismissed on either captcha
        // outcome, before any code request starts.
        mView.showProgress();
        geeCheckApi.startCaptcha(buildGeeParam(accountType), new SendCodeCallback() {
            @Override
            public void onFailed(String errorCode, String errorMsg, boolean needCallback) {
                // A failed captcha only hides the progress; no message is shown here.
                mView.dismissProgress();
            }

            @Override
            public void onSuccess(String retCode) {
                mView.dismissProgress();
                sendVerificationCode(bean, retCode, accountType);
            }
        }, "sms");
    }

}
