/*
 * Keeps each account's settings and profile data in two key-value stores per user. An ordinary
 * PreferenceStore holds display and trading switches, and a SecurePreferenceStore opened with a
 * key name holds identity fields and cached profile text. Instances come from a synchronized
 * static cache keyed by user id, and user id 0 maps onto app-wide stores. Stored keys are scoped
 * in three ways: a bare name inside the user's file, a name joined to SessionStore.getUserKey for
 * this user, or a name joined to SessionStore.getKeyPrefix for the current session. A few getters
 * parse compact strings for market order, per-market modules and watchlist header columns.
 */
package com.melritec.account;

import android.content.Context;
import android.text.TextUtils;

import com.melritec.android.mdaccount.export.entity.WatchHeaderData;
import com.melritec.android.mdaccount.export.entity.WatchListHeaderData;
import com.melritec.android.mdmarket.export.market.MarketModuleKt;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.utils.MarketSortUtils;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.preferences.PreferenceStore;
import com.melritec.core.preferences.SecurePreferenceStore;

import db.PreferenceFileUtils;
import com.melritec.core.preferences.Preferences;
import db.SessionStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AccountPreferences {

    /**
     * Public key names are also used by callers of the generic putX and getX methods. The stored
     * key is the literal string, sometimes joined with a user key suffix or a session prefix, so
     * changing a value here leaves data already on disk unreachable.
     */
    public static final String CHECK_EMAIL_KEY = "check_email";
    public static final String INVITE_CODE_KEY = "invite_code";
    public static final String OPENED_KEY = "opened";
    public static final String SERVICE_LEVEL_KEY = "service_level";
    public static final String SET_PASSWORD_KEY = "set_password";
    public static final String SET_TRADE_PASSWORD_KEY = "set_trade_password";
    public static final String TRADE_DOUBLE_CHECK_KEY = "trade_double_check";
    public static final String TRADE_SOUND_ON_KEY = "trade_sound_on";
    public static final String FOLLOW_LIST_SORT_ORDER_KEY = "follow_list_sort_order";
    public static final String FOLLOW_LIST_AUTO_SORT_SWITCH_KEY = "follow_list_auto_sort_switch";
    public static final String APP_AUTHENTICATOR_SWITCH_KEY = "app_authenticator_switch";
    public static final String VERIFY_AUTHENTICATOR_SWITCH_KEY = "verify_authenticator_switch";
    public static final String VERIFY_SECOND_SWITCH_KEY = "verify_second_switch";
    public static final String RECOMMEND_KEY = "recommend";
    public static final String GREEN_UP_RED_DOWN_KEY = "green_up_red_down";
    public static final String QUICK_DEAL_KEY = "quick_deal";
    public static final String OTC_DELAY_KEY = "otc_delay";
    private static final String CHATGPT_STATUS_KEY = "chatgpt_status";
    public static final String QUICK_MODIFY_ORDER_TIP_KEY = "quick_modify_order_tip";
    private static final String SUBMIT_SHOW_AGAIN_KEY = "submit_show_again";
    public static final String AUTO_FOLLOW_SWITCH_KEY = "auto_follow_switch";
    public static final String SHOW_HIGH_LOW_SWITCH_KEY = "show_high_low_switch";
    public static final String COMMISSION_CARD_OPEN_KEY = "commission_card_open";
    public static final String OPTIONS_TAB_LAYOUT_KEY = "options_tab_layout";
    public static final String OPTIONS_TAB_SORT_KEY = "options_tab_sort";
    public static final String OPTION_INVEST_TEACH_CLOSE_KEY = "option_invest_teach_close";
    public static final String HIDE_EMPTY_GROUP_KEY = "hide_empty_group";
    public static final String SELL_OPTION_EMPTY_KEY = "sell_option_empty";
    public static final String REPEAT_ORDER_RISK_KEY = "repeat_order_risk";
    public static final String PORTFOLIO_PRICE_SHRINK_KEY = "portfolio_price_shrink";
    public static final String PORTFOLIO_HOLD_GROUP_KEY = "portfolio_hold_group";
    public static final String BIOMETRIC_LOGIN_GUIDE_KEY = "biometric_login_guide";
    public static final String BIOMETRIC_LOGIN_GUIDE_DOT_KEY = "biometric_login_guide_dot";
    /**
     * Stored in the secure store with the user key suffix in front, as suffix +
     * "create_account_info_cache_v3". clearAccountPreferences refers to it by this bare name.
     */
    public static final String CREATE_ACCOUNT_INFO_CACHE_KEY = "create_account_info_cache_v3";
    public static final String CURRENT_MONEY_NAME_KEY = "current_money_name";
    public static final String USER_INTRO_KEY = "user_intro";
    public static final String TOKEN_EXPIRES_KEY = "token_expires";
    public static final String TRADE_EXPIRES_IN_KEY = "trade_expires_in";
    public static final String MEMBER_INFO_CACHE_MEMBER_INFO_KEY = "member_info_cache_member_info";
    public static final String MEMBER_INFO_CACHE_SETTING_KEY = "member_info_cache_setting";
    public static final String SECURITY_SETTING_UPDATED_AT_KEY = "security_setting_updated_at";
    private static final String RANK_DETAIL_SHOW_MINUTE_KEY = "rank_detail_show_minute";
    private static final String RANK_DETAIL_FILTER_PENNY_KEY = "rank_detail_filter_penny";
    private static final String ASSET_US_OVERNIGHT_PRICE_KEY = "asset_us_overnightprice";
    private static final String OPTION_US_EXTEND_PRICE_KEY = "option_us_extendprice";
    private static final String ASSET_US_PREPOST_PRICE_KEY = "asset_us_prepostprice";
    private static final String USER_FIRST_LOGIN_KEY = "user_first_login";
    private static final String USER_FIRST_TRY_BIND_KEY = "user_first_try_bind";
    private static final String LAST_LOGIN_TOKEN_EXPIRE_KEY = "last_login_token_expire";
    private static final String LAST_LOGIN_TOKEN_EXPIRE_GUIDE_SHOWED_KEY = "last_login_token_expire_guide_dialog_showed";
    /**
     * Names ending in _SUFFIX are only ever appended after a user key suffix or a session prefix.
     * Most *_KEY names also take such a part, on either side.
     */
    private static final String USER_BASE_SUFFIX = "_user_base";
    private static final String WEALTH_COST_TYPE_KEY = "wealth_cost_type";
    private static final String WEALTH_CHECK_SWITCH_SUFFIX = "_wealth_check_switch";
    private static final String TOUCH_ID_SWITCH_SUFFIX = "_touchId_switch";
    private static final String LAST_SWHY_USER_JSON_KEY = "last_swhy_user_json";
    private static final String PROFILE_STATUS_KEY = "profile_status";

    /**
     * The secure file name is this constant followed directly by the user id, with no separator.
     * User 42 uses "s_lb_account_preference42", while the ordinary file is
     * "lb_account_preference_42". clearAccountPreferences rebuilds the secure name from the
     * ordinary one by the same rule, so both must change together.
     */
    private static final String SECURE_ACCOUNT_PREFERENCE_NAME = "s_lb_account_preference";
    /**
     * Also used as the search prefix when clearAccountPreferences lists every account file.
     */
    static final String ACCOUNT_PREFERENCE_PREFIX = "lb_account_preference_";
    /**
     * Holds the identity fields: member id, email, phone, intro, account number, real name,
     * nickname, avatar and dialect language. It also holds the member info, member setting,
     * create-account and last user caches. Everything else goes to sharedPreferences. Both fields
     * are public and non-final, so code outside this class can swap the store an instance uses.
     */
    public PreferenceStore securePreferences;
    public PreferenceStore sharedPreferences;

    //是否启用
    @Deprecated
    private final static String WEB_SPEED_UP_KEY = "web_speed_up";
    /**
     * Newer web speed-up state. A value of 0 means enabled; any other value is the epoch second at
     * which it was turned off. The deprecated boolean key above is read only by
     * getWebSpeedUpTimestamp, when this key is absent.
     */
    private final static String WEB_SPEED_UP_TIMESTAMP_KEY = "web_speed_up_timestamp";
    //解锁的秘钥
    private static final String SECURITY_KEY = "security_key";

    //邮箱
    private static final String MEMBER_EMAIL_KEY = "member_email";
    //电话
    private static final String PHONE_KEY = "phone";

    private static final String MEMBER_ID_KEY = "member_id";
    private static final String MEMBER_NICKNAME_KEY = "member_nickname";

    private static final String MEMBER_AVATAR_KEY = "member_avatar";
    private static final String MEMBER_COUNTRY_CODE_KEY = "member_country_code";

    private static final String ACCOUNT_NO_KEY = "account_no";
    //真实姓名
    private static final String REAL_NAME_KEY = "real_name";
    private static final String NICKNAME_CAN_MODIFY_KEY = "nickname_can_modify";

    //成员是否为认证
    private static final String MEMBER_IS_OFFICIAL_KEY = "member_is_official";

    //成员描述
    private static final String MEMBER_DESC_KEY = "member_decs";

    //注册地区
    private static final String USER_REGION_KEY = "user_region";

    private static final String MEMBER_LANGUAGE_KEY = "member_language";
    //语言
    private static final String DIALECT_LANGUAGE_KEY = "dialect_language";
    //大神类型
    private static final String TALENT_KIND_KEY = "talent_kind";

    private static final String USER_SETTING_TIMELINE_MODE_KEY = "user_setting_before_after_timeline_mode";

    private static final String HEADER_DATA_KEY = "header_data";
    /**
     * The whole literal is part of the stored key, joined after the user key suffix. Altering any
     * character makes earlier markWatchlistSetting flags unreadable, and hasWatchlistSetting then
     * returns false again.
     */
    private static final String WATCHLIST_SETTING_KEY = "watchlist_setting_4.43.0";
    // 行情 模块设置 排序 相关KEY
    private static final String MARKET_ORDER_KEY = "market_order";
    private static final String MARKET_ORDER_ON_KEY = "market_order_on";
    private static final String MARKET_MODULE_DATA_KEY = "market_module_data";
    private static final String MARKET_SELECT_KEY = "market_select";

    //watchlist
    private static final String STOCK_STYLE_KEY = "stock_style";
    private static final String SHOW_LOGO_KEY = "show_logo";
    private static final String LIST_INTERACTION_KEY = "list_interaction";
    private static final String POSITION_MARKER_KEY = "position_marker";
    private static final String LIVE_MARKER_KEY = "live_m";
    private static final String EARNINGS_MARKER_KEY = "earnings_m";
    private static final String EXRIGHT_MARKER_KEY = "exright_m";
    private static final String SYMBOL_CHANGE_MARKER_KEY = "symbol_change_m";
    private static final String SYMBOL_DELIST_MARKER_KEY = "symbol_delist_m";
    private static final String WATCHLIST_VERTICAL_SPACE_MODEL_KEY = "watchlist_vertical_space_model";
    /**
     * Holds one instance per decimal user id string, filled lazily by getInstance. This class
     * never removes entries, so each instance's in-memory caches (greenUpCache, redUpCache) last
     * as long as the cache entry. Every access here goes through the synchronized getInstance
     * methods.
     */
    private static HashMap<String, AccountPreferences> accountCache = new HashMap<>();
    /**
     * Static and non-final, so every instance uses the same key name. Each user still stores the
     * theme in their own file.
     */
    private static String appThemeKey = "app_theme_preference";
    private long userId;
    /**
     * Tri-state cache for isGreenUpRedDown: -1 means not yet read, 0 means false and 1 means true.
     */
    private int greenUpCache = -1;
    /**
     * Null until the first isRedUp call. After that, only setStockStyle and refreshRedUp recompute
     * it, so a change in the locale's answer is not seen until refreshRedUp runs.
     */
    private Boolean redUpCache;

    /**
     * 敏感数据存在secure文件中 其他存在普通文件中
     */
    private AccountPreferences(long userId) {
        this.userId = userId;

        // User 0 reuses the app-wide stores, Preferences.DataSaver and SessionStore.secureStore,
        // instead of opening per-user files.
        if (isDefaultUser()) {
            sharedPreferences = Preferences.DataSaver;
            securePreferences = SessionStore.secureStore;
        } else {
            // Each non-zero user gets its own ordinary file named prefix plus id, for example
            // "lb_account_preference_42" for user 42.
            this.sharedPreferences = new com.melritec.core.preferences.Preferences(
                    ACCOUNT_PREFERENCE_PREFIX + this.userId);
            // SECURITY_KEY here is the same value clearAccountPreferences passes to
            // clearPreferenceFile for secure files, so both open the file the same way.
            securePreferences = new SecurePreferenceStore(SECURE_ACCOUNT_PREFERENCE_NAME + this.userId, SECURITY_KEY);
        }

    }

    public boolean isDefaultUser() {
        return userId == 0L;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Reads the user id from SessionStore on every call, so the result follows whichever user the
     * session holds now. A caller that keeps the returned object across a user switch keeps the
     * old user's stores.
     */
    public static synchronized AccountPreferences getInstance() {
        return getInstance(SessionStore.getUserId());
    }

    /**
     * Looks up the cache by the decimal id string and builds a new instance only when none is
     * found. Both overloads lock on the class, so two threads asking for the same id receive the
     * same object.
     */
    public static synchronized AccountPreferences getInstance(long userId) {
        String id = String.valueOf(userId);
        AccountPreferences autoFindPassword = accountCache.get(id);
        if (autoFindPassword == null || (userId != autoFindPassword.userId)) {
            autoFindPassword = new AccountPreferences(userId);
            accountCache.put(id, autoFindPassword);
        }
        return autoFindPassword;
    }

    /**
     * 清理所有账户偏好文件，传入的key与账户身份相关的key一并交给清理逻辑处理
     */
    public static void clearAccountPreferences(Context context, Set<String> removeSet) {

        // Copying into a new set leaves the caller's set untouched and drops duplicates. The eight
        // literals added below equal the values of MEMBER_NICKNAME_KEY, PHONE_KEY, USER_INTRO_KEY,
        // MEMBER_AVATAR_KEY, MEMBER_EMAIL_KEY, REAL_NAME_KEY, MEMBER_ID_KEY and ACCOUNT_NO_KEY.
        // Renaming one of those constants without updating this list breaks the match.
        Set<String> saveSet = new CopyOnWriteArraySet<>(removeSet);
        saveSet.add("member_nickname");
        saveSet.add("phone");
        saveSet.add("user_intro");
        saveSet.add("member_avatar");
        saveSet.add("member_email");
        saveSet.add("real_name");
        saveSet.add("member_id");
        saveSet.add("account_no");

        // Collects every file whose name starts with the account prefix, then appends one app-wide
        // file by name. The add call requires the returned list to be mutable.
        List<String> prefFileNames = PreferenceFileUtils.INSTANCE.getPreferenceFileNames(context, ACCOUNT_PREFERENCE_PREFIX);
        prefFileNames.add("app_n_preferences");
        Arrays.toString(prefFileNames.toArray());

        // These three names are stored with a per-user part joined to them (see
        // getMemberInfoCache, getMemberSettingCache and getCreateAccountInfoCache), so the bare
        // names cannot be used as keys directly. Each file is asked for its actual keys that match
        // these names, and those keys are added to the set.
        Set<String> extra = new CopyOnWriteArraySet<>();
        extra.add("member_info_cache_member_info");
        extra.add("member_info_cache_setting");
        extra.add("create_account_info_cache_v3");

        for (String prefFileName : prefFileNames) {
            saveSet.addAll(PreferenceFileUtils.INSTANCE.getMatchedKeys(context, prefFileName, extra));
        }

        Arrays.toString(saveSet.toArray());

        // This loop must run after the set is complete, because every file is cleared with the
        // same final set.
        for (String prefFileName : prefFileNames) {
            // For an account file, the companion secure file name is built by swapping the prefix.
            // "lb_account_preference_42" yields "s_lb_account_preference42", the same name the
            // constructor opens for user 42.
            if (prefFileName.startsWith(ACCOUNT_PREFERENCE_PREFIX)) {
                String secureFileName = SECURE_ACCOUNT_PREFERENCE_NAME + prefFileName.substring(ACCOUNT_PREFERENCE_PREFIX.length());
                PreferenceFileUtils.INSTANCE.clearPreferenceFile(context, prefFileName, secureFileName, SECURITY_KEY, saveSet);
            } else {
                // Any other entry is the app-wide file added above, and it is cleared with no
                // secure companion file.
                PreferenceFileUtils.INSTANCE.clearPreferenceFile(context, "app_n_preferences", null, null, saveSet);
            }
        }
    }

    /**
     * Takes no default argument, so a missing key yields whatever PreferenceStore.getInteger
     * returns. Callers that need a specific fallback use getIntOrDefault, which reads the
     * underlying preferences object directly.
     */
    public int getInt2(String key) {
        return sharedPreferences.getInteger(key);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return sharedPreferences.getPreferences().getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key);
    }

    public long getLongOrDefault(String key, long defaultValue) {
        return sharedPreferences.getPreferences().getLong(key, defaultValue);
    }

    /**
     * Every boolean getter below goes through here with its own default, so an absent key reads as
     * that default. Several getters default to true.
     */
    public boolean getBoolean2(String key, boolean defaultValue) {
        return sharedPreferences.getPreferences().getBoolean(key, defaultValue);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return sharedPreferences.getPreferences().getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        sharedPreferences.put(key, value);
    }

    public void putLong(String key, long value) {
        sharedPreferences.put(key, value);
    }

    public void putString(String key, String value) {
        sharedPreferences.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.put(key, value);
    }

    /**
     * Per-user key part from SessionStore for this instance's userId. Some keys put it after the
     * name (INVITE_CODE_KEY + suffix) and others before (suffix + PROFILE_STATUS_KEY). Each getter
     * and setter pair must build its key in the same order, or reads miss what was written.
     */
    public String getUserKeySuffix() {
        return SessionStore.getUserKey(userId);
    }

    /**
     * Identity fields like this one go to the secure store under their bare key, because the
     * secure file itself is already per user.
     */
    public void setMemberId(String memberId) {
        securePreferences.put(MEMBER_ID_KEY, memberId);
    }

    public String getMemberId() {
        return securePreferences.getString(MEMBER_ID_KEY);
    }

    public void setMemberDesc(String desc) {
        putString(MEMBER_DESC_KEY, desc);
    }

    public String getMemberDesc() {
        return getString(MEMBER_DESC_KEY);
    }

    public void setMemberEmail(String email) {
        securePreferences.put(MEMBER_EMAIL_KEY, email);
    }

    public String getMemberEmail() {
        return securePreferences.getString(MEMBER_EMAIL_KEY);
    }

    public void setPhone(String phone) {
        securePreferences.put(PHONE_KEY, phone);
    }

    public String getPhone() {
        return securePreferences.getString(PHONE_KEY);
    }

    public void setUserIntro(String userIntro) {
        securePreferences.put(USER_INTRO_KEY, userIntro);
    }

    public String getUserIntro() {
        return securePreferences.getString(USER_INTRO_KEY);
    }

    public void setUserRegion(String userRegion) {
        putString(USER_REGION_KEY, userRegion);
    }

    public String getUserRegion() {
        return getString(USER_REGION_KEY);
    }

    public void setAccountNo(String accountNo) {
        securePreferences.put(ACCOUNT_NO_KEY, accountNo);
    }

    public String getAccountNo() {
        return securePreferences.getString(ACCOUNT_NO_KEY);
    }

    public void setRealName(String realName) {
        securePreferences.put(REAL_NAME_KEY, realName);
    }

    public String getRealName() {
        return securePreferences.getString(REAL_NAME_KEY);
    }

    public void setNicknameCanModify(boolean canModify) {
        putBoolean(NICKNAME_CAN_MODIFY_KEY, canModify);
    }

    public boolean canModifyNickname() {
        return getBoolean2(NICKNAME_CAN_MODIFY_KEY, false);
    }

    public void setMemberNickname(String nickname) {
        securePreferences.put(MEMBER_NICKNAME_KEY, nickname);
    }

    public String getMemberNickname() {
        return securePreferences.getString(MEMBER_NICKNAME_KEY);
    }

    public void setMemberAvatar(String avatar) {
        securePreferences.put(MEMBER_AVATAR_KEY, avatar);
    }

    public String getMemberAvatar() {
        return securePreferences.getString(MEMBER_AVATAR_KEY);
    }

    public void setMemberOfficial(boolean official) {
        putBoolean(MEMBER_IS_OFFICIAL_KEY, official);
    }

    public boolean isMemberOfficial() {
        return getBoolean2(MEMBER_IS_OFFICIAL_KEY, false);
    }

    public void setMemberCountryCode(String countryCode) {
        putString(MEMBER_COUNTRY_CODE_KEY, countryCode);
    }

    public String getMemberCountryCode() {
        return getString(MEMBER_COUNTRY_CODE_KEY);
    }

    public void setMemberLanguage(String language) {
        putString(MEMBER_LANGUAGE_KEY, language);
    }

    public String getMemberLanguage() {
        return getStringOrDefault(MEMBER_LANGUAGE_KEY, "");
    }

    public String getMemberInfoCache() {
        // The key is the name followed by the user key suffix, inside an already per-user secure
        // file. clearAccountPreferences finds such keys through getMatchedKeys rather than by the
        // bare name.
        String key = MEMBER_INFO_CACHE_MEMBER_INFO_KEY + getUserKeySuffix();
        return securePreferences.getString(key);
    }

    public void setMemberInfoCache(String memberList) {
        String key = MEMBER_INFO_CACHE_MEMBER_INFO_KEY + getUserKeySuffix();
        securePreferences.put(key, memberList);
    }

    public String getMemberSettingCache() {
        return securePreferences.getString(MEMBER_INFO_CACHE_SETTING_KEY + getUserKeySuffix());
    }

    public void setMemberSettingCache(String settingList) {
        securePreferences.put(MEMBER_INFO_CACHE_SETTING_KEY + getUserKeySuffix(), settingList);
    }

    public void setDialectLanguage(String language) {
        securePreferences.put(DIALECT_LANGUAGE_KEY, language);
    }

    public String getDialectLanguage() {
        return securePreferences.getString(DIALECT_LANGUAGE_KEY);
    }

    public void setTalentKind(int kind) {
        putInt(TALENT_KIND_KEY, kind);
    }

    public int getTalentKind() {
        return getInt2(TALENT_KIND_KEY);
    }

    public void setInviteCode(String inviteCode) {
        putString(INVITE_CODE_KEY + getUserKeySuffix(), inviteCode);
    }

    public String getInviteCode() {
        return getString(INVITE_CODE_KEY + getUserKeySuffix());
    }

    public void setServiceLevel(int serviceLevel) {
        putInt(SERVICE_LEVEL_KEY + getUserKeySuffix(), serviceLevel);
    }

    public int getServiceLevel() {
        return getInt2(SERVICE_LEVEL_KEY + getUserKeySuffix());
    }

    public void setProfileStatus(int profileStatus) {
        // Here the suffix comes before the name, the opposite order from setServiceLevel. The
        // matching getter uses the same order.
        putInt(getUserKeySuffix() + PROFILE_STATUS_KEY, profileStatus);
    }

    public int getProfileStatus() {
        return getInt2(getUserKeySuffix() + PROFILE_STATUS_KEY);
    }

    public void setTimelineMode(String mode) {
        putString(USER_SETTING_TIMELINE_MODE_KEY, mode);
    }

    public String getTimelineMode() {
        return getStringOrDefault(USER_SETTING_TIMELINE_MODE_KEY, "0");
    }

    public void setCreateAccountInfoCache(String json) {
        securePreferences.put(getUserKeySuffix() + CREATE_ACCOUNT_INFO_CACHE_KEY, json);
    }

    public String getCreateAccountInfoCache() {
        return securePreferences.getString(getUserKeySuffix() + CREATE_ACCOUNT_INFO_CACHE_KEY);
    }

    public void setShowLogo(boolean showLogo) {
        putBoolean(SHOW_LOGO_KEY, showLogo);
    }

    public boolean isShowLogo() {
        return getBoolean2(SHOW_LOGO_KEY, false);
    }

    public void setVerifyAuthenticatorEnabled(boolean enabled) {
        // Scoped by SessionStore.getKeyPrefix, which is read from the session at call time rather
        // than from this instance's userId. An instance built for a different user still reads and
        // writes under the current session's prefix.
        putBoolean(SessionStore.getKeyPrefix() + VERIFY_AUTHENTICATOR_SWITCH_KEY, enabled);
    }

    public boolean isVerifyAuthenticatorEnabled() {
        return getBoolean2(SessionStore.getKeyPrefix() + VERIFY_AUTHENTICATOR_SWITCH_KEY, false);
    }

    public void setVerifySecond(boolean second) {
        putBoolean(SessionStore.getKeyPrefix() + VERIFY_SECOND_SWITCH_KEY, second);
    }

    public boolean isVerifySecond() {
        return getBoolean2(SessionStore.getKeyPrefix() + VERIFY_SECOND_SWITCH_KEY, false);
    }

    public void setAppAuthenticator(boolean authenticator) {
        putBoolean(SessionStore.getKeyPrefix() + APP_AUTHENTICATOR_SWITCH_KEY, authenticator);
    }

    public boolean isAppAuthenticator() {
        return getBoolean2(SessionStore.getKeyPrefix() + APP_AUTHENTICATOR_SWITCH_KEY, false);
    }

    public void setStockStyle(String style) {
        putString(STOCK_STYLE_KEY, style);
        // The cache is recomputed right after the write, so isRedUp reflects the new style at
        // once.
        redUpCache = isRedUpStyle();
    }

    public String getStockStyle() {
        return getStringOrDefault(STOCK_STYLE_KEY, "");
    }

    /**
     * Decides price colour direction. An empty value gives false, "code_down" gives false,
     * "code_up" gives true, and any other stored value follows LanguageUtils.isRedUpLocale. A
     * stored "auto", for example, returns the locale's answer.
     */
    private boolean isRedUpStyle() {
        String stockStyle = getStringOrDefault(STOCK_STYLE_KEY, "");
        if (TextUtils.isEmpty(stockStyle)) {
            return false;
        }
        if (stockStyle.equals("code_down")) {
            return false;
        }
        if (stockStyle.equals("code_up")) {
            return true;
        }
        return LanguageUtils.isRedUpLocale();
    }

    /**
     * Needed whenever the locale's answer may have changed, because isRedUp otherwise keeps the
     * value it computed first.
     */
    public void refreshRedUp() {
        redUpCache = isRedUpStyle();
    }

    /**
     * Reads storage only on the first call for this instance. Unboxing cannot fail, because the
     * null case is filled in before the return.
     */
    public boolean isRedUp() {
        if (redUpCache == null) {
            redUpCache = isRedUpStyle();
        }
        return redUpCache;
    }

    public void setAppTheme(String theme) {
        putString(appThemeKey, theme);
    }

    public String getAppTheme() {
        return getStringOrDefault(appThemeKey, "light");
    }

    public void setListInteraction(String interaction) {
        putString(LIST_INTERACTION_KEY, interaction);
    }

    public String getListInteraction() {
        return getStringOrDefault(LIST_INTERACTION_KEY, "");
    }

    /**
     * An unset or empty value counts as optional. Otherwise any value containing "optional" as a
     * substring qualifies, so "optional_x" gives true and "none" gives false.
     */
    public boolean isListInteractionOptional() {
        String listInteraction = getStringOrDefault(LIST_INTERACTION_KEY, "");
        if (TextUtils.isEmpty(listInteraction)) {
            return true;
        }

        if (listInteraction.contains("optional")) {
            return true;
        }
        return false;
    }

    public void setPositionMarker(String positionMarker) {
        putString(POSITION_MARKER_KEY, positionMarker);
    }

    /**
     * Substring test: any stored value containing "YES" is true, so both "YES" and "YES_detail"
     * qualify, while unset is false. isPositionDetail reads the same key and tests for "detail",
     * so one stored value can answer both.
     */
    public boolean isPositionMarkerYes() {
        String positionMarker = getStringOrDefault(POSITION_MARKER_KEY, "");
        if (TextUtils.isEmpty(positionMarker)) {
            return false;
        }

        if (positionMarker.contains("YES")) {
            return true;
        }
        return false;
    }

    public boolean isPositionDetail() {
        String positionMarker = getStringOrDefault(POSITION_MARKER_KEY, "");
        if (TextUtils.isEmpty(positionMarker)) {
            return false;
        }

        if (positionMarker.contains("detail")) {
            return true;
        }
        return false;
    }

    public void setLiveMarker(String liveMarker) {
        putString(LIVE_MARKER_KEY, liveMarker);
    }

    /**
     * The marker checks from here down share one rule: unset or empty is false, and any value
     * containing "YES" is true.
     */
    public boolean isLiveMarkerOn() {
        String liveMarker = getStringOrDefault(LIVE_MARKER_KEY, "");
        if (TextUtils.isEmpty(liveMarker)) {
            return false;
        }

        if (liveMarker.contains("YES")) {
            return true;
        }
        return false;
    }

    public void setEarningsMarker(String earningsMarker) {
        putString(EARNINGS_MARKER_KEY, earningsMarker);
    }

    public boolean isEarningsMarkerYes() {
        String earningsMarker = getStringOrDefault(EARNINGS_MARKER_KEY, "");
        if (TextUtils.isEmpty(earningsMarker)) {
            return false;
        }

        if (earningsMarker.contains("YES")) {
            return true;
        }
        return false;
    }

    public void setExrightMarker(String exrightMarker) {
        putString(EXRIGHT_MARKER_KEY, exrightMarker);
    }

    public boolean isExrightYes() {
        String exrightMarker = getStringOrDefault(EXRIGHT_MARKER_KEY, "");
        if (TextUtils.isEmpty(exrightMarker)) {
            return false;
        }

        if (exrightMarker.contains("YES")) {
            return true;
        }
        return false;
    }

    public void setSymbolChangeMarker(String symbolChangeMarker) {
        putString(SYMBOL_CHANGE_MARKER_KEY, symbolChangeMarker);
    }

    public boolean isSymbolChangeYes() {
        String symbolChangeMarker = getStringOrDefault(SYMBOL_CHANGE_MARKER_KEY, "");
        if (TextUtils.isEmpty(symbolChangeMarker)) {
            return false;
        }

        if (symbolChangeMarker.contains("YES")) {
            return true;
        }
        return false;
    }

    public void setWatchlistVerticalSpaceModel(String watchlistVerticalSpaceModel) {
        putString(WATCHLIST_VERTICAL_SPACE_MODEL_KEY, watchlistVerticalSpaceModel);
    }

    /**
     * Falls back to "regular" when unset.
     */
    public String getWatchlistVerticalSpaceModel() {
        return getStringOrDefault(WATCHLIST_VERTICAL_SPACE_MODEL_KEY, "regular");
    }

    public void setSymbolDelistMarker(String symbolDelistMarker) {
        putString(SYMBOL_DELIST_MARKER_KEY, symbolDelistMarker);
    }

    public boolean isSymbolDelistYes() {
        String symbolDelistMarker = getStringOrDefault(SYMBOL_DELIST_MARKER_KEY, "");
        if (TextUtils.isEmpty(symbolDelistMarker)) {
            return false;
        }

        if (symbolDelistMarker.contains("YES")) {
            return true;
        }
        return false;
    }

    public void setHeaderData(String headerData) {
        putString(HEADER_DATA_KEY, headerData);
    }

    /**
     * Returns the column keys for one group. The stored format is '|'-separated entries, each
     * "group:key1,key2". With nothing stored, it returns the enabled, default-added keys of that
     * group from WatchHeaderData, in that data's order.
     */
    private List<String> getHeaderKeys(String group) {
        String headerKeys = getStringOrDefault(HEADER_DATA_KEY, "");
        if (TextUtils.isEmpty(headerKeys)) {
            WatchListHeaderData[] allHeaderData = WatchHeaderData.INSTANCE.getMAllData();
            List<String> keys = new ArrayList<>();
            for (WatchListHeaderData data : allHeaderData) {
                if (data.getGroup().equals(group) && data.getDefaultAdd() && data.getEnable()) {
                    keys.add(data.getKey());
                }
            }
            return keys;
        }
        String[] keysArray = headerKeys.split("\\|");
        for (String string : keysArray) {
            // Takes the first entry containing the group name anywhere, not only at its start.
            // substring then skips the name plus one separator. For "options" and stored
            // "general:price|options:iv,delta", the second entry gives [iv, delta].
            if (string.contains(group)) {
                List<String> list = Arrays.asList(string.substring(group.length() + 1).split(","));
                List<String> exits = new ArrayList<>();
                for (String key : list) {
                    // Drops keys no longer defined for this group. The lookup key is "key|group",
                    // for example "iv|options".
                    if (WatchHeaderData.INSTANCE.getMDataMap().containsKey(key + "|" + group)) {
                        exits.add(key);
                    }
                }
                return exits;
            }
        }
        // If stored data has no entry for this group, the result is an empty list, not the
        // defaults.
        return new ArrayList<>();
    }

    public List<String> getGeneralHeaderKeys() {
        return getHeaderKeys("general");
    }

    public List<String> getOptionsHeaderKeys() {
        return getHeaderKeys("options");
    }

    public List<String> getFundHeaderKeys() {
        return getHeaderKeys("fund");
    }


    /**
     * Static shortcut that checks the instance for the current session user.
     */
    public static boolean isWatchlistSettingEnabled() {
        return getInstance().hasWatchlistSetting();
    }

    /**
     * This class only ever writes true here, and the flag is per user through the suffix.
     */
    public void markWatchlistSetting() {
        putBoolean(getUserKeySuffix() + WATCHLIST_SETTING_KEY, true);
    }

    public boolean hasWatchlistSetting() {
        return getBoolean2(getUserKeySuffix() + WATCHLIST_SETTING_KEY, false);
    }

    public void setMarketOrder(String order) {
        putString(MARKET_ORDER_KEY, order);
    }

    public void setMarketOrderOn(String marketOrderOn) {
        putString(MARKET_ORDER_ON_KEY, marketOrderOn);
    }

    public void setMarketSelect(int select) {
        putInt(MARKET_SELECT_KEY, select);
    }

    public int getMarketSelect() {
        return getIntOrDefault(MARKET_SELECT_KEY, 0);
    }

    public void setMarketModuleData(String data) {
        putString(MARKET_MODULE_DATA_KEY, data);
    }

    /**
     * Only the exact string "YES" counts; unset or any other value means off.
     */
    public boolean isMarketOrderOn() {
        return getStringOrDefault(MARKET_ORDER_ON_KEY, "").equals("YES");
    }

    /**
     * 增加市场的时候拼上全部，判断是否利用开关决定添加
     */
    private void addEnabledMarkets(List<String> marketOrderList) {
        // Markets are appended in this order, each only when its feature flag is on and it is not
        // already listed. With every flag on and stored [US, HK]: HK is kept, CN and SG are
        // appended, and then HKCN goes before HK. The result is [US, HKCN, HK, CN, SG].
        if (TenantConfigManager.getInstance().isFeatureEnabled("market_hk")) {
            if (!marketOrderList.contains("HK")) {
                marketOrderList.add("HK");
            }
        }
        if (TenantConfigManager.getInstance().isFeatureEnabled("market_cn")) {
            if (!marketOrderList.contains("CN")) {
                marketOrderList.add("CN");
            }
        }

        if (TenantConfigManager.getInstance().isFeatureEnabled("market_sg")) {
            if (!marketOrderList.contains("SG")) {
                marketOrderList.add("SG");
            }
        }
        if (TenantConfigManager.getInstance().isFeatureEnabled("market_stock_connect")) {
            if (!marketOrderList.contains("HKCN")) {
                // Inserts HKCN directly before HK, so the HK step above must run first. If HK is
                // absent, HKCN is appended at the end.
                int hkIndex = marketOrderList.indexOf("HK");
                marketOrderList.add(hkIndex == -1 ? marketOrderList.size() : hkIndex, "HKCN");
            }
        }
    }

    /**
     * Accepts both ',' and '|' as separators, so "US|HK,CN" parses to [US, HK, CN]. With nothing
     * stored, the MarketSortUtils default is returned as it is, without the feature-flag
     * additions.
     */
    public List<String> getMarketOrder() {
        String marketOrder = getStringOrDefault(MARKET_ORDER_KEY, "");

        if (TextUtils.isEmpty(marketOrder)) {
            return MarketSortUtils.Companion.getSortedMarketsWithUs();
        } else {
            // Copying into an ArrayList is required, because Arrays.asList returns a fixed-size
            // list and addEnabledMarkets adds to it.
            List<String> marketOrderList = new ArrayList<>(Arrays.asList(marketOrder.replaceAll("\\|", ",").split(",")));
            addEnabledMarkets(marketOrderList);
            return marketOrderList;
        }
    }

    public List<String> getMarketModules(String marketType) {
        // The stored format is '|'-separated entries such as "US:a,b|HK:c". With nothing stored,
        // the defaults for the type come from MarketModuleKt.
        String marketModuleData = getStringOrDefault(MARKET_MODULE_DATA_KEY, "");

        if (TextUtils.isEmpty(marketModuleData)) {
            return MarketModuleKt.getMarketModuleString(marketType);
        } else {
            String[] marketModulesArray = marketModuleData.split("\\|");
            for (String string : marketModulesArray) {
                // Picks the first '|' entry starting with the upper-cased type and ':'. substring skips the
                // type plus one separator: "HK:a,b" for "hk" gives [a, b]. The list from
                // Arrays.asList is fixed-size, so callers cannot add to it or remove from it.
                if (string.startsWith(marketType.toUpperCase() + ":")) {
                    return Arrays.asList(string.substring(marketType.length() + 1).split(","));
                }
            }
            // If stored data has no entry for this type, the result is an empty list, not the
            // defaults.
            return new ArrayList<>();
        }
    }

    /**
     * Replaces or appends the entry for one market type, writes the whole value, and returns the
     * string it stored.
     */
    public String updateMarketModule(String marketType, List<String> marketModuleList) {
        String marketModuleData = getStringOrDefault(MARKET_MODULE_DATA_KEY, "");

        // Builds "TYPE:m1,m2" from the list, skipping null or empty names. The type is upper-cased
        // so it matches getMarketModules. For "hk" and ["a", "", "b"], the entry is "HK:a,b".
        StringBuilder marketModules = new StringBuilder(marketType.toUpperCase() + ":");
        for (String string : marketModuleList) {
            if (!TextUtils.isEmpty(string)) {
                marketModules.append(string + ",");
            }
        }
        // Drops the trailing comma only when at least one module was added. An empty list leaves
        // "HK:", which getMarketModules reads back as a one-element list holding "".
        if (marketModules.toString().contains(",")) {
            marketModules.deleteCharAt(marketModules.length() - 1);
        }
        // This tests for an entry starting with the type and ':', and the loop below replaces only
        // the first such entry. For example, stored "US:a,b" updated with HK [c]
        // takes the else branch and becomes "US:a,b|HK:c".
        if (("|" + marketModuleData).contains("|" + marketType.toUpperCase() + ":")) {
            StringBuilder result = new StringBuilder();
            String[] marketModulesArray = marketModuleData.split("\\|");
            int index = -1;
            for (int i = 0; i < marketModulesArray.length; i++) {
                if (marketModulesArray[i].startsWith(marketType.toUpperCase() + ":")) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                marketModulesArray[index] = marketModules.toString();
            }
            // Rejoins every entry, changed or not, with '|' in the original order, then removes
            // the final separator.
            for (String string : marketModulesArray) {
                result.append(string + "|");
            }
            if (result.length() > 0) {
                result.deleteCharAt(result.length() - 1);
            }
            putString(MARKET_MODULE_DATA_KEY, result.toString());
            return result.toString();
        } else {
            // When no entry exists for this type, the new entry becomes the whole value if nothing
            // was stored. Otherwise it is appended after a '|'.
            if (TextUtils.isEmpty(marketModuleData)) {
                putString(MARKET_MODULE_DATA_KEY, marketModules.toString());
                return marketModules.toString();
            } else {
                putString(MARKET_MODULE_DATA_KEY, (marketModuleData + "|" + marketModules.toString()));
                return marketModuleData + "|" + marketModules.toString();
            }
        }
    }

    /**
     * Joins with ',' only. An empty list stores "", which getMarketOrder treats as unset and
     * answers with the defaults.
     */
    public String saveMarketOrder(List<String> marketOrderList) {
        StringBuilder result = new StringBuilder();
        for (String market : marketOrderList) {
            result.append(market + ",");
        }
        if (result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
        }
        putString(MARKET_ORDER_KEY, result.toString());
        return result.toString();
    }

    public void setShowHighLow(boolean showHighLow) {
        putBoolean(SHOW_HIGH_LOW_SWITCH_KEY, showHighLow);
    }

    public boolean isShowHighLow() {
        return getBoolean2(SHOW_HIGH_LOW_SWITCH_KEY, true);
    }

    public void setGreenUpRedDown(boolean greenUpRedDown) {
        // The cache is set before the write, so isGreenUpRedDown returns the new value without
        // reading storage.
        greenUpCache = (greenUpRedDown ? 1 : 0);
        putBoolean(GREEN_UP_RED_DOWN_KEY, greenUpRedDown);
    }

    /**
     * Reads storage once per instance, with a default of false.
     */
    public boolean isGreenUpRedDown() {
        if (greenUpCache == -1) {
            greenUpCache = (getBoolean2(GREEN_UP_RED_DOWN_KEY, false) ? 1 : 0);
        }
        return greenUpCache == 1;
    }

    public void setQuickDeal(boolean quickDeal) {
        putBoolean(QUICK_DEAL_KEY + getUserKeySuffix(), quickDeal);
    }

    public boolean isQuickDeal() {
        return getBoolean2(QUICK_DEAL_KEY + getUserKeySuffix(), true);
    }

    public void setQuickModifyOrderTip(boolean quickModifyOrderTip) {
        putBoolean(QUICK_MODIFY_ORDER_TIP_KEY + getUserKeySuffix(), quickModifyOrderTip);
    }

    public boolean isQuickModifyOrderTip() {
        return getBoolean2(QUICK_MODIFY_ORDER_TIP_KEY + getUserKeySuffix(), true);
    }

    public void setSubmitShowAgain(boolean showAgain) {
        putBoolean(SUBMIT_SHOW_AGAIN_KEY + getUserKeySuffix(), showAgain);
    }

    public boolean isSubmitShowAgain() {
        return getBoolean2(SUBMIT_SHOW_AGAIN_KEY + getUserKeySuffix(), true);
    }


    public void setOtcDelay(boolean otcDelay) {
        putBoolean(OTC_DELAY_KEY + getUserKeySuffix(), otcDelay);
    }

    public boolean isOtcDelay() {
        return getBoolean2(OTC_DELAY_KEY + getUserKeySuffix(), true);
    }

    public void setAutoFollowSwitch(boolean autoFollowSwitch) {
        putBoolean(AUTO_FOLLOW_SWITCH_KEY, autoFollowSwitch);
    }

    public boolean isAutoFollowSwitch() {
        return getBoolean2(AUTO_FOLLOW_SWITCH_KEY, true);
    }

    public void setRecommend(boolean recommend) {
        putBoolean(RECOMMEND_KEY, recommend);
    }

    public boolean isRecommend() {
        return getBoolean2(RECOMMEND_KEY, true);
    }

    public void setCheckEmail(boolean checkEmail) {
        putBoolean(CHECK_EMAIL_KEY, checkEmail);
    }

    public boolean isCheckEmail() {
        return getBoolean2(CHECK_EMAIL_KEY, false);
    }

    public void setOpened(boolean opened) {
        putBoolean(OPENED_KEY + getUserKeySuffix(), opened);
    }

    public boolean isOpened() {
        return getBoolean2(OPENED_KEY + getUserKeySuffix(), false);
    }

    public void setHideEmptyGroup(boolean hideEmptyGroup) {
        putBoolean(HIDE_EMPTY_GROUP_KEY, hideEmptyGroup);
    }


    public void setCommissionCardOpen(boolean open) {
        putBoolean(COMMISSION_CARD_OPEN_KEY, open);
    }

    public boolean isCommissionCardOpen() {
        return getBoolean2(COMMISSION_CARD_OPEN_KEY, false);
    }

    public void setOptionsTabLayout(String layout) {
        putString(OPTIONS_TAB_LAYOUT_KEY, layout);
    }

    public String getOptionsTabLayout() {
        return getString(OPTIONS_TAB_LAYOUT_KEY);
    }

    public void setOptionsTabSort(String sort) {
        putString(OPTIONS_TAB_SORT_KEY, sort);
    }

    public String getOptionsTabSort() {
        return getString(OPTIONS_TAB_SORT_KEY);
    }

    public void setOptionInvestTeachClose(boolean close) {
        putBoolean(OPTION_INVEST_TEACH_CLOSE_KEY + getUserKeySuffix(), close);
    }

    /**
     * Returns a Boolean boxed from a primitive, so the result here is never null.
     */
    public Boolean isOptionInvestTeachClose() {
        return getBoolean2(OPTION_INVEST_TEACH_CLOSE_KEY + getUserKeySuffix(), true);
    }

    public void setSellOptionEmpty(boolean sellOptionEmpty) {
        putBoolean(SELL_OPTION_EMPTY_KEY + getUserKeySuffix(), sellOptionEmpty);
    }

    public boolean isSellOptionEmpty() {
        return getBoolean2(SELL_OPTION_EMPTY_KEY + getUserKeySuffix(), true);
    }

    public void setRepeatOrderRisk(boolean repeatOrderRisk) {
        putBoolean(REPEAT_ORDER_RISK_KEY, repeatOrderRisk);
    }

    public boolean isRepeatOrderRisk() {
        return getBoolean2(REPEAT_ORDER_RISK_KEY, true);
    }

    protected void setPortfolioPriceShrink(boolean fold) {
        putBoolean(PORTFOLIO_PRICE_SHRINK_KEY, fold);
    }

    protected boolean isPortfolioPriceShrink() {
        return getBoolean2(PORTFOLIO_PRICE_SHRINK_KEY, true);
    }

    public int getChatgptStatus() {
        return getInt2(getUserKeySuffix() + CHATGPT_STATUS_KEY);
    }

    public void setChatgptStatus(int status) {
        putInt(getUserKeySuffix() + CHATGPT_STATUS_KEY, status);
    }

    public void setAssetUsOvernightPrice(boolean usOvernightPrice) {
        putBoolean(getUserKeySuffix() + ASSET_US_OVERNIGHT_PRICE_KEY, usOvernightPrice);
    }

    public boolean isAssetUsOvernightPrice() {
        return getBoolean2(getUserKeySuffix() + ASSET_US_OVERNIGHT_PRICE_KEY, false);
    }

    public void setOptionUsExtendPrice(boolean optionUsExtendPrice) {
        putBoolean(getUserKeySuffix() + OPTION_US_EXTEND_PRICE_KEY, optionUsExtendPrice);
    }

    public boolean isOptionUsExtendPrice() {
        return getBoolean2(getUserKeySuffix() + OPTION_US_EXTEND_PRICE_KEY, false);
    }

    public void setAssetUsPrePostPrice(boolean prePostPrice) {
        putBoolean(getUserKeySuffix() + ASSET_US_PREPOST_PRICE_KEY, prePostPrice);
    }

    public boolean isAssetUsPrePostPrice() {
        return getBoolean2(getUserKeySuffix() + ASSET_US_PREPOST_PRICE_KEY, true);
    }

    public boolean isFirstLogin() {
        return getBoolean2(getUserKeySuffix() + USER_FIRST_LOGIN_KEY, false);
    }

    public void setFirstLogin(boolean firstLogin) {
        putBoolean(getUserKeySuffix() + USER_FIRST_LOGIN_KEY, firstLogin);
    }

    public void setFirstTryBind(boolean firstTryBind) {
        putBoolean(getUserKeySuffix() + USER_FIRST_TRY_BIND_KEY, firstTryBind);
    }

    public boolean isFirstTryBind() {
        return getBoolean2(getUserKeySuffix() + USER_FIRST_TRY_BIND_KEY, true);
    }

    /**
     * A bare key, so it is shared by every session prefix within this user's file.
     * getTradeExpiresIn below is scoped by the session prefix instead.
     */
    public int getTokenExpires() {
        return getInt2(TOKEN_EXPIRES_KEY);
    }

    public void setTokenExpires(int tokenExpires) {
        putInt(TOKEN_EXPIRES_KEY, tokenExpires);
    }

    public int getTradeExpiresIn() {
        return getInt2(SessionStore.getKeyPrefix() + TRADE_EXPIRES_IN_KEY);
    }

    public void setTradeExpiresIn(int expiresIn) {
        putInt(SessionStore.getKeyPrefix() + TRADE_EXPIRES_IN_KEY, expiresIn);
    }

    /**
     * Looks first under the member id joined to the name. If that value is empty, it falls back to
     * the bare name, so a value stored under the bare key is still returned.
     */
    public String getLastSwhyUserJson() {
        String result = securePreferences.getString(getMemberId() + LAST_SWHY_USER_JSON_KEY);
        return TextUtils.isEmpty(result) ? securePreferences.getString(LAST_SWHY_USER_JSON_KEY) : result;
    }

    /**
     * Writes only the member-id key, so setMemberId must already hold the intended member.
     * Otherwise the value lands under a key that later reads of another member id will not find.
     */
    public void setLastSwhyUserJson(String userJson) {
        securePreferences.put(getMemberId() + LAST_SWHY_USER_JSON_KEY, userJson);
    }

    public void setDelegatedOrdersPanel(boolean delegatedOrdersPanel) {
        putBoolean(getUserKeySuffix() + "delegated_orders_panel", delegatedOrdersPanel);
    }

    public boolean isDelegatedOrdersPanel() {
        return getBoolean2(getUserKeySuffix() + "delegated_orders_panel", true);
    }

    /**
     * Returns true in every case, without consulting any stored value.
     */
    public boolean isFeatureEnabled() {
        return true;
    }

    public boolean isSetPassword() {
        return getBoolean2(SET_PASSWORD_KEY, false);
    }

    public boolean isSetTradePassword() {
        return getBoolean2(SessionStore.getKeyPrefix() + SET_TRADE_PASSWORD_KEY, false);
    }

    public void setSetPassword(boolean setPassword) {
        putBoolean(SET_PASSWORD_KEY, setPassword);
    }

    public void setSetTradePassword(boolean setTradePassword) {
        putBoolean(SessionStore.getKeyPrefix() + SET_TRADE_PASSWORD_KEY, setTradePassword);
    }

    public boolean isTradeDoubleCheck() {
        return getBoolean2(TRADE_DOUBLE_CHECK_KEY, true);
    }

    public void setTradeDoubleCheck(boolean doubleCheck) {
        putBoolean(TRADE_DOUBLE_CHECK_KEY, doubleCheck);
    }

    public void setTradeSoundOn(boolean soundOn) {
        putBoolean(TRADE_SOUND_ON_KEY, soundOn);
    }

    public boolean isTradeSoundOn() {
        return getBoolean2(TRADE_SOUND_ON_KEY, true);
    }

    public boolean isChangeUnitNotice() {
        return getBoolean2(getUserKeySuffix() + "change_unit_notice", true);
    }

    public void setChangeUnitNotice(boolean changeUnitNotice) {
        putBoolean(getUserKeySuffix() + "change_unit_notice", changeUnitNotice);
    }

    public boolean isFollowListAutoSort() {
        return getBoolean2(FOLLOW_LIST_AUTO_SORT_SWITCH_KEY, false);
    }

    public void setFollowListAutoSort(boolean follow_list_auto_sort) {
        putBoolean(FOLLOW_LIST_AUTO_SORT_SWITCH_KEY, follow_list_auto_sort);
    }

    public void setFollowListSortOrder(String order) {
        putString(FOLLOW_LIST_SORT_ORDER_KEY, order);
    }

    public String getFollowListSortOrder() {
        return getString(FOLLOW_LIST_SORT_ORDER_KEY);
    }

    /**
     * Scoped twice: the user key suffix, then the session prefix, then the suffix constant. The
     * getter and setter build the key the same way.
     */
    public boolean isTouchIdEnabled() {
        return getBoolean2(getUserKeySuffix() + SessionStore.getKeyPrefix() + TOUCH_ID_SWITCH_SUFFIX, false);
    }

    public void setTouchIdEnabled(boolean enabled) {
        putBoolean(getUserKeySuffix() + SessionStore.getKeyPrefix() + TOUCH_ID_SWITCH_SUFFIX, enabled);
    }

    public boolean isLoginTokenExpire() {
        return getBoolean2(LAST_LOGIN_TOKEN_EXPIRE_KEY, false);
    }

    public void setLoginTokenExpire(boolean loginTokenExpire) {
        putBoolean(LAST_LOGIN_TOKEN_EXPIRE_KEY, loginTokenExpire);
    }

    public boolean isLoginTokenExpireGuideShowed() {
        return getBoolean2(LAST_LOGIN_TOKEN_EXPIRE_GUIDE_SHOWED_KEY, false);
    }

    public void setLoginTokenExpireGuideShowed(boolean loginTokenExpireGuideShowed) {
        putBoolean(LAST_LOGIN_TOKEN_EXPIRE_GUIDE_SHOWED_KEY, loginTokenExpireGuideShowed);
    }

    public int getUserBase() {
        return getInt2(getUserKeySuffix() + USER_BASE_SUFFIX);
    }

    public void setUserBase(int userBase) {
        putInt(getUserKeySuffix() + USER_BASE_SUFFIX, userBase);
    }

    /**
     * Falls back to 2 when unset, and is kept per user through the suffix.
     */
    public int getWealthCostType() {
        return getIntOrDefault(getUserKeySuffix() + WEALTH_COST_TYPE_KEY, 2);
    }

    public void setWealthCostType(int wealthCostType) {
        putInt(getUserKeySuffix() + WEALTH_COST_TYPE_KEY, wealthCostType);
    }

    public boolean isWealthCheck() {
        return getBoolean2(SessionStore.getKeyPrefix() + WEALTH_CHECK_SWITCH_SUFFIX, false);
    }

    public void setWealthCheck(boolean wealthCheck) {
        putBoolean(SessionStore.getKeyPrefix() + WEALTH_CHECK_SWITCH_SUFFIX, wealthCheck);
    }

    /**
     * Inline key name with a default of "monday". The setter below writes the same literal.
     */
    public String getWchOptionsClear() {
        return getStringOrDefault("wch_options_clear", "monday");
    }

    public void setWchOptionsClear(String clear) {
        putString("wch_options_clear", clear);
    }

    public void setMarketOrderReminder(boolean flag) {
        putBoolean(getUserKeySuffix() + "market_order_reminder", flag);
    }

    public boolean isMarketOrderReminder() {
        return getBoolean2(getUserKeySuffix() + "market_order_reminder", true);
    }

    public void setRankDetailShowMinute(boolean rankDetailShowMinute) {
        putBoolean(RANK_DETAIL_SHOW_MINUTE_KEY, rankDetailShowMinute);
    }

    public boolean isRankDetailShowMinute() {
        return getBoolean2(RANK_DETAIL_SHOW_MINUTE_KEY, true);
    }

    public void setRankDetailFilterPenny(boolean rankDetailFilterPenny) {
        putBoolean(RANK_DETAIL_FILTER_PENNY_KEY, rankDetailFilterPenny);
    }

    public boolean isRankDetailFilterPenny() {
        return getBoolean2(RANK_DETAIL_FILTER_PENNY_KEY, false);
    }

    /**
     * 网络加速
     */
    public void setWebSpeedUp(boolean speedUp) {
        // Enabled stores 0. Disabled stores the current epoch second, so a non-zero value also
        // records when the feature was turned off.
        putLong(WEB_SPEED_UP_TIMESTAMP_KEY, speedUp ? 0 : (System.currentTimeMillis() / 1000));
    }

    /**
     * 网络加速
     */
    public long getWebSpeedUpTimestamp() {

        // A result of -1 means the newer key has never been written.
        long speedUpTimestamp = getLongOrDefault(WEB_SPEED_UP_TIMESTAMP_KEY, -1);

        // Only a legacy false triggers a write, which stamps the current second; that same second
        // is returned. A legacy true, or a missing legacy key, leaves storage untouched and
        // returns -1. A fresh install therefore gets -1 on every call until setWebSpeedUp runs.
        if (speedUpTimestamp == -1) {
            // 老版本
            if (!getBoolean2(WEB_SPEED_UP_KEY, true)) {
                setWebSpeedUp(false);
                speedUpTimestamp = System.currentTimeMillis() / 1000;
            }
        }

        return speedUpTimestamp;
    }

    public int getLaunchCount() {
        return getIntOrDefault("launch_count", 0);
    }

    /**
     * True for counts 0 and 1. This class reads "launch_count" but has no setter for it.
     */
    public boolean isFirstLaunch() {
        return getLaunchCount() <= 1;
    }

    /**
     * These inline key names have no matching setter in this class, so their defaults hold until
     * something calls putBoolean with the same name.
     */
    public boolean isFirstTrade() {
        return getBoolean2("first_trade", true);
    }

    public boolean isPushEnabled() {
        return getBoolean2("push_enabled", true);
    }

    public boolean isTradeGuideShown() {
        return getBoolean2("trade_guide_shown", false);
    }

    /**
     * Inline key name, paired with the setter below through the same literal.
     */
    public String getUserCode() {
        return getString("user_code");
    }

    public void setUserCode(String userCode) {
        putString("user_code", userCode);
    }

}
