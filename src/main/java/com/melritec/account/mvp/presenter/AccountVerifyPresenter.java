/*
 * Drives the account-verification screens. Every public method except toggleTradeAuthSwitch shows
 * the view's progress indicator, then fires one AccountApi, AppApi or account-service request
 * bound to the presenter's lifecycle owner. The callback either reports to the view, shows a toast
 * or routes to the next screen. checkContactVerify is the branching entry point: it fetches the
 * verification list and, by the first entry's type, opens phone binding, the pre-contact screen
 * or, through fetchOrgAccountList, the ID-card screen. Data for those screens is stored in
 * CacheUtils under login_tfa_data. Passwords and most tokens pass through ActivityKeyUtils.encrypt
 * before being sent.
 */
package com.melritec.account.mvp.presenter;

import android.text.TextUtils;

import com.melritec.account.AccountHelper;
import com.melritec.account.mvp.model.entity.ContactVerifyBean;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.ui.activity.LBOneLoginActivity;
import com.melritec.account.mvp.ui.activity.VerifyIdcardActivity;
import com.melritec.account.mvp.ui.activity.VerifyPreContactActivity;
import com.melritec.account.utils.LoginUtils;
import com.melritec.common.CacheUtils;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.re.ReTradeToken;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.router.RouteTable;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.uitls.ActivityKeyUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.JsonUtils;

import javax.inject.Inject;

import account.api.AccountApi;
import app.api.AppApi;
import callback.ReqCallback;
import callback.RequestCallback2;
import codec.EncodeUtils;
import com.melritec.core.uitls.AppUtils;
import contract.AccountVerifyContract;

/**
 * 用户身份验证
 */
public class AccountVerifyPresenter extends BasePresenter<AccountVerifyContract.Model, AccountVerifyContract.View> {

    @Inject
    public AccountVerifyPresenter() {
    }

    /**
     * Delegates the status check to the account service obtained from the router. The only
     * callback overridden here is onReqFinish, where progress is dismissed; any handling of the
     * result is left to the service and the callback's defaults.
     */
    public void handleAccountService() {
        mView.showProgress();
        RouteTable.instance.getAccountService().navigate().get().checkAccountStatus(new ReqCallback<String>() {
            @Override
            public void onReqFinish() {
                mView.dismissProgress();
            }
        });
    }

    /**
     * 检查联系方式
     */
    public void checkContactVerify() {
        mView.showProgress();
        // The list is requested with the arguments 4 and false, and the same value 4 is passed on
        // to VerifyPreContactActivity and fetchOrgAccountList below.
        AccountApi.api.getTfaList(4, false).bindLifecycle(getLifecycleOwner()).enqueue(new ReqCallback<ContactVerifyBean.ContactVerifyList>() {
            @Override
            public void onReqSuccess(ContactVerifyBean.ContactVerifyList response) {
                // With no entries, the user is sent to bind a phone: through the web page when the
                // user_binding_phone_h5_enable feature flag is on, otherwise through
                // LBOneLoginActivity in TYPE_BIND_PHONE mode.
                if (CollectionUtils2.isEmpty(response.tfa_list)) {
                    if (AppConfigManager.getInstance().isFeatureOn("user_binding_phone_h5_enable")) {
                        RouteTable.instance.showWebview(CommonConst.AccountRoutes.getBindPhoneUrl(false)).navigate().get();
                    } else {
                        LBOneLoginActivity.Companion.start(mView.getContext(), LBOneLoginActivity.TYPE_BIND_PHONE);
                    }
                } else {
                    // Only the first entry decides the route. For example, tfa_list [{type: 2},
                    // {type: 5}] caches the response and opens VerifyPreContactActivity, while
                    // [{type: 3}] goes to fetchOrgAccountList(4), which ends on
                    // VerifyIdcardActivity.
                    int type = response.tfa_list.get(0).type;
                    if (type == 1 || type == 2) {
                        mView.dismissProgress();
                        // The list is cached before the screen starts. fetchOrgAccountList writes
                        // an OrgAccountList under the same key, so the stored type depends on
                        // which branch ran last.
                        CacheUtils.put("login_tfa_data", response);
                        VerifyPreContactActivity.start(mView.getContext(), true, 4);
                    } else {
                        fetchOrgAccountList(4);
                    }
                }
            }

            @Override
            public void onReqFailed(int error, String message) {
                mView.dismissProgress();
                ToastUtils2.show(message);
            }
        });
    }

    /**
     * Verifies the entered password under the scene "trade" when isFromThirdParty is true and
     * "login" otherwise, sending it encrypted along with the device id and model. On success the
     * Login result goes to onPasswordVerified. On failure progress is dismissed, the view gets the
     * message, and a toast shows it only when it is non-empty.
     */
    public void requestLogin(String password, final boolean isFromThirdParty) {
        mView.showProgress();
        AccountApi.api.verifyPassword(isFromThirdParty ? "trade" : "login",
                ActivityKeyUtils.encrypt(password), AppUtils.getDeviceId(),
                AppUtils.getDeviceModel(), true)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Login>() {
                      @Override
                      public void onReqSuccess(Login response) {
                          mView.onPasswordVerified(response);
                      }

                      @Override
                      public void onReqFailed(int error, String message) {
                          mView.dismissProgress();
                          mView.onPasswordVerifyFailed(message);
                          if (!TextUtils.isEmpty(message)) {
                              ToastUtils2.show(message);
                          }

                      }
                  }

                );
    }

    public void toggleTradeAuthSwitch(String token) {
        // Reads the current state before the request and sends the opposite value: open sends
        // "NO", closed sends "YES". It is this captured flag that gets inverted on success, so
        // each successful call flips the local state once. No progress is shown, and failures only
        // toast a non-empty message.
        final boolean isCurrentOpen = AccountHelper.isTradeAuthOpen();
        AccountApi.api.setTradeSetting(ActivityKeyUtils.encrypt(token),
                "p_trade_auth", isCurrentOpen ? "NO" : "YES")
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<String>() {
                    @Override
                    public void onReqSuccess(String response) {
                        AccountHelper.setTradeAuthOpen(!isCurrentOpen);
                        mView.onTradeAuthSwitched();
                    }

                    @Override
                    public void onReqFailed(int error, String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils2.show(message);
                        }
                    }
                });
    }

    public void verifyTradePassword(String tradePassword, String onepassToken) {
        mView.showProgress();
        // The trade password is encrypted but the onepass token is forwarded unchanged. The
        // response body is ignored; only success or failure matters.
        AccountApi.api.verifyTradePassword(ActivityKeyUtils.encrypt(tradePassword), onepassToken)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqFailed(int error, String message) {
                        mView.dismissProgress();
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils2.show(message);
                        }
                    }

                    @Override
                    public void onReqSuccess(Object response) {
                        mView.dismissProgress();
                        mView.onVerifySuccess();
                    }
                });
    }

    public void requestTotpSecret(String token) {
        mView.showProgress();
        AccountApi.api.authTotp("totp", ActivityKeyUtils.encrypt(token))
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new ReqCallback<String>() {
                    @Override
                    public void onReqSuccess(String response) {
                        mView.dismissProgress();
                        // Reads cipher_totp_secret from the JSON response. When it is missing or
                        // empty, nothing happens beyond the dismissed progress. Otherwise the
                        // value is decoded with EncodeUtils.decodeBase, the TOTP generator screen
                        // opens with it, and the view is told verification succeeded.
                        String decryptedTotp = JsonUtils.parseObject(response).optString("cipher_totp_secret");
                        if (!TextUtils.isEmpty(decryptedTotp)) {
                            RouteTable.instance.showTotpGenerator(EncodeUtils.decodeBase(decryptedTotp)).navigate();
                            mView.onVerifySuccess();
                        }
                    }

                    @Override
                    public void onReqFailed(int error, String message) {
                        mView.dismissProgress();
                        ToastUtils2.showWarning(message);
                    }
                });
    }

    public void verifyTradeToken(String token, String code) {
        mView.showProgress();
        // Exchanges the encrypted token and the entered code under the fixed value
        // "CheckActivity". The returned ReTradeToken is not used here; only the success is
        // reported to the view.
        AppApi.api.requestTradeToken(ActivityKeyUtils.encrypt(token),
                code, "CheckActivity").bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<ReTradeToken>() {
                    @Override
                    public void onReqSuccess(ReTradeToken response) {
                        mView.dismissProgress();
                        mView.onVerifySuccess();
                    }

                    @Override
                    public void onReqFailed(int error, String message) {
                        mView.dismissProgress();
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils2.show(message);
                        }
                    }
                });
    }

    /**
     * 获取机构账户列表
     */
    private void fetchOrgAccountList(int needVerifyLogin) {
        // Caches the organisation list under login_tfa_data and sets login_status to true before
        // opening VerifyIdcardActivity with the needVerifyLogin it received (4 when called from
        // checkContactVerify).
        mView.showProgress();
        AccountApi.api.getOrganizationList(false).bindLifecycle(this.getLifecycleOwner())
                .enqueue(new ReqCallback<ContactVerifyBean.OrgAccountList>() {
                    @Override
                    public void onReqSuccess(ContactVerifyBean.OrgAccountList response) {
                        mView.dismissProgress();
                        CacheUtils.put("login_tfa_data", response);
                        CacheUtils.put("login_status", Boolean.TRUE);
                        VerifyIdcardActivity.start(mView.getContext(), true, needVerifyLogin);
                    }

                    @Override
                    public void onReqFailed(int error, String message) {
                        mView.dismissProgress();
                        ToastUtils2.show(message);
                    }
                });
    }
}
