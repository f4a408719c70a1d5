/*
 * Keeps per-channel trade tokens in a locked in-memory map, decides whether trading is unlocked,
 * and drives the unlock flow. That flow runs from the token check through auto-verify, biometric
 * or password entry, and second-factor steps, to the fingerprint-setup guide. Server checks and
 * refreshes run as async requests, whose callbacks either store a new token through saveToken or
 * fall back to startVerify. Success ends in finishVerify, which restarts the timed refresh and
 * tells registered watchers the token is usable. A main-looper handler created in init reschedules
 * that refresh on a timer derived from the account's expiry setting. Listeners waiting on a
 * second-factor step are parked in pendingCallback until verifyTotp, verifyTwoFactor or
 * cancelPendingVerify resolves them.
 */
package com.melritec.market.mvp.ui.utils.trade;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.android.mdaccount.export.router.AccountFeatureService;
import com.melritec.android.mdtrade.export.entity.DealInfoBean;
import com.melritec.android.mdtrade.export.service.MdTradeService;
import com.melritec.android.mdtrade.export.service.MdTradeServiceProvider;
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.global.entity.CaptchaBody;
import com.melritec.common.global.entity.TradeToken;
import com.melritec.common.global.entity.re.ReTradeToken;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.LongPortService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.router.service.WealthService;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.dialog.AccountShowOption;
import com.melritec.common.uiLib.dialog.BasicAccountItem;
import com.melritec.common.uiLib.dialog.CapitalAccountSelectDialogFragment;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.uiLib.dialog.biometric.BiometricBaseDialog;
import com.melritec.common.uiLib.dialog.biometric.ToggleFingerGuideDialog;
import com.melritec.common.utils.LoginStatusUtil;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.utils.biometric.BiometricCallback;
import com.melritec.common.utils.biometric.BiometricOptions;
import com.melritec.common.utils.biometric.BiometricUtils;
import com.melritec.common.webview.BaseJsApi;
import com.melritec.common.webview.LBWebView;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.network.FResponse;
import com.melritec.core.uitls.ActivityKeyUtils;
import com.melritec.core.uitls.JwtUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.market.R;
import com.melritec.market.api.MarketApi;
import com.melritec.market.config.FeatureConfig;
import com.melritec.market.mvp.ui.widget.AccountFreezeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.api.AppApi;
import appcontext.AppContextHolder;
import db.SessionStore;
import feature.AccountFeatureRouter;
import password.PasswordInputListener;
import callback.RequestCallback2;
import captcha.VerifyCallback;

/**
 * 交易服务
 */

@Route(path = "/market/service", name = "provider service for trade")
public class TradeServiceImpl implements TradeService {
    /**
     * Listener parked while a second-factor step happens on another screen. It is set by the TOTP
     * branches of verifyTradePassword and by showPasswordDialog, read by verifyTotp and
     * verifyTwoFactor, and cleared by clearPendingCallback or cancelPendingVerify.
     */
    @Nullable
    private TradeCallback pendingCallback;
    /**
     * Both services are resolved through the router once, when this object is built, and every
     * later call uses those same instances.
     */
    private final AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
    private final LongPortService longPortService = RouteTable.instance.getLongPortService().navigate().get();
    /**
     * Copy-on-write lets notifyTokenAvailable iterate while a watcher adds or removes itself;
     * being a set, registering the same watcher twice keeps one entry.
     */
    private final Set<TradeTokenInvalidWatcher> tokenListeners = new CopyOnWriteArraySet<>();
    /**
     * Keyed by the channel key from normalizeChannel. Every access locks on this map object, and
     * tokenFor inserts an empty TradeToken for a missing key, so lookups never return null.
     */
    private volatile HashMap<String, TradeToken> tokenCache = new HashMap<>();
    private BiometricBaseDialog biometricDialog;
    /**
     * Set true after a failed biometric replay so showVerifyDialog goes straight to the password
     * sheet; reset to false on every successful password check.
     */
    private boolean popInputFlag;
    /**
     * Last user-state string sent to tracking; showVerifyDialog sends a new one only when it
     * differs from this.
     */
    private String lastLogState ="";
    /**
     * Time of the last verify request per source tag, taken from SystemClock.elapsedRealtime so
     * wall-clock changes do not affect the one-second throttle in verifyTradePassword.
     */
    private HashMap<String, Long> lastVerifyTimes = new HashMap<>();

    /**
     * Holds the service through a weak reference, so a queued message does not keep the service
     * alive; once the service is collected, messages are ignored.
     */
    static class RefreshHandler extends Handler {
        WeakReference<TradeServiceImpl> implRef;

        RefreshHandler(TradeServiceImpl impl) {
            // Bound to the main looper, so timed refreshes start on the main thread whichever
            // thread queued them.
            super(Looper.getMainLooper());
            implRef = new WeakReference<>(impl);
        }

        @Override
        public void handleMessage(Message msg) {
            TradeServiceImpl impl = implRef.get();
            if (impl == null) {
                return;
            }
            // Message 1 is the only kind handled: it fires an async refresh with no listener, then
            // queues the next one at once, without waiting for the response. forceRefresh is
            // false, so the refresh success path does not reset the interval and queue a second
            // message.
            if (msg.what == 1) {
                impl.refreshToken(null, false);
                impl.scheduleRefresh();
            }

        }
    }

    /**
     * Null until init runs; before that, scheduleRefresh and stopTokenRefresh do nothing.
     */
    private RefreshHandler refreshHandler;
    /**
     * Delay between timed refreshes. It starts at 360000 ms and is recomputed by
     * resetRefreshInterval after each successful verify.
     */
    private int refreshIntervalMs = 360000;

    @Override
    public void init(Context context) {
        // Must run before any verify completes, or no timed refresh is ever queued.
        refreshHandler = new RefreshHandler(this);
    }

    @Override
    public String getTradeTokenFor(String accountChannel) {
        // tokenFor never returns null, so an unknown channel yields a newly stored empty
        // TradeToken rather than an exception.
        TradeToken tradeToken = tokenFor(accountChannel);
        return tradeToken.getToken();
    }

    @Override
    public boolean isTradeReady() {
        // A non-null answer from longPortService overrides all local checks. Only when it returns
        // null does readiness come from the cached token, the suspension flag and the expiry of
        // the default channel's token.
        Boolean isLogin = longPortService.getTradeUnlocked();

        if (isLogin != null) {
            return isLogin;
        }
        return hasToken() && !accountService.isSuspended() && !tokenFor(null).isTokenExpired();
    }

    @Override
    public boolean hasToken() {
        // Same override as isTradeReady; otherwise true when the default channel's cached token
        // string is non-empty.
        Boolean hasToken = longPortService.getTradeUnlocked();
        if (hasToken != null) {
            return hasToken;
        }
        return !StringUtils.isEmpty(tokenFor(null).getToken());
    }

    @Override
    public void verifyTrade(FragmentManager manager, TradeCallback listener) {
        checkTradeToken(manager, listener, false);
    }

    @SensorsDataInstrumented
    private void onFingerGuideCancel(ToggleFingerGuideDialog dialog, TradeCallback listener,
                                     TradeResultCallback callback, View v) {
        // Cancel and dismiss both end in success: declining the guide still unlocks trading,
        // resets the refresh timer and notifies watchers.
        dialog.dismiss();
        notifyVerifySuccess(listener, true);
        if (callback != null) {
            callback.onSuccess();
        }
        LbTrackerManager.track("70021", 1, "取消");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onFingerGuideDismiss(ToggleFingerGuideDialog dialog, TradeCallback listener,
                                      TradeResultCallback callback) {
        dialog.dismiss();
        notifyVerifySuccess(listener, true);
        if (callback != null) {
            callback.onSuccess();
        }
        LbTrackerManager.track("70021", 1, "取消");
    }

    private boolean shouldShowFingerGuide() {
        CapitalAccountItem item = accountService.getCurrentAccount();
        // Accounts with check_trade off are auto-verified, so they get no guide; a null account
        // falls through to the other checks.
        if (item != null && !item.isCheck_trade()) {
            return false;
        }
        if (isBiometricEnabled()) {
            return false;
        }
        Activity activity = AppContextHolder.getTopActivity();
        if (activity == null) {
            return false;
        }
        if (!BiometricUtils.isSupported(activity)) {
            return false;
        }
        // Shown while the stored count is 2 or less. The caller increments the count before
        // showing, so from a count of 0 the guide can appear three times (at 0, 1 and 2) before
        // this turns false.
        return FeatureConfig.getFingerGuideShowCount() <= 2;
    }

    private void maybeShowFingerGuide(TradeCallback listener) {
        // Passes no result callback, so only the listener hears of success.
        showFingerGuideThenSucceed(listener, null);
    }

    private void showFingerGuideThenSucceed(TradeCallback listener, @Nullable TradeResultCallback callback) {
        Activity activity = AppContextHolder.getTopActivity();
        // Without a FragmentActivity on top no dialog can be shown, so verification is reported as
        // successful straight away.
        if (!(activity instanceof FragmentActivity)) {
            notifyVerifySuccess(listener, true);
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        if (!shouldShowFingerGuide()) {
            notifyVerifySuccess(listener, true);
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // Counted before display, so a guide that opens and is then closed by any means still uses
        // up one showing.
        FeatureConfig.setFingerGuideShowCount(FeatureConfig.getFingerGuideShowCount() + 1);
        FragmentActivity fragmentActivity = (FragmentActivity)activity;
        ToggleFingerGuideDialog dialog = ToggleFingerGuideDialog.newInstance();
        dialog.setLeftBtn(R.string.comm_cancel, v -> onFingerGuideCancel(dialog, listener, callback, v));
        // The enable button only navigates; success reaches the listener and callback only through
        // the cancel or dismiss handlers.
        dialog.setRightBtn(R.string.market_ipo_open_push, v -> {
            RouteTable.instance.showCheckPasswordByType(4).navigate();
            LbTrackerManager.track("70021", 1, "开启");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.setOnDismissListener(() -> onFingerGuideDismiss(dialog, listener, callback));
        dialog.show(fragmentActivity.getSupportFragmentManager());
    }

    private void notifyVerifySuccess(TradeCallback listener, boolean needNotifyTokenAvailable) {
        // Always resets the refresh interval; the flag only decides whether watchers are told.
        finishVerify(listener, needNotifyTokenAvailable, true);
    }

    private String normalizeChannel(@Nullable String accountChannel) {
        // Every read, write and removal on tokenCache goes through this key, so the same channel
        // resolves to the same entry everywhere.
        return accountService.buildAccountKey(accountChannel);
    }

    /**
     * The steps run in order: restart the refresh timer, then broadcast to watchers, then call the
     * listener's onSuccess. A null listener skips only the last step.
     */
    private void finishVerify(TradeCallback listener, boolean needNotifyTokenAvailable,
                              boolean needResetRefreshInterval) {
        if (needResetRefreshInterval) {
            resetRefreshInterval();
        }
        if (needNotifyTokenAvailable) {
            notifyTokenAvailable(true);
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void queryProfitLoss(com.melritec.wealth.util.BlurNumberUtils helper, ProfitLossCallback callback) {
        // Answers synchronously with a result built only from the account's cost type.
        callback.done(new com.melritec.mdtrade.dialogs.QueryOrderDetailResultBean(accountService.getCostType()));
    }

    @Override
    public void checkTradeToken(FragmentManager fragmentManager, TradeCallback listener, boolean fromTradeIndex) {
        // Without a listener there is nobody to report to, so nothing is checked at all, not even
        // the open-account redirect.
        if (listener == null) {
            return;
        }
        listener.onStartCheck();
        // An account that may trade but has no trade account is sent to the account-opening status
        // page, and the check ends without success.
        if (longPortService.isTradeAllowed() && !accountService.hasTradeAccount()) {
            RouteTable.instance.showOpenAccountStatus().navigate().get();
            listener.onDone();
            return;
        }
        if (accountService.isTradePasswordFree()) {
            // 无交易密码，弹出设置
            listener.onDone();
            // onDone comes before onPwdSetting, so the caller has left its checking state by the
            // time the setup hint opens.
            listener.onPwdSetting();
            SetTradePwdHintView.show(fragmentManager, accountService.getTradePwdHint(), listener);
            return;
        }
        // 已有交易密码， 检测当前token,根据返回结果 弹出/不弹出 交易密码
        if (!hasToken()) {
            startVerify(fragmentManager, listener, fromTradeIndex);
            return;
        }
        AppApi.api.checkTradeToken()
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object returnData) {
                        // The token is still accepted, so the refresh timer restarts. Watchers are
                        // not told, since availability did not change.
                        finishVerify(listener, false, true);
                        if (listener != null) {
                            listener.onDone();
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        // Code 402000 refreshes when longPortService says a token is required and
                        // re-verifies otherwise; code 402001 always re-verifies. Any other code
                        // reports onFail, onCancel and onDone, in that order.
                        if (code == 402000) {
                            if (!longPortService.isTokenRequired()) {
                                startVerify(fragmentManager, listener, fromTradeIndex);
                            } else {
                                refreshTokenOrReverify(fragmentManager, listener, fromTradeIndex);
                            }
                        } else if (code == 402001) {
                            startVerify(fragmentManager, listener, fromTradeIndex);
                        } else {
                            if (listener != null) {
                                listener.onFail(message);
                                listener.onCancel();
                                listener.onDone();
                            }
                        }
                    }
                });
    }


    @Override
    public void refreshTokenOrReverify(FragmentManager fragmentManager,
                   TradeCallback listener, boolean fromTradeIndex) {
        // Each early exit still calls onDone so the caller's checking state ends, but reports
        // neither failure nor success.
        if (!longPortService.isTradeAllowed()) {
            if (listener != null) {
                listener.onDone();
            }
            return;
        }
        TradeToken token = currentToken();
        // A refresh needs a valid current token to supply the refresh token; an invalid one ends
        // the flow quietly.
        if (!token.isValid()) {
            if (listener != null) {
                listener.onDone();
            }
            return;
        }
        AppApi.api.refreshTradeToken(token.getRefresh_token())
                .enqueue(new RequestCallback2<ReTradeToken>() {
                    @Override
                    public void onReqSuccess(ReTradeToken data) {
                        cacheToken(data);
                        // Passes false, so watchers are not told, but the refresh timer is reset
                        // and onSuccess fires before onDone.
                        notifyVerifySuccess(listener, false);
                        if (listener != null) {
                            listener.onDone();
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        // Code 402003 drops the cached token for the token's own channel and
                        // restarts verification. The flag is true when called from the trade index
                        // or when the account is not certified, which in startVerify opens the
                        // second-verify page instead of the dialog. For example, fromTradeIndex
                        // false with an uncertified account still gives true.
                        if (code == 402003) {
                            removeTradeToken(token.getAccount_channel());
                            removeTradeRefreshToken(token.getAccount_channel());
                            boolean flag = fromTradeIndex || !accountService.isCertified();
                            startVerify(fragmentManager, listener, flag);
                        } else {
                            if (listener != null) {
                                listener.onFail(message);
                                listener.onDone();
                            }
                        }
                    }
                });
    }


    @Override
    public void refreshToken(TradeCallback listener, boolean forceRefresh) {
        // Silent guards: the call returns without touching the listener when trading is not
        // allowed, no account is logged in, or the current token has an empty refresh token or
        // fails isValid.
        if (!longPortService.isTradeAllowed()) {
            return;
        }

        if (accountService == null || !accountService.isLoggedIn()) {
            return;
        }

        TradeToken token = currentToken();
        String refreshToken = token.getRefresh_token();
        if (TextUtils.isEmpty(refreshToken) || !token.isValid()) {
            return;
        }

        // Captured before the request, so a failure removes the entry for the channel that was
        // actually refreshed.
        String channel = token.getAccount_channel();

        AppApi.api.refreshTradeToken(refreshToken)
                .enqueue(new RequestCallback2<ReTradeToken>() {
                    @Override
                    public void onReqSuccess(ReTradeToken data) {
                        cacheToken(data);
                        // Only a forced refresh restarts the timer; the timer-driven call passes
                        // false because the handler reschedules itself.
                        finishVerify(listener, false, forceRefresh);
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        // Codes 402001 and 402003 drop the channel's cached token and tell
                        // watchers it is no longer available. The listener hears onFail for every
                        // failure code.
                        if (code == 402001 || code == 402003) {
                            removeTradeRefreshToken(channel);
                            removeTradeToken(channel);
                            notifyTokenAvailable(false);
                        }
                        if (listener != null) {
                            listener.onFail(message);
                        }
                    }
                });

    }

    @Override
    public void showTradeSuspendTip(boolean isFrozen) {
        Activity act = AppContextHolder.getTopActivity();
        // The modal dialog needs a top activity and is shown only in the non-frozen case. A frozen
        // account, or no activity, gets a toast with the same tip text.
        if (act != null && !isFrozen) {
            CommonDialog dialog = CommonDialog.newInstance(act.getText(R.string.common_trade_account_suspend_title),
                    AppContextHolder.getAppContext().getString(R.string.common_trade_account_suspend_tip));
            dialog.setCancelable(true);
            dialog.setDismissRightBtn(R.string.comm_confirm);
            dialog.show(act);
        } else {
            ToastUtils2.showToast(R.string.common_trade_account_suspend_tip);
        }
    }

    @Override
    public String getTradeRefreshToken(String accountChannel) {
        // As with getTradeTokenFor, an unknown channel creates and stores an empty entry.
        return tokenFor(accountChannel).getRefresh_token();
    }

    @Override
    public void setTradeToken(String token) {
        // The channel comes from the JWT's account_channel claim, so the token lands in the entry
        // for the account it was issued to. An empty token or a missing claim uses the default
        // channel.
        String accountChannel = resolveChannel(token);
        TradeToken tradeToken = tokenFor(accountChannel);
        tradeToken.setToken(token);
        // When no refresh token is stored yet, the access token is also stored as the refresh
        // token, so refresh calls have a value to send.
        if (tradeToken.getRefresh_token().isEmpty()) {
            tradeToken.setRefresh_token(token);
        }
        // Stamps the time that refreshTokenSync compares against for its 30-second skip.
        tradeToken.setTokenRefreshTime(System.currentTimeMillis());
    }

    @Override
    public void setTradeRefreshToken(String token) {
        String accountChannel = resolveChannel(token);
        TradeToken tradeToken = tokenFor(accountChannel);
        // Unlike setTradeToken, this leaves the refresh time unchanged.
        tradeToken.setRefresh_token(token);
    }

    private String resolveChannel(String token) {
        if (TextUtils.isEmpty(token)) {
            return accountService.getDefaultChannel();
        }
        String channel = JwtUtils.getClaim(token, "account_channel");
        return TextUtils.isEmpty(channel) ? accountService.getDefaultChannel() : channel;
    }

    private boolean isBiometricEnabled() {
        return accountService.isLoggedIn() && accountService.isBiometricOpened();
    }

    private boolean tryAutoVerify(FragmentManager fragmentManager, TradeCallback listener) {
        CapitalAccountItem item = accountService.getCurrentAccount();
        // Auto-verify applies only to a known account whose check_trade flag is off. A null
        // account, or one that requires checking, returns false so the caller shows UI.
        if (item == null || item.isCheck_trade()) {
            return false;
        }
        // Sends the fixed value under source AutoVerify; because check_trade is off, the
        // one-second throttle in verifyTradePassword does not apply.
        verifyTradePassword(false, null, fragmentManager, "000000", listener, "AutoVerify");
        return true;
    }

    @Override
    public void showVerifyDialog(FragmentManager fragmentManager, TradeCallback listener) {
        if (tryAutoVerify(fragmentManager, listener)) {
            return;
        }

        TradeService tradeService = RouteTable.instance.getMarketTradeService().navigate().get();
        // Tracked only when the combined state changes, so repeated opens in the same state send
        // one event.
        String logState =
                "touchIdSwitch" + isBiometricEnabled()
                        + "TradePwdIsEmpty" + StringUtils.isEmpty(SessionStore.getTradePassword())
                        + "popInput" + tradeService.isPopInput();
        if (!logState.equals(lastLogState)) {
            lastLogState = logState;
            LoginStatusUtil.INSTANCE.trackUserAction(logState);
        }

        // Biometrics are used when enabled and the pop-input flag is clear; after a failed
        // biometric replay, that flag forces the password sheet.
        if (isBiometricEnabled() && !tradeService.isPopInput()) {
            showBiometricVerify(fragmentManager, listener);
        } else {
            showPasswordInput(fragmentManager, listener);
        }
    }

    @Override
    public void showBiometricVerify(FragmentManager fragmentManager, TradeCallback listener) {
        // A suspended account gets the tip and no listener callback.
        if (accountService.isSuspended()) {
            showTradeSuspendTip(false);
            return;
        }
        // Drops any earlier biometric dialog, so biometricDialog tracks only the one shown next.
        dismissBiometricDialog();
        //验证交易密码
        FragmentActivity act = AppContextHolder.getTopActivity() == null
                ? null : (AppContextHolder.getTopActivity() instanceof FragmentActivity
                ? (FragmentActivity) AppContextHolder.getTopActivity() : null);
        // act is null when the top activity is missing or is not a FragmentActivity, and it is
        // passed on as is.
        BiometricUtils.authenticate(act, new BiometricCallback() {

            /**
             * 获取key 成功
             *
             * @param errorCode  错误码
             */
            @Override
            public void onKeyReady(int errorCode) {
                // The anchor is tried in order: the biometric dialog's view, the activity's decor
                // view, then a new unattached View. verifyTradePassword uses its context as the
                // request's LifecycleOwner when possible and passes it on to the SMS step.
                Activity activity = AppContextHolder.getTopActivity();
                View anchorView = null;
                // 锚点优先取指纹 Dialog 的 view
                if (biometricDialog != null) {
                    anchorView = biometricDialog.getView();
                }
                // 取不到时用 activity window 的 decorView
                if (anchorView == null && activity != null && activity.getWindow() != null) {
                    anchorView = activity.getWindow().getDecorView();
                }
                if (anchorView == null && activity != null) {
                    anchorView = new View(activity);
                }
                // 验证密码
                verifyTradePassword(
                        true,
                        anchorView,
                        fragmentManager,
                        SessionStore.getTradePassword(),
                        listener,
                        "BiometricDialog");
                // Called right after the request is queued, not after its result arrives.
                listener.onInputFinish();
            }

            /**
             * 关闭指纹弹出框，并且弹出密码输入弹框
             */
            private void switchToPasswordInput() {
                showPasswordInput(fragmentManager, listener);
            }

            /**
             * 指纹弹框显示回调
             *
             * @param errorCode 错误码
             */
            @Override
            public void onDialogShown(int errorCode, @Nullable BiometricBaseDialog dialog,
                                      @Nullable BiometricOptions errorData) {
                // The dialog is kept so success, error paths or the next verify can dismiss it;
                // its use-password button switches to manual entry.
                if (dialog != null) {
                    biometricDialog = dialog;
                    dialog.setOnUsePasswordListener(this::switchToPasswordInput);
                }
                if (errorData != null) {
                    // autoDismiss false keeps the dialog up after this callback;
                    // verifyTradePassword and the error paths close it instead.
                    errorData.autoDismiss = false;
                }
            }

            /**
             * 生物识别失败, 不做处理
             *
             * @param errorCode  错误码
             */
            @Override
            public void onBiometricFail(int errorCode) {
            }


            /**
             * 取消交易密码弹框取消回调
             */
            @Override
            public void onCancel(int errorCode) {
                if (listener != null) {
                    listener.onCancel();
                }
            }

            /**
             * 生物识别错误回调
             *
             * @param errorCode
             * @param faceCode
             * @param errString
             */
            @Override
            public void onError(int errorCode, int faceCode, CharSequence errString) {
                // Face codes 10 and 5 close the dialog and cancel. System-type errors with codes
                // 9, 7, 3 or 1 and a non-empty message offer a choice between cancelling and
                // entering the password. Any other combination leaves the dialog open and sends no
                // callback.
                if (faceCode == 10 || faceCode == 5) {
                    dismissBiometricDialog();
                    if (listener != null) {
                        listener.onCancel();
                    }
                } else if (errorCode == BiometricUtils.ERROR_TYPE_SYSTEM &&
                        (faceCode == 9 || faceCode == 7 || faceCode == 3 || faceCode == 1)
                        && !TextUtils.isEmpty(errString)) {
                    dismissBiometricDialog();
                    // 提示用户使用当前系统的指纹设置或输入交易密码
                    CommonDialog commonDialog = CommonDialog.newInstance(
                            AppContextHolder.getAppContext().getString(R.string.common_tip),
                            errString,
                            false
                    );
                    commonDialog.setLeftBtn(R.string.comm_cancel, v -> {
                        if (listener != null) {
                            listener.onCancel();
                        }
                        commonDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    commonDialog.setRightBtn(R.string.market_check_trade_pwd, v -> {
                        switchToPasswordInput();
                        commonDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    commonDialog.show(fragmentManager);
                }
            }
        });
    }


    /**
     * 验证交易密码，同一来源 1 秒内不重复请求
     *
     * @param isCheck
     * @param anchorView
     * @param fragmentManager
     * @param password
     * @param listener
     * @param source
     */
    @Override
    public void verifyTradePassword(boolean isCheck, View anchorView, FragmentManager fragmentManager, String password, TradeCallback listener, String source) {
        // A null source becomes the empty string so it can still key the throttle map.
        if(source == null){
            source ="";
        }

        CapitalAccountItem item = accountService.getCurrentAccount();
        // The throttle applies only when the current account has check_trade on. Example: source
        // InputDialog at 5000 ms and again at 5600 ms drops the second call with no callback. At
        // 6100 ms (1100 ms later) the call goes through and becomes the new reference time.
        if(item!=null &&  item.isCheck_trade()){
            Long lastTime = lastVerifyTimes.get(source);
            long ts = SystemClock.elapsedRealtime();
            if (lastTime!=null && ts - lastTime < 1 * 1000) {
                return;
            }
            lastVerifyTimes.put(source, ts);
        }

        // Binds the request to the anchor's context when that context is a LifecycleOwner;
        // otherwise null is passed.
        LifecycleOwner lifecycleOwner = null;
        if (anchorView != null && anchorView.getContext() instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) anchorView.getContext();
        }
        LoginStatusUtil.INSTANCE.trackUserAction("verifyTradePassword".concat(" ").concat(source));
        // Normalized once here; the same value is stored for biometric replay and passed on to the
        // SMS step.
        String normalizePassword = normalizeAccountNo(password);
        AppApi.api.authTrade(normalizePassword, "trade", source)
                .bindLifecycle(lifecycleOwner)
                .enqueue(new RequestCallback2<ReTradeToken>() {
                    @Override
                    public void onReqSuccess(ReTradeToken data) {
                        // Closes the password sheet, if any, and the biometric dialog before
                        // branching, so every success path starts with no verify UI showing.
                        PasswordInputBottomSheetDialog passwordInputBottomSheetDialog = findPasswordDialog(fragmentManager);
                        if (passwordInputBottomSheetDialog != null) {
                            passwordInputBottomSheetDialog.dismissProgressDialog();
                            passwordInputBottomSheetDialog.dismiss();
                        }

                        dismissBiometricDialog();
                        // The stored value is what onKeyReady replays when a later biometric check
                        // succeeds.
                        if (accountService.isBiometricOpened()) {
                            SessionStore.saveTradePassword(normalizePassword);
                        }
                        TradeService tradeService = RouteTable.instance.getMarketTradeService().navigate().get();
                        // A successful check clears the forced-password flag, so the next verify
                        // may offer biometrics again.
                        tradeService.setPopInput(false);
                        // The second-factor branches return before cacheToken, so no token is
                        // stored yet. The device TOTP check wins over the other two, and the
                        // listener waits in pendingCallback for verifyTotp or verifyTwoFactor.
                        if (data.isNeed_device_totp_two_factors()) {
                            if (listener != null) {
                                listener.onVerify2FAStart();
                            }
                            pendingCallback = listener;
                            RouteTable.instance.showVerificationCodeSimple("", "trade_auth_2fa_app_totp").navigate();
                            return;
                        }
                        // need_two_factors without TOTP goes to the SMS and captcha step in
                        // showPasswordDialog.
                        if (data.isNeed_totp_two_factors() || data.isNeed_two_factors()) {
                            if (listener != null) {
                                listener.onVerify2FAStart();
                            }
                            if (data.isNeed_totp_two_factors()) {
                                pendingCallback = listener;
                                RouteTable.instance.showVerificationCodeSimple("", "trade_auth_2fa_totp").navigate();
                                return;
                            }
                            showPasswordDialog(anchorView, normalizePassword, data.isTfa_guide(), listener);
                            return;
                        }
                        // With no second factor, the token is stored, success is reported
                        // (possibly after the fingerprint guide), any parked listener is dropped
                        // and wealth data is refreshed.
                        cacheToken(data);
                        maybeShowFingerGuide(listener);
                        clearPendingCallback();
                        WealthService wealthService = RouteTable.instance.getWealthService().navigate().get();
                        wealthService.refreshAll();
                    }

                    @Override
                    public void onReqFailed(final int code, final String message) {
                        LoginStatusUtil.INSTANCE.trackUserAction("verify fail code=" + code + ",message=" + message);
                        // listener is used without a null check on this path, so callers must pass
                        // one.
                        listener.onFail(message);
                        PasswordInputBottomSheetDialog passwordInputBottomSheetDialog = findPasswordDialog(fragmentManager);
                        if (passwordInputBottomSheetDialog != null) {
                            passwordInputBottomSheetDialog.dismissProgressDialog();
                        }
                        // Code 402007 clears the typed password. On the biometric path (isCheck)
                        // it also sets the pop-input flag and opens the password sheet as a
                        // fallback.
                        if (code == 402007) {
                            if (passwordInputBottomSheetDialog != null) {
                                passwordInputBottomSheetDialog.clearPassword();
                            }
                            if (isCheck) {
                                LoginStatusUtil.INSTANCE.trackUserAction("biometric verify fail");
                                //指纹识别验证失败，标记为 true，下次直接弹出输入交易密码的弹框
                                TradeService tradeService = RouteTable.instance.getMarketTradeService().navigate().get();
                                tradeService.setPopInput(true);
                                // 兜底：走手输交易密码。
                                tradeService.showPasswordInput(fragmentManager, listener);
                            }

                            ToastUtils2.showToast(message);
                        } else if (code == 402009) {
                            dismissPasswordDialog(fragmentManager);
                            listener.onCancel();
                            clearPendingCallback();
                            ThreadUtils.runOnUiThreadDelayed(() -> {
                                Activity activity = AppContextHolder.getTopActivity();
                                if (activity instanceof FragmentActivity) {
                                    AccountFreezeView.show(((FragmentActivity) activity).getSupportFragmentManager(), code, message);
                                } else {
                                    AccountFreezeView.show(fragmentManager, code, message);
                                }
                            }, 500);
                            //冻结
                        } else {
                            //统一走这里显示错误信息
                            ToastUtils2.showToast(TextUtils.isEmpty(message) ? AppContextHolder.getAppContext().getString(R.string.common_network_error2) : message);
                        }
                    }
                });
    }

    private void dismissBiometricDialog() {
        if (biometricDialog != null) {
            // Allows state loss so dismissal works even after the activity has saved its state;
            // the field is nulled so a second call does nothing.
            biometricDialog.dismissAllowingStateLoss();
            biometricDialog = null;
        }
    }

    private void dismissPasswordDialog(FragmentManager fragmentManager) {
        PasswordInputBottomSheetDialog passwordInputBottomSheetDialog = findPasswordDialog(fragmentManager);
        if (passwordInputBottomSheetDialog != null) {
            passwordInputBottomSheetDialog.dismiss();
        }
    }

    @Nullable
    private PasswordInputBottomSheetDialog findPasswordDialog(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return null;
        }
        // Uses the same tag showPasswordInput uses when showing the sheet, so only a sheet shown
        // there is found.
        Fragment fragment = fragmentManager.findFragmentByTag(PasswordInputBottomSheetDialog.class.getSimpleName());
        if (fragment instanceof PasswordInputBottomSheetDialog) {
            return (PasswordInputBottomSheetDialog) fragment;
        }
        return null;
    }

    @Override
    public void showPasswordInput(FragmentManager fragmentManager, TradeCallback listener) {
        // A suspended account gets the tip instead of the sheet, and no listener callback.
        if (accountService.isSuspended()) {
            showTradeSuspendTip(false);
            return;
        }
        PasswordInputBottomSheetDialog oldDialog = findPasswordDialog(fragmentManager);
        // An existing sheet is cancelled through its own listener and dismissed, so only one
        // password sheet is ever waiting and its earlier caller is not left without an answer.
        if (oldDialog != null) {
            if (oldDialog.getVerifyListener() != null) {
                oldDialog.getVerifyListener().onCancel();
            }
            oldDialog.dismiss();
        }
        PasswordInputBottomSheetDialog passwordInputBottomSheetDialog = PasswordInputBottomSheetDialog.Companion.newInstance();
        // A null listener means no auto-pop.
        passwordInputBottomSheetDialog.setAutoPop(listener == null ? false : listener.isAutoPop());
        passwordInputBottomSheetDialog.setVerifyListener(listener);
        // The sheet is not cancelable by back press or outside touch; closing goes through its own
        // callbacks.
        passwordInputBottomSheetDialog.setCancelable(false);
        passwordInputBottomSheetDialog.setInputListener(new PasswordInputListener() {

            @Override
            public void onClose() {
            }

            @Override
            public void onBiometricReset() {
                // Clears the stored biometric token.
                accountService.saveBiometricToken(null);
            }

            @Override
            public void onOpenBiometric() {
                RouteTable.instance.showCheckPasswordToggleFinger(4, true).navigate();
            }

            /**
             * 取消弹框
             */
            @Override
            public void onCancel() {
                listener.onCancel();
            }

            /**
             * 输入完成，验证交易密码
             *
             * @param password
             */
            @Override
            public void onInputComplete(@NotNull String password) {
                // The progress indicator stays up until verifyTradePassword's result dismisses it.
                // Quick repeat submissions from this source are dropped by the one-second throttle
                // when the account requires checking.
                passwordInputBottomSheetDialog.showProgressDialog();
                verifyTradePassword(
                        false,
                        passwordInputBottomSheetDialog.getView(),
                        fragmentManager,
                        password,
                        listener,
                        "InputDialog");
            }

            @Override
            public void onSuccess() {
            }
        });
        passwordInputBottomSheetDialog.show(fragmentManager, PasswordInputBottomSheetDialog.class.getSimpleName());
    }

    @Override
    public void startVerify(FragmentManager fragmentManager, TradeCallback listener, boolean fromTradeIndex) {
        // onDone fires first, before any UI, so the caller leaves its checking state; later
        // results come through the same listener.
        if (listener != null) {
            listener.onDone();
        }
        if (tryAutoVerify(fragmentManager, listener)) {
            return;
        } else if (longPortService.checkTradeToken(AppContextHolder.getAppContext(), listener)) {
            return;
        }
        // From the trade index, the second-verify page opens instead of the in-place dialog.
        if (fromTradeIndex) {
            RouteTable.instance.showSecondVerify().navigate();
        } else {
            showVerifyDialog(fragmentManager, listener);
        }
    }

    @Override
    public void removeTradeToken(@Nullable String accountChannel) {
        // Removes the whole TradeToken entry for the channel key, access and refresh token
        // together.
        synchronized (tokenCache) {
            tokenCache.remove(normalizeChannel(accountChannel));
        }
    }

    @Override
    public void removeTradeRefreshToken(@Nullable String accountChannel) {
        synchronized (tokenCache) {
            tokenCache.remove(normalizeChannel(accountChannel));
        }
    }

    /**
     * isTotp picks the TOTP endpoint, otherwise the device TOTP one. On success the token is
     * cached; the parked listener gets success through the fingerprint-guide path, and
     * tradeResultCallback.onSuccess runs after it.
     */
    @Override
    public void verifyTotp(boolean isTotp, String code, TradeResultCallback tradeResultCallback) {
        (isTotp ? MarketApi.service.authTotpTwoFactors(code) :
                        MarketApi.service.authDeviceTotpTwoFactors(code))
                .withLoading()
                .enqueue(new RequestCallback2<ReTradeToken>() {

                    @Override
                    public void onReqSuccess(ReTradeToken data) {
                        cacheToken(data);
                        // pendingCallback is left in place here.
                        showFingerGuideThenSucceed(pendingCallback, tradeResultCallback);
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        ToastUtils2.showToast(message);
                        // Failures toast the server message and call onFail; the parked listener
                        // is kept, so a retry can still reach it.
                        tradeResultCallback.onFail();
                    }
                });
    }

    @Override
    public void verifyTwoFactor(String token, String code, String twoFA, TradeResultCallback tradeResultCallback) {
        // Sends the given token, no captcha map, the normalized code and the 2FA string.
        MarketApi.service
                .authTradeTwoFactors(token, null, normalizeAccountNo(code), twoFA)
                .withLoading()
                .enqueue(new RequestCallback2<ReTradeToken>() {
                    @Override
                    public void onReqSuccess(ReTradeToken data) {
                        cacheToken(data);
                        showFingerGuideThenSucceed(pendingCallback, tradeResultCallback);
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        ToastUtils2.showToast(message);
                        tradeResultCallback.onFail();
                    }
                });
    }

    @Override
    public void cancelPendingVerify() {
        // Cancels the parked listener, if any, then clears it; with nothing parked, only the clear
        // runs.
        if (pendingCallback != null) {
            pendingCallback.onCancel();
        }
        clearPendingCallback();
    }

    private void cacheToken(ReTradeToken data) {
        // Passes no fallback, so a response without a token object is logged and ignored by
        // saveToken.
        saveToken(data, null);
    }

    // 6 位以内的明文密码先加密，超过 6 位视为已处理过
    private String normalizeAccountNo(String password) {
        // Example: the auto-verify value "000000" has length 6, so it is encrypted; a null
        // password also goes to encryption.
        if (password != null && password.length() > 6) {
            return password;
        }
        return ActivityKeyUtils.encrypt(password);
    }

    private void requestTokenWithCaptcha(String challengeId, String password, String geetestChallenge, String geetestValidate, String geetestSeccode, boolean tfaGuide, TradeCallback listener) {
        CaptchaBody param = new CaptchaBody();
        // The captcha body carries the encrypted challenge id with the captcha challenge, and the
        // validate value as its one-pass part.
        param.geetest = new CaptchaBody.GeeTestBean(1, ActivityKeyUtils.encrypt(challengeId), geetestChallenge);
        param.onepass = new CaptchaBody.OnepassBean(geetestValidate);

        String normalizePassword = normalizeAccountNo(password);
        // This path sends no token; the captcha map is sent in its place, along with the password.
        MarketApi.service.authTradeTwoFactors(null, param.toMap(), normalizePassword, "")
                .enqueue(new RequestCallback2<ReTradeToken>() {
                    @Override
                    public void onReqSuccess(ReTradeToken data) {
                        cacheToken(data);
                        // Success is reported to the listener captured here rather than read from
                        // pendingCallback, although showPasswordDialog parked the same listener.
                        maybeShowFingerGuide(listener);
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        // Code 401018 opens the second-password verification page with the captcha
                        // challenge and the normalized password; other codes only toast.
                        if (code == 401018) {
                            //二级密码
                            RouteTable.instance.showVerificationCodePassword(geetestChallenge,
                                    "trade_auth_2fa_pwd", normalizePassword, tfaGuide).navigate();
                        } else {
                            ToastUtils2.showToast(message);
                        }
                    }
                });
    }

    private void showPasswordDialog(View anchorView, String account, boolean tfaGuide, TradeCallback listener) {
        // Parked so that verifyTwoFactor, called later from a verification page, can complete it.
        pendingCallback = listener;
        // The login id serves as the challenge id and is sent encrypted by
        // requestTokenWithCaptcha.
        String challengeId = accountService.getLoginId();

        AccountFeatureService accountFeatureService = AccountFeatureRouter.instance.getAccountFeatureService().navigate().get();
        accountFeatureService.verifySmsCode(AppContextHolder.getTopActivity(), anchorView,
                "PasswordInputDialog", challengeId, "trade_auth_2fa", new VerifyCallback() {
                    @Override
                    public void onOnepassVerified(String geetestChallenge, String geetestValidate,
                                  String geetestSeccode) {
                        requestTokenWithCaptcha(challengeId, account, geetestChallenge, geetestValidate,
                                geetestSeccode, tfaGuide, listener);
                    }

                    @Override
                    public void onFailed(String account, String password, boolean isFreeze) {
                        // Any captcha failure cancels the listener; pendingCallback is not cleared
                        // here.
                        listener.onCancel();
                    }

                    @Override
                    public void onSmsFallback(String tips) {
                        // The SMS fallback opens the second-password page with the tips text where
                        // the captcha challenge would go.
                        RouteTable.instance.showVerificationCodePassword(tips,
                                "trade_auth_2fa_pwd", account, tfaGuide).navigate();
                    }
                });
    }

    @Override
    public void clearPendingCallback() {
        pendingCallback = null;
    }

    @Override
    public BaseJsApi createTradeJsApi(final LBWebView context, Activity activity) {
        // Resolved through the router on every call rather than cached.
        MdTradeService mdTradeService = (MdTradeService) MdTradeServiceProvider.instance.getMdTradeService().navigate().get();
        // until the trade module's service is registered, pages get no trade bridge object
        return mdTradeService == null ? null : mdTradeService.createWebViewHelper(context, activity);
    }

    private TradeToken currentToken() {
        return tokenFor(null);
    }

    private TradeToken tokenFor(@Nullable String accountChannel) {
        String channel = normalizeChannel(accountChannel);
        synchronized (tokenCache) {
            // Lookup and creation happen under one lock, so two threads asking for the same new
            // channel share a single TradeToken.
            TradeToken token = tokenCache.get(channel);
            if (token == null) {
                token = new TradeToken();
                tokenCache.put(channel, token);
            }
            return token;
        }
    }

    @Override
    public void addTokenAvailableListener(TradeTokenInvalidWatcher tradeTokenCallback) {
        tokenListeners.add(tradeTokenCallback);
    }

    @Override
    public void notifyTokenAvailable(boolean isVerified) {
        // Runs synchronously on the calling thread, in set iteration order.
        for (TradeTokenInvalidWatcher listener : tokenListeners) {
            listener.onTradeTokenAvailable(isVerified);
        }
    }

    @Override
    public void removeTokenAvailableListener(TradeTokenInvalidWatcher tradeTokenCallback) {
        tokenListeners.remove(tradeTokenCallback);
    }

    @Override
    public void setPopInput(boolean popInput) {
        popInputFlag = popInput;
    }

    @Override
    public boolean isPopInput() {
        return popInputFlag;
    }

    @Override
    public void saveToken(ReTradeToken tradeToken, TradeToken token) {
        // With both arguments null this does nothing; otherwise the ReTradeToken's inner token is
        // preferred over the second argument.
        if (tradeToken == null && token == null) {
            return;
        }
        TradeToken internalToken = tradeToken != null ? tradeToken.getToken() : token;
        if (internalToken == null) {
            LogUtils.error("trade token is null");
            return;
        }
        // Only valid tokens are stored, under their own channel. An invalid one is dropped without
        // logging, and any previous entry stays in place.
        if (internalToken.isValid()) {
            internalToken.setTokenRefreshTime(System.currentTimeMillis());
            synchronized (tokenCache) {
                tokenCache.put(normalizeChannel(internalToken.getAccount_channel()), internalToken);
            }
        }
    }

    @Override
    public double getDepthVolume(Context context, double lastDone) {
        MdTradeService mdTradeService = (MdTradeService) MdTradeServiceProvider.instance.getMdTradeService().navigate().get();
        // A null context returns lastDone unchanged. Otherwise the context must also be a
        // ViewModelStoreOwner, and the deal info comes from its StockDealViewModel.
        if (context != null) {
            StockDealViewModel stockDealViewModel = new ViewModelProvider((ViewModelStoreOwner)context).get(StockDealViewModel.class);
            DealInfoBean dealInfoBean = stockDealViewModel.getDealInfoBean();
            return mdTradeService.calculateDepthVolume(dealInfoBean.bid_sizes, dealInfoBean.counterId, lastDone);
        } else {
            return lastDone;
        }
    }

    public void resetRefreshInterval() {
        // Clears queued messages first, so only one timed refresh is pending after the reschedule.
        stopTokenRefresh();
        // Example: a value of 1050 gives 1050*1000*2/7 = 300000 ms in integer math. Any value
        // below 420 gives less than 120000 and is raised to 120000.
        int validPeriod = accountService.getTradeExpireMinutes();
        // 刷新间隔取有效期的 2/7，最少 120000ms
        refreshIntervalMs = Math.max(validPeriod * 1000 * 2 / 7, 30* 4 * 1000);
        scheduleRefresh();
    }

    @Override
    public void stopTokenRefresh() {
        if (refreshHandler != null) {
            // Passing null removes every queued message and callback on this handler.
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    private void scheduleRefresh() {
        if (refreshHandler == null) {
            return;
        }
        // Message.obtain takes a message from the pool; what = 1 is the only value RefreshHandler
        // acts on.
        Message message = Message.obtain();
        message.what = 1;
        refreshHandler.sendMessageDelayed(message, refreshIntervalMs);
    }

    /**
     * 主动触发交易token刷新
     *
     * @return
     */
    @Override
    public boolean refreshTokenSync() {
        // Returns false without a request when longPortService says no token is required, or when
        // there is no refresh token.
        if (!longPortService.isTokenRequired()) {
            return false;
        }

        TradeToken token = currentToken();
        String refreshToken = token.getRefresh_token();
        if (TextUtils.isEmpty(refreshToken)) {
            return false;
        }
        //30s内刷新过则不再刷新
        if(System.currentTimeMillis() - token.getTokenRefreshTime() < 30 *1000 ){
            return true;
        }
        // Example: a token refreshed 10000 ms ago returns true above without a request. At 31000
        // ms, this call runs and blocks the calling thread until the response arrives.
        FResponse<ReTradeToken> resp = AppApi.api.refreshTradeToken(refreshToken).execute2();
        boolean success = false;
        if (resp != null && resp.isSuccessful()) {
            ReTradeToken data = resp.getBody();
            // Success needs a successful response whose body holds a token object; cacheToken then
            // applies saveToken's validity check.
            success = data != null && data.getToken() != null;
            if (success) {
                cacheToken(data);
            }
        }
        return success;
    }

    @Override
    public void showCapitalAccountSelectDialog(FragmentManager fragmentManager, AccountShowOption accountShowOption, BasicAccountItem checkItem,
                   boolean cancelable, boolean shouldAAOverTradeToken) {
        CapitalAccountSelectDialogFragment capitalAccountSelectDialogFragment =
                CapitalAccountSelectDialogFragment.newInstance(accountShowOption, checkItem, cancelable);
        // AA mode and skipping the trade token check are switched on together under one flag.
        if (shouldAAOverTradeToken) {
            capitalAccountSelectDialogFragment.enableAaMode();
            capitalAccountSelectDialogFragment.skipTradeToken();
        }
        capitalAccountSelectDialogFragment.show(fragmentManager, CapitalAccountSelectDialogFragment.class.getSimpleName());
    }

    @Override
    public double getMinPriceStep(String price, String counterId) {
        // Default step, returned for an empty price, an empty market, or any market not listed
        // below.
        double minStep = 0.01;
        String market = QuoteCenterUtils.getMarket(counterId);
        if (StringUtils.isEmpty(price) || StringUtils.isEmpty(market)) {
            return minStep;
        }
        double realPrice = NumberUtils.parseDouble(price);
        // HK picks one of two tables by reduced spread, and each band's upper bound is inclusive.
        // For example, 10 maps to 0.01 and 10.5 to 0.02 in the normal table, while 10.5 maps to
        // 0.01 in the reduced table.
        if ("HK".equalsIgnoreCase(market)) {
            if (QuoteCenterUtils.isReducedSpread(counterId)) {
                if (realPrice <= 1) {
                    minStep = 0.001;
                } else if (realPrice > 1 && realPrice <= 5) {
                    minStep = 0.002;
                } else if (realPrice > 5 && realPrice <= 10) {
                    minStep = 0.005;
                } else if (realPrice > 10 && realPrice <= 20) {
                    minStep = 0.01;
                } else if (realPrice > 20 && realPrice <= 100) {
                    minStep = 0.02;
                } else if (realPrice > 100 && realPrice <= 200) {
                    minStep = 0.05;
                } else if (realPrice > 200 && realPrice <= 500) {
                    minStep = 0.1;
                } else if (realPrice > 500 && realPrice <= 1000) {
                    minStep = 0.2;
                } else if (realPrice > 1000 && realPrice <= 2000) {
                    minStep = 0.5;
                } else if (realPrice > 2000) {
                    minStep = 1.0;
                }
            } else {
                // A zero or negative price falls in this first band and gets 0.001.
                if (realPrice <= 0.25) {
                    minStep = 0.001;
                } else if (realPrice > 0.25 && realPrice <= 0.5) {
                    minStep = 0.005;
                } else if (realPrice > 0.5 && realPrice <= 10) {
                    minStep = 0.01;
                } else if (realPrice > 10 && realPrice <= 20) {
                    minStep = 0.02;
                } else if (realPrice > 20 && realPrice <= 100) {
                    minStep = 0.05;
                } else if (realPrice > 100 && realPrice <= 200) {
                    minStep = 0.1;
                } else if (realPrice > 200 && realPrice <= 500) {
                    minStep = 0.2;
                } else if (realPrice > 500 && realPrice <= 1000) {
                    minStep = 0.5;
                } else if (realPrice > 1000 && realPrice <= 2000) {
                    minStep = 1;
                } else if (realPrice > 2000 && realPrice <= 5000) {
                    minStep = 2;
                } else if (realPrice > 5000) {
                    minStep = 5;
                }
            }
        } else if ("US".equalsIgnoreCase(market)) {
            // Example: 0.5 gives 0.0001, and exactly 1 gives 0.01.
            minStep = realPrice >= 1 ? 0.01 : 0.0001;
        } else if ("SG".equalsIgnoreCase(market)) {
            // Up to 0.2 gives 0.001, above 0.2 up to 1 gives 0.005, and anything above 1 gives
            // 0.01.
            if (realPrice <= 0.2) {
                minStep = 0.001;
            } else if (realPrice > 0.2 && realPrice <= 1) {
                minStep = 0.005;
            } else {
                minStep = 0.01;
            }
        } else if ("UK".equalsIgnoreCase(market)) {
            // UK, DE and AU each use a flat step, whatever the price.
            minStep = 0.0001;
        } else if ("DE".equalsIgnoreCase(market)) {
            minStep = 0.001;
        } else if ("AU".equalsIgnoreCase(market)) {
            minStep = 0.001;
        }
        return minStep;
    }
}
