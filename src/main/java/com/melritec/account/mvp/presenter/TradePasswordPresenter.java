/*
 * Starts a GeeTest captcha for a trade password operation and, when it passes, opens the code page
 * that can modify the trade password. setVerifyType must be called first, since startTradeVerify
 * reads verifyType both for the captcha tag and for the page it opens.
 */
package com.melritec.account.mvp.presenter;

import android.app.Activity;

import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.mvp.BaseModel;
import com.melritec.common.mvp.BaseView;
import com.melritec.common.router.RouteTable;

import javax.inject.Inject;

import captcha.SendCodeCallback;

@ActivityScope
public class TradePasswordPresenter extends BaseVerifyPresenter<BaseModel, BaseView> {
    private String verifyType;

    @Inject
    public TradePasswordPresenter() {

    }

    public void startTradeVerify(Activity activity, String accountType, int operation) {
        // mView is checked on each use, because the captcha callback may arrive after the view has
        // gone.
        if (mView != null) {
            mView.showProgress();
        }

        // 忘记交易密码时按重置交易密码的场景获取验证
        String bizTag = verifyType;
        // The forgot flow uses the reset tag for the captcha: "reset_trade_password_forget"
        // becomes "reset_trade_password". The page still receives the original verifyType.
        if ("reset_trade_password_forget".equals(verifyType)) {
            bizTag = "reset_trade_password";
        }
        geeCheckApi.startCaptcha(bizTag, new SendCodeCallback() {
            @Override
            public void onFailed(String code, String errorMsg, boolean isNetworkError) {
                if (mView != null) {
                    mView.dismissProgress();
                }
            }

            @Override
            public void onSuccess(String retCode) {
                if (mView != null) {
                    mView.dismissProgress();
                }
                RouteTable.instance.showVerificationCodeCanModify(accountType, operation, retCode, verifyType, true).navigate();

            }
        }, "sms");
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

}
