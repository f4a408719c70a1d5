/*
 * Manages linking and unlinking of third-party sign-in accounts. loadThirdList fetches the linked
 * list and records one three-state flag per provider. The bindOrUnbind methods read that flag to
 * either open a confirm-unlink dialog or start the provider's sign-in through ThirdLoginManager. A
 * successful sign-in feeds bindAccount, which normalizes the arguments and sends the bind request.
 * A successful bind, and a successful unbind through ThirdUnbindCallback, both call loadThirdList
 * again so the flags and the view stay current. Codes 1, 3, 6, 7 and 8 identify the same five
 * providers in parsing, binding, dialogs and unbinding.
 */
package com.melritec.account.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.melritec.account.R;
import com.melritec.account.mvp.model.entity.AlipayCode;
import com.melritec.account.mvp.model.entity.ThirdInfo;
import com.melritec.account.mvp.model.entity.ThirdList;
import com.melritec.common.di.scope.ActivityScope;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.router.RouteTable;
import com.melritec.common.uiLib.dialog.CommonDialog;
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
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import account.api.AccountApi;
import appcontext.AppContextHolder;
import callback.RequestCallback2;
import contract.ThirdPartyBindContract;

@ActivityScope
public class ThirdPartyBindPresenter extends BasePresenter<ThirdPartyBindContract.Presenter, ThirdPartyBindContract.View> {
    /**
     * Each flag is -1 while unknown (before the list loads, during a reload, or after a failed
     * load), 0 when not linked and 1 when linked. Only loadThirdList writes them.
     */
    private int alipayBound = -1;
    private int wechatBound = -1;
    private int twitterBound = -1;
    private int facebookBound = -1;
    private int googleBound = -1;

    @Inject
    public ThirdPartyBindPresenter() {
    }

    public void loadThirdList() {
        // Resetting to -1 first makes every tap a no-op while the request is in flight, so a stale
        // flag cannot choose bind versus unbind.
        alipayBound = wechatBound = twitterBound = facebookBound = googleBound = -1;
        AccountApi.api.getThirdPartyList()
                .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<ThirdList>() {
            @Override
            public void onReqSuccess(ThirdList response) {
                // All flags drop to 0 before parsing, so any provider missing from the list counts
                // as unlinked. A null response leaves all five at 0 and does not refresh the view.
                alipayBound = wechatBound = twitterBound = facebookBound = googleBound = 0;
                if (response == null) {
                    return;
                }
                List<ThirdInfo> list = response.third_info;
                // Entries with other codes set no flag but still reach showThirdInfo, and a
                // repeated code just sets the same flag again. Example: entries with platforms 3
                // and 8 give wechatBound 1, googleBound 1 and the other three 0.
                for (ThirdInfo info : list) {
                    if (info.platform == 1) {
                        alipayBound = 1;
                    } else if (info.platform == 3) {
                        wechatBound = 1;
                    } else if (info.platform == 6) {
                        twitterBound = 1;
                    } else if (info.platform == 7) {
                        facebookBound = 1;
                    } else if (info.platform == 8) {
                        googleBound = 1;
                    }
                }
                mView.showThirdInfo(response.third_info);
            }

            // A failed load leaves every flag at -1, so all bind and unbind taps do nothing until
            // a later load succeeds.
            @Override
            public void onReqFailed(int errorCode, String errorMessage) {
            }
        });
    }

    public void bindOrUnbindAlipay(Activity context) {
        // Ignores the tap until the list has loaded. The same check guards each provider below
        // with its own code.
        if (alipayBound < 0) {
            return;
        }
        if (alipayBound == 1) {
            showUnbindDialog(1);
        } else {
            bindAlipay(context);
        }
    }

    public void bindOrUnbindWechat(Activity context) {
        if (wechatBound < 0) {
            return;
        }
        if (wechatBound == 1) {
            showUnbindDialog(3);
        } else {
            bindWechat(context);
        }
    }

    public void bindOrUnbindTwitter(Activity context) {
        if (twitterBound < 0) {
            return;
        }
        if (twitterBound == 1) {
            showUnbindDialog(6);
        } else {
            bindTwitter(context);
        }
    }

    public void bindOrUnbindFacebook(Activity context) {
        if (facebookBound < 0) {
            return;
        }
        if (facebookBound == 1) {
            showUnbindDialog(7);
        } else {
            bindFacebook(context);
        }
    }

    public void bindOrUnbindGoogle(Activity context) {
        if (googleBound < 0) {
            return;
        }
        if (googleBound == 1) {
            showUnbindDialog(8);
        } else {
            bindGoogle(context);
        }
    }

    private void bindAlipay(final Activity activity) {
        // Alipay first needs auth parameters from the server. The "AUTHACCOUNT" request with the
        // configured app id returns the params that seed AlipayPlatform. If this request fails,
        // nothing is shown.
        AccountApi.api.getAlipayCode("AUTHACCOUNT", DebugFlags.alipayAppId)
        .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<AlipayCode>() {
            @Override
            public void onReqSuccess(AlipayCode response) {
                AlipayPlatform alipayPlatform = new AlipayPlatform(activity, response.params);
                ThirdLoginManager loginManager = new ThirdLoginManager(activity);
                loginManager.setPlatform(alipayPlatform);
                loginManager.login(new ThirdLoginListener() {
                    @Override
                    public void onAuthSuccess(int platform, String authCode, String userID) {
                        // Only the auth code and the DebugFlags app id are sent; openId and the
                        // extra params are null. Cancel and error are ignored without feedback.
                        bindAccount(authCode, 1, DebugFlags.alipayAppId, null, null);
                    }

                    @Override
                    public void onCancel(int platform) {

                    }

                    @Override
                    public void onError(int platform, String message) {

                    }
                });
            }

            @Override
            public void onReqFailed(int errorCode, String errorMessage) {

            }
        });
    }

    private void bindWechat(Activity activity) {
        WechatPlatform wechatPlatform = new WechatPlatform(activity);
        ThirdLoginManager loginManager = new ThirdLoginManager(activity);
        loginManager.setPlatform(wechatPlatform);
        loginManager.login(new ThirdLoginListener() {
            @Override
            public void onAuthSuccess(int platform, String authCode, String userID) {
                // Same as the Alipay result, with code 3 and the WeChat app id from DebugFlags.
                bindAccount(authCode, 3, DebugFlags.wechatAppId, null, null);
            }

            @Override
            public void onCancel(int platform) {

            }

            @Override
            public void onError(int platform, String message) {

            }
        });
    }

    private void bindTwitter(Activity context) {
        TwitterPlatform twitterPlatform = new TwitterPlatform(context);
        ThirdLoginManager loginManager = new ThirdLoginManager(context);
        loginManager.setPlatform(twitterPlatform);
        loginManager.login(new ThirdLoginListener() {
            @Override
            public void onAuthSuccessWithToken(int platform, String authCode, String openId, String appId, String tokenSecret) {
                // This listener overrides onAuthSuccessWithToken and takes openId and appId from
                // the callback. The log line carries only platform, openId and appId.
                LogUtils.info("ThirdBindResult", "platform: " + platform + " openId: " + openId + " appId: " + appId);
                Map<String, String> map = new HashMap<>();
                // The token secret travels in the extra-params map under "token". A null secret
                // still makes a one-entry map, which bindAccount keeps.
                map.put("token", tokenSecret);
                bindAccount(authCode, 6, appId, openId, map);
            }

            @Override
            public void onCancel(int platform) {

            }

            @Override
            public void onError(int platform, String message) {
            }
        });
    }

    private void bindFacebook(Activity context) {
        FacebookPlatform facebookPlatform = new FacebookPlatform(context);
        ThirdLoginManager loginManager = new ThirdLoginManager(context);
        loginManager.setPlatform(facebookPlatform);
        loginManager.login(new ThirdLoginListener() {
            @Override
            public void onAuthSuccessWithAppId(int platform, String authCode, String openId, String appId) {
                // Facebook reports through onAuthSuccessWithAppId, and no extra params are sent.
                LogUtils.info("ThirdBindResult", "platform: " + platform + " openId: " + openId + " appId: " + appId);
                bindAccount(authCode, 7, appId, openId, null);
            }

            @Override
            public void onCancel(int platform) {

            }

            @Override
            public void onError(int platform, String message) {

            }
        });
    }

    private void bindGoogle(Activity context) {
        GooglePlatform googlePlatform = new GooglePlatform(context);
        ThirdLoginManager loginManager = new ThirdLoginManager(context);
        loginManager.setPlatform(googlePlatform);
        loginManager.login(new ThirdLoginListener() {
            @Override
            public void onAuthSuccessWithToken(int platform, String authCode, String openId, String appId, String tokenSecret) {
                LogUtils.info("ThirdBindResult", "platform: " + platform + " openId: " + openId + " appId: " + appId);
                Map<String, String> map = new HashMap<>();
                map.put("token", tokenSecret);
                // Same shape as the Twitter flow, with code 8.
                bindAccount(authCode, 8, appId, openId, map);
            }

            @Override
            public void onCancel(int platform) {

            }

            @Override
            public void onError(int platform, String message) {

            }
        });
    }

    private void bindAccount(@Nullable String authCode, final int platform, @Nullable String appId, String openId, Map<String, String> extParams) {
        // Empty strings become null, so bindThirdParty receives null rather than "" for missing
        // values.
        authCode = TextUtils.isEmpty(authCode) ? null : authCode;
        appId = TextUtils.isEmpty(appId) ? null : appId;
        openId = TextUtils.isEmpty(openId) ? null : openId;
        // An empty map becomes null, while null and non-empty maps pass through. An empty map
        // gives null; {"token": "s"} is kept.
        extParams = extParams == null || extParams.size() != 0 ? extParams : null;
        AccountApi.api.bindThirdParty( authCode, platform, appId, openId, extParams)
        .bindLifecycle(getLifecycleOwner())
                .enqueue(new RequestCallback2<Object>() {
            @Override
            public void onReqSuccess(Object response) {
                ToastUtils2.showToast(R.string.account_bind_success);
                // The reload sets every flag to -1 until the new list arrives.
                loadThirdList();
            }

            @Override
            public void onReqFailed(int errorCode, String errorMessage) {
                // Code 401027 opens the showThirdBound route with the message and platform. The
                // toast below still runs, so both happen.
                if (401027 == errorCode) {
                    RouteTable.instance.showThirdBound(errorMessage, platform).navigate();
                }
                if (!TextUtils.isEmpty(errorMessage)) {
                    ToastUtils2.showToast(errorMessage);
                }
            }
        });
    }

    private void showUnbindDialog(final int platform) {
        // An unknown code leaves the name empty, and the dialog text is then formatted with "".
        String name = "";
        if (platform == 1) {
            name = AppContextHolder.get().getResources().getString(R.string.account_alipay);
        } else if (platform == 3) {
            name = AppContextHolder.get().getResources().getString(R.string.account_wechat);
        } else if (platform == 6) {
            name = AppContextHolder.get().getResources().getString(R.string.account_twitter);
        } else if (platform == 7) {
            name = AppContextHolder.get().getResources().getString(R.string.account_facebook);
        } else if (platform == 8) {
            name = AppContextHolder.get().getResources().getString(R.string.account_google);
        }

        // Title and message come from the application context's resources, with the provider name
        // filled into account_remove_bind_tip_s.
        final CommonDialog dialog = CommonDialog.newInstance(AppContextHolder.get().getResources().getString(R.string.account_remove_bind),
                AppContextHolder.get().getResources().getString(R.string.account_remove_bind_tip_s, name));
        dialog.setDismissLeftBtn(R.string.comm_cancel);
        // Only the right button leads to unbinding; the left one just dismisses the dialog.
        dialog.setRightBtn(R.string.comm_confirm, view -> onUnbindConfirmClick(dialog, platform, view));
        // Uses the view's context, so the view must still be attached when the dialog opens.
        dialog.show(mView.getContext());
    }

    @SensorsDataInstrumented
    private void onUnbindConfirmClick(CommonDialog dialog, int platform, View view) {
        // The dialog closes before the request is queued. The click is reported to SensorsData
        // tracking last.
        dialog.dismiss();
        unbindOnConfirm(platform);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void unbindOnConfirm(int platform) {
        // The callback keeps the presenter and the code so it can reload the list and clear the
        // saved last-login provider.
        AccountApi.api.unbindThirdParty(platform)
        .bindLifecycle(getLifecycleOwner())
                .enqueue(new ThirdUnbindCallback(this, platform));
    }
}
