/*
 * Drives the password reset and change requests of the account module and what follows each
 * success. Every method shows progress, encrypts the password with ActivityKeyUtils and sends the
 * request bound to the lifecycle owner. On failure it shows the server message and hides progress,
 * leaving the page open. On success the forgot-password flows share finishResetPassword, which
 * closes their screens and goes to login, while the trade password flows close the verification
 * screens and finish the page.
 */
package com.melritec.account.mvp.presenter;

import android.text.TextUtils;

import com.melritec.account.AccountHelper;
import com.melritec.account.AccountPreferences;
import com.melritec.account.R;
import com.melritec.account.mvp.ui.activity.CheckPasswordActivity;
import com.melritec.account.mvp.ui.activity.ForgetPasswordActivity;
import com.melritec.account.mvp.ui.activity.LBOneLoginActivity;
import com.melritec.account.mvp.ui.activity.VerificationCodeActivity;
import com.melritec.account.mvp.ui.activity.VerifyIdcardActivity;
import com.melritec.account.mvp.ui.activity.VerifyMyEmailActivity;
import com.melritec.account.mvp.ui.activity.VerifyMyPhoneActivity;
import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.global.entity.CaptchaBody;
import com.melritec.common.router.RouteTable;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.uitls.ActivityKeyUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import event.FinishActivitiesEvent;

import account.api.AccountApi;
import db.SessionStore;
import contract.NetworkContext;
import callback.RequestCallback2;
import com.melritec.common.mvp.BasePresenter;

@ActivityScope
public class ResetPasswordPresenter extends BasePresenter<NetworkContext.Model, NetworkContext.View>{

    @Inject
    public ResetPasswordPresenter(){

    }

    /**
     * 通过手机号和验证码重置密码
     */
    public void resetPasswordByPhone(String pwd, String areaCode, String phone,int verifyType,String verifyCode){
        mView.showProgress();
        // verifyType and verifyCode come from the code step and are sent with the area code and
        // phone. Only the password is encrypted.
        AccountApi.api.forgetTradePassword(areaCode, verifyType,phone,verifyCode, ActivityKeyUtils.encrypt(pwd))
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object o) {
                        finishResetPassword(pwd);
                    }

                    @Override
                    public void onReqFailed(int errorCode, String errorMsg) {
                        ToastUtils2.showToast(errorMsg);
                        mView.dismissProgress();
                    }
                });
    }


    public void resetPasswordOneLogin(String pwd,String oneLoginToken,String securityToken){
        mView.showProgress();
        CaptchaBody body = new CaptchaBody();
        // The one-login token travels inside the captcha body map, while the security token is a
        // separate argument.
        body.onelogin = new CaptchaBody.OneLoginBean(oneLoginToken);
        AccountApi.api.forgetTradePasswordByToken(ActivityKeyUtils.encrypt(pwd),
                securityToken,body.toMap())
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object resp) {
                        finishResetPassword(pwd);
                    }

                    @Override
                    public void onReqFailed(int errorCode, String errorMsg) {
                        ToastUtils2.showToast(errorMsg);
                        mView.dismissProgress();
                    }
                });
    }

    /**
     * Changes the trade password without a token. On success the page is finished, the trade
     * account is reset, and the check-password and ID-card screens are closed.
     */
    public void resetPasswordOnly(String password){
        mView.showProgress();
        AccountApi.api.modifyTradePassword(ActivityKeyUtils.encrypt(password))
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqFailed(int errorCode, String errorMsg) {
                        ToastUtils2.showToast(errorMsg);
                        mView.dismissProgress();
                    }

                    @Override
                    public void onReqSuccess(Object s) {
                        mView.dismissProgress();
                        ToastUtils2.showToast(R.string.account_reset_password_success);
                        clearCachedPassword(password);
                        mView.finishPage();
                        // The trade token is removed here in every case, not only when trading is
                        // unlocked as in clearCachedPassword.
                        RouteTable.instance.getMarketTradeService().navigate().get().removeTradeToken(null);
                        EventBus.getDefault().post(new FinishActivitiesEvent(CheckPasswordActivity.class, VerifyIdcardActivity.class));
                    }
                });
    }


    public void verifyPhoneAndReset(String password,String tradeToken){
        // After progress is shown, TextUtils.isEmpty picks the endpoint. A null or empty
        // tradeToken resets without credentials; any other value is sent along with the encrypted
        // password.
        mView.showProgress();
        (TextUtils.isEmpty(tradeToken) ? AccountApi.api.resetTradePassword(ActivityKeyUtils.encrypt(password)) :
                AccountApi.api.resetTradePasswordWithCredentials(ActivityKeyUtils.encrypt(password),tradeToken))
                .bindLifecycle(getLifecycleOwner()).enqueue(new RequestCallback2<Object>() {
            @Override
            public void onReqFailed(int errorCode, String errorMsg) {
                ToastUtils2.showToast(errorMsg);
                mView.dismissProgress();
            }

            @Override
            public void onReqSuccess(Object s) {
                // Closes the phone, code, password-check and ID-card screens that led here, before
                // this page finishes itself.
                EventBus.getDefault().post(new FinishActivitiesEvent(VerifyMyPhoneActivity.class, VerificationCodeActivity.class, CheckPasswordActivity.class, VerifyIdcardActivity.class));
                mView.dismissProgress();
                ToastUtils2.showToast(R.string.account_reset_password_success);
                clearCachedPassword(password);
                RouteTable.instance.getMarketTradeService().navigate().get().removeTradeToken(null);
                mView.finishPage();
            }
        });
    }

    public void verifyEmailAndReset(String password,String tradeToken){
        // As in the phone flow, a null or empty tradeToken selects the call without a token;
        // otherwise the token goes with the encrypted password.
        mView.showProgress();
        (TextUtils.isEmpty(tradeToken) ? AccountApi.api.setTradePasswordOnly(ActivityKeyUtils.encrypt(password)) :
                AccountApi.api.setTradePassword(ActivityKeyUtils.encrypt(password),tradeToken))
                .bindLifecycle(getLifecycleOwner()).enqueue(new RequestCallback2<Object>() {
            @Override
            public void onReqFailed(int errorCode, String errorMsg) {
                ToastUtils2.showToast(errorMsg);
                mView.dismissProgress();
            }

            @Override
            public void onReqSuccess(Object s) {
                // Closes the email screen as well as the screens the phone flow closes.
                EventBus.getDefault().post(new FinishActivitiesEvent(VerifyMyPhoneActivity.class, VerifyMyEmailActivity.class, VerificationCodeActivity.class, CheckPasswordActivity.class, VerifyIdcardActivity.class));
                mView.dismissProgress();
                // Records that a trade password now exists. Unlike the phone flow, no toast is
                // shown, and the cached password and trade token are left as they are.
                AccountPreferences.getInstance().setSetTradePassword(true);
                mView.finishPage();
            }
        });
    }


    /**
     * Shared ending of the forgot-password flows. The one-login, code
     * and forget-password screens are closed, then the user is sent to login.
     */
    private void finishResetPassword(String pwd){
        // Posted first, so the earlier screens close while this one moves on to login.
        EventBus.getDefault().post(new FinishActivitiesEvent(LBOneLoginActivity.class,VerificationCodeActivity.class,ForgetPasswordActivity.class));
        mView.dismissProgress();
        ToastUtils2.showToast(R.string.account_reset_password_success);
        clearCachedPassword(pwd);
        mView.goToLogin();
    }

    /**
     * Acts only while trading is unlocked. In that case the old trade token is removed and the new
     * password is saved with SessionStore.saveSession; otherwise nothing is stored.
     */
    private void clearCachedPassword(String password){
        if(AccountHelper.isTradeUnlocked()){
            RouteTable.instance.getMarketTradeService().navigate().get().removeTradeToken(null);
            // Receives the password as passed in, not the encrypted form sent to the server.
            SessionStore.saveSession(password);
        }
    }
}
