package com.melritec.account;

import android.content.Context;
import android.text.TextUtils;

import com.melritec.account.config.AccountConfig;
import com.melritec.account.mvp.model.entity.AccountSettingInfo;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.model.entity.MemberInfoBean;
import com.melritec.account.utils.AccountSettings;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.MarketEventDispatcher;
import com.melritec.core.uitls.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import com.melritec.common.global.entity.MemberInfo;

import java.util.List;

import account.api.AccountApi;
import appcontext.AppContextHolder;
import callback.RequestCallback2;
import db.PreferenceFileUtils;
import db.PreferenceKeys;
import db.SessionStore;

/**
 * The logged-in member's own settings on this device (kept per user) and the region the member's
 * account belongs to.
 */
public class AccountHelper {

    private static final String KEY_KLINE = "account_kline";
    private static final String KEY_TRADE_LIMIT_NOTICE = "trade_limit_notice";
    private static final String KEY_PASSWORD_EXPIRE_TIP = "password_expire_tip_shown";
    private static final String KEY_SETTING_UPDATED_AT = "setting_updated_at";
    private static final String KEY_HIDE_FUNDS = "hide_funds";
    private static final String KEY_DISPLAY_MODE = "display_mode";
    private static final String KEY_WATCHLIST_COMPACT = "watchlist_compact";
    private static final String KEY_CURRENCY = "account_currency";

    public static final AccountHelper instance = new AccountHelper();

    private AccountHelper() {
    }

    public static AccountHelper getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return SessionStore.isLogin();
    }

    /** The logged-in member's id, "" when none. */
    public String getMemberId() {
        return SessionStore.getUid();
    }

    public static void saveRegion(String region) {
        SessionStore.setRegion(region);
    }

    /** Whether the K-line chart is shown in place of the intraday chart. */
    public static boolean isKLine() {
        return PreferenceKeys.getBooleanWithPrefix(KEY_KLINE, false);
    }

    public static void setKLine(boolean isKLine) {
        PreferenceKeys.setPrefixedFlag(KEY_KLINE, isKLine);
    }

    /** The display currency the member chose, "" when none. */
    public static String getCurrency() {
        return PreferenceKeys.getStringOrEmpty(KEY_CURRENCY);
    }

    public static void setCurrency(String currency) {
        PreferenceKeys.putPrefixedString(KEY_CURRENCY, currency);
    }

    private static AccountPreferences prefs() {
        return AccountPreferences.getInstance();
    }

    // The member's profile as last fetched.

    public static String getEmail() {
        return prefs().getMemberEmail();
    }

    public static String getMobile() {
        return prefs().getPhone();
    }

    public static String getCountryCode() {
        return prefs().getMemberCountryCode();
    }

    public static String getNickName() {
        return prefs().getMemberNickname();
    }

    public static String getNickname() {
        return getNickName();
    }

    public static void setNickName(String nickname) {
        prefs().setMemberNickname(nickname);
    }

    public static boolean canEditNickName() {
        return prefs().canModifyNickname();
    }

    public static void setCanEditNickName(boolean canEdit) {
        prefs().setNicknameCanModify(canEdit);
    }

    public static String getAvatar() {
        return prefs().getMemberAvatar();
    }

    public static void setAvatar(String avatar) {
        prefs().setMemberAvatar(avatar);
    }

    /** The frame drawn around the member's avatar (from the member info kept), or null. */
    public static String getAvatarDecoration() {
        MemberInfoBean bean = JsonUtils.parseObject(prefs().getMemberInfoCache(), MemberInfoBean.class);
        return bean == null || bean.member == null ? null : bean.member.avatar_decoration;
    }

    /** The request code of the avatar picture picker. */
    public static final int AVATAR_REQUEST_CODE = 0x4156;

    /** Opens the device's picture picker for the avatar; the fragment, when given, gets the result. */
    public void openAvatarSelector(android.app.Activity activity, androidx.fragment.app.Fragment fragment) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType("image/*");
        if (fragment != null) {
            fragment.startActivityForResult(intent, AVATAR_REQUEST_CODE);
        } else {
            activity.startActivityForResult(intent, AVATAR_REQUEST_CODE);
        }
    }

    /** Whether the member still has to bind a phone after the first login. */
    public static void setFirstLoginBind(boolean firstLoginBind) {
        prefs().putBoolean("first_login_bind", firstLoginBind);
    }

    public static void setCurrentUserId(Long userId) {
        SessionStore.setSelectedUserId(userId);
    }

    // Trade settings of this member on this device.

    public static boolean isTradeSoundOn() {
        return prefs().isTradeSoundOn();
    }

    public static void setTradeSoundOn(boolean on) {
        prefs().setTradeSoundOn(on);
    }

    public static boolean isRepeatOrderRisk() {
        return prefs().isRepeatOrderRisk();
    }

    public static void setRepeatOrderRisk(boolean on) {
        prefs().setRepeatOrderRisk(on);
    }

    public static boolean isTradeDoubleCheck() {
        return prefs().isTradeDoubleCheck();
    }

    public static void setTradeDoubleCheck(boolean on) {
        prefs().setTradeDoubleCheck(on);
    }

    public static boolean isOtcDelay() {
        return prefs().isOtcDelay();
    }

    public static void setOtcDelay(boolean on) {
        prefs().setOtcDelay(on);
    }

    public static boolean isModifyOrderTip() {
        return prefs().isQuickModifyOrderTip();
    }

    public static void setModifyOrderTip(boolean on) {
        prefs().setQuickModifyOrderTip(on);
    }

    public static boolean isSellOptionEmptyTip() {
        return prefs().isSellOptionEmpty();
    }

    public static void setSellOptionEmptyTip(boolean on) {
        prefs().setSellOptionEmpty(on);
    }

    public static boolean isTradeLimitNotice() {
        return prefs().getBoolean2(KEY_TRADE_LIMIT_NOTICE, true);
    }

    public static void setTradeLimitNotice(boolean on) {
        prefs().putBoolean(KEY_TRADE_LIMIT_NOTICE, on);
    }

    /** How long, in minutes, an unlocked trade password stays valid. */
    public static int getTradeExpiresIn() {
        return prefs().getTradeExpiresIn();
    }

    public static void setTradeExpiresIn(int minutes) {
        prefs().setTradeExpiresIn(minutes);
    }

    public static void setTradePasswordSet(boolean set) {
        prefs().setSetTradePassword(set);
    }

    public static void setLoginTokenExpire(boolean on) {
        prefs().setLoginTokenExpire(on);
    }

    // Quote display settings.

    public static void setStockStyle(String style) {
        prefs().setStockStyle(style);
    }

    public static void setPositionMarker(String value) {
        prefs().setPositionMarker(value);
    }

    public static boolean isPositionMarkerOn() {
        return prefs().isPositionMarkerYes();
    }

    public static void setLiveMark(String value) {
        prefs().setLiveMarker(value);
    }

    public static boolean isLiveMarkOn() {
        return prefs().isLiveMarkerOn();
    }

    public static void setEarningsMark(String value) {
        prefs().setEarningsMarker(value);
    }

    public static boolean isEarningsIconShown() {
        return prefs().isEarningsMarkerYes();
    }

    public static void setExrightMark(String value) {
        prefs().setExrightMarker(value);
    }

    public static boolean isExrightIconShown() {
        return prefs().isExrightYes();
    }

    public static void setSymbolChangeMark(String value) {
        prefs().setSymbolChangeMarker(value);
    }

    public static boolean isSymbolChangeIconShown() {
        return prefs().isSymbolChangeYes();
    }

    public static void setSymbolDelistMark(String value) {
        prefs().setSymbolDelistMarker(value);
    }

    public static boolean isDelistingIconShown() {
        return prefs().isSymbolDelistYes();
    }

    public static boolean isDelistMarkOn() {
        return prefs().isSymbolDelistYes();
    }

    public static void setHeaderData(String value) {
        prefs().setHeaderData(value);
    }

    public static void setListInteraction(String value) {
        prefs().setListInteraction(value);
    }

    public static void setOptionsTabLayout(String value) {
        prefs().setOptionsTabLayout(value);
    }

    public static void setOptionsTabSort(String value) {
        prefs().setOptionsTabSort(value);
    }

    public static void setShowLogo(boolean show) {
        prefs().setShowLogo(show);
    }

    public static boolean isLogoShown() {
        return prefs().isShowLogo();
    }

    public static void setCommissionCardShown(boolean shown) {
        prefs().setCommissionCardOpen(shown);
    }

    // The order of markets and of a market's modules on the market pages.

    public static boolean isMarketOrderOn() {
        return prefs().isMarketOrderOn();
    }

    public static void setWatchlistMarketOrderOn(String value) {
        prefs().setMarketOrderOn(value);
    }

    public static List<String> getMarketOrder() {
        return prefs().getMarketOrder();
    }

    /** Stores the order and gives the value it is kept (and sent) as. */
    public static String toMarketOrderValue(List<String> markets) {
        return prefs().saveMarketOrder(markets);
    }

    public static List<String> getModuleOrder(String market) {
        return prefs().getMarketModules(market);
    }

    /** Stores a market's module order and gives the value all markets' orders are kept as. */
    public static String toModuleOrderValue(String market, List<String> modules) {
        return prefs().updateMarketModule(market, modules);
    }

    // The login session of the selected user. Logged in means holding its access token.

    /** When the session's token was last refreshed (ms); 0 makes the next check refresh it. */
    public static long lastRefreshTime;

    /** Set while a switched-to user's token is being renewed; the session is not valid meanwhile. */
    private boolean refreshing;
    /** A login still waiting for its second factor. */
    private Login pendingLogin;

    public boolean isLoggedIn() {
        return SessionStore.isLogin();
    }

    public boolean isSessionValid() {
        return !refreshing && SessionStore.isLogin();
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /** Drops what was read for the previous user, so the selected user's data is read anew. */
    public void reload() {
        SessionStore.cache.clear();
    }

    public void saveTfaLogin(Login login) {
        pendingLogin = login;
    }

    public Login getTfaLogin() {
        return pendingLogin;
    }

    /** Ending the login drops the session's tokens; logging in keeps those saveLogin stores. */
    public void setLoggedIn(boolean loggedIn) {
        if (!loggedIn) {
            SessionStore.clearToken();
        }
    }

    public void saveLoginInfo(Login login) {
        SessionStore.setToken(login.getToken());
        SessionStore.setRefreshToken(login.getRefresh_token());
        prefs().setTokenExpires((int) login.expired_at);
        lastRefreshTime = System.currentTimeMillis();
    }

    public void saveMemberInfo(MemberInfo member) {
        if (member == null) {
            return;
        }
        SessionStore.setUserUuid(member.uuid);
        PreferenceKeys.setCurrentMemberId(member.getMember_id());
        AccountPreferences prefs = prefs();
        prefs.setMemberId(member.getMember_id());
        prefs.setMemberNickname(member.getNickname());
        prefs.setMemberAvatar(member.getAvatar());
        prefs.setPhone(member.mobile);
        prefs.setMemberCountryCode(member.country_code);
        prefs.setMemberEmail(member.email);
    }

    public void saveLogin(Login login) {
        if (login == null) {
            return;
        }
        saveLoginInfo(login);
        saveMemberInfo(login.getMemberInfo());
        pendingLogin = null;
        MarketEventDispatcher.INSTANCE.notifyLogin();
    }

    public void logout() {
        SessionStore.clearSession();
        PreferenceKeys.setCurrentMemberId("");
        pendingLogin = null;
    }

    /** A login kept while its next step (second factor, phone binding) is completed. */
    public void setTempLogin(Login login) {
        pendingLogin = login;
    }

    public Login getTempLogin() {
        return pendingLogin;
    }

    /** Whether the login page may be closed without logging in (the app can be browsed logged out). */
    public boolean canCloseLogin() {
        return !TenantConfigManager.getInstance().isFeatureEnabled("login_required");
    }

    /** A session whose token names no member: a guest browsing without an account. */
    public boolean isGuest() {
        return isLoggedIn() && TextUtils.isEmpty(getMemberId());
    }

    /** Whether the logged-in member's session can be used now. */
    public boolean checkAccount(Context context) {
        return isSessionValid();
    }

    public String getPhone() {
        return prefs().getPhone();
    }

    public boolean hasPhone() {
        return !TextUtils.isEmpty(getMobile());
    }

    public boolean hasEmail() {
        return !TextUtils.isEmpty(getEmail());
    }

    /** The member's dial code area, e.g. "86". */
    public String getZone() {
        return getCountryCode();
    }

    public static String getAreaCode() {
        return getCountryCode();
    }

    public int getRegionCode() {
        try {
            return Integer.parseInt(getCountryCode().replace("+", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The account (phone, email or account number) the member last logged in with. */
    public String getLoginAccount() {
        return AccountConfig.getLastLoginAccount();
    }

    public static String getLoginId() {
        return prefs().getMemberId();
    }

    public String getAccountId() {
        return SessionStore.getAaid(false);
    }

    public int getMemberLevel() {
        return prefs().getServiceLevel();
    }

    /** Rising prices shown green (the member's stock style is not red-up). */
    public boolean isGreenUp() {
        return !prefs().isRedUp();
    }

    public boolean isPasswordExpireTipShown() {
        return prefs().getBoolean2(KEY_PASSWORD_EXPIRE_TIP, false);
    }

    public void setPasswordExpireTipShown(boolean shown) {
        prefs().putBoolean(KEY_PASSWORD_EXPIRE_TIP, shown);
    }

    /**
     * The member's info, settings and level: the copy kept from the last fetch first (fromCache),
     * then the server's.
     */
    public void loadMemberInfo(Context context, MemberInfoCallback callback) {
        MemberInfoBean cached = JsonUtils.parseObject(prefs().getMemberInfoCache(), MemberInfoBean.class);
        if (cached != null && cached.member != null) {
            callback.onMemberInfoLoaded(cached, true);
        }
        fetchMemberInfo(context, callback);
    }

    /** Fetches the member's info from the server and keeps it. */
    public void fetchMemberInfo(Context context, MemberInfoCallback callback) {
        AccountApi.api.getMemberInfo(SessionStore.getUid()).disableCache().enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String result) {
                MemberInfoBean bean = JsonUtils.parseObject(result, MemberInfoBean.class);
                if (bean == null || bean.member == null) {
                    callback.onReqFailed(-1, "");
                    callback.onComplete();
                    return;
                }
                saveMemberInfo(bean.member);
                prefs().setMemberInfoCache(result);
                saveSetting(bean.setting);
                callback.onMemberInfo(bean);
                callback.onMemberInfoLoaded(bean, false);
                callback.onComplete();
            }

            @Override
            public void onReqFailed(int code, String message) {
                callback.onReqFailed(code, message);
                callback.onComplete();
            }
        });
    }

    /** Fetches the trade settings of the member's accounts (/v1/account/setting) and keeps them. */
    public void refreshTradeSettings(String accountChannel, RequestCallback2<AccountSettingInfo> callback) {
        AccountApi.api.getAccountSetting(accountChannel).enqueue(new RequestCallback2<AccountSettingInfo>() {
            @Override
            public void onReqSuccess(AccountSettingInfo result) {
                prefs().putLong(KEY_SETTING_UPDATED_AT, System.currentTimeMillis() / 1000);
                if (callback != null) {
                    callback.onReqSuccess(result);
                }
            }

            @Override
            public void onReqFailed(int code, String message) {
                if (callback != null) {
                    callback.onReqFailed(code, message);
                }
            }
        });
    }

    /** When the member's trade settings were last fetched (seconds). */
    public static long getSettingUpdatedAt() {
        return prefs().getLongOrDefault(KEY_SETTING_UPDATED_AT, 0L);
    }

    public void setUuid(String uuid) {
        SessionStore.setUserUuid(uuid);
    }

    /** Keeps the member settings the server sent (key to value). */
    public void saveSetting(Map<String, Object> setting) {
        if (setting == null) {
            return;
        }
        saveRemoteSettings(new JSONObject(setting));
    }

    /**
     * After the selected user changed: fetches the new user's member info and reports it; a user
     * with no session fails at once.
     */
    public void switchUser(Context context, AccountSwitchListener listener) {
        if (!SessionStore.isLogin()) {
            refreshing = false;
            if (listener != null) {
                listener.onSwitchFailed();
            }
            return;
        }
        fetchMemberInfo(context, new MemberInfoCallback() {
            @Override
            public void onMemberInfo(MemberInfoBean bean) {
                refreshing = false;
                if (listener != null) {
                    listener.onSwitchSuccess(bean, TextUtils.isEmpty(bean.member.uuid));
                }
            }

            @Override
            public void onReqFailed(int code, String message) {
                refreshing = false;
                if (listener != null) {
                    listener.onReqFailed(code, message);
                }
            }
        });
    }

    /** The users that have a session stored on this device (for switching between them). */
    public static List<Long> getAllUserIds() {
        List<Long> ids = new ArrayList<>();
        for (String name : PreferenceFileUtils.INSTANCE.getPreferenceFileNames(AppContextHolder.getContext(), AccountPreferences.ACCOUNT_PREFERENCE_PREFIX)) {
            try {
                long id = Long.parseLong(name.substring(AccountPreferences.ACCOUNT_PREFERENCE_PREFIX.length()));
                if (!TextUtils.isEmpty(SessionStore.getRefreshToken(id))) {
                    ids.add(id);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return ids;
    }

    // Member settings kept as the server sends them (getRemoteSettings / saveRemoteSettings).

    public static void saveRemoteSettings(JSONObject settings) {
        if (settings == null) {
            return;
        }
        prefs().setMemberSettingCache(settings.toString());
    }

    public static JSONObject getRemoteSettings() {
        String cache = prefs().getMemberSettingCache();
        try {
            return TextUtils.isEmpty(cache) ? new JSONObject() : new JSONObject(cache);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Sends every setting kept locally that the server also keeps, so both hold the same: the
     * device's own value where it keeps one under the key (a switch as "YES" or "NO"), else the
     * copy the server last sent.
     */
    public static void syncSettings() {
        JSONObject settings = getRemoteSettings();
        Map<String, ?> local = prefs().sharedPreferences.getPreferences().getAll();
        Iterator<String> keys = settings.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = local.get(key);
            if (value instanceof Boolean) {
                AccountSettings.saveBoolean(key, (Boolean) value);
            } else {
                AccountSettings.save(key, value != null ? String.valueOf(value) : settings.optString(key));
            }
        }
    }

    private static String remote(String key) {
        return getRemoteSettings().optString(key, "");
    }

    private static boolean flag(String key, boolean defaultValue) {
        return prefs().getBoolean2(key, defaultValue);
    }

    private static void setFlag(String key, boolean value) {
        prefs().putBoolean(key, value);
    }

    public static String getMaskedEmail() {
        String email = getEmail();
        int at = email == null ? -1 : email.indexOf('@');
        if (at <= 0) {
            return email == null ? "" : email;
        }
        String name = email.substring(0, at);
        String shown = name.length() <= 2 ? name.substring(0, 1) : name.substring(0, 2);
        return shown + "****" + email.substring(at);
    }

    public static boolean isNewStockStyle() {
        return !TextUtils.isEmpty(prefs().getStockStyle());
    }

    public static boolean isProfessionalInvestor() {
        return "YES".equals(remote("professional_investor"));
    }

    public static boolean isTradeNotifyOn() {
        return flag("trade_notify", true);
    }

    public static int getTradeExpireMinutes() {
        return getTradeExpiresIn();
    }

    public static void setCopyrightShown(boolean shown) {
        setFlag("copyright_shown", shown);
    }

    public static void setVirtualMode(boolean virtual) {
        setFlag("virtual_mode", virtual);
    }

    public static int getOrderQuantityMode() {
        return prefs().getIntOrDefault("order_quantity_mode", 0);
    }

    public static boolean isLoginPasswordRequired() {
        return flag("login_password_required", false);
    }

    public static boolean isOrderBookVisible() {
        return flag("order_book_visible", true);
    }

    public static boolean isOrderLimitTipOn() {
        return isTradeLimitNotice();
    }

    public static String getRegisterSource() {
        return remote("register_source");
    }

    public static boolean isPositionSortEnabled() {
        return flag("position_sort", false);
    }

    public static List<String> getMarketTabs() {
        return getMarketOrder();
    }

    public static int getMarketTabIndex() {
        return prefs().getIntOrDefault("market_tab_index", 0);
    }

    public static void saveMarketTabIndex(int index) {
        prefs().putInt("market_tab_index", index);
    }

    public static List<String> getWatchlistMarkets() {
        return getMarketOrder();
    }

    public static boolean isRiskTipOn() {
        return flag("risk_tip", true);
    }

    /** Marks a stock as seen (its symbol-change or market-data notice no longer shows). */
    public static void markSymbol(Long symbolId) {
        setFlag("symbol_marked_" + symbolId, true);
    }

    public static void markSymbolMd(Long symbolId) {
        setFlag("symbol_marked_md_" + symbolId, true);
    }

    public static boolean isSymbolMarked(Long symbolId) {
        return flag("symbol_marked_" + symbolId, false);
    }

    public static boolean isPortfolioEnabled() {
        return flag("portfolio_enabled", true);
    }

    public static boolean isAssetsHidden() {
        return flag(KEY_HIDE_FUNDS, false);
    }

    public static boolean isFundsHidden() {
        return isAssetsHidden();
    }

    public static void setHideFunds(boolean hide) {
        setFlag(KEY_HIDE_FUNDS, hide);
    }

    public static boolean isAssetVisible() {
        return !isAssetsHidden();
    }

    public static boolean isIdentityUnverified() {
        return !isCertified();
    }

    public static boolean isCertified() {
        MemberInfoBean bean = JsonUtils.parseObject(prefs().getMemberInfoCache(), MemberInfoBean.class);
        return bean != null && bean.member != null && bean.member.isCertification();
    }

    public static boolean isAutoLogin() {
        return flag("auto_login", true);
    }

    public static boolean isExpertMode() {
        return prefs().getIntOrDefault(KEY_DISPLAY_MODE, 0) == 1;
    }

    public static void setDisplayMode(int mode) {
        prefs().putInt(KEY_DISPLAY_MODE, mode);
    }

    public static boolean isCompactMode() {
        return flag(KEY_WATCHLIST_COMPACT, false);
    }

    public static void setWatchlistCompact(boolean compact) {
        setFlag(KEY_WATCHLIST_COMPACT, compact);
    }

    // The watchlist settings (WatchListSettingMainFragment).

    /** How stocks show code and name: "code_up" (code above name), else "code_down". */
    public static String getStockCodeStyle() {
        return prefs().getStringOrDefault("stock_code_style", "code_down");
    }

    public static void setStockCodeStyle(String style) {
        prefs().putString("stock_code_style", style);
    }

    public static boolean isHoldingSwitchOn() {
        return flag("watchlist_holding_switch", true);
    }

    public static void setHoldingSwitchOn(boolean on) {
        setFlag("watchlist_holding_switch", on);
    }

    public static boolean isPushSwitchOn() {
        return flag("watchlist_push_switch", true);
    }

    public static void setPushSwitchOn(boolean on) {
        setFlag("watchlist_push_switch", on);
    }

    public static boolean isStockHoldingPushOpen() {
        return flag("stock_holding_push", false);
    }

    public static boolean isFollowListPushOpen() {
        return flag("follow_list_push", false);
    }

    public static void setFollowListPushOpen(boolean open) {
        setFlag("follow_list_push", open);
    }

    public static boolean isSubscribeOrderStockOn() {
        return flag("subscribe_order_stock", false);
    }

    public static void setSubscribeOrderStockOn(boolean on) {
        setFlag("subscribe_order_stock", on);
    }

    public static boolean isStockIconSettingVisited() {
        return flag("stock_icon_setting_visited", false);
    }

    public static void markStockIconSettingVisited() {
        setFlag("stock_icon_setting_visited", true);
    }

    public static boolean isQuickLoginOn() {
        return flag("quick_login", true);
    }

    public static boolean isOrderSoundOn() {
        return isTradeSoundOn();
    }

    public static void setQuoteSound(boolean on) {
        setFlag("quote_sound", on);
    }

    public static boolean isSymbolNameShort() {
        return flag("symbol_name_short", false);
    }

    /** 0: rising red, 1: rising green. */
    public static int getColorScheme() {
        return prefs().isRedUp() ? 0 : 1;
    }

    public static boolean isOrderConfirmEnabled() {
        return isTradeDoubleCheck();
    }

    /** The trade second-factor check (member setting p_trade_auth). */
    public static boolean isTradeAuthOpen() {
        return flag("p_trade_auth", false);
    }

    public static void setTradeAuthOpen(boolean open) {
        setFlag("p_trade_auth", open);
    }

    public static void setTradeAuthCheckInfo(boolean check) {
        setFlag("trade_auth_check_info", check);
    }

    public static void setExchangeEnabled(boolean enabled) {
        setFlag("exchange_enabled", enabled);
    }

    public static String getChannelDisplayName(String accountChannel) {
        return accountChannel == null ? "" : accountChannel;
    }

    public static String getAccountDisplayName(CapitalAccountItem item) {
        return item == null ? "" : getChannelDisplayName(item.getAccount_channel());
    }

    public static String getAccountRegion() {
        return SessionStore.getRegion();
    }

    /** Days until the login password expires, as the member settings give it. */
    public static int getPasswordExpireDays() {
        try {
            return Integer.parseInt(remote("password_expire_days"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static List<String> getHoldingColumns() {
        return split(getOrderConfig("hold_column_order"));
    }

    public static List<String> getOptionColumns() {
        return split(getOrderConfig("hold_option_order"));
    }

    /** A column order of the holdings list, as the member settings give it ("a,b,c"). */
    public static String getOrderConfig(String key) {
        return remote(key);
    }

    private static List<String> split(String value) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            list.addAll(Arrays.asList(value.split(",")));
        }
        return list;
    }

    public static boolean isAutoExchangeTipShown() {
        return flag("auto_exchange_tip_shown", false);
    }

    public static void markAutoExchangeTipShown() {
        setFlag("auto_exchange_tip_shown", true);
    }

    public static void setUseShell(boolean useShell) {
        setFlag("use_shell", useShell);
    }

    /** Keeps the display currency the member chose for the account. */
    public static void saveCurrencyPreference(String currency, CapitalAccountItem item, boolean upload) {
        setCurrency(currency);
        if (upload) {
            AccountSettings.save("currency", currency);
        }
    }

    public static boolean isQuickTradeEnabled() {
        return prefs().isQuickDeal();
    }

    public static boolean isOptionChainEnabled() {
        return flag("option_chain", true);
    }

    public static boolean isHoldingCardExpanded() {
        return flag("holding_card_expanded", true);
    }

    public static boolean isNightQuoteEnabled() {
        return prefs().isAssetUsOvernightPrice();
    }

    public static boolean isPriceAlertOn() {
        return flag("price_alert", true);
    }

    public static boolean isTradeSettingsDone() {
        return getSettingUpdatedAt() > 0;
    }

    public static boolean isOptionsTabVisible() {
        return !TextUtils.isEmpty(prefs().getOptionsTabLayout());
    }

    /** Trading without entering the trade password (the member set none). */
    public static boolean isTradePasswordFree() {
        return !prefs().isSetTradePassword();
    }

    /** The trade password was entered and its validity has not run out. */
    public static boolean isTradeUnlocked() {
        return !TextUtils.isEmpty(SessionStore.getTradePassword());
    }

    public static int getWatchlistSort() {
        try {
            return Integer.parseInt(prefs().getFollowListSortOrder());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Called back with the member's info: from the kept copy and from the server. */
    public interface MemberInfoCallback {

        default void onMemberInfo(MemberInfoBean bean) {
        }

        default void onMemberInfoLoaded(MemberInfoBean bean, boolean fromCache) {
        }

        default void onComplete() {
        }

        default void onReqFailed(int code, String message) {
        }
    }

    /** Outcome of switching to another stored user. */
    public interface AccountSwitchListener {

        void onSwitchFailed();

        void onSwitchSuccess(MemberInfoBean memberInfo, boolean uuidIsEmpty);

        void onReqFailed(int code, String error);
    }
}
