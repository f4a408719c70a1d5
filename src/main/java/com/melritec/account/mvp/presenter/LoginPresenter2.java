/*
 * Signs a user in by one of three routes: account password, alternate password, or area plus code.
 * Each route passes a captcha check first. A public submit method shows progress and runs the
 * captcha under the "login" scene. When the captcha passes, it calls the matching private request,
 * which sends the encoded credentials, invite codes and a CaptchaBody map built from the captcha
 * result. A successful response with need_tfa set is kept as a temporary login on AccountHelper
 * and handed to checkTfaList. That method either finishes the login, opens the pre-contact
 * verification screen, or runs the ID-card flow.
 */
package com.melritec.account.mvp.presenter;

import com.melritec.account.AccountHelper;
import com.melritec.account.R;
import com.melritec.account.config.AccountConfig;
import com.melritec.account.mvp.model.entity.ContactVerifyBean;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.ui.activity.PhoneLoginActivity;
import com.melritec.account.mvp.ui.activity.VerifyIdcardActivity;
import com.melritec.account.mvp.ui.activity.VerifyPreContactActivity;
import com.melritec.account.utils.LoginUtils;
import com.melritec.common.CacheUtils;
import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.global.entity.CaptchaBody;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.uitls.ActivityKeyUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import javax.inject.Inject;

import account.api.AccountApi;
import captcha.SendCodeCallback;
import codec.EncodeUtils;
import contract.LoginContract;
import callback.ReqCallback;
import callback.RequestCallback2;

/**
 * One instance per activity scope, built through the injected no-argument constructor; mView and
 * geeCheckApi come from BaseVerifyPresenter.
 */
@ActivityScope
public class LoginPresenter2 extends BaseVerifyPresenter<LoginContract.Model, LoginContract.View> {

    @Inject
    public LoginPresenter2() {
        super();
    }
    /**
     * Last step of the ID-card branch of checkTfaList; accountType here is the loginType that
     * checkTfaList received, so it is 1, 2 or 3 depending on the route. The progress indicator
     * left up by the login request is dismissed only when this organization-list request returns.
     */
    private void openIdcardVerify(String account, String password, int accountType) {
        AccountApi.api
                .getOrganizationList(true)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new ReqCallback<ContactVerifyBean.OrgAccountList>() {
                    @Override
                    public void onReqSuccess(ContactVerifyBean.OrgAccountList orgAccountList) {
                        mView.dismissProgress();
                        // The credentials ride along in the cached object under "login_tfa_data"
                        // before the screen starts; account is null when the route was
                        // alternate-password or code login.
                        orgAccountList.account = account;
                        orgAccountList.password = password;
                        CacheUtils.put("login_tfa_data", orgAccountList);
                        VerifyIdcardActivity.start(mView.getContext(), false, accountType);
                    }

                    @Override
                    public void onReqFailed(int errorCode, String message) {
                        mView.dismissProgress();
                        ToastUtils2.show(message);
                    }
                });
    }
    /**
     * The account goes out Base-encoded and the password encrypted with ActivityKeyUtils; the
     * captcha bean uses kind 0 and carries the encrypted account, not the plain one.
     */
    private void loginWithPassword(String account, String password, String geeTestValidate) {
        CaptchaBody body = new CaptchaBody();
        body.geetest = new CaptchaBody.GeeTestBean(0, ActivityKeyUtils.encrypt(account), geeTestValidate);

        AccountApi.api
                .loginWithAccount(EncodeUtils.encodeBase(account),
                        ActivityKeyUtils.encrypt(password),
                        LoginUtils.getInviteCode(),
                        LoginUtils.getWebInviteCode(),
                        body.toMap()
                )
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqFailedWithData(int errorCode, String message, String data) {
                        // The view is always told about the failure first; the toast is an extra
                        // that some codes suppress.
                        mView.dismissProgress();
                            mView.onLoginFailed(errorCode, message, data);
                        // For 401044 only onLoginFailed reacts; any other code also shows the
                        // server message as a toast.
                        if(errorCode==401044){
                            return;
                        }
                        ToastUtils2.show(message);
                    }

                    @Override
                    public void onReqSuccess(Login login) {
                        login.isPwdLogin = true;
                        AccountConfig.setLoginChannel(account);
                        // With need_tfa the progress indicator is not dismissed here; checkTfaList
                        // or openIdcardVerify dismisses it when their own requests finish.
                        if (login.need_tfa) {
                            AccountHelper.getInstance().setTempLogin(login);
                            // Login type 3 identifies this route to the TFA list request and to
                            // the verification screens started later.
                            checkTfaList(account, password, 3, login);
                            return;
                        }
                        mView.dismissProgress();
                        mView.onLoginSuccess(login);
                    }

                    @Override
                    public void onReqFailed(int errorCode, String message) {
                    }
                });
    }

    /**
     * Mirrors loginWithPassword but calls the loginWithPassword endpoint, tags the captcha bean
     * with kind 2, and uses TFA login type 2.
     */
    private void loginWithAltPassword(String account, String password, String geeTestValidate) {
        CaptchaBody body = new CaptchaBody();
        body.geetest = new CaptchaBody.GeeTestBean(2, ActivityKeyUtils.encrypt(account), geeTestValidate);

        AccountApi.api
                .loginWithPassword(EncodeUtils.encodeBase(account),
                        ActivityKeyUtils.encrypt(password),
                        LoginUtils.getInviteCode(),
                        LoginUtils.getWebInviteCode(),
                        body.toMap()
                )
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqFailedWithData(int errorCode, String message, String data) {
                        mView.dismissProgress();
                            mView.onLoginFailed(errorCode, message, data);
                        if(errorCode==401044){
                            return;
                        }
                        ToastUtils2.show(message);
                    }

                    @Override
                    public void onReqSuccess(Login login) {
                        login.isPwdLogin = true;
                        AccountConfig.setLoginChannel(account);
                        if (login.need_tfa) {
                            AccountHelper.getInstance().setTempLogin(login);
                            // The account is passed as null, so any cached TFA data for this route
                            // carries only the password.
                            checkTfaList(null, password, 2, login);
                            return;
                        }
                        mView.dismissProgress();
                        mView.onLoginSuccess(login);
                    }

                    @Override
                    public void onReqFailed(int errorCode, String message) {
                    }
                });
    }
    /**
     * The area value stands in the account position: it is Base-encoded for the request and
     * encrypted inside the captcha bean (kind 1), while the code is encrypted like a password.
     */
    private void loginWithCode(String geeTestValidate, String area, int accountType, String code) {
        CaptchaBody body = new CaptchaBody();
        body.geetest = new CaptchaBody.GeeTestBean(1, ActivityKeyUtils.encrypt(area), geeTestValidate);
        AccountApi.api
                .loginWithMobilePassword(EncodeUtils.encodeBase(area),
                        accountType,
                        ActivityKeyUtils.encrypt(code),
                        LoginUtils.getInviteCode(),
                        LoginUtils.getWebInviteCode(),
                        body.toMap()
                )
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Login>() {
                    @Override
                    public void onReqFailedWithData(int errorCode, String message, String data) {
                        mView.dismissProgress();
                        mView.onLoginFailed(errorCode, message, data);

                        // For 401016 the view gets a dialog instead of a toast: the left button
                        // only closes it, the right one opens PhoneLoginActivity with an empty
                        // preset and -1. The return keeps the later toast from also showing.
                        if (errorCode == 401016) {
                            CommonDialog dialog;
                            dialog = CommonDialog.newInstance(mView.getContext().getString(R.string.account_tip), message);
                            dialog.setLeftBtn(mView.getContext().getString(R.string.account_reinput), v -> {
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            dialog.setRightBtn(mView.getContext().getString(R.string.common_code_login), v -> {
                                dialog.dismiss();
                                PhoneLoginActivity.start(mView.getContext(), "", -1);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            dialog.show(mView.getIFragmentManager());
                            return;
                        }
                        if(errorCode==401044){
                            return;
                        }
                        ToastUtils2.show(message);
                    }

                    @Override
                    public void onReqSuccess(Login login) {
                        // Unlike the two password routes, progress is dismissed before the TFA
                        // check, and saveLoginConfig records area and accountType instead of
                        // setLoginChannel.
                        mView.dismissProgress();
                        login.isPwdLogin = true;
                        LoginUtils.saveLoginConfig(area, accountType);
                        if (login.need_tfa) {
                            AccountHelper.getInstance().setTempLogin(login);
                            // The code is passed in the password slot with login type 1, so cached
                            // TFA data holds the code and a null account.
                            checkTfaList(null, code, 1, login);
                            return;
                        }
                        mView.onLoginSuccess(login);
                    }

                    @Override
                    public void onReqFailed(int errorCode, String message) {
                    }
                }
                );
    }
    /**
     * Decides what follows a login that the server marked need_tfa. It fetches the verification
     * list for loginType, and only the first entry's type chooses the path. For example, [type 2,
     * type 4] opens VerifyPreContactActivity, while [type 4, type 1] goes to openIdcardVerify.
     */
    private void checkTfaList(String account, String password, int loginType, Login loginResult) {
        AccountApi.api.getTfaList(loginType, true)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new ReqCallback<ContactVerifyBean.ContactVerifyList>() {
                    @Override
                    public void onReqSuccess(ContactVerifyBean.ContactVerifyList contactVerifyList) {
                        // An empty list means nothing to verify: need_tfa is cleared and the
                        // stored result is delivered as an ordinary successful login.
                        if (CollectionUtils2.isEmpty(contactVerifyList.tfa_list)) {
                            loginResult.need_tfa = false;
                            mView.dismissProgress();
                            mView.onLoginSuccess(loginResult);
                        } else {
                            int type = contactVerifyList.tfa_list.get(0).type;
                            if (type == 1 || type == 2) {
                                mView.dismissProgress();
                                contactVerifyList.account = account;
                                contactVerifyList.password = password;
                                CacheUtils.put("login_tfa_data", contactVerifyList);
                                VerifyPreContactActivity.start(mView.getContext(), false, loginType);
                            } else {
                                // Progress stays up here because openIdcardVerify makes another
                                // request and dismisses it itself.
                                openIdcardVerify(account, password, loginType);
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(int errorCode, String message) {
                        mView.dismissProgress();
                        ToastUtils2.show(message);
                    }
                });
    }

    /**
     * Entry point for code login; progress is shown before the captcha, and a failed or abandoned
     * captcha only dismisses it, so no login request is sent.
     */
    public void submitCode(String area, int accountType, String code) {
        mView.showProgress();
        geeCheckApi.startCaptcha("login", new SendCodeCallback() {
            @Override
            public void onSuccess(String geeTestValidate) {
                loginWithCode(geeTestValidate, area, accountType, code);
            }

            @Override
            public void onFailed(String errorStr, String errorCode, boolean geeTestLevelUp) {
                mView.dismissProgress();
            }
        }, "common");
    }


    /**
     * Entry point for account-password login; the same captcha gate as submitCode, then
     * loginWithPassword with the captcha result.
     */
    public void submitPassword(String account, String password) {
        mView.showProgress();
        geeCheckApi.startCaptcha("login", new SendCodeCallback() {
            @Override
            public void onSuccess(String geeTestValidate) {
                  loginWithPassword(account, password, geeTestValidate);
            }

            @Override
            public void onFailed(String errorStr, String errorCode, boolean geeTestLevelUp) {
                mView.dismissProgress();
            }
        }, "common");
    }

    /**
     * Entry point for alternate-password login; same gate, then loginWithAltPassword.
     */
    public void submitAltPassword(String account, String password) {
        mView.showProgress();
        geeCheckApi.startCaptcha("login", new SendCodeCallback() {
            @Override
            public void onSuccess(String geeTestValidate) {
                    loginWithAltPassword(account, password, geeTestValidate);
            }

            @Override
            public void onFailed(String errorStr, String errorCode, boolean geeTestLevelUp) {
                mView.dismissProgress();
            }
        }, "common");
    }


}
