/*
 * Runs the login screen's two entry flows, SMS and password, and each one starts with a captcha
 * check through geeCheckApi. In the SMS flow, a passed captcha only opens the verification-code
 * screen. In the password flow, LoginCaptchaCallback sends the login request once the captcha
 * passes. Its nested LoginResultCallback then sends the reply to one of three places: a forced
 * password reset dialog, a two-factor contact check through checkContactVerify, or the normal
 * login handling in LoginUtils. Each callback first checks mView and returns if the view is gone,
 * so no UI is touched after detach.
 */
package com.melritec.account.mvp.presenter;

import androidx.fragment.app.FragmentActivity;

import com.melritec.account.AccountHelper;
import com.melritec.account.R;
import com.melritec.account.config.AccountConfig;
import com.melritec.account.mvp.model.entity.ContactVerifyBean;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.ui.activity.VerifyPreContactActivity;
import com.melritec.account.utils.LoginUtils;
import com.melritec.common.CacheUtils;
import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.global.entity.CaptchaBody;
import com.melritec.common.router.RouteTable;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.uitls.ActivityKeyUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.StringUtils;

import android.view.View;

import javax.inject.Inject;

import account.api.AccountApi;
import callback.ReqCallback;
import captcha.SendCodeCallback;
import contract.LoginContract;
import codec.EncodeUtils;
import listener.ViewClickListener;

@ActivityScope
public class LoginPresenter3 extends ThirdAccountLoginBasePresenter<LoginContract.Model, LoginContract.View> {

    @Inject
    public LoginPresenter3() {
    }

    /**
     * Shows loading, then runs the "login" captcha in "sms" mode. On success, the returned codeId
     * goes to the verification-code screen together with account and via.
     */
    public void loginBySms(final String account, final int via) {
        if (mView != null) {
            mView.showLoading();
        }
        geeCheckApi.startCaptcha("login", new SendCodeCallback() {
            @Override
            public void onSuccess(String codeId) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                // The "login" scene and the trailing true are passed on to the code screen as they
                // are. Loading is hidden before navigating.
                RouteTable.instance.showVerificationCodeCanModify(account, via, codeId, "login", true).navigate();
            }

            @Override
            public void onFailed(String code, String msg, boolean serverCheck) {
                if (mView == null) {
                    return;
                }
                // On captcha failure, only the loading indicator is cleared and no message is
                // shown.
                mView.hideLoading();
            }
        }, true, "sms");
    }

    public void loginByPassword(FragmentActivity activity, String account, String password) {
        if (mView != null) {
            mView.showLoading();
        }
        // The normalized account is the value that is later digested, encoded and saved, so all
        // three use the same form of the input.
        String exch = StringUtils.normalize(account);
        // Scene "login" with mode "unperceptive"; the rest of the password flow continues in
        // LoginCaptchaCallback.
        geeCheckApi.startCaptcha("login", new LoginCaptchaCallback(this, exch, password, activity), true, "unperceptive");
    }

    /**
     * Carries the login inputs from the captcha callback into the login reply handling in
     * LoginResultCallback. It keeps its own presenter reference for the mView checks.
     */
    class LoginCaptchaCallback implements SendCodeCallback {
        final LoginPresenter3 presenter;
        final String account;
        final String password;
        final FragmentActivity activity;

        LoginCaptchaCallback(LoginPresenter3 presenter, String account, String password, FragmentActivity activity) {
            this.presenter = presenter;
            this.account = account;
            this.password = password;
            this.activity = activity;
        }

        @Override
        public void onSuccess(String validate) {
            if (presenter.mView == null) {
                return;
            }
            CaptchaBody captchaBody = new CaptchaBody();
            // The captcha body ties the validate token to a digest of the account, with 0 as its
            // first argument; the SMS flow in OrgVerifyPresenter passes 1 and digests the phone
            // number instead.
            captchaBody.geetest = new CaptchaBody.GeeTestBean(0, ActivityKeyUtils.digest(account), validate);
            // The account is sent base-encoded and the password only as a digest. Loading stays
            // visible until LoginResultCallback decides the outcome.
            AccountApi.api.loginByAccountNo(EncodeUtils.encodeBase(account), ActivityKeyUtils.digest(password),
                    captchaBody.toMap()).enqueue(new LoginResultCallback(this));
        }

        @Override
        public void onFailed(String code, String msg, boolean serverCheck) {
            if (presenter.mView != null) {
                presenter.mView.hideLoading();
                // A toast appears only when serverCheck is true; any other failure just clears the
                // loading indicator.
                if (serverCheck) {
                    ToastUtils2.showToast(msg);
                }
            }
        }

        class LoginResultCallback implements ReqCallback<Login> {
            final LoginCaptchaCallback captchaCallback;

            LoginResultCallback(LoginCaptchaCallback captchaCallback) {
                this.captchaCallback = captchaCallback;
            }

            @Override
            public void onReqSuccess(Login login) {
                if (captchaCallback.presenter.mView == null) {
                    return;
                }
                // The account is saved before any branch runs, so it is remembered even when a
                // reset is forced or two-factor verification follows.
                AccountConfig.saveLoginAccount(captchaCallback.account);
                // A forced reset ends the login here. A non-cancelable dialog offers a reset
                // button or a cancel that only dismisses, and handleLoginResult is never reached.
                if (login.reset_password_force) {
                    captchaCallback.presenter.mView.hideLoading();
                    CommonDialog commonDialog = CommonDialog.newInstance("",
                            captchaCallback.activity.getString(R.string.account_reset_password_msg));
                    commonDialog.setRightBtn(R.string.common_btn_reset_now, new ResetPasswordClickListener(this, commonDialog));
                    commonDialog.setDismissLeftBtn(R.string.comm_cancel);
                    commonDialog.setCancelable(false);
                    commonDialog.show(captchaCallback.activity);
                    return;
                }
                // When two-factor is needed, the login reply is stored in AccountHelper first and
                // loading stays on; checkContactVerify hides it when its own request returns.
                if (login.need_tfa) {
                    AccountHelper.getInstance().saveTfaLogin(login);
                    verifyContactFor(captchaCallback.presenter, captchaCallback.activity);
                    return;
                }
                captchaCallback.presenter.mView.hideLoading();
                LoginUtils.handleLoginResult(captchaCallback.activity, login, "密码");
            }

            @Override
            public void onReqFailed(int code, String msg) {
                if (captchaCallback.presenter.mView == null) {
                    return;
                }
                captchaCallback.presenter.mView.hideLoading();
                // Error code 404119 opens the contact-service dialog with the server message;
                // every other failure code shows a plain toast.
                if (404119 == code) {
                    LoginUtils.showContactServiceDialog(captchaCallback.activity, "", msg);
                } else {
                    ToastUtils2.showToast(msg);
                }
            }

            /**
             * Handler for the reset button; it takes the activity and account from the enclosing
             * captcha callback to start the reset flow.
             */
            class ResetPasswordClickListener extends ViewClickListener {
                final LoginResultCallback outer;
                final CommonDialog dialog;

                ResetPasswordClickListener(LoginResultCallback outer, CommonDialog dialog) {
                    this.outer = outer;
                    this.dialog = dialog;
                }

                @Override
                public void onViewClick(View v) {
                    // Dismissing with state loss allowed avoids the exception a normal dismiss
                    // raises if the activity state has already been saved when the button is
                    // tapped.
                    dialog.dismissAllowingStateLoss();
                    LoginUtils.resetPassword(captchaCallback.activity, captchaCallback.account);
                }
            }
        }
    }

    /**
     * Static bridge that lets the nested result callback run this presenter's private contact
     * check.
     */
    private static void verifyContactFor(final LoginPresenter3 presenter, FragmentActivity activity) {
        presenter.checkContactVerify(activity);
    }

    private void checkContactVerify(final FragmentActivity activity) {
        // Reads the current account id from the account service, which is obtained through
        // RouteTable.
        String accountId = RouteTable.instance.getAccountService().navigate().get().getAccountId();
        // Requests the TFA list with 7 as its second argument, bound to the presenter's lifecycle
        // owner.
        AccountApi.api.getTradeTfaList(accountId, 7, true).bindLifecycle(getLifecycleOwner()).enqueue(new ReqCallback<ContactVerifyBean.ContactVerifyList>() {
            @Override
            public void onReqSuccess(ContactVerifyBean.ContactVerifyList result) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // The flow moves on only if the list is non-empty and its first entry has type 1
                // or 2. In that case the whole result is cached under "login_tfa_data" and
                // VerifyPreContactActivity starts; in every other case loading is just hidden.
                if (mView != null && !CollectionUtils2.isEmpty(result.tfa_list) && (result.tfa_list.get(0).type == 1 || result.tfa_list.get(0).type == 2)) {
                    CacheUtils.put("login_tfa_data", result);
                    VerifyPreContactActivity.start(mView.getContext(), false, 7);
                }
            }

            @Override
            public void onReqFailed(int code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // The failure toast is shown even when the view is gone.
                ToastUtils2.showToast(msg);
            }
        });
    }
}
