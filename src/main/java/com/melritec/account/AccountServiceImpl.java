/*
 * Keeps the user's capital-account list, the currently selected account, login tokens and many
 * per-user display and trade settings, mostly by delegating to AccountHelper, AccountPreferences,
 * AccountSettings and SessionStore. The account list arrives as JSON, either from the server
 * through fetchAccountStatus or from the cache in restoreCachedAccount. applyAccountInfo rebuilds
 * the all, open, unopened and external lists from it. refreshCurrentAccount then picks the current
 * account from the channel and aaid stored in SessionStore, and notifyAccountChanged tells the
 * registered listener groups. After a successful fetch, WebSocket callbacks are bound so that
 * pushed account changes run refreshAccount again. init must run before the registration methods,
 * because it creates the static listener maps and the accountListeners set that those methods use
 * without null checks.
 */
package com.melritec.account;

import db.PreferenceKeys;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebStorage;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritec.account.config.AccountConfig;
import com.melritec.account.geetest.GeetestHelper;
import com.melritec.account.geetest.PendingLogin;
import com.melritec.account.helper.AccountEventSubscriber;
import com.melritec.account.helper.AccountVerifyHelper;
import com.melritec.account.mvp.model.entity.AppToken;
import com.melritec.account.mvp.model.entity.ContactVerifyBean;
import com.melritec.account.mvp.model.entity.CreateAccountInfoBean;
import com.melritec.account.mvp.model.entity.MemberInfoBean;
import com.melritec.account.mvp.model.entity.VerifyInfo;
import com.melritec.account.mvp.model.entity.re.ReRefreshToken;
import com.melritec.account.mvp.ui.activity.AccountSettingActivity;
import com.melritec.account.mvp.ui.activity.BiometricLoginActivity;
import com.melritec.account.mvp.ui.activity.BiometricLoginSettingActivity;
import com.melritec.account.mvp.ui.activity.LoginPwdDurationSettingActivity;
import com.melritec.account.mvp.ui.activity.PhoneLoginActivity;
import com.melritec.account.mvp.ui.activity.SetPasswordActivity;
import com.melritec.account.mvp.ui.activity.SetTradePasswordActivity;
import com.melritec.account.mvp.ui.activity.VerifyIdcardActivity;
import com.melritec.account.mvp.ui.activity.WelcomeActivity;
import com.melritec.account.service.AccountJsApi;
import com.melritec.account.service.TradelinkWebApi;
import com.melritec.account.ui.dialog.AccountActivityNotificationDialog;
import com.melritec.account.ui.dialog.AccountAgreementDialog;
import com.melritec.account.ui.dialog.AccountOpenNotificationDialog;
import com.melritec.account.ui.dialog.CreateVAAccountDialog;
import com.melritec.account.ui.dialog.SwitchAccountDialog;
import com.melritec.account.utils.AccountConfigUtils;
import com.melritec.account.utils.AccountSettings;
import com.melritec.account.utils.LoginNavigator;
import com.melritec.account.utils.LoginUtils;
import com.melritec.account.utils.MessageCenter;
import com.melritec.account.utils.ThemeUtils;
import com.melritec.android.mdaccount.export.router.TradelinkService;
import com.melritec.android.mdtrade.export.service.OrderService;
import com.melritec.common.CacheUtils;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.dialog.TouristGuideDialog;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.global.entity.ExternalAccountItem;
import com.melritec.common.global.entity.KindData;
import com.melritec.common.global.entity.LastMember;
import com.melritec.common.global.entity.MemberInfo;
import com.melritec.common.global.entity.NotifyDialogConfig;
import com.melritec.common.global.entity.TradableChannelInfo;
import com.melritec.common.manager.AppLifecycleWatcher;
import com.melritec.common.manager.FeatureToggles;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.manager.dialog.DialogManager;
import com.melritec.common.manager.dialog.DialogTask;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.router.MarketEventDispatcher;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.LongPortService;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.dialog.BaseDialog;
import com.melritec.common.uiLib.dialog.BottomConfirmDialog;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.uiLib.dialog.CommonDialog2;
import com.melritec.common.utils.ClickIntervalChecker;
import com.melritec.common.utils.ContextUtils;
import com.melritec.common.utils.MarketSortUtils;
import com.melritec.common.utils.SpannableUtils;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.utils.TokenCheckListener;
import com.melritec.common.utils.VendorUtils;
import com.melritec.common.utils.biometric.BiometricUtils;
import com.melritec.common.utils.track.TrackUtils;
import com.melritec.common.utils.upgrade.UpgradeManager;
import com.melritec.common.webview.BaseJsApi;
import com.melritec.common.webview.LBJsApi;
import com.melritec.common.webview.LBWebView;
import com.melritec.common.ws.IWSCallBack;
import com.melritec.common.ws.WSApi;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.network.FResponse;
import com.melritec.core.network.Lifecycle;
import com.melritec.core.uitls.AppUtils;
import com.melritec.core.uitls.CacheCleaner;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.TokenUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nullable;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import account.api.AccountApi;
import appcontext.AppContextHolder;
import db.LocalStore;
import db.SessionStore;
import com.melritec.common.global.entity.CaptchaBody;
import com.melritec.account.mvp.model.entity.Login;
import eventpost.EventPoster;
import listener.AccountSwitchListener;
import listener.ViewClickListener;
import loginevent.GuestRegisterEvent;
import accountevent.LogoutEvent;
import account.SignInEvent;
import memberevent.MemberInfoEvent;
import callback.ReqCallback;
import callback.RequestCallback2;
import app.api.AppApi;
import codec.EncodeUtils;
import wendu.dsbridge.CompletionHandler;
import wsevent.AccountChangeEvent;
import wsevent.ClearCacheEvent;

/**
 * Router-registered implementation of AccountService; one instance holds all account state listed
 * below, and init(Context) must be called before any listener registration or account refresh.
 */
@Route(path = "/account/service", name = "provider service for account module")
public class AccountServiceImpl implements AccountService {
    private static final String TAG = "AccountServiceImpl";
    /**
     * Static map from a LifecycleOwner to its login action; addLoginAction keeps one action per
     * owner and removes it when the owner is destroyed, and onGuestRegister calls login() on every
     * entry.
     */
    private static Map<Object, AccountService.LoginAction> lifecycleCallbacks;
    /**
     * Static map from a caller-chosen key to an item listener; the first listener registered for a
     * key stays until removeAccountItemListener, and notifyAccountSwitchObservers passes
     * currentAccount to each.
     */
    private static Map<Object, AccountService.AccountItemListener> accountSwitchCallbacks;
    /**
     * Maps each caller's BooleanCallback to the MessageCenter listener built around it, so
     * unregisterUnreadListener and clearUnreadListeners can find the wrapper that was registered;
     * concurrent because entries can be removed while other code registers.
     */
    private static Map<AccountService.BooleanCallback, MessageCenter.MessageListener> unreadMessageListeners;
    /**
     * Callbacks told about language changes by notifyLanguageChanged; duplicates collapse because
     * it is a set.
     */
    private static Set<AccountService.AccountSelectCallback> dailyPaperListeners;
    /**
     * The selected account; refreshCurrentAccount sets it only to an element of allAccounts and
     * never back to null, while clearCurrentAccount nulls it. Several getters read this field
     * directly and so ignore the isAccountEnabled gate that getCurrentAccount applies.
     */
    private CapitalAccountItem currentAccount;
    /**
     * Replaced by a new list on every applyAccountInfo, so a list obtained earlier from
     * getOpenAccounts keeps the old contents; the three final lists below are instead cleared and
     * refilled in place, so references handed out earlier see the new data.
     */
    private List<CapitalAccountItem> openAccounts = new ArrayList<>();
    private final List<CapitalAccountItem> unopenedAccounts = new ArrayList<>();
    private final List<CapitalAccountItem> allAccounts = new ArrayList<>();
    private final List<ExternalAccountItem> externalAccounts = new ArrayList<>();
    /**
     * True while both WebSocket callbacks are bound; bindWebSocket and unbindWebSocket check it so
     * each side runs at most once per state change.
     */
    private boolean wsBound = false;
    /**
     * Set after the first successful server fetch; getAccountItem serves the cached account only
     * once this is true, and fetchAccountStatus skips the click-interval throttle until it is.
     */
    private boolean accountLoaded = false;
    /**
     * True when the last account info reported allow_open_broker_nums above zero; canOpenBroker
     * also needs the LongPort service to allow it.
     */
    private boolean allowOpenBroker = false;
    /**
     * Both services are resolved once from the router when this object is constructed, not on each
     * call.
     */
    private OrderService orderService = RouteTable.instance.getOrderService().navigate().get();
    private LongPortService longPortService = RouteTable.instance.getLongPortService().navigate().get();

    /**
     * Eight resolved colour ints, in the same order as the resource ids in colorResIds: index 0
     * common_color_new_quote_reb, 1 common_color_new_quote_green, 2 common_color_main, 3
     * common_color_main_night, 4 market_volume_normal_color, 5 its night variant, 6
     * stock_red_color_vahk, 7 stock_green_color_vahk.
     */
    private static int[] colorValues;
    private static int[] colorResIds;
    /**
     * Both defaults are read lazily from string resources the first time they are asked for and
     * then kept for the life of the process.
     */
    private static String defaultAccountChannel;
    private static String defaultOrg;
    /**
     * Listeners for capital-account switches, external-account switches and list-size changes;
     * created in init, and addAccountSwitchListener skips a listener that is already present.
     */
    private Set<AccountSwitchListener> accountListeners;
    /**
     * Activities that want the biometric or password-expiry guide; each is removed on ON_DESTROY,
     * and onSignIn shows the guide in every activity still here.
     */
    private final Set<AppCompatActivity> guideActivities = new HashSet<>();
    /**
     * Objects that keep the WebSocket account callbacks bound; unregisterNotifier unbinds only
     * when the last one is removed.
     */
    private final Set<Object> notifiers = new HashSet<>();
    /**
     * Copy-on-write, so a listener added while notifyAccountChanged is iterating does not disturb
     * the loop.
     */
    private final List<kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>> accountChangedListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    private boolean tradeGuard = false;
    private boolean dialogShown = false;

    private String sourcePage;
    /**
     * Throttles fetchAccountStatus when the account list is already loaded and no callback is
     * waiting.
     */
    private ClickIntervalChecker requestChecker = new ClickIntervalChecker();

    /**
     * Both strings are caches of preference values; an empty string makes the getters read the
     * preferences again.
     */
    private String listInteraction = "";
    private String userCode = "";
    /**
     * Event helper created in init; its event channel is where notifyAccountChanged dispatches
     * account-channel changes.
     */
    AccountEventSubscriber accountHelper;
    /**
     * Null means the biometric flag has not yet been read from preferences; setHasBioAccount and
     * hasBioAccount fill it.
     */
    private Boolean cachedFlag;

    /**
     * Uses an emptiness check rather than a null check, so an empty resource string is read again
     * on every call.
     */
    public static String getDefaultAccountChannel() {
        if (TextUtils.isEmpty(defaultAccountChannel)) {
            defaultAccountChannel = AppContextHolder.getContext().getString(R.string.lb_account_channel);
        }
        return defaultAccountChannel;
    }

    @Override
    public void init(Context context) {
        // Creates every listener container first, because the EventBus subscriptions registered
        // next and the cached-account restore may reach code that uses them.
        lifecycleCallbacks = new HashMap<>();
        accountSwitchCallbacks = new HashMap<>();
        dailyPaperListeners = new HashSet<>();
        accountListeners = new HashSet<>();
        unreadMessageListeners = new ConcurrentHashMap<>();
        accountHelper = new AccountEventSubscriber(this);
        EventBus.getDefault().register(this);
        loadColorResources(false);
        // Restores the cached account list without notifying anyone, so listeners registered later
        // only hear about changes from a real fetch.
        restoreCachedAccount();
        accountHelper.registerListeners();
    }

    @Override
    public void unregisterUnreadListener(AccountService.BooleanCallback callback) {
        // A callback that was never registered, or that is null, is ignored without error.
        if (callback != null) {
            MessageCenter.MessageListener messageListener = unreadMessageListeners.get(callback);
            if (messageListener != null) {
                MessageCenter.INSTANCE.unRegister(messageListener);
                unreadMessageListeners.remove(callback);
            }
        }

    }

    @Override
    public void registerUnreadListener(AccountService.BooleanCallback callback) {
        if (callback == null) {
            return;
        }
        MessageCenter.MessageListener messageListener;
        {
            // A new wrapper lambda is built on every call, and the map keeps the latest wrapper
            // for this callback.
            messageListener = given0 -> callback.onResult(given0);
        }
        MessageCenter.INSTANCE.register(messageListener);
        unreadMessageListeners.put(callback, messageListener);
    }


    @Override
    public int getUnreadMessageCount() {
        return MessageCenter.INSTANCE.getUnReadMessageCount();
    }

    @Override
    public boolean hasUnreadMessage() {
        return MessageCenter.INSTANCE.hasUnreadCount();
    }

    @Override
    public void refreshUnreadMessage() {
        MessageCenter.INSTANCE.refreshUnReadMessage();
    }

    @Override
    public void addAccountSelectCallback(AccountService.AccountSelectCallback callback) {
        if (callback == null) {
            return;
        }
        dailyPaperListeners.add(callback);
    }

    @Override
    public void removeAccountSelectCallback(AccountService.AccountSelectCallback callback) {
        if (callback == null) {
            return;
        }
        dailyPaperListeners.remove(callback);
    }

    @Override
    public void notifyLanguageChanged() {
        // Each callback receives the language as read at the time of the call.
        for (AccountService.AccountSelectCallback callback : dailyPaperListeners) {
            callback.onLanguageChanged(LanguageUtils.getLanguage());
        }
    }

    @Override
    public void removeAccountItemListener(Object key) {
        if (key == null) {
            return;
        }
        accountSwitchCallbacks.remove(key);
    }

    @Override
    public boolean hasUnreadDailyPaper() {
        return MessageCenter.INSTANCE.hasUnreadDailyPaper();
    }


    @Override
    public void addLoginAction(LifecycleOwner lifecycleOwner, AccountService.LoginAction callback) {
        // One action per owner: a second call for the same owner is ignored even if it passes a
        // different action.
        if (lifecycleCallbacks.containsKey(lifecycleOwner)) return;
        lifecycleCallbacks.put(lifecycleOwner, callback);
        lifecycleOwner.getLifecycle().addObserver(new Lifecycle() {
            @Override
            public void onLifecycleChanged(@NonNull LifecycleOwner owner, @NonNull androidx.lifecycle.Lifecycle.Event event) {

            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // Removing the entry on destroy stops the static map from holding a destroyed
                // owner.
                lifecycleCallbacks.remove(lifecycleOwner);
            }

            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {

            }
        });
    }

    @Override
    public void share(Context context, boolean share) {
        longPortService.share(context, share);
    }

    @Override
    public void openAccountSetting(Context context) {
        // Guests see the welcome screen instead of account settings; other users also get the
        // tracking event.
        if (AccountHelper.getInstance().isGuest()) {
            WelcomeActivity.startWelcome(context);
        } else {
            AccountSettingActivity.start(context);
            LbTrackerManager.trackEvent("40013", 2);
        }
    }

    @Override
    public boolean checkLogin(Context context, int pageType) {
        return checkLogin(context, pageType, "", "");
    }

    @Override
    public boolean checkLogin(Context context, int pageType, String title, String Content) {
        return checkLogin(context, pageType, title, Content, "");
    }

    @Override
    public boolean checkLogin(Context context, int pageType, String title, String Content, String btnContent) {
        // When the user is logged in and not a guest, the result comes from
        // AccountHelper.checkAccount; in every other case a prompt is shown and the method returns
        // true.
        if (isLoggedIn() && !isGuest()) {
            return AccountHelper.getInstance().checkAccount(context);
        } else {
            // pageType 1 shows the login-first guide, 2 the open-account guide with an action
            // button, and any other value opens the welcome screen. For example, checkLogin(ctx,
            // 1) from a guest fills the empty title with common_login_first and the empty content
            // with common_login_for_more, then shows the dialog if the context is alive.
            if (pageType == 1) {
                if (TextUtils.isEmpty(title)) {
                    title = AppContextHolder.getContext().getString(R.string.common_login_first);
                }
                if (TextUtils.isEmpty(Content)) {
                    Content = AppContextHolder.getContext().getString(R.string.common_login_for_more);
                }
                if (ContextUtils.isAlive(context)) {
                    TouristGuideDialog touristGuideDialog = TouristGuideDialog.create(title, Content, null, null);
                    touristGuideDialog.show(ContextUtils.getActivity(context));
                }
            } else if (pageType == 2) {
                if (TextUtils.isEmpty(title)) {
                    title = AppContextHolder.getContext().getString(R.string.common_open_account_first);
                }
                if (TextUtils.isEmpty(Content)) {
                    Content = AppContextHolder.getContext().getString(R.string.account_open_account_for_more);
                }
                if (TextUtils.isEmpty(btnContent)) {
                    btnContent = AppContextHolder.getContext().getString(R.string.common_start_right_now);
                }
                if (ContextUtils.isAlive(context)) {
                    TouristGuideDialog touristGuideDialog = TouristGuideDialog.create(title, Content, btnContent, null);
                    touristGuideDialog.show(ContextUtils.getActivity(context));
                    // Only the open-account guide gets a close listener that dismisses the dialog.
                    touristGuideDialog.setOnCloseListener(() -> touristGuideDialog.closeDialog());
                }
            } else {
                WelcomeActivity.startWelcome(context);
            }

        }

        return true;
    }

    @Override
    public boolean isLoggedIn() {
        return AccountHelper.getInstance().isLoggedIn();
    }

    @Override
    public String getCurrentAccountJson() {
        // Returns the raw JSON object of the current account from the cached account-info
        // response, or an empty string when accounts are disabled, nothing is cached, there is no
        // status array or no entry matches.
        if (!longPortService.isAccountEnabled()) {
            return "";
        }
        String info = AccountPreferences.getInstance().getCreateAccountInfoCache();
        String channel = getAccountChannel();
        String aaid = getAaid();
        String accountStr = "";
        if (!TextUtils.isEmpty(info)) {
            HashMap<String, Object> infoMap = JsonUtils.toMap(info);
            if (null != infoMap && infoMap.containsKey("status")) {
                Object status = infoMap.get("status");
                // The status value can be a fastjson or a fastjson2 array depending on what
                // JsonUtils.toMap produced, so both branches do the same search.
                if (status instanceof JSONArray) {
                    JSONArray array = (JSONArray) status;
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject valueObj = array.getJSONObject(i);
                        if (valueObj != null) {
                            // The channel is compared ignoring case but the aaid exactly; getAaid
                            // returns an empty string when there is no current account, so only an
                            // entry whose aaid is also empty can then match.
                            if (channel.equalsIgnoreCase(valueObj.getString("account_channel")) && aaid.equals(valueObj.getString("aaid"))) {
                                return valueObj.toString();
                            }

                        }

                    }
                } else if (status instanceof com.alibaba.fastjson2.JSONArray) {
                    com.alibaba.fastjson2.JSONArray array = (com.alibaba.fastjson2.JSONArray) status;
                    for (int i = 0; i < array.size(); i++) {
                        com.alibaba.fastjson2.JSONObject valueObj = array.getJSONObject(i);
                        if (valueObj != null) {
                            if (channel.equalsIgnoreCase(valueObj.getString("account_channel")) && aaid.equals(valueObj.getString("aaid"))) {
                                return valueObj.toString();
                            }

                        }

                    }
                }
            }
        }
        return accountStr;
    }

    @Override
    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    @Override
    public String getSourcePage() {
        return sourcePage;
    }

    @Override
    public CapitalAccountItem getMainAccount() {
        // Looks the channel up in allAccounts, so it can return an account even when it is not the
        // current one.
        return getAccountByChannel(CommonConst.CHANNEL_MAIN);
    }

    @Override
    public boolean isLiteChannel() {
        return CommonConst.CHANNEL_LITE.equalsIgnoreCase(getAccountChannel());
    }

    @Override
    public boolean isGlobalChannel() {
        return CommonConst.CHANNEL_GLOBAL.equals(getAccountChannel());
    }

    @Override
    public boolean isMainChannel() {
        return CommonConst.CHANNEL_MAIN.equalsIgnoreCase(getAccountChannel());
    }



    @Override
    public boolean isSouthbound() {
        CapitalAccountItem item = getCurrentAccount();
        return item != null && item.isSouthbound();
    }

    @Override
    public boolean isNorthbound() {
        CapitalAccountItem item = getCurrentAccount();
        return item != null && item.isNorthbound();
    }

    @Override
    public boolean isProfessionalInvestor() {
        return AccountHelper.isProfessionalInvestor();
    }

    @Override
    public CapitalAccountItem getLiteAccount() {
        return getAccountByChannel(CommonConst.CHANNEL_LITE);
    }

    @Override
    public boolean isAccountOpening() {
        // Opening means a state from 0 to 4 that isAccountNotOpened does not rule out. For
        // example, a non-lite account with state 0 and open_rate 0.5 is opening, while the same
        // account with open_rate 0 counts as not opened and returns false here.
        if (currentAccount == null) {
            return false;
        }
        if (isAccountNotOpened()) {
            return false;
        }
        return currentAccount.getState() > -1 && currentAccount.getState() < 5;
    }

    @Override
    public boolean isAccountNotOpened() {
        if (currentAccount == null) {
            return false;
        }
        // Outside the lite channel an account only counts as not opened when its state is below 1
        // and its open_rate is exactly 0; in the lite channel the state alone decides.
        if (!isLiteChannel()) {
            return currentAccount.getState() < 1 && currentAccount.getOpen_rate() == 0f;
        } else {
            return currentAccount.getState() < 1;
        }
    }


    @Override
    public boolean hasAccountState() {
        // No current account gives false in this and the following state checks rather than an
        // error.
        if (currentAccount == null) {
            return false;
        }
        return currentAccount.getState() > 0;
    }

    @Override
    public boolean isAccountReviewing() {
        if (currentAccount == null) {
            return false;
        }
        // States 5 through 7 inclusive match here; state 8 is tested separately by isStateClosed.
        return currentAccount.getState() >= 5 && currentAccount.getState() <= 7;
    }

    @Override
    public boolean isDepositGuideShown() {
        CapitalAccountItem account = currentAccount;
        // && binds tighter than ||, so this reads: accounts enabled and (canDeposit or the account
        // has close_deposit_guide set), and the result also needs canTrade.
        boolean enableOpenAccount = longPortService.isAccountEnabled() && (canDeposit() || account != null && account.isClose_deposit_guide());
        return enableOpenAccount && canTrade();
    }

    @Override
    public boolean canTrade() {
        return longPortService.canTrade(currentAccount);
    }

    @Override
    public boolean isStateClosed() {
        if (currentAccount == null) {
            return false;
        }
        return currentAccount.getState() == 8;
    }

    @Override
    public boolean canDeposit() {
        return longPortService.canDeposit(currentAccount);
    }

    @Override
    public boolean isTradeNotifyOn() {
        return AccountHelper.isTradeNotifyOn();
    }

    @Override
    public boolean isMainOrg() {
        // Requires both the main channel and an org id of exactly "1", where getOrgId falls back
        // to the default org resource.
        return CommonConst.CHANNEL_MAIN.equalsIgnoreCase(getAccountChannel()) && "1".equals(getOrgId());
    }

    @Override
    public String getOrgEntity() {
        // Any exception, such as a null account when accounts are disabled or a missing org, gives
        // an empty string.
        try {
            return getCurrentAccount().getOrg().getEntity();
        } catch (Exception ex) {
            return "";
        }
    }

    @Override
    public CapitalAccountItem getCurrentAccount() {
        // Hides the account when the LongPort service disables accounts, even though the field may
        // still hold one.
        if (!longPortService.isAccountEnabled()) {
            return null;
        }
        return currentAccount;
    }

    @Deprecated
    @Override
    public CapitalAccountItem getAccountByChannel(String accountType) {
        // Returns the first account in allAccounts whose channel matches ignoring case, or null
        // for an empty list or channel.
        return findAccountByChannel(allAccounts, accountType);
    }


    @Override
    public String getListInteraction() {
        if (TextUtils.isEmpty(this.listInteraction)) {
            // Reloaded from preferences only while the cached value is empty.
            listInteraction = AccountPreferences.getInstance().getListInteraction();
        }
        return listInteraction;
    }


    @Override
    public void setHasBioAccount(boolean hasBioAccount) {
        // Keeps the cache and the stored preference in step, so hasBioAccount need not read
        // preferences again.
        cachedFlag = hasBioAccount;
        AccountPreferences.getInstance().setTouchIdEnabled(hasBioAccount);
    }

    @Override
    public boolean isConfigEnabled() {
        return AccountConfig.isConfigEnabled();
    }

    @Override
    public boolean hasBioAccount() {
        if (null == cachedFlag) {
            boolean isBio = AccountPreferences.getInstance().isTouchIdEnabled();
            cachedFlag = isBio;
        }
        return cachedFlag;
    }

    @Override
    public void openTotpSetting(Context context, LifecycleOwner lifecycleOwner) {
        // Requests the contact info with the request tied to the lifecycle owner; on success it
        // opens phone verification for the "totp" scene with the first phone whose contact_type is
        // "1", and does nothing if none matches.
        AccountApi.api.getContactInfo()
                .bindLifecycle(lifecycleOwner)
                .enqueue(new ReqCallback<ContactVerifyBean.ContactBean>() {
                    @Override
                    public void onReqSuccess(ContactVerifyBean.ContactBean contactBean) {

                        if (contactBean != null && contactBean.contact != null && !CollectionUtils2.isEmpty(contactBean.contact.phones)) {
                            for (ContactVerifyBean.PhoneBean phoneBean : contactBean.contact.phones) {
                                if ("1".equals(phoneBean.contact_type)) {
                                    int countryCode = NumberUtils.parseInt(phoneBean.country_code);
                                    RouteTable.instance.showVerifyMyPhoneMobile(
                                            "totp",
                                            countryCode,
                                            phoneBean.mobile,
                                            phoneBean.mobile_cipher)
                                            .build().navigation(context);

                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        // Failures only show the server message.
                        ToastUtils2.show(message);
                    }
                });
    }


    @Override
    public CapitalAccountItem getVirtualAccount() {
        // Returns the first virtual account in list order, whether or not it is opened or current.
        for (CapitalAccountItem item : getAllAccounts()) {
            if (item.isVirtualAccount()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public CapitalAccountItem getOptionsAccount() {
        for (CapitalAccountItem item : getAllAccounts()) {
            if (item.isOptionsAccount()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean isVirtualAccount() {
        if (getCurrentAccount() == null) {
            return false;
        }
        return getCurrentAccount().isVirtualAccount();
    }

    @Override
    public boolean checkVirtualAccountTrade(HashMap<String, TradableChannelInfo> tradableChannelInfoMap, String toCheckAccountChannel, FragmentManager fragmentManager, TokenCheckListener tokenCheckListener) {
        // Returns false only after showing a dialog; that needs the va_trade_authorization
        // feature, a VA target channel, a map entry for the current channel that is not
        // VA-restricted, a current account that is not virtual, and either an existing virtual
        // account or a configured account-opening URL.
        if (TenantConfigManager.getInstance().isFeatureEnabled("va_trade_authorization") && QuoteCenterUtils.isVaChannel(toCheckAccountChannel)) {
            AccountService service = RouteTable.instance.getAccountService().navigate().get();
            String channel = service.getCurrentAccount().getAccount_channel();
            // A missing map or a missing entry for the current channel lets the trade go ahead.
            if (tradableChannelInfoMap == null) {
                return true;
            }
            TradableChannelInfo tradableChannelInfo = tradableChannelInfoMap.get(channel);
            if (tradableChannelInfo == null) {
                return true;
            }
            // A null restriction flag counts as not restricted.
            boolean isRestrict = Boolean.TRUE.equals(tradableChannelInfo.is_va_restrict_region());
            if (!isRestrict && !service.isVirtualAccount()) {
                String virtualAccountUrl = TenantConfigManager.getInstance().getRawString("open_va_account_url");
                CapitalAccountItem virtualAccount = service.getVirtualAccount();
                if (virtualAccount != null) {
                    // With a virtual account available the user is offered a switch; without one
                    // but with a URL, the create dialog opens that URL in a web view.
                    SwitchAccountDialog dialog = SwitchAccountDialog.newInstance((dialog1) -> confirmVirtualAccountSwitch(virtualAccount, tokenCheckListener, dialog1));
                    dialog.show(fragmentManager);
                    return false;
                } else if (!TextUtils.isEmpty(virtualAccountUrl)) {
                    CreateVAAccountDialog dialog = CreateVAAccountDialog.newInstance((d) -> {
                        RouteTable.instance.showWebview(virtualAccountUrl).navigate();
                        d.dismissAllowingStateLoss();
                        return null;
                    });
                    dialog.show(fragmentManager);
                    return false;
                }

            }

        }
        return true;
    }

    /**
     * Switches to the virtual account with notification on, tells the listener the token check
     * passed and closes the dialog; returns null to satisfy the Kotlin Unit return type of the
     * dialog callback.
     */
    private Unit confirmVirtualAccountSwitch(CapitalAccountItem virtualAccount, TokenCheckListener tokenCheckListener, BaseDialog d) {

        switchAccount(virtualAccount.getAccount_channel(), virtualAccount.getAaid(), true);
        tokenCheckListener.onTokenChecked(true);
        d.dismissAllowingStateLoss();
        return null;
    }

    @Override
    public void requestLoginSecurity(String mobile, int countryCode, String email, String scene, String challenge, boolean sms, AccountService.ActionCallback cb) {
        CaptchaBody body = new CaptchaBody();
        // The captcha's geetest bean carries the base-encoded mobile and the challenge; the sms
        // flag picks "sms" or "voice" delivery.
        body.geetest = new CaptchaBody.GeeTestBean(1, EncodeUtils.encodeBase(mobile), challenge);
        AppApi.api.sendMobileCode(mobile, scene, sms ? "sms" : "voice", countryCode, body.toMap()).enqueue(new RequestCallback2<Object>() {
            @Override
            public void onReqSuccess(Object o) {
                cb.onSuccess();
            }

            @Override
            public void onReqFailed(int code, String message) {
                cb.onFail(code, message);
            }
        });
    }

    @Override
    public void submitAccountVerify(String orderId, int kind, String entity, String phone, String smsCode, boolean isInternational, AccountService.ActionCallback cb) {
        // A new verify helper is built per call, so the international flag applies only to this
        // submission.
        new AccountVerifyHelper(isInternational).submit(orderId, kind, entity, phone, smsCode, cb);
    }

    @Override
    public String getLastLoginEmail() {
        return AccountConfig.getLastLoginEmail();
    }

    @Override
    public boolean isFirstTrade() {
        return AccountPreferences.getInstance().isFirstTrade();
    }

    @Override
    public String getConfigCode() {
        return AccountConfig.getConfigCode();
    }

    @Override
    public int getLoginType() {
        return AccountConfig.getLoginType();
    }

    @Override
    public String getConfigId() {
        return AccountConfig.getConfigId();
    }

    @Override
    public String getConfigName() {
        return AccountConfig.getConfigName();
    }

    @Override
    public String getMaskedEmail() {
        return AccountHelper.getMaskedEmail();
    }

    @Override
    public String getOpenAccountChannelsText() {
        // Joins the open channels in list order with commas. For example, ["A", "B"] builds "A,B,"
        // and the trailing comma is then deleted, giving "A,B"; no open accounts give an empty
        // string.
        List<String> list = getOpenAccountChannels();
        if (CollectionUtils2.isEmpty(list)) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (String s : list) {
            stringBuilder.append(s).append(",");
        }
        if (stringBuilder.length() >= 1) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean isNewStockStyle() {
        return AccountHelper.isNewStockStyle();
    }




    @Override
    public void selectMarkedAccount() {
        // Switches to the first account flagged as selected without notifying listeners;
        // switchAccount ignores it if that account is already current.
        for (CapitalAccountItem item : allAccounts) {
            if (item.isSelected()) {
                switchAccount(item.getAccount_channel(), item.getAaid(), false);
                break;
            }
        }
    }

    @Override
    public void clearCurrentAccount() {
        // Only the field is cleared; SessionStore keeps the channel and aaid, so the next
        // refreshCurrentAccount reselects the same account and reports it as changed because the
        // old value is null.
        currentAccount = null;
    }

    @Override
    public AccountService.AccountChangeObservable getAccountObservable() {
        return accountHelper.getEventChannel();
    }

    @Override
    public void switchAccount(String channel, String aaid, boolean showDialog) {
        // Returns without change for an empty channel, for the account already current (channel
        // and aaid compared ignoring case) or when findAccount finds nothing.
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        if (currentAccount != null && currentAccount.getAaid().equalsIgnoreCase(aaid) && channel.equalsIgnoreCase(currentAccount.getAccount_channel())) {
            return;
        }
        CapitalAccountItem account = findAccount(channel, aaid);
        if (account == null) {
            return;
        }
        // The found account's own channel and aaid are stored, not the arguments, because
        // findAccount may fall back to a channel-only match; refreshCurrentAccount then reads
        // these values back, with showDialog deciding whether listeners are notified.
        SessionStore.setAccountChannel(account.getAccount_channel());
        SessionStore.setAaid(account.getAaid());
        refreshCurrentAccount(false, showDialog);
        refreshUnreadMessage();

    }

    @Override
    public CapitalAccountItem findAccount(String channel, String aaid) {
        // Two passes: first an exact channel and aaid match, then the first account with the
        // channel alone.
        if (TextUtils.isEmpty(channel)) {
            return null;
        }
        if (CollectionUtils2.isEmpty(allAccounts)) {
            return null;
        }
        for (CapitalAccountItem item : allAccounts) {
            if (item != null
                    && item.getAaid().equalsIgnoreCase(aaid)
                    && item.getAccount_channel().equalsIgnoreCase(channel)) {
                return item;
            }
        }

        // Channel-only fallback; for example, with accounts (X, "11") and (X, "22"),
        // findAccount("X", "33") returns (X, "11").
        for (CapitalAccountItem item : allAccounts) {
            if (item != null && item.getAccount_channel().equalsIgnoreCase(channel)) {
                return item;
            }
        }

        return null;
    }

    private CapitalAccountItem getFirstAccount() {
        if (!CollectionUtils2.isEmpty(allAccounts)) {
            return allAccounts.get(0);
        }
        return null;
    }

    @Override
    public CapitalAccountItem getLiteChannelAccount() {
        if (CollectionUtils2.isEmpty(allAccounts)) {
            return null;
        }
        for (CapitalAccountItem item : allAccounts) {
            if (CommonConst.CHANNEL_LITE.equalsIgnoreCase(item.getAccount_channel())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean hasMultipleOpenAccounts() {
        // Same test as hasSeveralOpenAccounts: more than one opened account.
        return openAccounts.size() > 1;
    }

    @Override
    public String getAccountType() {
        CapitalAccountItem item = getCurrentAccount();
        if (item == null) {
            return "";
        }
        return item.getAccount_type();
    }

    @Override
    public List<CapitalAccountItem> getUnopenedAccounts() {
        // Returns the live internal list, which applyAccountInfo clears and refills in place.
        return unopenedAccounts;
    }

    @Override
    public List<CapitalAccountItem> getAllAccounts() {
        return allAccounts;
    }

    @Override
    public List<ExternalAccountItem> getExternalAccounts() {
        return externalAccounts;
    }

    @Nullable
    @Override
    public ExternalAccountItem getExternalAccount(String orgId) {
        // Matches the org's external_id exactly, case included; an empty id or empty list gives
        // null.
        if (TextUtils.isEmpty(orgId) || CollectionUtils2.isEmpty(externalAccounts)) {
            return null;
        }
        for (ExternalAccountItem item :
                externalAccounts) {
            if (orgId.equals(item.org.external_id)) return item;
        }

        return null;
    }

    @Nullable
    @Override
    public ExternalAccountItem getCurrentExternalAccount() {
        // The selected external account is whichever one SessionStore's external id names.
        return getExternalAccount(SessionStore.getExternalId());
    }


    @Override
    public boolean hasSeveralOpenAccounts() {
        return openAccounts.size() > 1;
    }

    @Override
    public boolean hasMultipleAccounts() {
        return allAccounts != null && allAccounts.size() > 1;
    }

    @Override
    public void setStockStyle(String value) {
        // Updates the in-memory value, stores it as a synced setting under stock_style and then
        // triggers the settings sync, in that order.
        AccountHelper.setStockStyle(value);
        AccountSettings.save("stock_style", value);
        AccountHelper.syncSettings();
    }

    @Override
    public String getStockStyle() {
        return AccountPreferences.getInstance().getStockStyle();
    }

    @Override
    public void saveSetting(String key, String value) {
        AccountSettings.save(key, value);
    }

    @Override
    @NonNull
    public String getAaid() {
        // Reads the field directly, so it can return an aaid even when getCurrentAccount would
        // hide the account.
        if (currentAccount == null) {
            return "";
        }
        return currentAccount.getAaid();
    }

    @Override
    public String getNickname() {
        return AccountHelper.getNickname();
    }

    @Override
    public String getMobile() {
        return AccountHelper.getMobile();
    }

    @Override
    public String getCountryCode() {

        return AccountHelper.getCountryCode();
    }

    @Override
    public String getOrgId() {
        // Starts from the default org resource and uses the current account's org id only when
        // both the account and its org exist.
        String orgId = getDefaultOrg();
        CapitalAccountItem item = getCurrentAccount();
        if (item != null) {
            CapitalAccountItem.Org org = item.getOrg();
            if (org != null) {
                orgId = org.getOrg_id();
            }
        }
        return orgId;
    }

    @Override
    public String getLoginId() {
        return AccountHelper.getLoginId();
    }

    @Override
    public String getPhone() {
        return AccountHelper.getInstance().getPhone();
    }

    @Override
    public int getTradeExpireMinutes() {
        return AccountHelper.getTradeExpireMinutes();
    }

    @Override
    public int getFlatColor() {
        // Flat (unchanged) colour: index 3 at night, index 2 by day.
        if (isNightMode()) {
            return colorValues[3];
        }
        return colorValues[2];
    }

    @Override
    public int getFlatColorRes() {
        if (isNightMode()) {
            return colorResIds[3];
        }
        return colorResIds[2];
    }

    @Override
    public int getDownColor() {
        // When green means up (isRedUp false), down uses index 0 and up index 1; in red-up mode
        // the two are swapped.
        if (!isRedUp()) {
            return colorValues[0];
        } else {
            return colorValues[1];
        }
    }

    @Override
    public int getUpColor() {
        if (!isRedUp()) {
            return colorValues[1];
        } else {
            return colorValues[0];
        }
    }

    @Override
    public int getChangeColor(double growth) {

        // Picks by sign only: above zero gives up, exactly zero gives flat and anything else gives
        // down; -0.0 equals 0.0 in Java, so it also gets the flat colour.
        if (growth > 0.0) {
            return getUpColor();
        } else if (growth == 0.0) {
            return getFlatColor();
        } else {
            return getDownColor();
        }
    }

    @Override
    public int getFlatColorRes(boolean isStock) {
        // The isStock flag does not change the result.
        return getFlatColorRes();
    }

    @Override
    public int getChangeColor(String growth) {

        // Parses the text first and then applies the sign rule; for example, "1.5" gives the up
        // colour and "-0.2" the down colour.
        return getChangeColor(NumberUtils.parseDouble(growth));
    }

    @Override
    public int getChangeColor(String growth, boolean isSelf) {

        return getChangeColor(NumberUtils.parseDouble(growth), isSelf);
    }

    @Override
    public int getDownColorRes() {
        if (!isRedUp()) {
            return colorResIds[0];
        } else {
            return colorResIds[1];
        }
    }

    @Override
    public int getUpColorRes() {
        if (!isRedUp()) {
            return colorResIds[1];
        } else {
            return colorResIds[0];
        }
    }

    @Override
    public int getUpColorRes(boolean isSelf) {
        // For isSelf the up colour uses the vahk pair, index 6 in red-up mode and index 7
        // otherwise, keeping the same red-up swap as the plain colours.
        if (!isSelf) {
            return getUpColorRes();
        } else {
            if (!isRedUp()) {
                return colorResIds[7];
            } else {
                return colorResIds[6];
            }
        }
    }

    @Override
    public int getUpColor(boolean isSelf) {
        if (!isSelf) {
            return getUpColor();
        } else {
            if (!isRedUp()) {
                return colorValues[7];
            } else {
                return colorValues[6];
            }
        }
    }

    @Override
    public int getDownColorRes(boolean isSelf) {
        // For isSelf the down colour is the other entry of the vahk pair: index 6 when green means
        // up, index 7 in red-up mode.
        if (!isSelf) {
            return getDownColorRes();
        } else {
            if (!isRedUp()) {
                return colorResIds[6];
            } else {
                return colorResIds[7];
            }
        }
    }

    @Override
    public int getChangeColor(double growth, boolean isSelf) {

        if (growth > 0.0) {
            return getUpColor(isSelf);
        } else if (growth == 0.0) {
            return getFlatColor(isSelf);
        } else {
            return getDownColor(isSelf);
        }
    }

    @Override
    public int getFlatColor(boolean isSelf) {

        // The isSelf flag does not change the flat colour.
        return getFlatColor();
    }

    @Override
    public int getVolumeColor() {
        // Volume colour: index 5 at night, index 4 by day.
        if (isNightMode()) {
            return colorValues[5];
        } else {
            return colorValues[4];
        }
    }

    @Override
    public int getDownColor(boolean isSelf) {
        if (!isSelf) {
            return getDownColor();
        } else {
            if (!isRedUp()) {
                return colorValues[6];
            } else {
                return colorValues[7];
            }
        }
    }

    @Override
    public boolean isPushEnabled() {
        return AccountPreferences.getInstance().isPushEnabled();
    }

    @Override
    public void saveBooleanSetting(String key, boolean value) {
        AccountSettings.saveBoolean(key, value);
    }

    @Override
    public void reloadColors() {
        // Forces both colour arrays to be rebuilt even if they are already loaded, so resolved
        // colours follow the current resources.
        loadColorResources(true);
    }

    @Override
    public String getLastLoginPhone() {
        return AccountConfig.getLastLoginPhone();
    }

    @Override
    public boolean isRedUp() {
        // Red-up is simply the inverse of the user's green-up setting.
        return !AccountHelper.getInstance().isGreenUp();
    }

    @Override
    public void setQuoteTabOrder(int state) {
        // Stored as the decimal text of the state.
        AccountSettings.save("quote_tab_order", "" + state);
    }

    @Override
    public String getUsStockShowModel() {
        // Defaults to "0" and is written both to prefixed preferences and to the synced settings.
        return PreferenceKeys.getStringWithPrefix("us_stock_show_model", "0");
    }

    @Override
    public void setUsStockShowModel(String model) {
        PreferenceKeys.putPrefixedString("us_stock_show_model", model);
        AccountSettings.save("us_stock_show_model", model);
    }

    @Override
    public void setCopyrightShown(boolean copyRight) {
        AccountHelper.setCopyrightShown(copyRight);
    }

    @Override
    public void setVirtualMode(boolean isVirtual) {
        AccountHelper.setVirtualMode(isVirtual);
    }

    @Override
    public void setWatchlistMarketOrder(List<String> markets) {
        String value = AccountHelper.toMarketOrderValue(markets);
        AccountSettings.save("wch_market_order", value);
    }

    @Override
    public List<String> getOpenAccountChannels() {
        // Channels come back in openAccounts order and may repeat if two accounts share a channel.
        List<String> channels = new ArrayList<>();
        for (CapitalAccountItem account : openAccounts) {
            channels.add(account.getAccount_channel());
        }
        return channels;
    }

    @Override
    public List<String> getAllAccountChannels() {
        List<String> channels = new ArrayList<>();
        for (CapitalAccountItem account : allAccounts) {
            channels.add(account.getAccount_channel());
        }
        return channels;
    }

    @Override
    public List<String> getMarketOrder() {
        List<String> markets = AccountHelper.getMarketOrder();
        // A missing or empty stored order falls back to the sorted market list.
        if (markets == null || markets.size() == 0) {
            markets = MarketSortUtils.Companion.getSortedMarketsWithUs();
        }
        return markets;
    }

    @Override
    public boolean isMarketOrderOn() {
        return AccountHelper.isMarketOrderOn();
    }

    @Override
    public int getOrderQuantityMode() {
        return AccountHelper.getOrderQuantityMode();
    }

    @Override
    public boolean isLoginPasswordRequired() {
        // A non-null value from the LongPort service overrides the locally stored flag.
        Boolean required = longPortService.getLoginPasswordRequired();
        if (required != null) {
            return required;
        }
        return AccountHelper.isLoginPasswordRequired();
    }

    @Override
    public void setUserCode(String userCode) {
        // Updates the cache used by getUserCode and the stored preference together.
        this.userCode = userCode;
        AccountPreferences.getInstance().setUserCode(userCode);
    }

    @Override
    public void setDelegatedOrdersPanelExpanded(boolean isExpand) {
        AccountPreferences.getInstance().setDelegatedOrdersPanel(isExpand);
        // The synced setting stores "YES" or "NO" rather than a boolean.
        AccountSettings.save("delegated_orders_panel", isExpand ? "YES" : "NO");
    }

    @Override
    public boolean isOrderBookVisible() {
        return AccountHelper.isOrderBookVisible();
    }

    @Override
    public void setOptionsTabLayout(String value) {
        AccountHelper.setOptionsTabLayout(value);
        AccountSettings.save("options_tab_layout", value);
    }

    @Override
    public void setOptionsTabSort(String value) {
        AccountHelper.setOptionsTabSort(value);
        AccountSettings.save("options_tab_sort", value);
    }

    @Override
    public void setHeaderData(String value) {
        AccountHelper.setHeaderData(value);
        AccountSettings.save("header_data", value);
    }

    @Override
    public void setExrightMark(String value) {
        AccountHelper.setExrightMark(value);
        AccountSettings.save("exright_m", value);
    }

    @Override
    public void setLiveMark(String value) {
        AccountHelper.setLiveMark(value);
        AccountSettings.save("live_m", value);
    }

    @Override
    public void setSymbolDelistMark(String value) {
        AccountHelper.setSymbolDelistMark(value);
        AccountSettings.save("symbol_delist_m", value);
    }

    @Override
    public void setEarningsMark(String value) {
        AccountHelper.setEarningsMark(value);
        AccountSettings.save("earnings_m", value);
    }

    @Override
    public void setSymbolChangeMark(String value) {
        AccountHelper.setSymbolChangeMark(value);
        AccountSettings.save("symbol_change_m", value);
    }

    @Override
    public void setListInteraction(String value) {
        // Updating the cached field too means getListInteraction returns the new value without
        // reading preferences.
        listInteraction = value;
        AccountHelper.setListInteraction(value);
        AccountSettings.save("list_interaction", value);
    }

    @Override
    public boolean isOrderLimitTipOn() {
        return AccountHelper.isOrderLimitTipOn();
    }

    @Override
    public void setTradeLimitNotice(boolean isOn) {
        AccountHelper.setTradeLimitNotice(isOn);
        AccountSettings.saveBoolean("trade_limit_notice", isOn);
    }

    @Override
    public void saveRemoteSettings(org.json.JSONObject object) {
        AccountHelper.saveRemoteSettings(object);
    }

    @Override
    public void setCommissionCardShown(boolean isOn) {
        AccountHelper.setCommissionCardShown(isOn);
        AccountSettings.saveBoolean("commission_card", isOn);
    }

    @Override
    public void setWatchlistMarketOrderOn(boolean isOn) {
        AccountHelper.setWatchlistMarketOrderOn(isOn ? "YES" : "NO");
        AccountSettings.save("wch_market_order_on", isOn ? "YES" : "NO");
    }

    @Override
    public void reloginAndFinish(Activity activity) {
        // In every branch the new login screen is opened first and the activity is finished one
        // second later.
        Runnable action = () -> activity.finish();
        // Order of choice: password verification when the vendor enables it and the login is not
        // yet verified, then biometric login when enabled and the last member used biometrics,
        // otherwise the welcome screen.
        if (VendorUtils.INSTANCE.isLoginVerifyEnabled() && !LocalStore.isLoginVerified()) {
            RouteTable.instance.verifyLoginPassword().navigate();
            ThreadUtils.postDelayed(action,
                    1000L);
        } else if (LoginUtils.isBiometricLoginEnabled(activity)) {
            LastMember member = getLastMember();
            if (member != null && member.isBiometric()) {
                RouteTable.instance.showBiometricLogin().navigate();
                ThreadUtils.postDelayed(action,
                        1000L);
                return;
            }
            RouteTable.instance.showWelcome().navigate();
            ThreadUtils.postDelayed(action,
                    1000L);

        } else {
            RouteTable.instance.showWelcome().navigate();
            ThreadUtils.postDelayed(action,
                    1000L);
        }
    }

    @Override
    public String getRegisterSource() {
        return AccountHelper.getRegisterSource();
    }

    @Override
    public boolean isPositionMarkerOn() {
        return AccountHelper.isPositionMarkerOn();
    }

    @Override
    public boolean isPositionSortEnabled() {
        return AccountHelper.isPositionSortEnabled();
    }

    @Override
    public java.util.List<java.lang.String> getMarketTabs() {
        return AccountHelper.getMarketTabs();
    }

    @Override
    public int getMarketTabIndex() {
        return AccountHelper.getMarketTabIndex();
    }

    @Override
    public void saveMarketTabIndex(int index) {
        AccountHelper.saveMarketTabIndex(index);
    }

    @Override
    public boolean isBiometricOpened() {
        return LoginUtils.isBiometricOpened();
    }

    @Override
    public String getAreaCode() {
        String zone = AccountHelper.getAreaCode();
        // Null values from the helper become empty strings here and in the next two getters.
        if (zone == null) {
            zone = "";
        }
        return zone;
    }

    @Override
    public String getZone() {
        String zone = AccountHelper.getInstance().getZone();
        if (zone == null) {
            zone = "";
        }
        return zone;
    }

    @Override
    public String getMemberId() {
        String memberId = AccountHelper.getInstance().getMemberId();
        if (memberId == null) {
            memberId = "";
        }
        return memberId;
    }

    @Override
    public List<String> getSupportedAreas(String objectName) {
        return SupportedAreaManager.getInstance().getSupportedAreas(objectName);
    }

    @Override
    public String getAreaName(String marketType) {
        return SupportedAreaManager.getInstance().getAreaName(marketType);
    }

    @Override
    public boolean canSellPosition(String stockCode) {
        // Sell check: the position_available flag must be on; a stock outside the supported areas
        // may be sold, otherwise the area needs the "sell" permission.
        if (!FeatureToggles.Flags.isOn("position_available")) {
            return false;
        }
        if (!SupportedAreaManager.getInstance().isSupported(stockCode)) {
            return true;
        }
        return SupportedAreaManager.getInstance().hasPermission("sell");
    }

    @Override
    public boolean canShort(String stockCode) {
        // Short check: unlike selling, a stock outside the supported areas cannot be shorted, and
        // inside them the "empty" permission decides.
        if (!FeatureToggles.Flags.isOn("shortable")) {
            return false;
        }
        if (!SupportedAreaManager.getInstance().isSupported(stockCode)) {
            return false;
        }
        return SupportedAreaManager.getInstance().hasPermission("empty");
    }

    @Override
    public boolean canBuyOnCash(String stockCode) {
        // && binds tighter than ||: either the vendor allows cash trading and the current account
        // is a cash account, or the buy_on_cash flag is on; then unsupported stocks pass and
        // supported ones need the "cash" permission.
        if (VendorUtils.INSTANCE.isCashTradeEnabled() && isCashAccount() || FeatureToggles.Flags.isOn("buy_on_cash")) {
            if (!SupportedAreaManager.getInstance().isSupported(stockCode)) {
                return true;
            }
            return SupportedAreaManager.getInstance().hasPermission("cash");
        }
        return false;
    }

    @Override
    public boolean canUseQuantityAmount(String stockCode) {
        // Quantity and amount shortcuts need the flag, a supported stock and the "num_and_amount"
        // permission.
        if (!FeatureToggles.Flags.isOn("most_used_qty_amount")) {
            return false;
        }
        if (!SupportedAreaManager.getInstance().isSupported(stockCode)) {
            return false;
        }
        return SupportedAreaManager.getInstance().hasPermission("num_and_amount");
    }

    @Override
    public boolean canBuyOnMargin(String stockCode) {
        // Margin buying needs the flag; unsupported stocks pass and supported ones need the "max"
        // permission.
        if (!FeatureToggles.Flags.isOn("buy_on_margin")) {
            return false;
        }
        if (!SupportedAreaManager.getInstance().isSupported(stockCode)) {
            return true;
        }
        return SupportedAreaManager.getInstance().hasPermission("max");
    }

    @Override
    public boolean isCashAccount() {
        CapitalAccountItem item = getCurrentAccount();
        if (item == null) {
            return false;
        }
        return item.isCashAccount();
    }

    @Override
    public void setCurrency(String currency) {
        AccountHelper.setCurrency(currency);
    }

    @Override
    public String getDefaultChannel() {
        return getDefaultAccountChannel();
    }

    @Override
    public String getLastLoginAccount() {
        return AccountConfig.getLastLoginAccount();
    }

    @Override
    public boolean isRiskTipOn() {
        return AccountHelper.isRiskTipOn();
    }

    @Override
    public void markSymbol(Long symbolId, boolean isMd) {
        // The isMd flag chooses which of two helper markers records the symbol.
        if (isMd) {
            AccountHelper.markSymbolMd(symbolId);
        } else {
            AccountHelper.markSymbol(symbolId);
        }
    }

    @Override
    public List<String> getAreaSymbols(String marketType) {
        return SupportedAreaManager.getInstance().getAreaSymbols(marketType);
    }

    @Override
    public void setWatchlistModuleOrder(String account, List<String> displayModules) {
        AccountSettings.save("wch_module_order", AccountHelper.toModuleOrderValue(account, displayModules));
    }

    @Override
    public boolean isPortfolioEnabled() {
        return AccountHelper.isPortfolioEnabled();
    }

    @Override
    public boolean isPrivacyEnabled() {
        return PrivacyAgreementManager.INSTANCE.isPrivacyEnabled();
    }

    @Override
    public boolean isPrivacyAgreed() {
        return PrivacyAgreementManager.INSTANCE.isAgreed();
    }

    @Override
    public boolean isAssetsHidden() {
        return AccountHelper.isAssetsHidden();
    }

    @Override
    public boolean isIdentityUnverified() {
        return AccountHelper.isIdentityUnverified();
    }

    @Override
    public boolean isAutoLogin() {
        return AccountHelper.isAutoLogin();
    }

    @Override
    public void getAccountItem(final AccountService.AccountItemCallback cb) {
        CapitalAccountItem item = currentAccount;
        // The cached account is returned only after a first server load and only when there is a
        // callback to receive it; otherwise a fetch runs, which with a null callback may be
        // skipped by the throttle.
        if (item != null && cb != null && accountLoaded) {
            cb.onSuccess(item);
        } else {
            refreshAccount(cb);
        }
    }

    @Override
    public void refreshAccountFromToken(final AccountService.AccountItemCallback cb) {
        // fromCache true makes the fetch choose the account by token channel after loading.
        fetchAccountStatus(true, cb);
    }

    @Override
    public void refreshAccount(AccountService.AccountItemCallback cb) {
        fetchAccountStatus(false, cb);
    }

    @Override
    public void checkAccountStatus(ReqCallback<String> cb) {
        // The wrapper callback is never null, so this fetch always bypasses the throttle, and
        // cb.onReqFinish runs on both success and failure.
        fetchAccountStatus(false, new AccountService.AccountItemCallback() {
            @Override
            public void onSuccess(CapitalAccountItem account) {
                cb.onReqFinish();
            }

            @Override
            public void onFail() {
                cb.onReqFinish();
            }
        });
    }


    private void fetchAccountStatus(boolean fromCache, AccountService.AccountItemCallback cb) {
        // With accounts disabled the callback fails at once and no request is sent.
        if (!longPortService.isAccountEnabled()) {
            if (cb != null) {
                cb.onFail();
            }
            return;
        }

        // The request is sent when nothing has loaded yet, when the interval checker allows
        // another request, or when a callback is waiting; otherwise the call does nothing.
        if (!accountLoaded || requestChecker.isValidClick() || cb != null) {
            longPortService.fetchAccountStatus().
                    enqueue(new RequestCallback2<String>() {
                        @Override
                        public void onReqSuccess(String s) {

                            // A null body fails without touching the cached JSON or the lists.
                            if (s == null) {
                                if (cb != null) {
                                    cb.onFail();
                                }
                                return;
                            }

                            // The raw JSON is cached only after it parses, so a parse failure
                            // leaves the previous cache for getCurrentAccountJson and
                            // restoreCachedAccount.
                            CreateAccountInfoBean createAccountInfoBean = JsonUtils.fromJson(s, CreateAccountInfoBean.class);
                            if (createAccountInfoBean != null) {
                                AccountPreferences.getInstance().setCreateAccountInfoCache(s);
                                applyAccountInfo(createAccountInfoBean, true);
                            } else {
                                if (cb != null){
                                    cb.onFail();
                                }
                                return;
                            }

                            if (fromCache && !CollectionUtils2.isEmpty(allAccounts)) {
                                // Pick the account matching the token channel, otherwise the first one
                                CapitalAccountItem selected = allAccounts.get(0);
                                // The token channel is compared with each account's number
                                // (getNo), not its channel; for example, with a token channel of
                                // "N2" and accounts numbered "N1" and "N2", the second is chosen.
                                String token_channel = AccountConfig.getTokenChannel();
                                if (!TextUtils.isEmpty(token_channel)) {
                                    for (CapitalAccountItem item : allAccounts) {
                                        if (token_channel.equals(item.getNo())) {
                                            selected = item;
                                            break;
                                        }
                                    }
                                }
                                SessionStore.setAccountChannel(selected.getAccount_channel());
                                // An empty or "0" aaid is not stored, so SessionStore keeps its
                                // previous aaid for the later lookup.
                                if (!TextUtils.isEmpty(selected.getAaid()) && !"0".equals(selected.getAaid())) {
                                    SessionStore.setAaid(selected.getAaid());
                                }
                            }
                            // 重新初始化交易帐户信息
                            refreshCurrentAccount(fromCache, true);
                            // refreshCurrentAccount replaces currentAccount only when the list has
                            // an account, so this is null only if no account was ever set; with an
                            // empty list the previously held account is kept.
                            if (currentAccount == null) {
                                if (cb != null) {
                                    cb.onFail();
                                }
                            } else if (cb != null) {
                                cb.onSuccess(currentAccount);
                            }

                            // Marked loaded only after the callbacks have run, and the WebSocket
                            // binding follows, so pushed updates start after the first full load.
                            accountLoaded = true;
                            //绑定WS
                            bindWebSocket();

                        }

                        @Override
                        public void onReqFailed(int code, String err) {
                            // A request failure changes no state; it only reports failure when a
                            // callback is waiting.
                            if (cb != null) {
                                cb.onFail();
                            }
                        }
                    });
        }
    }

    @Override
    public String getUserCode() {
        // The preference is read only while the cached code is empty.
        if(TextUtils.isEmpty(userCode)) {
            userCode = AccountPreferences.getInstance().getUserCode();
            return userCode;
        }
        return userCode;
    }



    @Override
    public void logout() {
        AccountHelper.getInstance().logout();
        MarketEventDispatcher.INSTANCE.notifyLogout();
    }

    @Override
    public void updateRefreshToken(String token) {
        // The refresh token is stored only when isSameMember accepts it.
        if (isSameMember(token)) {
            SessionStore.setRefreshToken(token);
        }
    }


    @Override
    public void addAccountSwitchListener(AccountSwitchListener listener) {
        // The set ignores duplicates anyway; the contains check just skips the add.
        if (listener != null && !accountListeners.contains(listener)) {
            accountListeners.add(listener);
        }
    }


    @Override
    public void updateToken(final String token) {
        // Same member check as updateRefreshToken before the access token is replaced.
        if (isSameMember(token)) {
            SessionStore.setToken(token);
        }
    }

    @Override
    public String getSessionId() {
        return SessionStore.getSessionId();
    }

    @Override
    public void clearSession() {
        SessionStore.clearSession();
    }

    @Override
    public String getRefreshToken() {
        return SessionStore.getRefreshToken();
    }

    @Override
    public boolean isVerified() {
        return longPortService.isVerified(currentAccount);
    }

    @Override
    public boolean isVerificationPending() {
        // Pending means logged in but without a bound phone.
        return isLoggedIn() && !AccountHelper.getInstance().hasPhone();
    }

    @Override
    public boolean requestVerificationIfNeeded(Activity activity, int requestCode) {
        // Returns true only when it has opened the bind-phone screen for a result.
        if (!isVerificationPending()) {
            return false;
        }
        RouteTable.instance.showBindPhone(requestCode).navigationForResult(activity, requestCode);
        return true;
    }

    @Override
    public boolean needSignCommunityAgreement() {
        return !PrivacyAgreementManager.INSTANCE.isAgreed();
    }

    @Override
    public BaseJsApi createAccountJsApi(LBWebView lbWeb, Activity activity) {

        return new AccountJsApi(lbWeb, activity);
    }

    @Override
    public BaseJsApi createTradelinkJsApi(LBWebView webView, Activity activity) {
        TradelinkService tradelinkService = RouteTable.instance.getTradelinkService().navigate().get();
        // Returns null when the tradelink service is missing or the tradelink_enabled resource is
        // false.
        if (tradelinkService == null) {
            return null;
        }
        boolean enabled = activity.getResources().getBoolean(R.bool.tradelink_enabled);
        if (enabled) {
            return new TradelinkWebApi(webView, activity);
        }
        return null;
    }

    @Override
    public void onTokenInvalid(int pageIndex) {
        // Guests lose their trade token even if the login screen is already showing.
        if (isGuest()) {
            SessionStore.setTradeToken("");
        }
        // While the login screen is up nothing else happens, so repeated invalid-token calls do
        // not log out or navigate again.
        if (LoginUtils.isLoginShowing) {
            return;
        }
        AccountHelper.getInstance().logout();
        runWhenForeground(pageIndex);
    }


    private void runWhenForeground(int pageIndex) {
        // Runs the login guard now if the app is in the foreground; otherwise it waits for the
        // next foreground event.
        if (AppLifecycleWatcher.appInForeground) {
            scheduleLoginGuard(pageIndex);
        } else {
            Object tag = this;
            AppLifecycleWatcher.putForegroundCallback(tag, new AppLifecycleWatcher.ForegroundCallback() {
                @Override
                public void onForeground() {
                    // Removes itself first so it runs for one foreground event only.
                    AppLifecycleWatcher.removeForegroundCallback(tag);
                    scheduleLoginGuard(pageIndex);
                }

                @Override
                public void onBackground() {

                }
            });
        }
    }

    private void scheduleLoginGuard(int pageIndex) {
        // Dismisses any geetest verification and navigates 1.5 seconds later.
        GeetestHelper.dismissVerify();
        Runnable doRun = () -> {
            navigateToLogin(pageIndex);
        };
        ThreadUtils.postDelayed(doRun, 1500L);
    }


    private void navigateToLogin(int pageIndex) {
        Activity activity = AppContextHolder.getTopActivity();
        // If the top activity is already a verify, biometric, phone-login or welcome screen, it
        // goes straight to login; otherwise it stores the login step in PendingLogin.action and
        // opens the biometric screen when the last member used biometrics, or the welcome screen.
        if (GeetestHelper.isVerifyActivity(activity) || activity instanceof BiometricLoginActivity
                || activity instanceof PhoneLoginActivity
                || activity instanceof WelcomeActivity) {
            LoginNavigator.toLogin(pageIndex);
        } else {
            PendingLogin.action = () -> {
                LoginNavigator.toLogin(pageIndex);
            };
            LastMember memberInfo = getLastMember();
            if (LoginUtils.isBiometricLoginEnabled(AppContextHolder.getContext())
                    && memberInfo != null && memberInfo.isBiometric()) {
                RouteTable.instance.showBiometricLogin().navigate();
            } else {
                RouteTable.instance.showWelcome().navigate();
            }
        }
    }


    @Override
    public boolean isExpertMode() {
        return AccountHelper.isExpertMode();
    }

    @Override
    public boolean isCompactMode() {
        return AccountHelper.isCompactMode();
    }

    @Override
    public String getWatchListStyle() {
        // Maps the compact flag to "compact" or "regular"; setWatchListStyle treats any value
        // other than "compact" as regular.
        return AccountHelper.isCompactMode() ? "compact" : "regular";
    }

    @Override
    public void setWatchListStyle(String style) {
        AccountHelper.setWatchlistCompact("compact".equals(style));
    }

    @Override
    public String getStockCodeStyle() {
        return AccountHelper.getStockCodeStyle();
    }

    @Override
    public void setStockCodeStyle(String style) {
        AccountHelper.setStockCodeStyle(style);
    }

    @Override
    public boolean isHoldingSwitchOn() {
        return AccountHelper.isHoldingSwitchOn();
    }

    @Override
    public void setHoldingSwitchOn(boolean on) {
        AccountHelper.setHoldingSwitchOn(on);
    }

    @Override
    public boolean isPushSwitchOn() {
        return AccountHelper.isPushSwitchOn();
    }

    @Override
    public void setPushSwitchOn(boolean on) {
        AccountHelper.setPushSwitchOn(on);
    }

    @Override
    public boolean isStockHoldingPushOpen() {
        return AccountHelper.isStockHoldingPushOpen();
    }

    @Override
    public boolean isStockIconSettingVisited() {
        return AccountHelper.isStockIconSettingVisited();
    }

    @Override
    public java.util.List<String> getCommonlyUsedAmounts(String market) {
        return SupportedAreaManager.getInstance().getTradeOrderMostUsedAmountTextList(market);
    }

    @Override
    public java.util.List<String> getCommonlyUsedNums(String market) {
        return SupportedAreaManager.getInstance().getTradeOrderMostUsedNumTextList(market);
    }

    @Override
    public boolean isDelistMarkOn() {
        return AccountHelper.isDelistMarkOn();
    }

    @Override
    public boolean isQuickLoginOn() {
        return AccountHelper.isQuickLoginOn();
    }

    @Override
    public String refreshTokenSync() {
        // Sends the refresh request with execute2 and reads its result in the same call; without a
        // stored refresh token it returns an empty string at once.
        String token = SessionStore.getRefreshToken();
        if (TextUtils.isEmpty(token))
            return "";

        FResponse<ReRefreshToken> reRefreshTokenFResponse = AccountApi.api.refreshToken(token).execute2();
        int code = reRefreshTokenFResponse.getStatusCode();
        // A 401 treats the session as invalid and passes the response result code on as the page
        // index.
        if (code == 401) {
            onTokenInvalid(reRefreshTokenFResponse.getResult().code);
            return "";
        }
        ReRefreshToken reToken = reRefreshTokenFResponse.getBody();
        if (reToken == null)
            return "";

        AppToken appToken = reToken.getCredentials();
        if (appToken == null)
            return "";
        // On success both tokens, the expiry in seconds (cast to int) and the refresh time in
        // milliseconds are stored before the new token is returned.
        SessionStore.setToken(appToken.getToken());
        SessionStore.setRefreshToken(appToken.getRefresh_token());
        AccountPreferences.getInstance().setTokenExpires((int) appToken.getExpired_at());
        AccountHelper.lastRefreshTime = System.currentTimeMillis();
        return appToken.getToken();
    }

    /**
     * Refreshes the token pair (and waits for it) when its expiry (expired_at, seconds) has passed,
     * or when the pair was put in place without a refresh time (after an account switch).
     */
    @Override
    public void checkToken() {
        if (!isLoggedIn()) {
            return;
        }
        int expires = AccountPreferences.getInstance().getTokenExpires();
        // For example, with an expiry of 1000 seconds and a clock of 1000500 milliseconds, 1000 >=
        // 1000 triggers a refresh; an expiry of zero or less only triggers one when
        // lastRefreshTime is 0.
        if (AccountHelper.lastRefreshTime == 0 || (expires > 0 && System.currentTimeMillis() / 1000 >= expires)) {
            refreshTokenSync();
        }
    }

    /** The price multiple the tenant sets for the market (price_multiple_<market>); 1 when it sets none. */
    @Override
    public int getPriceMultiple(String market) {
        // For example, a configured "3" gives 3, while a value that parses to zero or less gives
        // 1.
        int multiple = NumberUtils.parseInt(TenantConfigManager.getInstance().getRawString("price_multiple_" + market));
        return multiple > 0 ? multiple : 1;
    }

    @Override
    public boolean isOrderSoundOn() {
        return AccountHelper.isOrderSoundOn();
    }

    @Override
    public boolean isMarginEnabled() {
        // The lite channel never has margin, whatever the LongPort service reports.
        return !isLiteChannel() && longPortService.isMarginEnabled();
    }

    /** Buying beyond cash needs a margin account and margin trading open for the vendor. */
    @Override
    public boolean isPurchaseAvailable() {
        return !isCashAccount() && isMarginEnabled();
    }

    @Override
    public boolean isAccountEmpty() {
        // True only for a logged-in user whose account list is empty.
        return isLoggedIn() && allAccounts.isEmpty();
    }

    @Override
    public boolean hasTradeAccount() {
        return !openAccounts.isEmpty();
    }

    /** A challenge (the captcha's answer) goes with the request as its geetest entry. */
    @Override
    public void sendVerificationCode(String mobile, int countryCode, String email, String smsType, String challenge,
                                     boolean isHalfLogin, Runnable onSent) {
        // With an empty challenge the captcha map stays null; the geetest bean here has an empty
        // second field.
        Map<String, Map<String, Object>> captcha = null;
        if (!TextUtils.isEmpty(challenge)) {
            CaptchaBody body = new CaptchaBody();
            body.geetest = new CaptchaBody.GeeTestBean(1, "", challenge);
            captcha = body.toMap();
        }
        RequestCallback2<Object> callback = new RequestCallback2<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                if (onSent != null) {
                    onSent.run();
                }
            }

            @Override
            public void onReqFailed(int code, String message) {
                ToastUtils2.show(message);
            }
        };
        // An email sends a base-encoded email code; otherwise an SMS code is sent, and its String
        // callback is forwarded to the shared callback so both paths run onSent on success and
        // show a toast on failure.
        if (!TextUtils.isEmpty(email)) {
            AccountApi.api.sendEmailCode(EncodeUtils.encodeBase(email), smsType, captcha, isHalfLogin).enqueue(callback);
        } else {
            AccountApi.api.sendSmsCode(String.valueOf(countryCode), mobile, "sms", smsType, captcha, isHalfLogin)
                    .enqueue(new RequestCallback2<String>() {
                        @Override
                        public void onReqSuccess(String result) {
                            callback.onReqSuccess(result);
                        }

                        @Override
                        public void onReqFailed(int code, String message) {
                            callback.onReqFailed(code, message);
                        }
                    });
        }
    }

    @Override
    public boolean isWealthEnabled() {
        return isLoggedIn() && !isLiteChannel() && TenantConfigManager.getInstance().isFeatureEnabled("wealth");
    }

    @Override
    public void setChatGptAgreed(boolean agreed) {
        AccountPreferences prefs = AccountPreferences.getInstance();
        // The key ends with the per-user suffix, so each user has a separate agreement flag.
        prefs.putBoolean("chat_gpt_agreed" + prefs.getUserKeySuffix(), agreed);
    }

    @Override
    public boolean isChatGptAgreed() {
        AccountPreferences prefs = AccountPreferences.getInstance();
        return prefs.getBoolean2("chat_gpt_agreed" + prefs.getUserKeySuffix(), false);
    }

    @Override
    public boolean isWebPkgSupported() {
        return TenantConfigManager.getInstance().isFeatureEnabled("web_offline_pkg");
    }

    @Override
    public boolean isWebPkgUserEnabled() {
        return PreferenceKeys.isWebOfflinePkgEnable();
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        SessionStore.setRefreshToken(refreshToken);
    }

    @Override
    public void setToken(String token) {
        SessionStore.setToken(token);
    }

    @Override
    public String getUuid() {
        // The key is derived from the stored user id.
        return SessionStore.getUserKey(SessionStore.getUserId());
    }

    @Override
    public CapitalAccountItem getCapitalAccount() {
        return getCurrentAccount();
    }

    @Override
    public String getCacheAuthToken() {
        Login login = AccountHelper.getInstance().getTempLogin();
        // Returns the token of the temporary login held by AccountHelper, or an empty string if
        // there is none.
        return login == null ? "" : login.getToken();
    }

    /** Accounts trading Shanghai/Shenzhen A shares carry the "hushen" mark. */
    @Override
    public boolean isSupportHuShen() {
        CapitalAccountItem item = getCurrentAccount();
        return item != null && item.getMark() != null && item.getMark().contains("hushen");
    }

    @Override
    public boolean isCertified() {
        return AccountHelper.isCertified();
    }

    @Override
    public boolean isAssetVisible() {
        return AccountHelper.isAssetVisible();
    }

    @Override
    public boolean isSymbolNameShort() {
        return AccountHelper.isSymbolNameShort();
    }

    @Override
    public boolean isAreaRestricted() {
        return SupportedAreaManager.getInstance().isAreaRestricted();
    }


    @Override
    public String getDefaultOrg() {
        // Uses a null check, so an empty org resource is cached and not read again.
        if (defaultOrg == null) {
            defaultOrg = AppContextHolder.getContext().getString(R.string.lb_account_org);
        }
        return defaultOrg;
    }

    @Override
    public boolean isAccountConfigEnabled() {
        return AccountConfigUtils.isEnabled();
    }

    @Override
    public int getColorScheme() {
        return AccountHelper.getColorScheme();
    }

    @Override
    public void getUserInfo(Activity activity, Object args, CompletionHandler jsCompletionHandler) {
        AccountJsApi jsApi = new AccountJsApi(activity);
        jsApi.lbGetUserInfo(args, jsCompletionHandler);
    }

    @Override
    public void updateCurrencyPreference(final String currency, AccountService.SuccessCallback callback) {


        // The account is captured before the request, so the preference is saved against this
        // account even if a switch happens while the request runs.
        CapitalAccountItem item = getCurrentAccount();
        // Without setting sync the preference is applied locally at once; with it, only a
        // successful server update applies it and a failure just calls onFail.
        if (!longPortService.isSettingSyncEnabled()) {
            applyCurrencyPreference(currency, item, callback);
            return;
        }
        AccountApi.api.updateAccountSetting("currency_preference", currency).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String s) {
                applyCurrencyPreference(currency, item, callback);
            }

            @Override
            public void onReqFailed(int code, String message) {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    private void applyCurrencyPreference(String currency, CapitalAccountItem item, AccountService.SuccessCallback callback) {
        // Saves the preference, posts a CurrencySwitchEvent and then calls back, in that order.
        AccountHelper.saveCurrencyPreference(currency, item, true);
        EventBus.getDefault().post(new wealthevent.CurrencySwitchEvent(currency, true));
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public boolean isOrderConfirmEnabled() {
        return AccountHelper.isOrderConfirmEnabled();
    }

    @Override
    public boolean isSubmitShowAgain() {
        return AccountPreferences.getInstance().isSubmitShowAgain();
    }

    @Override
    public void setSubmitShowAgain(boolean showAgain) {
        AccountPreferences.getInstance().setSubmitShowAgain(showAgain);
    }

    @Override
    public boolean isDialogShown() {
        return dialogShown;
    }

    @Override
    public void setDialogShown(boolean value) {
        dialogShown = value;
    }

    @Override
    public boolean isRestricted() {
        // A suspended account counts as restricted before the LongPort service is asked.
        if (isSuspended()) {
            return true;
        } else {
            return longPortService.isRestricted();
        }
    }

    @Override
    public int getMemberLevel() {
        return AccountHelper.getInstance().getMemberLevel();
    }

    @Override
    public void clearLocalData(Context context) {
        // Clearing runs on the shared executor, so the method returns before preferences are
        // cleared; the last-login member, last-login phone and current member id keys are kept.
        ThreadUtils.EXECUTOR.execute(() -> {
            Set<String> exceptSet = new CopyOnWriteArraySet<>();
            exceptSet.add("key_last_login_member");
            exceptSet.add("last_login_phone");
            exceptSet.add("current_member_id");
            AccountPreferences.clearAccountPreferences(context, exceptSet);
        });
    }

    @Override
    public boolean isSuspended() {
        CapitalAccountItem item = getCurrentAccount();
        if (item == null) {
            return false;
        }
        return item.isSuspend();
    }

    @Override
    public boolean isSymbolChangeIconShown() {
        // An icon shows only when both the user's setting and the tenant list enable it; the next
        // three methods follow the same rule with their own list entries.
        List<String> display = TenantConfigManager.getInstance().getStringList("watchlist_icondisplay_setting");
        return AccountHelper.isSymbolChangeIconShown() && display.contains("symbolchange");
    }

    @Override
    public boolean isEarningsIconShown() {
        List<String> display = TenantConfigManager.getInstance().getStringList("watchlist_icondisplay_setting");
        return AccountHelper.isEarningsIconShown() && display.contains("earnings");
    }

    @Override
    public boolean isExrightIconShown() {
        List<String> display = TenantConfigManager.getInstance().getStringList("watchlist_icondisplay_setting");
        return AccountHelper.isExrightIconShown() && display.contains("exright");
    }

    @Override
    public boolean isDelistingIconShown() {
        List<String> display = TenantConfigManager.getInstance().getStringList("watchlist_icondisplay_setting");
        return AccountHelper.isDelistingIconShown() && display.contains("delisting");
    }

    @Override
    public boolean canOpenBroker() {
        // Resolves the LongPort service again from the router rather than using the field.
        return RouteTable.instance.getLongPortService().navigate().get().isOpenBrokerEnabled() && allowOpenBroker;
    }

    @Override
    public void removeAccountSwitchListener(AccountSwitchListener listener) {
        if (listener != null) {
            accountListeners.remove(listener);
        }
    }


    private void refreshCurrentAccount(boolean init, boolean needNotify) {
        // The false argument is passed to both SessionStore getters; the stored pair chooses the
        // account, falling back to the first account when nothing matches.
        String lastAccountId = SessionStore.getAaid(false);
        String lastAccountChannel = SessionStore.getAccountChannel(false);
        CapitalAccountItem account = findAccount(lastAccountChannel, lastAccountId);
        if (account == null) {
            // 如果没有匹配的帐户，则选择第一个
            account = getFirstAccount();
        }
        boolean isChanged = false;
        boolean isStatusChanged = false;
        // With no account at all, currentAccount and SessionStore keep their previous values and
        // no trade info is copied.
        if (account != null) {
            SessionStore.setAccountChannel(account.getAccount_channel());
            SessionStore.setAaid(account.getAaid());
            // 账户值变更通知
            isChanged = currentAccount == null || currentAccount.isAccountChanged(account);
            // Both flags are computed against the old account before the field is replaced; a null
            // old account counts as both changed and status-changed.
            isStatusChanged = currentAccount == null || currentAccount.isStatusChanged(account);
            currentAccount = account;
            // 设置交易密码信息
            AccountHelper.setTradePasswordSet(account.isT_pwd());
            AccountHelper.setTradeExpiresIn(account.getTradeExpiresIn());
            AccountHelper.setTradeAuthCheckInfo(account.getTradeAuthCheckInfo());
            // The stale trade-password check is skipped during initialisation from the cache.
            if (!init) {
                clearStaleTradePassword(account);
            }
        }
        // Without open accounts, auto-select the first external account when none is selected
        if (CollectionUtils2.isEmpty(getExternalAccounts())) {
            // Without external accounts the external selection is cleared; with them and no opened
            // capital account, the first external account with an org is selected when none is,
            // and that counts as a change.
            SessionStore.setExternalId("");
        } else if (CollectionUtils2.isEmpty(getOpenAccounts()) && getExternalAccounts().get(0).org != null
                && getCurrentExternalAccount() == null) {
            SessionStore.setExternalId(getExternalAccounts().get(0).org.external_id);
            isChanged = true;
        }
        // Orders are refreshed only for a real change outside initialisation.
        if (!init && isChanged) {
            orderService.refresh(false);
        }
        // needNotify false, used by the cache restore, keeps every listener silent.
        if (needNotify) {
            notifyAccountChanged(isChanged, isStatusChanged);
        }

        // Tenant config is refreshed one second after every call, whether or not anything changed.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                TenantConfigManager.getInstance().refresh("", "");
            }
        }, 1000L);
    }

    @Override
    public void notifyAccountChanged(boolean isChanged, boolean isStatusChanged) {
        // 账户值变更通知
        if (isChanged) {
            // Switch listeners get the account only for a value change and only when it is
            // non-null, while item listeners and the event channel also react to a status change.
            notifyCapitalAccountSwitch();
        }

        if (isChanged || isStatusChanged) {
            notifyAccountSwitchObservers();
            accountHelper.getEventChannel().dispatch("AccObservableWhat.AccountChannelChange", currentAccount);
        }
        // These listeners are called on every notification, with isChanged telling them whether
        // the account changed.
        for (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> listener : accountChangedListeners) {
            listener.invoke(isChanged);
        }
    }

    /** Told after each account refresh whether the current capital account changed. */
    public void addAccountChangedListener(kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> listener) {
        accountChangedListeners.add(listener);
    }



    private boolean isSameMember(String token) {
        // Accepts the token when either member id is empty; for example, claim "7" with member "7"
        // passes, claim "7" with member "8" fails, and an empty local member id passes anything.
        String tokenMemberId = TokenUtils.getClaim(token, "member_id");
        String memberId = getMemberId();
        return TextUtils.isEmpty(memberId) || TextUtils.isEmpty(tokenMemberId) || memberId.equals(tokenMemberId);
    }

    /**
     * The parameter shadows the allAccounts field; returns the first non-null item whose channel
     * matches ignoring case.
     */
    private CapitalAccountItem findAccountByChannel(List<CapitalAccountItem> allAccounts, String accountChannel) {
        if (CollectionUtils2.isEmpty(allAccounts)) {
            return null;
        }
        if (TextUtils.isEmpty(accountChannel)) {
            return null;
        }
        for (CapitalAccountItem item : allAccounts) {
            if (item != null && accountChannel.equalsIgnoreCase(item.getAccount_channel())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean canTradeNow() {
        TradeService service = RouteTable.instance.getMarketTradeService().navigate().get();

        // The restriction check applies only when the trade service exists and has no token;
        // canTrade and canDeposit are always required.
        if (service != null && !service.hasToken()) {
            if (isRestricted()) {
                return false;
            }
        }
        if (!canTrade()) {
            return false;
        }
        if (!canDeposit()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isTradeGuideShown() {
        return AccountPreferences.getInstance().isTradeGuideShown();
    }

    @Override
    public void setExchangeEnabled(boolean isExchange) {
        AccountHelper.setExchangeEnabled(isExchange);
    }

    @Override
    public void agreeOptions(RequestCallback2<Object> callback) {
        // Sends the current channel; on success the current account is marked as agreed locally
        // before the callback, and if there is no current account the success callback is not
        // called.
        AccountApi.api.agreeAccountOptions(getAccountChannel()).enqueue(new RequestCallback2<Object>() {
            @Override
            public void onReqFailed(int code, String message) {
                callback.onReqFailed(code, message);
            }

            @Override
            public void onReqSuccess(Object o) {
                if (currentAccount != null) {
                    currentAccount.setOptions_agree(true);
                    callback.onReqSuccess(o);
                }
            }
        });
    }

    @Override
    public boolean isOptionsAgreed() {
        if (currentAccount == null) {
            return false;
        } else {
            return currentAccount.isOptions_agree();
        }
    }

    @Override
    public String getChannelDisplayName() {
        return AccountHelper.getChannelDisplayName(getAccountChannel());
    }

    @Override
    public boolean handleTokenExpired(int errorCode) {
        return longPortService.onTokenExpired(errorCode, AppContextHolder.getContext().getString(R.string.account_token_expire));
    }

    @Override
    public String getLastLoginCountryCode() {
        return AccountConfig.getLastLoginCountryCode();
    }

    @Override
    public void setAdrHkStockInfoShown(boolean shown) {

        // Stored in LocalStore under the same key isAdrHkStockInfoShown reads.
        LocalStore.putBoolean("show_adr_hk_stock_info", shown);
    }

    @Override
    public boolean isAdrHkStockInfoShown() {
        // Shown by default (true) only when both HK and US markets are supported; otherwise always
        // false.
        if (TenantConfigManager.getInstance().isMarketSupported("HK") && TenantConfigManager.getInstance().isMarketSupported("US")) {
            return LocalStore.getBoolean("show_adr_hk_stock_info", true);
        } else {
            return false;
        }
    }

    @Override
    public void startSetPassword(Context context, int type) {
        SetPasswordActivity.start(context, type);
    }

    @Override
    public void startSetTradePassword(Context context, int type) {
        SetTradePasswordActivity.start(context, type);
    }

    @Override
    public String getTradePwdHint() {
        return AppContextHolder.getContext().getString(R.string.account_set_trade_password_hint);
    }

    @Override
    public void showLoginGuide(AppCompatActivity appCompatActivity) {
        if (appCompatActivity != null) {
            // The biometric guide takes priority and appears once: the flag is written before the
            // dialog shows, and the method returns so at most one dialog opens per call.
            if (!AccountPreferences.getInstance().getBoolean2("biometric_login_guide", false) && LoginUtils.isBiometricLoginEnabled(appCompatActivity)) {
                AccountPreferences.getInstance().putBoolean("biometric_login_guide", true);
                String biometricName = BiometricUtils.getBiometricName(appCompatActivity);
                String description = appCompatActivity.getString(R.string.common_enable_biometric_s, biometricName);
                CommonDialog2 dialog = new CommonDialog2(appCompatActivity);
                dialog.setTitleText(appCompatActivity.getString(R.string.account_login_biometric));
                dialog.setContentText(appCompatActivity.getString(R.string.account_biometric_guide_tip, biometricName));
                dialog.setPositiveButton(description, v -> {
                    TrackUtils.trackEvent("生物识别引导弹窗", "生物识别引导", "", "打开", "");
                    dialog.dismiss();
                    BiometricLoginSettingActivity.start(appCompatActivity);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                dialog.setNegativeButton(appCompatActivity.getString(R.string.comm_cancel), (v) -> {
                    TrackUtils.trackEvent("生物识别引导弹窗", "生物识别引导", "", "关闭", "");
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                TrackUtils.trackEvent("生物识别引导弹窗", "生物识别引导", "", "弹出", "");
                dialog.show();
                return;
            }
            if (VendorUtils.INSTANCE.isPasswordExpireTipEnabled()) {
                // The expiry days are turned into text for the dialog and parsed back for the
                // range check.
                String pwdExpireDays = "" + AccountHelper.getPasswordExpireDays();
                int days = NumberUtils.parseInt(pwdExpireDays);
                // Shown when days is from 1 to 719 (30 * 24 = 720) and not shown before; for
                // example, 0 or 720 days shows nothing.
                if (days > 0 && days < 30 * 24 && !AccountHelper.getInstance().isPasswordExpireTipShown()) {
                    AccountHelper.getInstance().setPasswordExpireTipShown(true);
                    CommonDialog2 dialog = new CommonDialog2(appCompatActivity);
                    dialog.setTitleText(appCompatActivity.getString(R.string.account_login_over_expire_time));
                    dialog.setContentText(appCompatActivity.getString(R.string.account_login_over_expire_time_content, pwdExpireDays));
                    dialog.setPositiveButton(appCompatActivity.getString(R.string.common_change), view -> {
                        TrackUtils.trackEvent("time-limit", "功能型弹窗", "全局", "打开", "");
                        dialog.dismiss();
                        LoginPwdDurationSettingActivity.start(appCompatActivity);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    dialog.setNegativeButton(appCompatActivity.getString(R.string.comm_cancel), view -> {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    dialog.setOnDismissListener(di -> TrackUtils.trackEvent("time-limit", "功能型弹窗", "全局", "关闭", ""));

                    TrackUtils.trackEvent("time-limit", "功能型弹窗", "全局", "弹出", "");
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void showActivityNotification(AppCompatActivity appCompatActivity) {
        if (appCompatActivity == null) {
            return;
        }
        new AccountActivityNotificationDialog().show(appCompatActivity.getSupportFragmentManager());

    }


    @Override
    public void showAgreementDialog(AppCompatActivity appCompatActivity) {
        if (appCompatActivity == null) {
            return;
        }
        new AccountAgreementDialog().show(appCompatActivity.getSupportFragmentManager());
    }

    @Override
    public void verifyIdentity(RequestCallback2<String> callback) {
        // On success the org account is cached as a one-item list under login_tfa_data,
        // login_status is set to true and ID-card verification opens in mode 5; the callback
        // finishes before navigation on both paths.
        AccountApi.api.getOrganizationInfo()
                .enqueue(new ReqCallback<ContactVerifyBean.OrgAccountBean>() {
                    @Override
                    public void onReqSuccess(ContactVerifyBean.OrgAccountBean orgAccount) {
                        if (callback != null) {
                            callback.onReqFinish();
                        }

                        ContactVerifyBean.OrgAccountList data = new ContactVerifyBean.OrgAccountList();
                        data.org_list = new ArrayList<>();
                        data.org_list.add(orgAccount);
                        CacheUtils.put("login_tfa_data", data);
                        CacheUtils.put("login_status", Boolean.TRUE);
                        VerifyIdcardActivity.start(AppContextHolder.getContext(), true, 5);
                    }


                    @Override
                    public void onReqFailed(int code, String message) {
                        ToastUtils2.showToast(message);
                        if (callback != null) {
                            callback.onReqFinish();
                        }
                    }
                });
    }

    @Override
    public void resetTradePassword(RequestCallback2<String> callback) {
        // Order of checks: unlocked trading just finishes; an unverified identity goes to account
        // verification; otherwise a bound phone, then a bound email picks the verification screen;
        // with neither, the org info is fetched and ID-card verification opens in mode 6.
        if (isTradeUnlocked()) {
            if (callback != null) {
                callback.onReqFinish();
            }
            return;
        }
        if (isIdentityUnverified()) {
            if (callback != null) {
                callback.onReqFinish();
            }

            RouteTable.instance.accountVerify(3).navigate();
        } else if (AccountHelper.getInstance().hasPhone()) {
            if (callback != null) {
                callback.onReqFinish();
            }
            RouteTable.instance.showVerifyMyPhone("set_trade_password").navigate();
        } else if (AccountHelper.getInstance().hasEmail()) {
            if (callback != null) {
                callback.onReqFinish();
            }
            RouteTable.instance.showVerifyEmail("set_trade_password_email", AccountHelper.getEmail()).navigate();
        } else {
            AccountApi.api.getOrganizationInfo()
                    .enqueue(new ReqCallback<ContactVerifyBean.OrgAccountBean>() {
                        @Override
                        public void onReqSuccess(ContactVerifyBean.OrgAccountBean orgAccount) {
                            if (callback != null) {
                                callback.onReqFinish();
                            }

                            ContactVerifyBean.OrgAccountList data = new ContactVerifyBean.OrgAccountList();
                            data.org_list = new ArrayList<>();
                            data.org_list.add(orgAccount);
                            CacheUtils.put("login_tfa_data", data);
                            CacheUtils.put("login_status", Boolean.TRUE);
                            VerifyIdcardActivity.start(AppContextHolder.getContext(), true, 6);
                        }


                        @Override
                        public void onReqFailed(int code, String message) {
                            ToastUtils2.showToast(message);
                            if (callback != null) {
                                callback.onReqFinish();
                            }
                        }
                    });
        }
    }

    @Override
    public boolean isLogoShown() {
        return AccountHelper.isLogoShown();
    }

    @Override
    public boolean isNightMode() {
        return ThemeUtils.isNightMode();
    }

    @Override
    public void setShowLogo(boolean showLogo) {
        AccountHelper.setShowLogo(showLogo);
        AccountSettings.saveBoolean("show_logo", showLogo);
    }

    @Override
    public void setMarketOrderReminder(boolean isOn) {
        AccountPreferences.getInstance().setMarketOrderReminder(isOn);
        AccountSettings.save("market_order_reminder", isOn ? "YES" : "NO");
    }

    @Override
    public void reloadTheme() {
        ThemeUtils.reloadTheme();
    }

    @Override
    public boolean isFirstLaunch() {
        return AccountPreferences.getInstance().isFirstLaunch();
    }

    @Override
    public boolean isTradeGuard() {
        return tradeGuard;
    }

    @Override
    public void notifyExternalAccountSwitch() {
        for (AccountSwitchListener listener : accountListeners) {
            listener.onExternalAccountSwitch();
        }
    }

    @Override
    public void checkWebSpeedUp(long currentTimeMillis) {

        // The argument is used as a threshold in seconds against the time since the stored
        // timestamp; for example, stored 1000, clock 5000 seconds and an argument of 3600 give
        // 4000 > 3600 and enable speed-up. Zero or negative arguments and no stored timestamp do
        // nothing.
        if (currentTimeMillis > 0L) {
            long mills = AccountPreferences.getInstance().getWebSpeedUpTimestamp();
            if (mills > 0L) {
                long realCurrentMills = System.currentTimeMillis() / 1000L;
                if (realCurrentMills - mills > currentTimeMillis) {
                    AccountPreferences.getInstance().setWebSpeedUp(true);
                }
            }

        }
    }

    @Override
    public boolean isWebSpeedUpPending() {
        long mills = AccountPreferences.getInstance().getWebSpeedUpTimestamp();
        // Pending means no timestamp has been stored yet.
        return mills <= 0L;
    }

    @Override
    public String getUserInfo() {
        return AccountPreferences.getInstance().getMemberInfoCache();
    }

    @Override
    public int getAccountState() {
        CapitalAccountItem account = currentAccount;
        // No current account reads as state 0.
        return account == null ? 0 : account.getState();
    }

    @Override
    public boolean isFirstLogin() {
        return AccountPreferences.getInstance().isFirstLogin();
    }

    @Override
    public String getAccountInfoJson() {
        // Returns the whole cached account-info JSON, or an empty string when accounts are
        // disabled.
        if (!longPortService.isAccountEnabled()) {
            return "";
        }
        return AccountPreferences.getInstance().getCreateAccountInfoCache();
    }

    @Override
    public void saveLastMember(MemberInfo member) {
        // A member with an empty id is rejected, but null is allowed and means update the stored
        // member; the write runs on the executor.
        if (member != null && (TextUtils.isEmpty(member.getMember_id())))
            return;
        ThreadUtils.EXECUTOR.submit(() -> {
            saveLastLoginMember(member);
        });

    }

    /**
     * 本地缓存最后一次登录的用户信息，用于快速登录
     * 如果传入 MemberInfo ，检查当前缓存的用户id
     * 1. 与当前用户相同，那么用当前登录用户的信息更新
     * 2. 不同，那么新增当前成员的信息
     * 如果传入为Null，更新已经存在的用户的信息
     */
    private void saveLastLoginMember(MemberInfo member) {
        LastMember latest;
        LastMember oldMember = getLastMember();
        // When a stored member exists and the argument is null or the same member, the fresh
        // values come from the current session getters; with no stored member and a null argument
        // nothing is written.
        if (oldMember != null && (member == null || oldMember.getMemberId().equals(member.getMember_id()))) {
            latest = new LastMember(getMemberId(), getNickname(), getAvatar(), isCertified());
        } else {
            if (member == null) {
                return;
            }
            latest = new LastMember(member.getMember_id(), member.getNickname(), member.getAvatar(), member.isCertification());
        }

        // Stored under key_last_login_member, one of the keys clearLocalData keeps.
        SessionStore.store.put("key_last_login_member", JsonUtils.toJson(latest));
    }


    @Override
    public LastMember getLastMember() {
        // The biometric token is not stored in the member JSON; it is looked up from a separate
        // map in LocalStore and attached here.
        String value = SessionStore.store.getString("key_last_login_member");
        LastMember lastMember = JsonUtils.fromJson(value, LastMember.class);
        /**
         * 从字典中取出token
         */
        HashMap<String, String> dicts = JsonUtils.toStringMap(LocalStore.getString("key_biometric_tokens"));
        if (lastMember != null && dicts != null) {
            String memberId = lastMember.getMemberId();
            String token = dicts.get(buildTokenKey(memberId, AppUtils.getDeviceId()));
            // The plain member-id key is tried only when the token is missing and the token
            // channel feature is off.
            if(TextUtils.isEmpty(token) && !VendorUtils.INSTANCE.isTokenChannelEnabled()){
                token = dicts.get(memberId);
            }
            lastMember.setBioToken(token);
        }
        return lastMember;
    }

    @Override
    public void saveBiometricToken(String token) {

        HashMap<String, String> dicts = JsonUtils.toStringMap(LocalStore.getString("key_biometric_tokens"));

        String memberId = getMemberId();
        // For example, member "m1" on device "d1" gives "m1-d1", or "m1-d1-t" when a token channel
        // "t" is in use.
        String key = buildTokenKey(memberId, AppUtils.getDeviceId());
        if (dicts == null) {
            dicts = new HashMap<>();
        }
        // The map is cleared first, so after the call it holds at most the current key: an empty
        // token leaves it empty, otherwise it has one entry.
        dicts.clear();
        if (TextUtils.isEmpty(token)) {
            // 关闭生物识别删除和当前id匹配的token
            Iterator<Map.Entry<String, String>> it = dicts.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> item = it.next();
                if (item.getKey().startsWith(memberId)) {
                    it.remove();
                }
            }
        } else {
            dicts.put(key, token);
        }

        LocalStore.putString("key_biometric_tokens", JsonUtils.toJson(dicts));
        // Storing a token also refreshes the stored last member.
        if (!TextUtils.isEmpty(token)) {
            saveLastMember(null);
        }
    }


    @Override
    public void clearToken() {
        SessionStore.clearToken();
    }

    @Override
    public boolean isFundsHidden() {
        return AccountHelper.isFundsHidden();
    }

    @Override
    public boolean isRefreshTokenUrl(String url) {
        // Matches any non-empty URL containing the refresh path.
        return !TextUtils.isEmpty(url) && url.contains("/auth/refresh_token");
    }

    @Override
    public int getAreaLevel(String stockCode) {
        return SupportedAreaManager.getInstance().getAreaLevel(stockCode);
    }

    @Override
    public int getAreaType(String stockCode) {
        return SupportedAreaManager.getInstance().getAreaType(stockCode);
    }

    @Override
    public void setAreaSellMode(boolean isSell) {
        SupportedAreaManager.getInstance().setAreaSellMode(isSell);
    }

    @Override
    public void setAreaCheckEnabled(boolean isNeed) {
        SupportedAreaManager.getInstance().setAreaCheckEnabled(isNeed);
    }

    @Override
    public void setWatchlistCompact(boolean isCompact) {
        AccountHelper.setWatchlistCompact(isCompact);
    }



    @Override
    public HashMap<String, Object> getUserInfoMap() {
        AccountJsApi jsApi = new AccountJsApi();
        try {
            // A JSONException gives null rather than an empty map.
            return jsApi.buildAccountMap();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getCurrentAaid() {
        CapitalAccountItem item = getCurrentAccount();
        if (item != null) {
            return item.getAaid();
        }
        return "";
    }

    @Override
    public String getFaceMerchant() {
        // Reads the field directly, so accounts being disabled does not hide the merchant.
        CapitalAccountItem item = currentAccount;
        if (item == null) {
            return "";
        }
        return item.getFace_merchant();
    }

    @Override
    public List<String> getHoldingColumns() {
        return AccountHelper.getHoldingColumns();
    }

    /**
     * 自动换汇弹窗
     */
    @Override
    public void showAutoExchangeDialog(final FBaseActivity activity, boolean checked,
                   final View.OnClickListener listener,
                   final View.OnClickListener cancelListener,
                   boolean showHint,
                   final int guideSource
    ) {
        // Nothing is shown for a missing, destroyed or finishing activity.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // Shown when the caller passes checked, or the first time otherwise; it is marked as shown
        // before being built.
        if (checked || !AccountHelper.isAutoExchangeTipShown()) {
            AccountHelper.markAutoExchangeTipShown();
            String content = activity.getString(R.string.account_setting_auto_repay_tips);
            SpannableStringBuilder tipsSpan = new SpannableStringBuilder(content);
            String url = TenantConfigManager.getInstance().getResolvedUrl("FAQ_Automatic_Currency_Exchange");
            if (!TextUtils.isEmpty(url)) {
                // The FAQ link is appended after the tips, with a space only in space-separated
                // languages; for example, tips "Tips " (length 5) and link text "FAQ" (length 3)
                // put the link span over [5, 8).
                final String auto_tips = content + (LanguageUtils.isSpaceSeparated() ? " " : "");
                content = activity.getString(R.string.account_auto_exchange_repay_fag);
                tipsSpan = new SpannableStringBuilder(auto_tips);
                tipsSpan.append(content);
                SpannableUtils.setLinkSpan(activity,
                        tipsSpan, url,
                        auto_tips.length(),
                        auto_tips.length() + content.length(),
                        R.color.link_text_color);
            }

            if (showHint) {
                tipsSpan.append("\n\n");
                tipsSpan.append(activity.getString(R.string.account_auto_repay_user_path));
            }
            BottomConfirmDialog dialog = new BottomConfirmDialog()
                    .setContent(tipsSpan);
            dialog.setTitle(activity.getString(R.string.account_auto_exchange_repay_title));
            dialog.setConfirmButton("", (v) -> {
                // Confirm sends the opt-in with the guide source; on success the listener runs and
                // the dialog closes, while a failure shows the message and keeps the dialog open.
                AccountApi.api.setUserDebtInfo(true, guideSource)
                        .bindLifecycle(activity)
                        .enqueue(new RequestCallback2<String>() {
                            @Override
                            public void onReqSuccess(String s) {
                                if (listener != null) {
                                    listener.onClick(v);
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void onReqFailed(int code, String message) {
                                ToastUtils2.show(message);
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }).setDismissListener(di -> {
                if (cancelListener != null) {
                    cancelListener.onClick(null);
                }
            });

            String pUrl = TenantConfigManager.getInstance().getResolvedUrl("Automatic_Currency_Exchange");
            // The agreement line is added only when the tenant has a URL for it, with the link
            // over the appended privacy text.
            if (!TextUtils.isEmpty(pUrl)) {
                String auto_tips = activity.getString(R.string.common_i_have_read_and_agreed);
                String auto_content = activity.getString(R.string.account_auto_exchange_repay_privacy);
                SpannableStringBuilder builder = new SpannableStringBuilder(auto_tips);
                builder.append(auto_content);
                SpannableUtils.setLinkSpan(activity,
                        builder, pUrl,
                        auto_tips.length(),
                        auto_tips.length() + auto_content.length(),
                        R.color.link_text_color);
                dialog.setAgreementText(builder);
            }
            dialog.show(activity);
        }

    }

    @Override
    public void setTradeGuard(boolean to) {
        tradeGuard = to;
    }

    @Override
    public String getAccountRegion() {
        return AccountHelper.getAccountRegion();
    }

    @Override
    public String getHoldOptionOrder() {
        return AccountHelper.getOrderConfig("hold_option_order");
    }

    @Override
    public String getHoldColumnOrder() {
        return AccountHelper.getOrderConfig("hold_column_order");
    }

    @Override
    public void setUseShell(boolean useShell) {
        AccountHelper.setUseShell(useShell);
    }


    @Override
    public void refreshMember(Context activity, AccountService.MemberRefreshCallback sc) {
        // Success is reported only for the network load; the cached callback is ignored, and
        // failures pass the message on.
        AccountHelper.getInstance().loadMemberInfo(activity, new AccountHelper.MemberInfoCallback() {
            @Override
            public void onMemberInfoLoaded(MemberInfoBean memberInfoBean, boolean fromCache) {
                if (sc != null && !fromCache)
                    sc.onSuccess();
            }


            @Override
            public void onReqFailed(int code, String message) {
                if (sc != null)
                    sc.onError(message);
            }
        });


    }


    @Override
    public String getAccountDisplayName() {

        return AccountHelper.getAccountDisplayName(getCurrentAccount());
    }

    private void loadColorResources(boolean force) {
        // Both arrays are static, so the first instance's load is shared; force rebuilds them
        // anyway.
        if (colorValues == null || force) {
            colorValues = new int[]{
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.common_color_new_quote_reb),
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.common_color_new_quote_green),
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.common_color_main),
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.common_color_main_night),
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.market_volume_normal_color),
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.market_volume_normal_color_night),
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.stock_red_color_vahk),
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.stock_green_color_vahk)
            };
        }

        if (colorResIds == null || force) {
            colorResIds = new int[]{
                    R.color.common_color_new_quote_reb,
                    R.color.common_color_new_quote_green,
                    R.color.common_color_main,
                    R.color.common_color_main_night,
                    R.color.market_volume_normal_color,
                    R.color.market_volume_normal_color_night,
                    R.color.stock_red_color_vahk,
                    R.color.stock_green_color_vahk
            };
        }
    }

    /**
     * Refreshes the account list when the opened state of an account changes
     */
    private final IWSCallBack<CapitalAccountItem> accountChannelCallback = new IWSCallBack<CapitalAccountItem>() {
        @Override
        public void onWSReceived(CapitalAccountItem capitalAccountItem) {
            try {
                // The refresh is posted 100 ms later and checks login again when it runs.
                ThreadUtils.postDelayed(() -> refreshIfLoggedIn(), 100L);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        private void refreshIfLoggedIn() {
            if (!isLoggedIn()) return;
            refreshAccount(null);
        }
    };

    /**
     * Refreshes the account list when a change is pushed for one of the known accounts
     */
    private final IWSCallBack<AccountChangeEvent> accountChangeCallback = new IWSCallBack<AccountChangeEvent>() {
        @Override
        public void onWSReceived(AccountChangeEvent data) {
            if (data != null) {
                // Only account events with a changed status for one of the known channels cause a
                // refresh; the loop runs over a copy and stops after the first match.
                if (data.isAccountEvent() && data.getStatus().isChanged()) {
                    List<CapitalAccountItem> items = new ArrayList<>(getAllAccounts());
                    for (CapitalAccountItem item : items) {
                        if (data.getAccountChannel().equals(item.getAccount_channel())) {
                            try {
                                ThreadUtils.postDelayed(() -> refreshIfLoggedIn(), 100L);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                        }
                    }
                }
            }
        }

        private void refreshIfLoggedIn() {
            if (!isLoggedIn()) return;
            refreshAccount(null);
        }
    };

    private void bindWebSocket() {
        // Binds only for a logged-in user and only once until unbindWebSocket.
        if (isLoggedIn() && !wsBound) {
            WSApi.bindAccountOpenedStateChange(accountChannelCallback);
            WSApi.bindAccountChange(accountChangeCallback, true);
            wsBound = true;
        }
    }

    private void unbindWebSocket() {
        if (wsBound) {
            WSApi.unbindAccountOpenedStateChange(accountChannelCallback);
            // Account-change events are unbound by passing false to the same bind call.
            WSApi.bindAccountChange(accountChangeCallback, false);
            wsBound = false;
        }
    }

    private void rebindWebSocket() {
        // Rebinds 500 ms after unbinding; the delayed bind checks the login state again.
        unbindWebSocket();
        ThreadUtils.postDelayed(() -> bindWebSocket(), 500L);
    }

    private void notifyAccountSwitchObservers() {
        for (Object key : accountSwitchCallbacks.keySet()) {
            AccountService.AccountItemListener listener = accountSwitchCallbacks.get(key);
            if (listener != null) {
                listener.onAccountChanged(currentAccount);
            }
        }
    }

    private void notifyCapitalAccountSwitch() {
        if (currentAccount != null) {
            for (AccountSwitchListener listener : accountListeners) {
                listener.onCapitalAccountSwitch(currentAccount);
            }
        }
    }

    private void clearStaleTradePassword(CapitalAccountItem item) {
        // Runs only for an opened account with a trade password whose settings were updated on the
        // server after the locally known time; trade settings are then refreshed unless the
        // account is restricted and trading is not ready. Any throwable is caught and ignored.
        if(item.isAccount_open() && item.isT_pwd()){
            if (item.getSettingUpdatedAt() > AccountHelper.getSettingUpdatedAt()) {
                try {
                    TradeService tradeService = RouteTable.instance.getMarketTradeService().navigate().get();
                    if (!isRestricted() || tradeService.isTradeReady()) {
                        AccountHelper.getInstance().refreshTradeSettings(null, null);
                    }
                } catch (Throwable e) {
                }
            }
        }

    }

    private void restoreCachedAccount() {
        // Runs only when the LongPort service enables the account cache; the cached list is
        // applied and the current account chosen with notification off and the init path, so
        // neither orders nor trade settings refresh.
        if (longPortService.isAccountCacheEnabled()) {
            String accountStr = AccountPreferences.getInstance().getCreateAccountInfoCache();
            if (!TextUtils.isEmpty(accountStr)) {
                CreateAccountInfoBean createAccountInfoBean = JsonUtils.fromJson(accountStr, CreateAccountInfoBean.class);
                if (createAccountInfoBean != null) {
                    applyAccountInfo(createAccountInfoBean, false);
                    refreshCurrentAccount(true, false);
                }
            }
        }
    }

    public void applyAccountInfo(CreateAccountInfoBean info, boolean needNotify) {
        if (info != null) {
            // Clears and rebuilds every list, sorting accounts into opened and unopened by
            // isAccount_open.
            allowOpenBroker = info.allow_open_broker_nums > 0;
            int oldAccountSize = allAccounts.size();
            unopenedAccounts.clear();
            openAccounts = new ArrayList<>();
            allAccounts.clear();
            externalAccounts.clear();
            if (!CollectionUtils2.isEmpty(info.status)) {
                allAccounts.addAll(info.status);
                for (CapitalAccountItem item : info.status) {
                    if (item.isAccount_open()) {
                        openAccounts.add(item);
                    } else {
                        unopenedAccounts.add(item);
                    }
                }
                if (!CollectionUtils2.isEmpty(openAccounts)) {
                    // When any account is opened, the wealth service preloads "deposit" one second
                    // later.
                    ThreadUtils.postDelayed(() -> RouteTable.instance.getWealthService().navigate().get().preload("deposit"), 1000L);

                }
            }

            if (!CollectionUtils2.isEmpty(info.external_links)) {
                externalAccounts.addAll(info.external_links);
            }
            // Only a change in the number of accounts notifies size listeners; for example, 2 to 3
            // accounts notifies, but replacing one account with another at 2 does not.
            if (oldAccountSize != allAccounts.size() && needNotify) {
                for (AccountSwitchListener callback : accountListeners) {
                    if (callback != null) {
                        callback.onCapitalAccountListSizeChange();
                    }
                }
            }
        }
    }

    private String buildTokenKey(String memberId, String deviceId) {
        if (VendorUtils.INSTANCE.isTokenChannelEnabled()) {
            String token_channel = AccountConfig.getTokenChannel();
            if(!TextUtils.isEmpty(token_channel)){
                return memberId + '-' + deviceId + '-' + token_channel;
            }
        }
        return memberId + '-' + deviceId;
    }

    @Override
    public boolean isAutoExchangeTipShown() {
        return AccountHelper.isAutoExchangeTipShown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuestRegister(GuestRegisterEvent event) {
        // Runs on the main thread and calls login() on every registered action.
        for (Object key : lifecycleCallbacks.keySet()) {
            AccountService.LoginAction action = lifecycleCallbacks.get(key);
            if (action != null) {
                action.login();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOut(LogoutEvent event) {
        if (event == null) {
            return;
        }
        // Logout unbinds the WebSocket callbacks; sign-in rebinds them.
        unbindWebSocket();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIn(SignInEvent event) {
        if (event == null) {
            return;
        }
        rebindWebSocket();
        // Iterates a copy because showing a guide can lead to activities being removed from the
        // set.
        for (AppCompatActivity activity : new ArrayList<>(guideActivities)) {
            showLoginGuide(activity);
        }
    }

    @Override
    public boolean isQuickTradeEnabled() {
        return AccountHelper.isQuickTradeEnabled();
    }

    @Override
    public boolean isTradeOpened() {
        CapitalAccountItem account = currentAccount;
        if (account == null) {
            return false;
        }
        return account.isTrade();
    }

    @Override
    public boolean hasLinkedAccount(CapitalAccountItem item) {
        // An opened non-main account counts as linked; an opened main account counts as linked
        // when any account lists its aaid as parent_aaid.
        if (item != null && item.isAccount_open()) {
            if (!item.isMainAccount()) {
                return true;
            }
            for (CapitalAccountItem account : allAccounts) {
                if (item.getAaid().equals(account.getParent_aaid())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isOptionChainEnabled() {
        return AccountHelper.isOptionChainEnabled();
    }

    @Override
    public void setPositionMarker(String value) {
        AccountHelper.setPositionMarker(value);
        AccountSettings.save("position_marker", value);
    }

    @Override
    public String buildAccountKey(String channel) {
        // For example, channel "" with current channel "X" and zone "Z" gives "X_Z".
        return new StringBuilder().append(TextUtils.isEmpty(channel) ? getAccountChannel() : channel).append("_").append(getZone()).toString();
    }

    @Override
    public boolean isTradeSoundOn() {
        return AccountHelper.isTradeSoundOn();
    }

    @Override
    public List<String> getWatchlistMarkets() {
        List<String> markets = AccountHelper.getWatchlistMarkets();
        // A missing or empty stored list falls back to the sorted market list.
        if (markets != null && markets.size() != 0) {
            return markets;
        }
        return MarketSortUtils.Companion.getSortedMarketsWithUs();
    }

    @Override
    public String getLastLoginAccountName() {
        return AccountConfig.getLastLoginAccountName();
    }

    @Override
    public void showAccountOpenNotification(boolean closable, String title, String content, List<String> actions, String link, int type, AccountService.NotifyDialogCallback callback) {
        String dialogKey = AccountOpenNotificationDialog.getDialogKey(type);
        // Only type 5 gets an expiry key; the config always uses priority 0.
        String expireKey = type == 5 ? "notify_dialog_expire_seconds_a" : null;
        showNotifyDialog(new NotifyDialogConfig(closable, Integer.valueOf(0), dialogKey, title, content, actions, link, callback, expireKey));
    }

    @Override
    public void showOpenAccountNotification(boolean show, String title, String content, List<String> highlights, String url, int type, Runnable onClick) {
        // Adapts a Runnable to the dialog callback: only confirm runs it, while start and cancel
        // do nothing.
        showAccountOpenNotification(show, title, content, highlights, url, type, new AccountService.NotifyDialogCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onConfirm() {
                if (onClick != null) {
                    onClick.run();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public int getLaunchCount() {
        return AccountPreferences.getInstance().getLaunchCount();
    }

    @Override
    public boolean isSymbolMarked(Long symbolId) {
        return AccountHelper.isSymbolMarked(symbolId);
    }

    @Override
    public void setTradeDoubleCheck(boolean isOn) {
        AccountHelper.setTradeDoubleCheck(isOn);
        AccountSettings.saveBoolean("trade_double_check", isOn);
    }

    @Override
    public List<String> getAreaMarkets(String marketType) {
        return SupportedAreaManager.getInstance().getAreaMarkets(marketType);
    }

    @Override
    public void refreshMemberInfo(Context context, String extra) {
        AccountHelper.getInstance().fetchMemberInfo(context, new AccountHelper.MemberInfoCallback() {
            @Override
            public void onMemberInfo(MemberInfoBean bean) {
                LogUtils.d("AccountServiceImpl", "onMemberInfoGet ");
                // Success posts a MemberInfoEvent carrying the caller's extra value; failure is
                // only logged.
                EventPoster.post(new MemberInfoEvent(extra));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onReqFailed(int code, String message) {
                LogUtils.d("AccountServiceImpl",
                        "onMemberInfoGet onReqFailed code:" + code + " message:" + message);
            }
        });
    }

    @Override
    public void clearUnreadListeners() {
        try {
            // Unregisters each wrapper from MessageCenter and removes it through the iterator; any
            // exception is printed and stops the loop.
            Iterator<Map.Entry<AccountService.BooleanCallback, MessageCenter.MessageListener>> iterator = unreadMessageListeners.entrySet().iterator();
            while (iterator.hasNext()) {
                AccountService.BooleanCallback key = iterator.next().getKey();
                MessageCenter.MessageListener messageListener = unreadMessageListeners.get(key);
                if (messageListener != null) {
                    MessageCenter.INSTANCE.unRegister(messageListener);
                }
                iterator.remove();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean isHoldingCardExpanded() {
        return AccountHelper.isHoldingCardExpanded();
    }

    @Override
    public String getAccountChannel() {
        // The current account's channel comes first, then the stored channel when the cache is
        // enabled, then the default channel resource.
        CapitalAccountItem account = currentAccount;
        if (account != null) {
            return account.getAccount_channel();
        }
        String channel = SessionStore.getAccountChannel(false);
        if (!TextUtils.isEmpty(channel) && longPortService.isAccountCacheEnabled()) {
            return channel;
        }
        return getDefaultAccountChannel();
    }

    @Override
    public String getAccountId() {
        return AccountHelper.getInstance().getAccountId();
    }

    @Override
    public void setDisplayMode(int mode) {
        AccountHelper.setDisplayMode(mode);
    }

    @Override
    public void setQuoteSound(boolean isOn) {
        AccountHelper.setQuoteSound(isOn);
    }

    @Override
    public boolean isAreaCheckNeeded() {
        return SupportedAreaManager.getInstance().isAreaCheckNeeded();
    }

    @Override
    public boolean isNightQuoteEnabled() {
        return AccountHelper.isNightQuoteEnabled();
    }

    @Override
    public boolean isCheckSwitchOn() {
        return AccountPreferences.getInstance().isWealthCheck();
    }

    @Override
    public int getCostType() {
        return AccountPreferences.getInstance().getWealthCostType();
    }

    @Override
    public boolean getUsPretradeCloseOn() {
        return AccountPreferences.getInstance().isAssetUsPrePostPrice();
    }

    @Override
    public boolean getUsOptionExtendPrice() {
        return AccountPreferences.getInstance().isOptionUsExtendPrice();
    }

    @Override
    public boolean getShowDelistedHoldings() {
        return VendorUtils.INSTANCE.isShowDelistedHoldings();
    }

    @Override
    public List<String> getOptionColumns() {
        return AccountHelper.getOptionColumns();
    }

    @Override
    public boolean isPriceAlertOn() {
        return AccountHelper.isPriceAlertOn();
    }

    @Override
    public boolean isTradeSettingsDone() {
        return AccountHelper.isTradeSettingsDone();
    }

    @Override
    public List<CapitalAccountItem> getOpenAccounts() {
        return openAccounts;
    }

    @Override
    public void setOptionsClear(String value) {
        AccountPreferences.getInstance().setWchOptionsClear(value);
        AccountSettings.save("wch_options_clear", value);
    }

    @Override
    public List<String> getModuleOrder(String account) {
        return AccountHelper.getModuleOrder(account);
    }

    @Override
    public void setChangeUnitNotice(boolean isOn) {
        AccountPreferences.getInstance().setChangeUnitNotice(isOn);
        AccountSettings.save("change_unit_notice", isOn ? "YES" : "NO");
    }

    @Override
    public void setHideFunds(boolean hide) {
        AccountHelper.setHideFunds(hide);
    }

    @Override
    public void getVerifyKinds(AccountService.ResultCallback<List<KindData>> callback) {
        AccountHelper.getInstance().loadMemberInfo(null, new AccountHelper.MemberInfoCallback() {
            // loadMemberInfo may report more than once (cache then network), so this flag makes
            // the first result the only one delivered; it is set only when a callback exists.
            boolean delivered = false;

            @Override
            public void onMemberInfoLoaded(MemberInfoBean bean, boolean fromCache) {
                if (!delivered) {
                    List<KindData> list = new ArrayList<>();
                    if (bean != null) {
                        List<VerifyInfo> verify_info = bean.level_info.verify_info;
                        for (int i = 0; i < verify_info.size(); i++) {
                            list.add(new KindData(verify_info.get(i).kind, verify_info.get(i).verify_name));
                        }
                    }
                    if (callback != null) {
                        callback.onResult(list);
                        delivered = true;
                    }
                }
            }

            @Override
            public void onReqFailed(int code, String message) {
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }
        });
    }

    @Override
    public String getAvatar() {
        return AccountHelper.getAvatar();
    }

    @Override
    public String getEmail() {
        return AccountHelper.getEmail();
    }

    @Override
    public String getToken() {
        // Logged-out users get an empty string even if a token is still stored.
        if (!isLoggedIn()) {
            return "";
        }
        return SessionStore.getToken();
    }

    @Override
    public boolean isLiveMarkOn() {
        return AccountHelper.isLiveMarkOn();
    }

    @Override
    public boolean isOptionsTabVisible() {
        return AccountHelper.isOptionsTabVisible();
    }

    @Override
    public void clearCache() {
        CacheCleaner.clearAll(AppContextHolder.getContext());
        UpgradeManager.getInstance().clear();
        Unicorn.clearCache();
        // Any throwable from WebStorage is ignored so the ClearCacheEvent is still posted.
        try {
            WebStorage.getInstance().deleteAllData();
        } catch (Throwable e) {
        }
        EventBus.getDefault().post(new ClearCacheEvent());
    }

    @Override
    public boolean isGuest() {
        return AccountHelper.getInstance().isGuest();
    }

    @Override
    public void setRepeatOrderRisk(boolean isOn) {
        AccountHelper.setRepeatOrderRisk(isOn);
        AccountSettings.saveBoolean("repeat_order_risk", isOn);
    }

    @Override
    public boolean isTradePasswordFree() {
        return AccountHelper.isTradePasswordFree();
    }

    @Override
    public void addAccountItemListener(Object key, AccountService.AccountItemListener listener) {
        // The first listener for a key is kept; later ones for the same key are ignored.
        if (accountSwitchCallbacks.containsKey(key)) {
            return;
        }
        accountSwitchCallbacks.put(key, listener);
    }

    @Override
    public void addAccountListener(LifecycleOwner owner) {
        // Each resume refreshes the account list while logged in; with no callback the refresh may
        // be throttled.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME && isLoggedIn()) {
                refreshAccount(null);
            }
        });
    }

    @Override
    public void registerAccountCallback(AppCompatActivity activity) {
        // The set's add result also rejects duplicates, so each activity gets one destroy
        // observer.
        if (activity == null || !guideActivities.add(activity)) {
            return;
        }
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                guideActivities.remove(activity);
            }
        });
        if (isLoggedIn()) {
            showLoginGuide(activity);
        }
    }

    @Override
    public boolean allowVKMigration() {
        return TenantConfigManager.getInstance().isFeatureEnabled("vk_migration");
    }

    @Override
    public void registerNotifier(Object notifier) {
        // Registering binds the callbacks at once if logged in; unregistering unbinds only when no
        // notifier is left.
        notifiers.add(notifier);
        bindWebSocket();
    }

    @Override
    public void unregisterNotifier(Object notifier) {
        notifiers.remove(notifier);
        if (notifiers.isEmpty()) {
            unbindWebSocket();
        }
    }

    @Override
    public void showTotpCloseDialog(Activity activity) {
        CommonDialog dialog = CommonDialog.newInstance(R.string.account_totp_close_dialog_title,
                R.string.account_totp_close_dialog_content);
        dialog.setDismissLeftBtn(R.string.comm_cancel).setRightBtn(R.string.common_ok, new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                dialog.dismissAllowingStateLoss();
                RouteTable.instance.showWebviewWithApiOnly(CommonConst.WebUrls.TOTP_SETTINGS, LBJsApi.class).navigate();
            }
        });
        dialog.show(activity);
    }

    @Override
    public void showNotifyDialog(NotifyDialogConfig config) {
        Activity activity = AppContextHolder.getTopActivity();
        // Shown only over a live AppCompatActivity, queued through DialogManager with priority
        // "M-400" rather than shown directly.
        if (activity instanceof AppCompatActivity && !activity.isDestroyed()) {
            AccountOpenNotificationDialog dialog = AccountOpenNotificationDialog.newInstance();
            dialog.setConfig(config);
            dialog.setFragmentManager(((AppCompatActivity) activity).getSupportFragmentManager());
            DialogTask task = new DialogTask.Builder().IDialog(dialog).priority("M-400").popupInsertType(1).build();
            DialogManager.getInstance().show(task);
        }
    }

    @Override
    public boolean isTradeUnlocked() {
        // A non-null value from the LongPort service overrides the local flag.
        Boolean unlocked = longPortService.getTradeUnlocked();
        if (unlocked != null) {
            return unlocked;
        }
        return AccountHelper.isTradeUnlocked();
    }

    @Override
    public int getWatchlistSort() {
        return AccountHelper.getWatchlistSort();
    }

    @Override
    public org.json.JSONObject getRemoteSettings() {
        return AccountHelper.getRemoteSettings();
    }

    @Override
    public void syncSettings() {
        AccountHelper.syncSettings();
    }

    @Override
    public void setAccountFlagWarningEnabled(boolean enabled) {
        AccountSettings.saveBoolean("account_flag_warning", enabled);
    }

    @Override
    public void setAccountSettingWarningEnabled(boolean enabled) {
        AccountSettings.saveBoolean("account_setting_warning", enabled);
    }

    @Override
    public void setAccountTradeWarningEnabled(boolean enabled) {
        AccountSettings.saveBoolean("account_trade_warning", enabled);
    }

    @Override
    public void setWarningEnabled(boolean enabled) {
        AccountSettings.saveBoolean("trade_warning", enabled);
    }

    @Override
    public void setShortSellWarningEnabled(boolean enabled) {
        AccountSettings.saveBoolean("short_sell_warning", enabled);
    }

    @Override
    public void setOtcDelayRemind(boolean enabled) {
        AccountHelper.setOtcDelay(enabled);
    }

    @Override
    public void setQuickModifyConfirmEnabled(boolean enabled) {
        AccountHelper.setModifyOrderTip(enabled);
    }

    @Override
    public String getDefaultCurrencyCode() {
        return AccountHelper.getCurrency();
    }

    @Override
    public String getBaseCurrency() {
        CapitalAccountItem item = getCurrentAccount();
        // Both this and the next method treat a missing or hidden current account as empty or
        // false.
        return item == null ? "" : item.getBase_currency();
    }

    @Override
    public boolean isSecondaryAccount() {
        CapitalAccountItem item = getCurrentAccount();
        return item != null && !item.isMainAccount();
    }
}
