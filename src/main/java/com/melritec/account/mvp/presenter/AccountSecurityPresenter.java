/*
 * Drives the account password screens through the shared mView, which must already be attached
 * because each method uses it first. Each public method shows a progress indicator and sends one
 * AccountApi request bound to the presenter's lifecycle owner. Most methods encrypt the password
 * with ActivityKeyUtils.encrypt, but resetPasswordWithToken and setPasswordByOneLogin encrypt the
 * grant token instead. On success the page shows a toast and closes, except in fetchLoginInfo,
 * which hands the Login result to the view. On failure the server message is shown, progress is
 * cleared and the page stays open for another attempt.
 */
package com.melritec.account.mvp.presenter;

import com.melritec.account.AccountHelper;
import com.melritec.account.R;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.global.entity.CaptchaBody;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.uitls.ActivityKeyUtils;

import account.api.AccountApi;
import contract.AccountSecurityContract;
import callback.RequestCallback2;

import javax.inject.Inject;

@ActivityScope
public class AccountSecurityPresenter extends BasePresenter<AccountSecurityContract.Presenter, AccountSecurityContract.View> {

    /**
     * Takes no dependencies. The view and lifecycle owner come from BasePresenter.
     */
    @Inject
    public AccountSecurityPresenter() {
    }

    /**
     * 重置密码
     *
     * @param newPswd New Password
     */
    public void resetPassword(String newPswd) {
        // Progress is shown before the request and dismissed in both callbacks, so either outcome
        // clears it once. Every method below follows this pattern.
        mView.showProgress();
        // Only the encrypted new password is sent. No verification code, grant token or captcha
        // map goes with it.
        AccountApi.api.changePassword(ActivityKeyUtils.encrypt(newPswd))
        .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object response) {
                        // Progress is cleared before finishPage, so the indicator is gone before
                        // the page closes.
                        mView.dismissProgress();
                        ToastUtils2.showSuccessToast(R.string.account_reset_password_success);
                        mView.finishPage();
                    }

                    @Override
                    public void onReqFailed(int errorCode, String errorMessage) {
                        // The page is left open, so the user can correct the input and submit
                        // again.
                        ToastUtils2.showToast(errorMessage);
                        mView.dismissProgress();
                    }
                });

    }

    /**
     * Calls registerWithPassword with the encrypted password and passes the returned Login to
     * showLoginInfo. The page is not closed here.
     */
    public void fetchLoginInfo(String pwd) {
        mView.showProgress();
        AccountApi.api.registerWithPassword(ActivityKeyUtils.encrypt(pwd))
        .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqSuccess(Login response) {
                        mView.dismissProgress();
                        mView.showLoginInfo(response);
                    }

                    @Override
                    public void onReqFailed(int errorCode, String errorMessage) {
                        ToastUtils2.showToast(errorMessage);
                        mView.dismissProgress();
                    }
                });
    }

    /**
     * The arguments are reordered for the API: areaCode, type, then the verification code, then
     * the encrypted accountToResetPswd, and a null final argument. Only the account value is
     * encrypted.
     */
    public void resetPasswordWithVerifyCode(String areaCode, int type, String accountToResetPswd,
                                            String verificationCode) {
        mView.showProgress();
        AccountApi.api.resetPasswordByMobile(areaCode, type, verificationCode, ActivityKeyUtils.encrypt(accountToResetPswd),
               null )
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqSuccess(Login response) {
                        mView.dismissProgress();
                        ToastUtils2.showSuccessToast(R.string.account_reset_password_success);
                        mView.finishPage();
                    }

                    @Override
                    public void onReqFailed(int errorCode, String errorMessage) {
                        ToastUtils2.showToast(errorMessage);
                        mView.dismissProgress();
                    }
                });
    }

    public void resetPasswordWithToken(String grantToken, String newPassword) {
        mView.showProgress();
        // The grant token is encrypted and newPassword is sent unchanged. The String response is
        // ignored.
        AccountApi.api.resetPasswordWithCredentials (ActivityKeyUtils.encrypt(grantToken), newPassword)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<String>() {
                    @Override
                    public void onReqSuccess(String response) {
                        mView.dismissProgress();
                        ToastUtils2.showSuccessToast(R.string.account_reset_password_success);
                        mView.finishPage();
                    }

                    @Override
                    public void onReqFailed(int errorCode, String errorMessage) {
                        ToastUtils2.showToast(errorMessage);
                        mView.dismissProgress();
                    }
                });

    }

    /**
     * 设置密码(一键登录)
     */
    public void setPasswordByOneLogin(String grantToken, String token) {
        mView.showProgress();
        // The captcha body carries only the onelogin bean built from token, and toMap turns it
        // into the request map. No password is passed in this flow.
        CaptchaBody body = new CaptchaBody();
        body.onelogin = new CaptchaBody.OneLoginBean(token);
        AccountApi.api.resetPasswordWithCaptcha(ActivityKeyUtils.encrypt(grantToken), body.toMap())
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqSuccess(Login response) {
                        mView.dismissProgress();
                        ToastUtils2.showSuccessToast(R.string.account_reset_password_success);
                        mView.finishPage();
                    }

                    @Override
                    public void onReqFailed(int errorCode, String errorMessage) {
                        ToastUtils2.showToast(errorMessage);
                        mView.dismissProgress();
                    }
                });
    }

    /**
     * Same flow as resetPassword, but it calls resetMemberPassword.
     */
    public void resetPwdWithoutCode(String newPswd) {
        mView.showProgress();
        AccountApi.api.resetMemberPassword(ActivityKeyUtils.encrypt(newPswd))
        .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object response) {
                        mView.dismissProgress();
                        ToastUtils2.showSuccessToast(R.string.account_reset_password_success);
                        mView.finishPage();
                    }

                    @Override
                    public void onReqFailed(int errorCode, String errorMessage) {
                        ToastUtils2.showToast(errorMessage);
                        mView.dismissProgress();
                    }
                });
    }

    public void setSecurityPassword(String grantToken, String pwd) {
        mView.showProgress();
        // The grant token goes as given, with the encrypted password and a null captcha map.
        // Success shows account_set_success rather than the reset message.
        AccountApi.api.setPassword(grantToken, ActivityKeyUtils.encrypt(pwd), null)
        .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object response) {
                        mView.dismissProgress();
                        ToastUtils2.showSuccessToast(R.string.account_set_success);
                        mView.finishPage();
                    }

                    @Override
                    public void onReqFailed(int errorCode, String errorMessage) {
                        ToastUtils2.showToast(errorMessage);
                        mView.dismissProgress();
                    }
                });
    }

    /**
     * Parameters arrive as pwd then grantToken, the same order setPasswordByCredentials takes.
     * Only pwd is encrypted.
     */
    public void setSecurityPasswordByCode( String pwd , String grantToken) {
        mView.showProgress();
        AccountApi.api.setPasswordByCredentials(ActivityKeyUtils.encrypt(pwd),
                grantToken)
        .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<String>() {
                    @Override
                    public void onReqSuccess(String response) {
                        mView.dismissProgress();
                        ToastUtils2.showSuccessToast(R.string.account_set_success);
                        mView.finishPage();
                    }

                    @Override
                    public void onReqFailed(int errorCode, String errorMessage) {
                        ToastUtils2.showToast(errorMessage);
                        mView.dismissProgress();
                    }
                });
    }

    // 一键登录设置安全密码
    public void setSecurityPasswordWithOnepass(String pwd , String validate,String token,String validateId) {
        mView.showProgress();
        CaptchaBody body = new CaptchaBody();
        // The geetest bean pairs type 4 with the current account's mobile from AccountHelper,
        // encrypted, and the caller's validate value.
        body.geetest = new CaptchaBody.GeeTestBean(4,
                ActivityKeyUtils.encrypt(AccountHelper.getInstance().getMobile()), validate);

        body.onepass = new CaptchaBody.OnepassBean(token);

        // Passes null where setSecurityPassword passes the grant token, and the captcha map where
        // it passes null.
        AccountApi.api.setPassword(null, ActivityKeyUtils.encrypt(pwd), body.toMap())
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object response) {
                        mView.dismissProgress();
                        ToastUtils2.showSuccessToast(R.string.account_set_success);
                        mView.finishPage();
                    }

                    @Override
                    public void onReqFailed(int errorCode, String errorMessage) {
                        ToastUtils2.showToast(errorMessage);
                        mView.dismissProgress();
                    }
                });
    }

}
