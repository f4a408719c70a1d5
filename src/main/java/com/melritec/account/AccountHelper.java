package com.melritec.account;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.common.global.entity.MemberInfo;

import java.util.List;

import db.PreferenceKeys;
import db.SessionStore;

/**
 * The logged-in member's own settings on this device (kept per user) and the region the member's
 * account belongs to.
 */
public class AccountHelper {

    private static final String KEY_KLINE = "account_kline";
    private static final String KEY_TRADE_LIMIT_NOTICE = "trade_limit_notice";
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
    }

    public void logout() {
        SessionStore.clearSession();
        PreferenceKeys.setCurrentMemberId("");
        pendingLogin = null;
    }
}
