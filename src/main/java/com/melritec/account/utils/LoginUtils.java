/*
 * Static helpers that run the login flow. They work out which login channels the tenant config
 * allows and route a server Login result to a two-factor check, phone binding, an account switch
 * or the home tab. They also switch between stored users by refreshing their tokens and build the
 * channel, reset-password and support dialogs. A login result flows handleLoginResult or
 * handleLoginWithCallback → routeLogin → proceedLogin or completeAccountSwitch → account refresh →
 * routeByLoginType → novice check or main tab. Shared state lives in static fields: the lazily
 * built channel lists, the invite code, and flags such as switchingAccount, which startPhoneLogin
 * and startWelcome set and routeLogin reads.
 */
package com.melritec.account.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.account.AccountHelper;
import com.melritec.account.AccountPreferences;
import com.melritec.account.R;
import com.melritec.account.config.AccountConfig;
import com.melritec.account.geetest.GeeTestUtils;
import com.melritec.account.mvp.model.entity.AppToken;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.model.entity.NoviceInfo;
import com.melritec.account.mvp.model.entity.re.ReRefreshToken;
import com.melritec.account.mvp.ui.activity.CheckPasswordActivity;
import com.melritec.account.mvp.ui.activity.LBOneLoginActivity;
import com.melritec.account.mvp.ui.activity.PhoneLoginActivity;
import com.melritec.account.mvp.ui.activity.WelcomeActivity;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.manager.NetworkStateManager;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.rust.RustEngineManager;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.uiLib.dialog.CommonDialog2;
import com.melritec.common.uiLib.dialog.ListDialog;
import com.melritec.common.utils.ClickIntervalChecker;
import com.melritec.common.utils.SingularUtil;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.utils.UrlUtils;
import com.melritec.common.utils.VendorUtils;
import com.melritec.common.utils.biometric.BiometricUtils;
import com.melritec.common.utils.trackdata.LoginTracker;
import com.melritec.common.utils.trackdata.SensorTracker;
import com.melritec.common.webview.LBJsApi;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.deviceid.AndroidIdProvider;
import com.melritec.core.deviceid.IMEIUtils;
import com.melritec.core.deviceid.impl.OaidHelper;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.network.FResponse;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;

import account.api.AccountApi;
import appcontext.AppContextHolder;
import callback.RequestCallback2;
import db.PreferenceKeys;
import db.SessionStore;
import global.longbridge.libpierui.dialog.AlertBottomSheetDialog;
import global.longbridge.libpierui.dialog.DialogItem;
import event.FinishActivitiesEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginUtils {

    /**
     * Channel names are matched against the trimmed entries of the tenant list
     * "login_main_channels". initChannels accepts only Phone, Email, Account, Biometric and
     * Securities_account; PhonePwd and PhoneOther appear only in getChannelLabel.
     */
    public static final String CHANNEL_PHONE = "Phone";
    public static final String CHANNEL_EMAIL = "Email";
    public static final String CHANNEL_ACCOUNT = "Account";
    public static final String CHANNEL_SECURITIES_ACCOUNT = "Securities_account";
    public static final String CHANNEL_PHONE_PWD = "PhonePwd";
    public static final String CHANNEL_PHONE_OTHER = "PhoneOther";
    public static final String CHANNEL_BIOMETRIC = "Biometric";

    public static final String PARAM_SMS_TYPE = "param_sms_type";
    public static final String KEY_LOGIN_TFA_DATA = "login_tfa_data";
    public static final String KEY_LOGIN_STATUS = "login_status";
    public static final String PARAM_TFA_SCENE = "param_tfa_scene";
    public static final String KEY_LOGIN_CHANNEL = "key_login_channel";

    /**
     * Stays null until initChannels first runs. It is then built once and never rebuilt, so later
     * tenant config changes are not picked up.
     */
    private static List<String> mainChannels;
    /**
     * Holds Biometric when the config lists it; initChannels clears it only when at least one
     * valid main channel was configured.
     */
    private static List<String> secondaryChannels = new ArrayList<>();
    /**
     * Throttles the 401 dialog in switchAccount to one per 2000 ms. A 401 inside that window
     * returns with no dialog and no call to the SwitchCallback.
     */
    public static final com.melritec.common.utils.ClickIntervalChecker clickThrottle = new com.melritec.common.utils.ClickIntervalChecker(2000L);
    /**
     * Set by startPhoneLogin and startWelcome and cleared by completeAccountSwitch. While it is
     * true, routeLogin sends a login with no third code and no 2FA to completeAccountSwitch
     * instead of proceedLogin.
     */
    public static boolean switchingAccount = false; //is login with switch account
    /**
     * Set to true by switchAccount before the token refresh starts.
     */
    public static boolean switchingUser = false;
    public static boolean loginRetryPending = false;
    public static boolean phoneLoginPending = false;
    /**
     * routeLogin resets this to false for every login result it routes.
     */
    public static boolean thirdPartyLoginPending = false;
    public static boolean pendingAccountReset = false;
    /** Whether a login page is on screen (LoginPageHelper). */
    public static boolean isLoginShowing = false;
    /**
     * Never null: setInviteCode stores "" for null and trims everything else.
     */
    private static String inviteCode = "";

    /**
     * Reports the outcome of switchAccount. onFail comes from the early checks, token refresh
     * errors, or handleSwitchFailure. onSuccess comes from SwitchAccountCallback after the account
     * refresh succeeds.
     */
    public interface SwitchCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * Tenant feature flag; updateInviteCodeVisibility hides both invite-code views when it is off.
     */
    public static boolean isInviteCodeEntryEnabled() {
        return TenantConfigManager.getInstance().isFeatureEnabled("register_invite_code_entry");
    }

    /**
     * Builds the lists on first use, then checks both. Biometric can only be found through
     * secondaryChannels, because initChannels removes it from the main list.
     */
    public static boolean isChannelEnabled(String channel) {
        initChannels();
        return mainChannels.contains(channel) || secondaryChannels.contains(channel);
    }

    /**
     * Checks the vendor's ordered third-party platform list, not the tenant main channels; null or
     * empty input returns false.
     */
    public static boolean isInWhitelist(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return false;
        }
        return VendorUtils.INSTANCE.getOrderedThirdLoginPlatforms().contains(channel);
    }

    /**
     * Needs both GeeTest enabled and a mainland network. routeByLoginType uses it to choose
     * between the two first-login phone screens.
     */
    public static boolean isSupportedAccountRegion() {
        return GeeTestUtils.isEnabled() && NetworkStateManager.getInstance().isMainland();
    }

    /**
     * Config ["Phone"] gives true and ["Phone","Email"] gives false. Because an empty or invalid
     * config falls back to ["Phone"], it is also true when nothing valid is configured.
     */
    public static boolean hasSingleChannel() {
        initChannels();
        return CollectionUtils2.size(mainChannels) == 1;
    }

    /**
     * True only when that single main channel is Phone, which includes the fallback case.
     * ["Email"] gives false.
     */
    public static boolean isPhoneOnlyChannel() {
        initChannels();
        return CollectionUtils2.size(mainChannels) == 1
                && LoginUtils.CHANNEL_PHONE.equals(mainChannels.get(0));
    }

    /**
     * Acts only on code 401044; any other code returns without showing anything. The
     * non-cancelable dialog's positive button stores the "token" field from tokenResponse through
     * the account service, then opens the multi-device reason page in an API-only webview.
     */
    public static void showMultiDeviceLoginDialog(final Context mContext, int code, String msg, String tokenResponse) {
        if (code != 401044) {
            return;
        }

        LogUtils.e("loginMultiDevice", tokenResponse);

        CommonDialog2 dialog = new CommonDialog2(mContext);
        dialog.setMessage(msg);
        dialog.setTitle(mContext.getString(com.melritec.account.R.string.account_multi_device_login_tips));
        dialog.setPositiveButton(mContext.getString(com.melritec.account.R.string.account_intro_reason), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // With a null tokenResponse the button only dismisses. If "token" is missing, the
                // JSONException is caught and printed, so neither the token update nor the
                // navigation happens.
                String result = tokenResponse;
                if (null != result) {
                    JSONObject jsonObject = JsonUtils.parseJsonObject(result);
                    try {
                        String token = jsonObject.getString("token");
                        RouteTable.instance.getAccountService().navigate().get().updateToken(token);
                        RouteTable.instance.showWebviewWithApiOnly(CommonConst.AccountRoutes.MULTI_DEVICE_LOGIN_REASON, LBJsApi.class)
                                .navigate();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        dialog.setNegativeButton(mContext.getString(com.melritec.account.R.string.comm_cancel), v -> dialog.dismiss());
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Chooses the user slot for a switch login. It starts from the selected user id, or the
     * current time in milliseconds when none is selected. It then takes any stored user whose key
     * suffix equals the login uuid; the last match wins. Example: selected id 5, stored users 5
     * and 9, user 9 matches → slot 9. With no match the login reuses slot 5. login.getMemberInfo()
     * must be non-null here.
     */
    private static void completeAccountSwitch(Context context, Login login, NavigationCallback callback) {
        switchingAccount = false;
        Long userId = SessionStore.getSelectedUserId();
        if (userId == null) {
            userId = System.currentTimeMillis();
        }
        List<Long> userIds = AccountHelper.getAllUserIds();
        for (Long id : userIds) {
            AccountPreferences prefs = AccountPreferences.getInstance(id);
            if (TextUtils.equals(prefs.getUserKeySuffix(), login.getMemberInfo().uuid)) {
                userId = id;
            }
        }
        // The refreshing flag is cleared and the current and selected ids are written before
        // proceedLogin, so the saved login lands under the chosen id.
        AccountHelper.getInstance().setRefreshing(false);
        AccountHelper.setCurrentUserId(userId);
        SessionStore.setSelectedUserId(userId);
        proceedLogin(context, login, callback);
    }

    /**
     * Null data is ignored. A result needing 2FA is stored and the check-password screen opens
     * with arguments 6 and 1. Otherwise data.getSettingInfo() must be non-null for the language
     * comparison.
     */
    public static void handleLogin(Context context, Login data) {
        if (data == null) return;
        if (data.need_tfa) {
            AccountHelper.getInstance().saveTfaLogin(data);
            RouteTable.instance.showCheckPassword(6, 1)
                    .build().navigation(context, null);
        } else {
            // When languages already match, login finishes at once. Otherwise login and member
            // info are saved first, the server language is updated, and the login finishes once
            // that request completes. On failure the server language is kept.
            if (LanguageUtils.getLanguage().equals(data.getSettingInfo().lang)) {
                finishLogin(data);
            } else {
                // Sync the app language to the server before completing login
                AccountHelper.getInstance().saveLoginInfo(data);
                AccountHelper.getInstance().saveMemberInfo(data.getMemberInfo());
                AccountSettings.updateSetting("lang", LanguageUtils.getLanguage(), new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object data1) {
                        // The local login copy gets the app language, so the saved login matches
                        // what the server now holds.
                        data.getSettingInfo().lang = LanguageUtils.getLanguage();
                        LoginUtils.finishLoginFromCallback(data);
                    }

                    @Override
                    public void onReqFailed(int code, String error) {
                        // ignore error
                        LoginUtils.finishLoginFromCallback(data);
                    }
                });
            }
        }
    }

    /**
     * State is saved before the events go out, so subscribers see the user as logged in.
     * FinishActivitiesEvent closes the three login screens.
     */
    private static void finishLogin(Login login) {
        AccountHelper.getInstance().setLoggedIn(true);
        AccountHelper.getInstance().saveLogin(login);
        // Passes a null callback; nothing here waits for the refresh result before the events are
        // posted.
        RouteTable.instance.getAccountService().navigate().get().refreshAccountFromToken(null);
        EventBus.getDefault().post(new accountevent.LoginSuccessEvent());
        EventBus.getDefault().post(new FinishActivitiesEvent(PhoneLoginActivity.class, WelcomeActivity.class, CheckPasswordActivity.class));
    }

    /**
     * Always marks the user logged in and saves the login. The uuid is stored and the main tab
     * opened only when member info is present; otherwise nothing is navigated.
     */
    public static void applyLoginState(Login login) {
        AccountHelper.getInstance().setLoggedIn(true);
        AccountHelper.getInstance().saveLogin(login);
        if (login != null && login.getMemberInfo() != null) {
            SessionStore.setUserUuid(login.getMemberInfo().uuid);
            RouteTable.instance.showMainTabDefault().navigate();
        }
    }

    /**
     * Unlike applyLoginState, this always clears the stored uuid to "" and opens the main tab.
     * switchUser gets a null listener, so no switch result is reported.
     */
    public static void applyLoginWithReset(Context mContext, Login login) {
        AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        AccountHelper.getInstance().setLoggedIn(true);
        AccountHelper.getInstance().saveLogin(login);
        accountService.refreshAccountFromToken(null);
        AccountHelper.getInstance().switchUser(mContext, null);
        SessionStore.setUserUuid("");
        RouteTable.instance.showMainTabDefault().navigate();
    }

    /**
     * The order of checks matters. A third-party code wins first, because the account must bind a
     * phone even if 2FA is also flagged; then 2FA, then a pending account switch, then a normal
     * login. Example: third_code "x" with need_tfa true opens the set-phone screen and never saves
     * a 2FA login.
     */
    private static void routeLogin(Context context, Login login,
                                   @Nullable NavigationCallback callback) {
        thirdPartyLoginPending = false;
        if (!TextUtils.isEmpty(login.third_code)) {
            RouteTable.instance.showSetPhone(2, true,
                    login.thirdPlatform, login.third_code, true).navigate();
        } else if (login.need_tfa) {
            // A password login needing 2FA stops here: nothing is saved, nothing opens, and the
            // callback is not invoked.
            if (login.isPwdLogin) return;
            AccountHelper.getInstance().saveTfaLogin(login);
            // Third-party bind logins pass 2 and all others 0, together with 6, to the
            // check-password route; the callback receives that navigation's result.
            int code = login.isThirdBindLogin ? 2 : 0;
            RouteTable.instance.showCheckPassword(6, code).build().navigation(context, callback);
        } else if (switchingAccount) {
            completeAccountSwitch(context, login, callback);
        } else {
            proceedLogin(context, login, callback);
        }
    }

    /**
     * Clearing the switching id drops the marker set by switchAccount or startPhoneLogin before
     * the login is tracked.
     */
    public static void saveLoginAccount(String phoneOrAccount, String getWay) {
        SessionStore.setSwitchingUserId(null);
        SensorTracker.trackAccountLogin(getWay, phoneOrAccount);
        SingularUtil.INSTANCE.trackLogin(false, false);
    }

    /**
     * The third-party platform is remembered only when login is complete (no 2FA) and the platform
     * id is positive. Tracking runs after routing, and trackLogin itself skips 2FA and third-code
     * results.
     */
    public static void handleLoginResult(Context context, Login login, String loginType) {
        if (!login.need_tfa && login.thirdPlatform > 0) {
            PreferenceKeys.prefs.putInteger("third_account_last_login", login.thirdPlatform);
        }
        routeLogin(context, login, null);
        trackLogin(login, loginType);
    }

    /**
     * Same as handleLoginResult, except it passes the navigation callback through and does not
     * remember the third-party platform.
     */
    public static void handleLoginWithCallback(Context context, Login login,
                                               String loginType, @Nullable NavigationCallback callback) {
        routeLogin(context, login, callback);
        trackLogin(login, loginType);
    }

    /**
     * Marks the user logged in and saves the login before anything else, so the account refresh
     * reads the new session. The tracking member id falls back to "" without member info. Success
     * and failure of the refresh both continue to routeByLoginType, so a failed refresh never
     * blocks navigation.
     */
    private static void proceedLogin(Context context, Login login,
                                     @Nullable NavigationCallback callback) {
        AccountHelper.getInstance().setLoggedIn(true);
        AccountHelper.getInstance().saveLogin(login);

        if (login != null && login.getMemberInfo() != null) {
            setTrackingMemberId(login.getMemberInfo().getMember_id());
        } else {
            setTrackingMemberId("");
        }

        AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        accountService.refreshAccount(new AccountService.AccountItemCallback() {
            @Override
            public void onFail() {
                routeAfterLoginCallback(context, login, callback);
            }

            @Override
            public void onSuccess(CapitalAccountItem defaultAccountItem) {
                routeAfterLoginCallback(context, login, callback);
            }
        });

        // Called right after refreshAccount starts, not from its callbacks, using whatever member
        // and account ids the service holds at that moment.
        RustEngineManager.INSTANCE.bindMember(
                accountService.getMemberId(),
                accountService.getAccountId());
    }

    /**
     * A first-login bind opens the H5 bind page when the feature is on, or else a native page
     * chosen by region. An app first login goes through the novice check; everything else opens
     * the main tab. Only the main-tab routes receive the callback.
     */
    private static void routeByLoginType(Context context, Login login,
                                        NavigationCallback callback) {
        if (login.isFirstLoginBind()) {
            if (AppConfigManager.getInstance()
                    .isFeatureOn("user_binding_phone_h5_enable")) {
                RouteTable.instance.showWebview(
                        CommonConst.AccountRoutes.getBindPhoneUrl(true)).navigate();
                return;
            }
            if (isSupportedAccountRegion()) {
                RouteTable.instance.showBindPhoneFirstLogin(
                        0, login.first_login).navigate();
            } else {
                RouteTable.instance.showSetPhoneFirstLogin(
                        0, login.first_login).navigate();
            }
        } else if (login.app_first_login) {
            routeByNoviceStatus(context, callback);
        } else {
            openDefaultPage(context, callback);
        }
    }

    /**
     * The guide opens only when the response is non-null, marks a novice, and the tenant guide is
     * enabled. Every other result, including a request failure, opens the main tab.
     */
    private static void routeByNoviceStatus(Context context,
                                            NavigationCallback callback) {
        AccountApi.api.checkNovice().enqueue(new RequestCallback2<NoviceInfo>() {
            @Override
            public void onReqSuccess(NoviceInfo data) {
                if (data != null && data.isIs_novice()
                        && TenantConfigManager.getInstance().isNewUserGuideEnabled()) {
                    RouteTable.instance.showAccountNewGuide().navigate();
                } else {
                    routeToHome(context, callback);
                }
            }

            @Override
            public void onReqFailed(int code, String message) {
                routeToHome(context, callback);
            }
        });
    }

    /**
     * userId here is the switchId that switchAccount handed to SwitchAccountCallback, not the
     * target user. It is re-selected only while the current session is still valid, then the toast
     * shows and onFail runs.
     */
    private static void handleSwitchFailure(SwitchCallback callback, long userId) {
        if (AccountHelper.getInstance().isSessionValid()) {
            SessionStore.setSelectedUserId(userId);
        }
        ToastUtils2.showToast(R.string.account_switch_failed_please_add_again);
        callback.onFail();
    }

    public static void saveLoginConfig(String account, int loginType) {
        AccountConfig.setLoginChannel(account);
        // The type is stored as its decimal string, so 3 becomes "3".
        AccountConfig.setLoginType(loginType + "");
    }

    public static void setTrackingMemberId(String memberId) {
        // Null and empty ids both become "".
        SensorTracker.setMemberId(TextUtils.isEmpty(memberId) ? "" : memberId);
    }

    /**
     * On a mainland network the CN support number is tried first. ACTION_DIAL only opens the
     * dialer with the number filled in, so no call permission is needed.
     */
    public static void showContactServiceDialog(final Activity activity, String msg, String title) {
        final CommonDialog commonDialog = CommonDialog.newInstance(title, msg);
        commonDialog.setLeftBtn(R.string.comm_cancel, v -> {
            commonDialog.dismiss();
        });
        commonDialog.setRightBtn(R.string.common_contract_service, v -> {
            String call = null;
            if (NetworkStateManager.getInstance().isMainland()) {
                call = TenantConfigManager.getInstance().getResolvedUrl("support_zuhu_CNcontact");
            }
            // Fall back to the general service number when the mainland one is missing or too short
            if (call == null || call.trim().length() < 3) {
                call = TenantConfigManager.getInstance().getResolvedUrl("support_zuhu_contact");
            }
            Intent intent = new Intent(Intent.ACTION_DIAL);//直接调用拨号面板
            Uri data = Uri.parse("tel:" + call.trim());
            intent.setData(data);
            activity.startActivity(intent);
            commonDialog.dismiss();
        });
        commonDialog.show(activity);
    }

    /**
     * Channels without a label, such as Biometric, Securities_account or unknown names, are
     * skipped, and no sheet shows if none remain. Listener positions index the shown items, not
     * the input list: for ["Biometric","Email"], position 0 is Email.
     */
    public static void showChannelBottomSheet(FragmentActivity activity, List<String> channels,
                                              BaseQuickAdapter.OnItemClickListener listener) {
        AlertBottomSheetDialog.Builder builder = new AlertBottomSheetDialog.Builder(activity);
        boolean hasChannel = false;
        for (String channel : channels) {
            String label = getChannelLabel(activity, channel);
            if (!TextUtils.isEmpty(label)) {
                builder.addItem(label);
                hasChannel = true;
            }
        }
        if (hasChannel) {
            builder.setTitle(com.melritec.account.R.string.account_login_other_channel_title)
                    .setOnItemClickListener(listener)
                    .show(activity.getSupportFragmentManager());
        }
    }

    /**
     * Same filtering and position shift as showChannelBottomSheet, shown as a ListDialog in brand
     * colours; no dialog opens when every channel is unlabeled.
     */
    public static void showChannelDialog(Context context, List<String> channels,
                                         BaseQuickAdapter.OnItemClickListener listener) {
        List<DialogItem> items = new ArrayList<>();
        for (String channel : channels) {
            String label = getChannelLabel(context, channel);
            if (!TextUtils.isEmpty(label)) {
                items.add(new DialogItem().setText(label));
            }
        }
        if (!CollectionUtils2.isEmpty(items)) {
            ListDialog dialog = new ListDialog(context).setItems(items);
            dialog.setOnItemClickListener(listener);
            dialog.setColors(R.color.common_color_new_brand, R.color.common_color_new_brand);
            dialog.setTitle(com.melritec.account.R.string.account_login_other_channel_title);
            dialog.show();
        }
    }

    /**
     * A vendor reset URL takes priority, with account_no appended when an account is given.
     * Otherwise only the Phone and Email main channels count, in config order. None shows the
     * support dialog, one opens its reset flow directly, and two show a chooser. Examples:
     * ["Account"] shows the support dialog, ["Email"] opens the email reset page,
     * ["Phone","Email"] shows the sheet.
     */
    public static void resetPassword(FragmentActivity activity, String account) {
        String pwdUrl = VendorUtils.INSTANCE.getForgetPasswordUrl();
        if (!TextUtils.isEmpty(pwdUrl)) {
            if (!TextUtils.isEmpty(account)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("account_no", account);
                pwdUrl = UrlUtils.addParams(pwdUrl, params);
            }
            RouteTable.instance.showWebviewWithApiOnly(pwdUrl, LBJsApi.class).navigate();
        } else {
            AlertBottomSheetDialog.Builder builder = new AlertBottomSheetDialog.Builder(activity);
            builder.setTitle(R.string.account_reset_pwd_channel);
            String phoneChannel = activity.getString(R.string.account_reset_pwd_phone);
            String emailChannel = activity.getString(R.string.account_reset_pwd_email);
            List<String> channels = new ArrayList<>();
            initChannels();
            for (String channel : mainChannels) {
                if (CHANNEL_PHONE.equals(channel)) {
                    channels.add(phoneChannel);
                }
                if (CHANNEL_EMAIL.equals(channel)) {
                    channels.add(emailChannel);
                }
            }
            if (channels.isEmpty()) {
                showContactServiceDialog(activity,
                        activity.getString(R.string.account_forget_password_not_config),
                        activity.getString(R.string.account_tip));
                return;
            }
            if (channels.size() == 1) {
                // With one option, mainChannels containing Phone means that option is the phone
                // one, since only Phone and Email were collected.
                if (mainChannels.contains(CHANNEL_PHONE)) {
                    LBOneLoginActivity.launcher.launch(activity, 1);
                    LbTrackerManager.trackEvent("50005", 4);
                } else {
                    RouteTable.instance.showWebview(CommonConst.AccountRoutes.RESET_PASSWORD_EMAIL).navigate();
                }
                return;
            }
            for (String channel : channels) {
                builder.addItem(channel);
            }
            builder.setOnItemClickListener((adapter, view, position) -> {
                // Positions index channels, which were added to the sheet in the same order; the
                // label is then compared to choose the flow.
                String channel = channels.get(position);
                if (phoneChannel.equals(channel)) {
                    LBOneLoginActivity.launcher.launch(activity, 1);
                    LbTrackerManager.trackEvent("50005", 4);
                } else if (emailChannel.equals(channel)) {
                    RouteTable.instance.showWebview(CommonConst.AccountRoutes.RESET_PASSWORD_EMAIL).navigate();
                }
            })
                    .show(activity.getSupportFragmentManager());
        }
    }

    /**
     * Fails at once if id is not a stored user. Otherwise it marks the switch and runs the token
     * refresh synchronously on the IO executor, then handles the result on the main thread.
     * Success needs status 200 plus a body with credentials. The new tokens are saved under id
     * before switchUser runs, so the switch uses them. A 401 offers re-login; any other failure
     * shows a toast.
     */
    public static void switchAccount(final Context context, final long id, final long switchId, final SwitchCallback callback) {

        List<Long> userIds = AccountHelper.getAllUserIds();
        if (!userIds.contains(id)) {
            ToastUtils2.showToast(R.string.account_current_user_does_not_exist);
            callback.onFail();
            return;
        }
        switchingUser = true;
        SessionStore.setSwitchingUserId(id);
        ThreadUtils.IO_EXECUTOR.submit(() -> {
            FResponse<ReRefreshToken> response
                    = AccountApi.api.refreshToken(SessionStore.getRefreshToken(id)).execute2();
            ThreadUtils.runOnMainThread(() -> {
                if (response.getStatusCode() == 200 && response.getBody() != null
                        && response.getBody().getCredentials() != null) {
                    AccountHelper.getInstance().setRefreshing(true);
                    AccountHelper.getInstance().reload();
                    AppToken token = response.getBody().getCredentials();
                    SessionStore.setSelectedUserId(id);
                    SessionStore.setSwitchingUserId(null);
                    SessionStore.saveAccessToken(token.getToken(), id);
                    SessionStore.saveRefreshToken(token.getRefresh_token(), id);
                    AccountHelper.lastRefreshTime = 0;
                    // The listener carries switchId, which handleSwitchFailure re-selects if the
                    // switch later fails.
                    AccountHelper.getInstance().switchUser(context,
                            new SwitchAccountCallback(callback, switchId));
                } else {
                    if (response.getStatusCode() == 401) {
                        if (!clickThrottle.isValidClick()) {
                            return;
                        }

                        SessionStore.setSwitchingUserId(null);
                        CommonDialog commonDialog
                                = CommonDialog.newInstance(R.string.account_tip, R.string.account_token_expire);
                        commonDialog.setRightBtn(R.string.comm_confirm, view -> {
                            // Confirming opens the welcome flow for this user with
                            // switchingAccount set, so that login goes through
                            // completeAccountSwitch.
                            startWelcome(context, id);
                        });
                        commonDialog.setDismissLeftBtn(R.string.comm_cancel);
                        commonDialog.setCancelable(false);
                        commonDialog.show(context);
                        callback.onFail();
                    } else {
                        SessionStore.setSwitchingUserId(null);
                        ToastUtils2.showToast(R.string.account_switch_failed_please_add_again);
                        callback.onFail();
                    }
                }
            });
        });
    }

    private static void trackLogin(Login login, String loginType) {
        // Null results, results awaiting 2FA and results needing a third-party phone bind are not
        // tracked.
        if (login == null || login.need_tfa || !TextUtils.isEmpty(login.third_code)) return;
        SensorTracker.trackLoginResult(loginType, login.first_login);
        // The uuid falls back to "" when member info is missing.
        LoginTracker.trackFirstLogin(login.first_login, login.getMemberInfo() == null ? "" : login.getMemberInfo().getUuid());
    }

    public static void setInviteCode(String inviteCode) {
        // " AB12 " is stored as "AB12" and null as "".
        LoginUtils.inviteCode = inviteCode == null ? "" : inviteCode.trim();
        LogUtils.i("InputInviteCode:" + LoginUtils.inviteCode);
    }

    public static void updateArrowIcon(Context context, TextView textView, boolean selected) {
        // Always uses the default arrow icons, because getVendor is false.
        updateArrowIconState(context, textView, false, selected);
    }

    /**
     * Returns without effect if either argument is null. With getVendor, the vendor login style
     * chooses between normal and night icons; without it, the normal icons are used.
     */
    public static void updateArrowIconState(Context context, TextView textView, boolean getVendor, boolean selected) {
        if (textView == null || context == null) {
            return;
        }
        int arrowIcon;
        if (getVendor) {
            if (VendorUtils.INSTANCE.isLoginStyleWhite()) {
                arrowIcon = selected ? R.mipmap.common_arrow_up : R.mipmap.common_arrow_down;
            } else {
                arrowIcon = selected ? R.mipmap.common_arrow_up_night : R.mipmap.common_arrow_down_night;
            }
        } else {
            arrowIcon = selected ? R.mipmap.common_arrow_up : R.mipmap.common_arrow_down;
        }
        Drawable arrowDrawable = skin.support.content.res.SkinCompatResources.getDrawable(context, arrowIcon);
        // The fixed 32×32 pixel bounds are needed, because setCompoundDrawablesRelative draws
        // nothing for a drawable without bounds. The icon goes at the end side: right in LTR, left
        // in RTL.
        arrowDrawable.setBounds(0, 0, 32, 32);
        textView.setCompoundDrawablesRelative(null, null, arrowDrawable, null);
    }

    /**
     * Package-private forwarders that expose private steps to callback code.
     */
    static void routeToHome(Context context, NavigationCallback callback) {
        openDefaultPage(context, callback);
    }

    static void finishLoginFromCallback(Login login) {
        finishLogin(login);
    }

    static void routeAfterLoginCallback(Context context, Login login,
                                         NavigationCallback callback) {
        routeByLoginType(context, login, callback);
    }

    /**
     * Gives SwitchAccountCallback, a separate class in this package, access to the private failure
     * handler.
     */
    static void notifySwitchFailure(SwitchCallback callback, long userId) {
        handleSwitchFailure(callback, userId);
    }

    public static void startPhoneLogin(final Context mContext) {
        // Uses the current time as the switching marker and sets switchingAccount, so the next
        // login is placed by completeAccountSwitch.
        SessionStore.setSwitchingUserId(System.currentTimeMillis());
        switchingAccount = true;
        PhoneLoginActivity.start(mContext, true);
    }

    public static void startWelcome(Context context, long userId) {
        switchingAccount = true;
        // -1 means no particular user, so the plain welcome screen opens.
        if (-1 != userId) {
            WelcomeActivity.startWelcomeWithUserIndex(context, userId);
        } else {
            WelcomeActivity.startWelcome(context);
        }
    }

    public static void clearAccountState() {
        RouteTable.instance.getAccountService()
                .navigate().get().clearCurrentAccount();
    }

    public static String getInviteCode() {
        return inviteCode;
    }

    public static List<String> getMainChannels() {
        initChannels();
        // Returns a copy, so callers cannot change the cached list.
        return new ArrayList<>(mainChannels);
    }

    public static String getChannelLabel(Context context, String channel) {
        // channel must be non-null, because a switch on a null String throws NullPointerException.
        // Biometric, Securities_account and unknown names return "", which the dialog builders
        // skip.
        switch (channel) {
            case CHANNEL_PHONE:
                return context.getString(
                        com.melritec.account.R.string.account_phone);
            case CHANNEL_EMAIL:
                return context.getString(
                        R.string.account_email);
            case CHANNEL_ACCOUNT:
                return context.getString(
                        R.string.account_label);
            case CHANNEL_PHONE_PWD:
                return context.getString(
                        R.string.account_phone_pwd_channel);
            case CHANNEL_PHONE_OTHER:
                return context.getString(
                        R.string.account_phone_other_channel);
        }
        return "";
    }

    /**
     * Builds a map with the keys imei, oaid and android_id, holding whatever each provider
     * returns, and logs all three at debug level.
     */
    public static Map<String, String> getDeviceIdentifiers() {
        Application app = AppContextHolder.getApplication();
        Map<String, String> params = new HashMap<>();
        String imei = IMEIUtils.getInstance().getImei(app);
        String oaid = OaidHelper.getInstance().getOaid(app);
        String androidId = AndroidIdProvider.getInstance().getAndroidId(app);
        params.put("imei", imei);
        params.put("oaid", oaid);
        params.put("android_id", androidId);
        LogUtils.d("LoginUtil", "imei=" + imei + "oaid=" + oaid
                + "android_id=" + androidId);
        return params;
    }

    public static String getThirdPlatformName(int platformId) {
        // Ids not listed here return "".
        switch (platformId) {
            case 3:
                return "微信";
            case 7:
                return "脸书";
            case 1:
                return "支付宝";
            case 8:
                return "Google";
            case 6:
                return "推特";
            default:
                return "";
        }
    }

    public static String getWebInviteCode() {
        String inviteCode = PreferenceKeys.getWebInviteCode();
        LogUtils.d("getWebInviteCode","inviteCode: "+ inviteCode);

        // Null becomes "" and other values are trimmed.
        return inviteCode == null ? "" : inviteCode.trim();
    }

    /**
     * With a callback, the route is built and navigated with it so the caller gets the navigation
     * result; otherwise it uses plain navigate.
     */
    private static void openDefaultPage(Context context, NavigationCallback callback) {
        if (callback != null) {
            RouteTable.instance.showMainTabDefault().build().navigation(context, callback);
        } else {
            RouteTable.instance.showMainTabDefault().navigate();
        }
    }

    /**
     * Entries are trimmed and kept only if whitelisted, in config order. Example: [" Email
     * ","Biometric","Foo"] gives main ["Email"] and secondary ["Biometric"].
     * ["Phone","Securities_account"] gives main ["Securities_account"]. ["Biometric"] alone leaves
     * the main list empty after removal, because the fallback to Phone is checked earlier.
     */
    private static void initChannels() {
        if (mainChannels == null) {
            List<String> channels = TenantConfigManager.getInstance()
                    .getStringList("login_main_channels");
            Set<String> whiteList = new HashSet<>();
            whiteList.add(CHANNEL_PHONE);
            whiteList.add(CHANNEL_EMAIL);
            whiteList.add(CHANNEL_ACCOUNT);
            whiteList.add(CHANNEL_BIOMETRIC);
            whiteList.add(CHANNEL_SECURITIES_ACCOUNT);
            mainChannels = new ArrayList<>();
            for (String channel : channels) {
                String value = channel == null ? "" : channel.trim();
                if (!whiteList.contains(value)) {
                    continue;
                }
                mainChannels.add(value);
            }
            if (mainChannels.isEmpty()) {
                // The fallback path leaves secondaryChannels as it was.
                mainChannels.add(CHANNEL_PHONE);
            } else {
                // Biometric is never a main channel; it is kept as a secondary one
                boolean hasBioChannel = mainChannels.remove(CHANNEL_BIOMETRIC);
                // Securities account login replaces every other main channel
                if (mainChannels.contains(CHANNEL_SECURITIES_ACCOUNT)) {
                    mainChannels.clear();
                    mainChannels.add(CHANNEL_SECURITIES_ACCOUNT);
                }
                secondaryChannels.clear();
                if (hasBioChannel) {
                    secondaryChannels.add(CHANNEL_BIOMETRIC);
                }
            }
        }
    }

    /**
     * Does nothing if either view is null. When the feature is off, both views are hidden.
     * Otherwise the entry is shown, and the layout appears expanded with an up arrow when the
     * default-display flag is on. isExtend is passed as updateArrowIconState's getVendor argument,
     * which selects the vendor-styled icons.
     */
    public static void updateInviteCodeVisibility(Context mContext, TextView inviteCodeView,
                                            boolean isExtend, View inviteCodeLayout) {
        if (inviteCodeView != null && inviteCodeLayout != null) {
            boolean visible = isInviteCodeEntryEnabled();
            if (!visible) {
                inviteCodeView.setVisibility(View.GONE);
                inviteCodeLayout.setVisibility(View.GONE);
            } else {
                inviteCodeView.setVisibility(View.VISIBLE);
                boolean defaultDisplay = LoginUtils.isInviteCodeDefaultDisplay();
                LoginUtils.updateArrowIconState(mContext, inviteCodeView, isExtend, defaultDisplay);
                inviteCodeLayout.setVisibility(defaultDisplay ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * All three must hold: Biometric is configured, which puts it in secondaryChannels; the
     * biometric_login feature is on; and the device supports biometrics.
     */
    public static boolean isBiometricLoginEnabled(Context context) {
        return isChannelEnabled(CHANNEL_BIOMETRIC)
                && PreferenceKeys.isLoginFeature("biometric_login")
                && BiometricUtils.isSupported(context);
    }

    /** Whether the member turned biometric login on. */
    public static boolean isBiometricOpened() {
        return AccountPreferences.getInstance().isTouchIdEnabled();
    }

    /**
     * Tenant flag deciding whether the invite-code field starts expanded.
     */
    public static boolean isInviteCodeDefaultDisplay() {
        return TenantConfigManager.getInstance().isFeatureEnabled("register_invite_code_entry_default_display");
    }
}
