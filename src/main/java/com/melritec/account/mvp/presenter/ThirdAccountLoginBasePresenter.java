/*
 * Starts sign-in through external platforms: WeChat, Alipay, Twitter, Facebook and Google. A
 * show*Bind method opens a confirm dialog. Confirming runs that platform's click handler, which
 * authenticates through a ThirdLoginManager set up with the platform's adapter. On success every
 * route calls postThirdLogin with a numeric platform code, the auth code, an app id, and an
 * optional open id and extras map. postThirdLogin either binds the platform account to the current
 * guest session or performs a normal third-party login. It then hands the Login to LoginUtils or
 * the view. Alipay needs a server request first, which supplies the parameter string its adapter
 * is built with.
 */
package com.melritec.account.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.melritec.account.R;
import com.melritec.account.AccountHelper;
import com.melritec.account.mvp.model.entity.AlipayCode;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.utils.LoginUtils;
import com.melritec.common.mvp.IModel;
import com.melritec.common.uiLib.dialog.CommonDialog2;
import com.melritec.common.utils.DebugFlags;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.uitls.LogUtils;
import com.melritec.libshare.login.ThirdLoginListener;
import com.melritec.libshare.login.ThirdLoginManager;
import com.melritec.libshare.login.platform.AlipayPlatform;
import com.melritec.libshare.login.platform.FacebookPlatform;
import com.melritec.libshare.login.platform.GooglePlatform;
import com.melritec.libshare.login.platform.TwitterPlatform;
import com.melritec.libshare.login.platform.WechatPlatform;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import account.api.AccountApi;
import contract.ThirdLoginView;
import callback.RequestCallback2;

/**
 * The view type is bounded by ThirdLoginView so postThirdLogin can drive progress and success
 * callbacks; model handling is inherited from LoginPresenter.
 */
public class ThirdAccountLoginBasePresenter<M extends IModel, V extends ThirdLoginView> extends LoginPresenter<M, V> {
    private static final String TAG = "ThirdAccountLoginBasePr";

    public void showWechatBind(final Activity activity) {
        // No dialog is built for an activity that is already finishing; the WeChat and Alipay
        // entry points check this before creating the dialog.
        if (activity.isFinishing()) {
            return;
        }
        CommonDialog2 dialog = buildConfirmDialog(activity,
                activity.getString(R.string.account_melritec_want_open_third_s, activity.getString(R.string.account_wechat)),
                (v) -> onWechatClick(activity, v));
        dialog.show();
    }

    public void showTwitterBind(final Activity activity) {
        CommonDialog2 dialog = buildConfirmDialog(activity,
                activity.getString(R.string.account_melritec_want_open_third_s, activity.getString(R.string.account_twitter)),
                (v) -> onTwitterClick(activity, v));
        dialog.show();
    }

    public void showFacebookBind(final Activity activity) {
        CommonDialog2 dialog = buildConfirmDialog(activity,
                activity.getString(R.string.account_melritec_want_open_third_s, activity.getString(R.string.account_facebook)),
                (v) -> onFacebookClick(activity, v));
        dialog.show();
    }

    public void showGoogleBind(final Activity activity) {
        CommonDialog2 dialog = buildConfirmDialog(activity,
                activity.getString(R.string.account_melritec_want_open_third_s, activity.getString(R.string.account_google)),
                (v) -> onGoogleClick(activity, v));
        dialog.show();
    }

    public void showAlipayBind(final Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        CommonDialog2 dialog = buildConfirmDialog(activity,
                activity.getString(R.string.account_melritec_want_open_third_s, activity.getString(R.string.account_alipay)),
                (v) -> onAlipayClick(activity, v));
        dialog.show();
    }

    /**
     * Second half of the Alipay flow, started from onAlipayClick with the server-supplied
     * parameter string. Cancel and error are only logged, so the user sees nothing. Success posts
     * the auth code with platform code 1 and the configured Alipay app id, with no open id or
     * extras.
     */
    private void startAlipayLogin(Activity activity, String parentInfo) {
        AlipayPlatform alipayPlatform = new AlipayPlatform(activity, parentInfo);
        ThirdLoginManager alipayLogin = new ThirdLoginManager(activity);
        alipayLogin.setPlatform(alipayPlatform);
        alipayLogin.login(new ThirdLoginListener() {
            @Override
            public void onCancel(int platform) {
                LogUtils.debug(TAG, "getAlipayAuthCode platform:" + platform);
            }

            @Override
            public void onAuthSuccess(int platform, String authCode, String userID) {
                postThirdLogin(activity, authCode, 1, DebugFlags.alipayAppId, null, null);
            }

            @Override
            public void onError(int platform, String errorCode) {
                LogUtils.debug(TAG, "getAlipayAuthCode errorCode:" + errorCode);
            }
        });
    }

    /**
     * WeChat sign-in: a success posts the auth code with platform code 3 and the configured WeChat
     * app id; cancel and error are ignored. The analytics click is recorded right after login
     * starts, without waiting for its result.
     */
    @SensorsDataInstrumented
    private void onWechatClick(Activity activity, View v) {
        WechatPlatform wechatPlatform = new WechatPlatform(activity);
        ThirdLoginManager wechatLogin = new ThirdLoginManager(activity);
        wechatLogin.setPlatform(wechatPlatform);
        wechatLogin.login(new ThirdLoginListener() {
            @Override
            public void onCancel(int platform) {

            }

            @Override
            public void onAuthSuccess(int platform, String authCode, String userID) {
                postThirdLogin(activity, authCode, 3, DebugFlags.wechatAppId, null, null);
            }

            @Override
            public void onError(int platform, String errorCode) {

            }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Twitter reports through onAuthSuccessWithToken; the signData value is sent in the extras map
     * under "token". The user id becomes the open id and the SDK's app id is used, with platform
     * code 6.
     */
    @SensorsDataInstrumented
    private void onTwitterClick(Activity activity, View v) {
        TwitterPlatform twitterPlatform = new TwitterPlatform(activity);
        ThirdLoginManager twitterLogin = new ThirdLoginManager(activity);
        twitterLogin.setPlatform(twitterPlatform);
        twitterLogin.login(new ThirdLoginListener() {
            @Override
            public void onCancel(int platform) {

            }

            @Override
            public void onAuthSuccessWithToken(int platform, String authCode, String userId, String appId, String signData) {
                LogUtils.debug("ThirdLoginResult", "platform: " + platform
                        + " openId: " + userId
                        + " appId: " + appId
                );
                Map<String, String> tempMap = new HashMap<>();
                tempMap.put("token", signData);
                postThirdLogin(activity, authCode, 6, appId, userId, tempMap);
            }

            @Override
            public void onError(int platform, String errorCode) {

            }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Facebook reports through onAuthSuccessWithAppId and posts with platform code 7, the SDK's
     * app id and the user id as open id, without an extras map.
     */
    @SensorsDataInstrumented
    private void onFacebookClick(Activity activity, View v) {
        FacebookPlatform facebookPlatform = new FacebookPlatform(activity);
        ThirdLoginManager facebookLogin = new ThirdLoginManager(activity);
        facebookLogin.setPlatform(facebookPlatform);
        facebookLogin.login(new ThirdLoginListener() {
            @Override
            public void onCancel(int platform) {

            }

            @Override
            public void onAuthSuccessWithAppId(int platform, String authCode, String userID, String appId) {
                LogUtils.debug("ThirdLoginResult", "platform: " + platform
                        + " openId: " + userID
                        + " appId: " + appId
                );
                postThirdLogin(activity, authCode, 7, appId, userID, null);
            }

            @Override
            public void onError(int platform, String errorCode) {

            }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Google follows the Twitter pattern, sending signData under "token" in the extras map with
     * platform code 8.
     */
    @SensorsDataInstrumented
    private void onGoogleClick(Activity activity, View v) {
        GooglePlatform googlePlatform = new GooglePlatform(activity);
        ThirdLoginManager googleLogin = new ThirdLoginManager(activity);
        googleLogin.setPlatform(googlePlatform);
        googleLogin.login(new ThirdLoginListener() {
            @Override
            public void onCancel(int platform) {

            }

            @Override
            public void onAuthSuccessWithToken(int platform, String authCode, String userId, String appId, String signData) {
                LogUtils.debug("ThirdLoginResult", "platform: " + platform
                        + " openId: " + userId
                        + " appId: " + appId
                );
                Map<String, String> tempMap = new HashMap<>();
                tempMap.put("token", signData);
                postThirdLogin(activity, authCode, 8, appId, userId, tempMap);
            }

            @Override
            public void onError(int platform, String errorCode) {

            }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Alipay first asks the server for login parameters under the "LOGIN" scene and the configured
     * app id. A null result stops the flow silently, and a failed request is only logged. The user
     * reaches the Alipay SDK only through startAlipayLogin.
     */
    @SensorsDataInstrumented
    private void onAlipayClick(Activity activity, View v) {
        AccountApi.api.getAlipayCode("LOGIN", DebugFlags.alipayAppId)
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<AlipayCode>() {
                    @Override
                    public void onReqSuccess(AlipayCode alipayCode) {
                        if (alipayCode == null) {
                            return;
                        }
                        startAlipayLogin(activity, alipayCode.params);
                    }

                    @Override
                    public void onReqFailed(int errorCode, String message) {
                        LogUtils.debug(TAG, "alipayLogin onReqFailed message:" + message);
                    }
                });
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Common sink for every platform's successful authorization. It chooses between binding to a
     * guest session and a normal login by the guest state at call time, not when the dialog was
     * shown. mView is checked throughout because these callbacks can arrive after the view has
     * gone.
     */
    private void postThirdLogin(Activity activity, String authCode, int platform, String appId, String openId, Map<String, String> tempMap) {
        if(mView!=null){
            mView.showProgress();
        }
        // Empty strings are sent as null, so an authCode of "" reaches the server as a missing
        // value, the same as a null one.
        String authCodeOrNull = TextUtils.isEmpty(authCode) ? null : authCode;
        String appIdOrNull = TextUtils.isEmpty(appId) ? null : appId;
        LogUtils.debug(TAG, "postThirdLogin platform:" + platform);
        if (AccountHelper.getInstance().isGuest()) {
            LogUtils.debug(TAG, "postThirdLogin isGuest");
            AccountApi.api
                    .bindGuestThirdParty(authCodeOrNull, platform, appIdOrNull, openId, LoginUtils.getInviteCode(), LoginUtils.getWebInviteCode(), tempMap)
                    .bindLifecycle(getLifecycleOwner())
                    .enqueue(new RequestCallback2<Login>() {
                        @Override
                        public void onReqSuccess(Login loginResult) {
                            // Progress is dismissed only with a live view. A null loginResult ends
                            // there with no callback.
                            if (mView != null) {
                                mView.dismissProgress();
                                if (loginResult != null) {
                                    LogUtils.debug(TAG, "postThirdLogin onReqSuccess first_login:" + loginResult.first_login);
                                    // A first login goes to LoginUtils.applyLoginWithReset with
                                    // the view's context; a returning user goes straight to the
                                    // view's onLoginSuccess.
                                    if (loginResult.first_login) {
                                        LoginUtils.applyLoginWithReset(mView.getContext(), loginResult);
                                    } else {
                                        mView.onLoginSuccess(loginResult);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onReqFailed(int errorCode, String message) {
                            ToastUtils2.show(message);
                            LogUtils.debug(TAG, "postThirdLogin onReqFailed message:" + message + " code:" + errorCode);
                            if (mView != null) {
                                mView.dismissProgress();
                            }
                        }
                    });
        } else {
            LogUtils.debug(TAG, "postThirdLogin normal");
            // The display name is resolved once before the request so both failure handlers can
            // reuse it.
            String platformName = LoginUtils.getThirdPlatformName(platform);
            AccountApi.api
                    .loginThirdParty(authCodeOrNull, platform, appIdOrNull, openId, tempMap,
                            LoginUtils.getDeviceIdentifiers(), LoginUtils.getInviteCode(), LoginUtils.getWebInviteCode())
                    .bindLifecycle(getLifecycleOwner())
                    .enqueue(new RequestCallback2<Login>() {
                        @Override
                        public void onReqSuccess(Login loginResult) {
                            if (mView != null) {
                                mView.dismissProgress();
                            }
                            if (loginResult != null && mView != null) {
                                // The platform code is stamped on the result before
                                // LoginUtils.handleLoginResult processes it with the platform
                                // name.
                                loginResult.thirdPlatform = platform;
                                LoginUtils.handleLoginResult(mView.getContext(), loginResult, platformName);
                            }
                        }

                        @Override
                        public void onReqFailed(int errorCode, String message) {
                            ToastUtils2.show(message);
                            LogUtils.debug(TAG, "postThirdLogin onReqFailed message:" + message);
                        }

                        @Override
                        public void onReqFailedWithData(int errorCode, String message, String data) {
                            if (mView != null) {
                                mView.dismissProgress();
                            }
                            LogUtils.debug(TAG, "postThirdLogin onReqFailed message:" + message + " data:" + data + " code:" + errorCode);

                            // The server message is passed as the account to save under this
                            // platform name. LoginUtils.showMultiDeviceLoginDialog then gets the
                            // code, message and data. Only 401044 skips the toast that follows.
                            LoginUtils.saveLoginAccount(message, platformName);
                            LoginUtils.showMultiDeviceLoginDialog(activity, errorCode, message, data);
                            if(errorCode==401044){
                                return;
                            }
                            ToastUtils2.show(message);
                        }
                    });
        }
    }

    /**
     * Confirmation dialog shared by all show*Bind methods. Cancel only closes it. Confirm closes
     * it first and then runs okListener with the button view, so the platform flow starts after
     * the dialog is gone. The analytics click is recorded last in both cases.
     */
    private CommonDialog2 buildConfirmDialog(Activity activity, String content, View.OnClickListener okListener) {
        CommonDialog2 dialog = new CommonDialog2(activity);
        dialog.setMessage(content);
        dialog.setNegativeButton(activity.getString(R.string.comm_cancel), (v) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.setPositiveButton(activity.getString(R.string.comm_confirm), (v) -> {
            dialog.dismiss();
            okListener.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return dialog;
    }

    private String platformName(int platform) {
        switch (platform) {
            case 3:
                return "微信";
            case 1:
                return "支付宝";
            case 6:
                return "推特";
            case 7:
                return "脸书";
            case 8:
                return "Google";
        }
        return "";
    }

}
