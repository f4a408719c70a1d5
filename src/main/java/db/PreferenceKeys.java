/*
 * Wraps one shared key-value preference store behind typed static getters and setters, so callers
 * read and write app settings by name instead of by raw key. Every read and write goes through the
 * static prefs instance, except the current member id, which uses SessionStore.globalPrefs. Some
 * keys are used exactly as written. Others get SessionStore.getKeyPrefix() prepended at each call,
 * so a prefixed value is looked up under whatever prefix is current at that moment. Getters that
 * go through getPreferences() pass an explicit default, while the single-argument prefs getters
 * leave the default to the store, and the nested ExtraPreferenceKeys class only holds further key
 * names.
 */
package db;

import android.text.TextUtils;

import com.melritec.core.preferences.PreferenceStore;
import com.melritec.core.preferences.Preferences;
import com.melritec.core.uitls.AppUtils;
import com.melritec.core.uitls.JsonUtils;

import java.util.Set;

import org.json.JSONObject;

public class PreferenceKeys {

    /**
     * Single store shared by every accessor in the class. clearAll empties it, and only the
     * member-id methods reach past it to SessionStore.globalPrefs.
     */
    public static final PreferenceStore prefs = new Preferences();

    private static boolean defaultEnabled = true;

    /**
     * The name suggests a bare key, but the lookup is prefixed because it delegates to
     * getIntWithPrefix. An unset key reads 0, the same as a stored 0.
     */
    public static int getIntByKey(String key) {
        return getIntWithPrefix(key, 0);
    }

    /**
     * Builds the real key by prepending the prefix current at call time, so with prefix P and key
     * "mode" the stored name is P + "mode". If the prefix changes between a put and this get, the
     * get finds nothing and returns defaultValue.
     */
    public static int getIntWithPrefix(String key, int defaultValue) {
        return prefs.getPreferences().getInt(SessionStore.getKeyPrefix() + key, defaultValue);
    }

    /**
     * Uses the same prefixing as getIntWithPrefix and pairs with putFloatByKey, which builds the
     * identical name.
     */
    public static float getFloatWithPrefix(String key, float defaultValue) {
        return prefs.getPreferences().getFloat(SessionStore.getKeyPrefix() + key, defaultValue);
    }

    /**
     * Reads the key exactly as given, with no prefix, and leaves the fallback to prefs.getString.
     * It therefore does not see values written by putPrefixedString or setPrefixedStringValue,
     * which add the prefix.
     */
    public static String getStringByKey(String key) {
        return prefs.getString(key);
    }

    /**
     * A prefixed string read that returns "" instead of the store's default when nothing is stored
     * under the prefixed name.
     */
    public static String getStringOrEmpty(String key) {
        return getStringWithPrefix(key, "");
    }

    public static String getStringWithPrefix(String key, String defaultValue) {
        return prefs.getPreferences().getString(SessionStore.getKeyPrefix() + key, defaultValue);
    }

    /**
     * The getter and setter both spell out the name instead of using KEY_WEALTH_TAB_HOLD_TYPE, so
     * all three strings must stay identical for code using the constant to reach the same entry.
     * An unset value reads 0.
     */
    public static int getWealthTabHoldType() {
        return getIntByKey("wealth_tab_hold_type");
    }

    /**
     * Writes through putIntByKey, so the value lands under the current prefix and is visible only
     * while that prefix is current.
     */
    public static void setWealthTabHoldType(int wealthTabHoldType) {
        putIntByKey("wealth_tab_hold_type", wealthTabHoldType);
    }

    /**
     * Reads a prefixed boolean. Pair it with setPrefixedFlag or setPrefixedFlagValue, which write
     * the same prefixed name.
     */
    public static boolean getBooleanWithPrefix(String key, boolean defaultValue) {
        return prefs.getPreferences().getBoolean(SessionStore.getKeyPrefix() + key, defaultValue);
    }

    /**
     * The unprefixed counterpart of getBooleanWithPrefix. It reads the raw key with the store's
     * own default, so it does not see flags written by setPrefixedFlag.
     */
    public static boolean getBooleanByKey(String key) {
        return prefs.getBoolean(key);
    }

    /**
     * Reads a prefixed flag that is false when it has never been set.
     */
    public static boolean isPrefixedEnabled(String key) {
        return getBooleanWithPrefix(key, false);
    }

    /**
     * Writes a prefixed int. putPrefixedInt does exactly the same, so either pairs with
     * getIntWithPrefix or getIntByKey.
     */
    public static void putIntByKey(String key, int value) {
        prefs.put(SessionStore.getKeyPrefix() + key, value);
    }

    /**
     * Writes a prefixed string. It pairs with getStringWithPrefix or getStringOrEmpty, not with
     * getStringByKey, which skips the prefix.
     */
    public static void putPrefixedString(String key, String value) {
        prefs.put(SessionStore.getKeyPrefix() + key, value);
    }

    public static void putPrefixedInt(String key, int value) {
        prefs.put(SessionStore.getKeyPrefix() + key, value);
    }

    /**
     * Writes a prefixed set, read back by getStringSetByKey, which applies the same prefix.
     */
    public static void putStringSetByKey(String key, Set<String> value) {
        prefs.put(SessionStore.getKeyPrefix() + key, value);
    }

    /**
     * Returns defaultValue when nothing is stored under the current prefix, even if a set exists
     * under another prefix.
     */
    public static Set<String> getStringSetByKey(String key, Set<String> defaultValue) {
        return prefs.getPreferences().getStringSet(SessionStore.getKeyPrefix() + key, defaultValue);
    }

    /**
     * Writes a prefixed float, read back by getFloatWithPrefix.
     */
    public static void putFloatByKey(String key, float value) {
        prefs.put(SessionStore.getKeyPrefix() + key, value);
    }

    /**
     * Drops prefixed and unprefixed entries alike from prefs. The member id methods use
     * SessionStore.globalPrefs, which this call does not reference.
     */
    public static void clearAll() {
        prefs.clear();
    }

    /**
     * Defaults to true, so it reads true until setLocalNetIsCn(false) is stored.
     */
    public static boolean isLocalNetCn() {
        return prefs.getPreferences().getBoolean(KEY_LOCAL_NET_IS_CN, true);
    }

    public static void setLocalNetIsCn(boolean isCn) {
        prefs.put(KEY_LOCAL_NET_IS_CN, isCn);
    }

    /**
     * Uses the key name from ExtraPreferenceKeys.KEY_NOTIFY_STATUS, unprefixed, so one status
     * covers every key prefix.
     */
    public static void setNotifyStatus(int status) {
        prefs.put(ExtraPreferenceKeys.KEY_NOTIFY_STATUS, status);
    }

    /**
     * Returns -1 when nothing was ever stored. Callers can treat -1 as "never set" only as long as
     * -1 itself is never written.
     */
    public static int getNotifyStatus() {
        return prefs.getPreferences().getInt(ExtraPreferenceKeys.KEY_NOTIFY_STATUS, -1);
    }

    /**
     * The channel, referer and invite values are plain unprefixed strings, and their getters fall
     * back to the store's own default.
     */
    public static void setWebChannel(String channel) {
        prefs.put(KEY_WEB_CHANNEL, channel);
    }

    public static String getWebChannel() {
        return prefs.getString(KEY_WEB_CHANNEL);
    }

    /** The promotion channel the app was installed through ("" when none). */
    public static String getPromotionChannel() {
        return prefs.getString(KEY_PROMOTION_CHANNEL);
    }

    public static void setWebRefererUrl(String url) {
        prefs.put(KEY_WEB_REFERER_URL, url);
    }

    public static String getWebRefererUrl() {
        return prefs.getString(KEY_WEB_REFERER_URL);
    }

    public static void setWebInviteCode(String value) {
        prefs.put(KEY_WEB_INVITE_CODE, value);
    }

    public static String getWebInviteCode() {
        return prefs.getString(KEY_WEB_INVITE_CODE);
    }

    /**
     * The caller supplies the default, so two callers passing different defaults can see different
     * sizes until a value is stored.
     */
    public static int getNewsTextSize(int defaultSize) {
        return prefs.getPreferences().getInt(KEY_NEWS_TEXT_SIZE, defaultSize);
    }

    public static void setNewsTextSize(int textSize) {
        prefs.put(KEY_NEWS_TEXT_SIZE, textSize);
    }

    /**
     * Uses the single-argument getFloat, so an unset value gets that method's default rather than
     * one chosen here.
     */
    public static float getNewsLight() {
        return prefs.getFloat(KEY_NEWS_LIGHT);
    }

    public static void setNewsLight(Float light) {
        prefs.put(KEY_NEWS_LIGHT, light);
    }

    /**
     * Returns an empty string when no environment has been stored.
     */
    public static String getAppEnvironment() {
        return prefs.getPreferences().getString(KEY_APP_ENVIRONMENT, "");
    }

    public static void setAppEnvironment(String env) {
        prefs.put(KEY_APP_ENVIRONMENT, env);
    }

    public static String getNewsParseJs() {
        return prefs.getString(KEY_NEWS_PARSE_JS);
    }

    public static void setNewsParseJs(String js) {
        prefs.put(KEY_NEWS_PARSE_JS, js);
    }

    public static String getTrackUuid() {
        return prefs.getString(KEY_TRACK_UUID);
    }

    public static void setTrackUuid(String uuid) {
        prefs.put(KEY_TRACK_UUID, uuid);
    }

    /**
     * Returns an empty string when no value has been stored.
     */
    public static String getCpu() {
        return prefs.getPreferences().getString(KEY_CPU, "");
    }

    public static void setCpu(String cpu) {
        prefs.put(KEY_CPU, cpu);
    }

    /**
     * This switch and the other print, log and proxy switches below are unprefixed and default to
     * false, so each applies the same way regardless of the current key prefix.
     */
    public static boolean isAliyunPushLog() {
        return prefs.getPreferences().getBoolean(KEY_MY_APP_ALIYUN_PUSH_LOG, false);
    }

    public static void setAliyunPushLog(boolean enabled) {
        prefs.put(KEY_MY_APP_ALIYUN_PUSH_LOG, enabled);
    }

    /**
     * Stays false until setAdDeviceInfoPosted(true) is written. Being unprefixed, one write covers
     * every prefix.
     */
    public static boolean isAdDeviceInfoPosted() {
        return prefs.getPreferences().getBoolean(KEY_AD_DEVICE_INFO_POSTED, false);
    }

    public static void setAdDeviceInfoPosted(boolean isPosted) {
        prefs.put(KEY_AD_DEVICE_INFO_POSTED, isPosted);
    }

    public static boolean isSensorDataPrint() {
        return prefs.getPreferences().getBoolean(KEY_OPEN_SENSOR_DATA_PRINT, false);
    }

    public static void setSensorDataPrint(boolean enabled) {
        prefs.put(KEY_OPEN_SENSOR_DATA_PRINT, enabled);
    }

    /**
     * Returns an empty string when no version has been recorded.
     */
    public static String getDeviceSecurityCrashVersion() {
        return prefs.getPreferences().getString(KEY_DEVICE_SECURITY_CRASH_VERSION, "");
    }

    public static void setDeviceSecurityCrashVersion(String version) {
        prefs.put(KEY_DEVICE_SECURITY_CRASH_VERSION, version);
    }

    public static boolean isQuoteWsPrint() {
        return prefs.getPreferences().getBoolean(KEY_OPEN_QUOTE_WS_PRINT, false);
    }

    public static void setQuoteWsPrint(boolean enabled) {
        prefs.put(KEY_OPEN_QUOTE_WS_PRINT, enabled);
    }

    /**
     * Defaults to false, like the print switches.
     */
    public static boolean isQuoteWsProxy() {
        return prefs.getPreferences().getBoolean(KEY_QUOTE_WS_PROXY, false);
    }

    public static void setQuoteWsProxy(boolean enabled) {
        prefs.put(KEY_QUOTE_WS_PROXY, enabled);
    }

    /**
     * The cache is kept per prefix. getFeatureJsonCache must run under the same prefix to see what
     * was written here.
     */
    public static void setFeatureJsonCache(String json) {
        prefs.put(SessionStore.getKeyPrefix() + KEY_FEATURE_JSON_CACHE, json);
    }

    public static String getFeatureJsonCache() {
        return prefs.getString(SessionStore.getKeyPrefix() + KEY_FEATURE_JSON_CACHE);
    }

    //渲染引擎初始化注入的Feature设置
    public static void setEngineFeature(String key, boolean status) {
        // Stores the status under "engine_feature_" + key, so key "dark" becomes
        // "engine_feature_dark". The name is unprefixed and read back by isEngineFeature with the
        // same scheme.
        prefs.put("engine_feature_" + key, status);
    }

    public static boolean isEngineFeature(String key) {
        return prefs.getBoolean("engine_feature_" + key);
    }

    public static void setLoginFeature(String key, boolean status) {
        // Same scheme with "login_feature_", a separate namespace, so the same key used for an
        // engine feature and a login feature never collides.
        prefs.put("login_feature_" + key, status);
    }

    public static boolean isLoginFeature(String key) {
        return prefs.getBoolean("login_feature_" + key);
    }

    /**
     * Returns an empty string when no log text has been stored.
     */
    public static String getRustEngineLog() {
        return (prefs.getPreferences().getString(KEY_RUST_ENGINE_LOG, ""));
    }

    public static void setRustEngineLog(String log) {
        prefs.put(KEY_RUST_ENGINE_LOG, log);
    }

    /**
     * Stored unprefixed. isProfilerEnable reads false until this writes true.
     */
    public static void setProfilerEnable(boolean enabled) {
        prefs.put(KEY_PROFILER_ENABLE, enabled);
    }

    public static boolean isProfilerEnable() {
        return prefs.getPreferences().getBoolean(KEY_PROFILER_ENABLE, false);
    }

    /**
     * Read with the store's own default via the single-argument getBoolean.
     */
    public static boolean isDeepDataListTip() {
        return prefs.getBoolean(KEY_DEEP_DATA_LIST_TIP);
    }

    public static void setDeepDataListTip(boolean show) {
        prefs.put(KEY_DEEP_DATA_LIST_TIP, show);
    }

    /**
     * Defaults to true, so the entrance counts as shown until false is stored.
     */
    public static boolean isNewsWatchlistEntrance() {
        return prefs.getPreferences().getBoolean(KEY_NEWS_WATCHLIST_ENTRANCE, true);
    }

    public static void setNewsWatchlistEntrance(boolean show) {
        prefs.put(KEY_NEWS_WATCHLIST_ENTRANCE, show);
    }

    /**
     * Read with the store's own default. setSplashGuideShown only ever writes true, so no setter
     * here turns it back to false.
     */
    public static boolean isSplashGuideShown() {
        return prefs.getBoolean(KEY_SPLASH_GUIDE);
    }

    public static void setSplashGuideShown() {
        prefs.put(KEY_SPLASH_GUIDE, Boolean.TRUE);
    }

    /**
     * Defaults to false. setRefuseCameraPermission only writes true, so no setter here lets the
     * flag return to false.
     */
    public static boolean isRefuseCameraPermission() {
        return prefs.getPreferences().getBoolean(KEY_REFUSE_CAMERA_PERMISSION, false);
    }

    public static void setRefuseCameraPermission() {
        prefs.put(KEY_REFUSE_CAMERA_PERMISSION, Boolean.TRUE);
    }

    /**
     * A long read with the store's own default. The matching setter stores whatever time the
     * caller passes.
     */
    public static long getVersionLastShowTime() {
        return prefs.getLong(KEY_VERSION_LAST_SHOW_TIME);
    }

    public static void setVersionLastShowTime(long time) {
        prefs.put(KEY_VERSION_LAST_SHOW_TIME, time);
    }

    public static String getVersionId() {
        return prefs.getString(KEY_VERSION_ID);
    }

    public static void setVersionId(String version) {
        prefs.put(KEY_VERSION_ID, version);
    }

    /**
     * The version flags and names are unprefixed and read with the store's own defaults.
     */
    public static boolean isVersionNew() {
        return prefs.getBoolean(KEY_VERSION_NEW);
    }

    public static void setVersionNew(boolean versionNew) {
        prefs.put(KEY_VERSION_NEW, versionNew);
    }

    public static String getVersionNewName() {
        return prefs.getString(KEY_VERSION_NEW_NAME);
    }

    public static void setVersionNewName(String version) {
        prefs.put(KEY_VERSION_NEW_NAME, version);
    }

    /**
     * Follows the same one-way pattern as the camera flag: default false, and the setter only
     * writes true.
     */
    public static boolean isRefuseFileExternal() {
        return prefs.getPreferences().getBoolean(KEY_REFUSE_FILE_EXTERNAL, false);
    }

    public static void setRefuseFileExternal() {
        prefs.put(KEY_REFUSE_FILE_EXTERNAL, Boolean.TRUE);
    }

    /**
     * The corner mark and its read state are two separate unprefixed flags, each set
     * independently.
     */
    public static boolean isVersionCornerMark() {
        return prefs.getBoolean(KEY_VERSION_CORNER_MARK);
    }

    public static void setVersionCornerMark(boolean versionCornerMark) {
        prefs.put(KEY_VERSION_CORNER_MARK, versionCornerMark);
    }

    public static boolean isVersionCornerMarkRead() {
        return prefs.getBoolean(KEY_VERSION_CORNER_MARK_READ);
    }

    public static void setVersionCornerMarkRead(boolean versionCornerMarkRead) {
        prefs.put(KEY_VERSION_CORNER_MARK_READ, versionCornerMarkRead);
    }

    //科目二切换是否弹窗
    public static boolean isDayTradeModeChangeGuide() {
        // Reads true until clearDayTradeModeChangeGuide stores false. No method here writes true
        // back.
        return prefs.getPreferences().getBoolean(KEY_DAY_TRADE_MODE_CHANGE_GUIDE, true);
    }

    //科目二切换是否弹窗
    public static void clearDayTradeModeChangeGuide() {
        // Writes false, which turns the guide off for every prefix because the key is unprefixed.
        prefs.put(KEY_DAY_TRADE_MODE_CHANGE_GUIDE, Boolean.FALSE);
    }

    /**
     * Defaults to false when nothing has been stored.
     */
    public static boolean isBackUpOnRestoreFinished() {
        return prefs.getPreferences().getBoolean(KEY_BACK_UP_ON_RESTORE_FINISHED, false);
    }

    public static void setBackUpOnRestoreFinished(boolean enabled) {
        prefs.put(KEY_BACK_UP_ON_RESTORE_FINISHED, enabled);
    }

    /**
     * The three inner switches use three independent keys, all unprefixed and defaulting to false.
     */
    public static boolean isInnerSwitchEnable() {
        return prefs.getPreferences().getBoolean(KEY_INNER_SWITCH_ENABLE, false);
    }

    public static void setInnerSwitchEnable(boolean enabled) {
        prefs.put(KEY_INNER_SWITCH_ENABLE, enabled);
    }

    public static boolean isInnerSwitch2Enable() {
        return prefs.getPreferences().getBoolean(KEY_INNER_SWITCH2_ENABLE, false);
    }

    public static void setInnerSwitch2Enable(boolean enabled) {
        prefs.put(KEY_INNER_SWITCH2_ENABLE, enabled);
    }

    public static boolean isInnerSwitch3Enable() {
        return prefs.getPreferences().getBoolean(KEY_INNER_SWITCH3_ENABLE, false);
    }

    public static void setInnerSwitch3Enable(boolean enabled) {
        prefs.put(KEY_INNER_SWITCH3_ENABLE, enabled);
    }

    /**
     * Stores an int that getInnerQuoteDynamicData reads back.
     */
    public static void setInnerQuoteDynamicData(int data) {
        prefs.put(KEY_INNER_QUOTE_DYNAMIC_DATA, data);
    }

    /**
     * Returns -1 when nothing has been stored.
     */
    public static int getInnerQuoteDynamicData() {
        return prefs.getPreferences().getInt(KEY_INNER_QUOTE_DYNAMIC_DATA, -1);
    }

    /**
     * Falls back to the string "8011" when no port is stored. The value is kept as text and is not
     * parsed, so whatever string was stored is returned as it is.
     */
    public static String getProfileLocalServerPort() {
        return prefs.getPreferences().getString(KEY_PROFILE_LOCAL_SERVER_PORT, "8011");
    }

    public static void setProfileLocalServerPort(String port) {
        // Null or empty input is ignored, so the previous port, or the "8011" default, stays in
        // effect instead of being blanked.
        if (!TextUtils.isEmpty(port)) {
            prefs.put(KEY_PROFILE_LOCAL_SERVER_PORT, port);
        }
    }

    /**
     * An unset value follows AppUtils.isTablet(), so the default differs by device. Once a choice
     * is stored under the current prefix, it wins.
     */
    public static boolean isSplitScreen() {
        return getBooleanWithPrefix(KEY_SPLIT_SCREEN, AppUtils.isTablet());
    }

    /**
     * Goes through setPrefixedFlag, which applies the same prefix the getter reads with.
     */
    public static void setSplitScreen(boolean splitScreen) {
        setPrefixedFlag(KEY_SPLIT_SCREEN, splitScreen);
    }

    /**
     * Defaults to false, like the other print switches.
     */
    public static boolean isOfflineDataPrint() {
        return prefs.getPreferences().getBoolean(KEY_OPEN_OFFLINE_DATA_PRINT, false);
    }

    public static void setOfflineDataPrint(boolean enabled) {
        prefs.put(KEY_OPEN_OFFLINE_DATA_PRINT, enabled);
    }

    /**
     * 用于是否跳转 Web Offline Pkg 模式的开关
     */
    public static boolean isWebOfflinePkgEnable() {
        // Spells out the same name as KEY_WEB_OFFLINE_PKG_ENABLE. The setter below uses the
        // literal too, so all three must change together.
        return prefs.getBoolean("web_offline_pkg_enable_v2");
    }

    public static void setWebOfflinePkgEnable(boolean offlinePkgEnable) {
        prefs.put("web_offline_pkg_enable_v2", offlinePkgEnable);
    }


    /**
     * 用于保存当前 WEB端 PKG 所上传的 root 列表
     */
    public static String getWebPkgRootList() {
        // Uses the literal that matches KEY_WEB_PKG_ROOT_LIST, in the getter and the setter alike.
        return prefs.getString("web_pkg_root_list");
    }

    public static void setWebPkgRootList(String rootList) {
        prefs.put("web_pkg_root_list", rootList);
    }

    /**
     * Stores the timestamp unprefixed, as the caller's long value.
     */
    public static void setLiveVideo4gPromptTime(long timestamp) {
        prefs.put(KEY_LIVE_VIDEO_4G_PROMPT_TIME, timestamp);
    }

    /**
     * Returns 0 when no prompt time has been recorded.
     */
    public static long getLiveVideo4gPromptTime() {
        return prefs.getPreferences().getLong(KEY_LIVE_VIDEO_4G_PROMPT_TIME, 0);
    }

    public static void setLiveVideoSuspension(boolean isSuspension) {
        prefs.put(KEY_LIVE_VIDEO_SUSPENSION, isSuspension);
    }

    /**
     * Defaults to true when nothing has been stored.
     */
    public static boolean isLiveVideoSuspension() {
        return prefs.getPreferences().getBoolean(KEY_LIVE_VIDEO_SUSPENSION, true);
    }

    public static void setStorageTestLargeString(String value) {
        prefs.put("lb_storage_test_large_string", value);
    }

    /**
     * Returns the text "no data" instead of an empty string when nothing is stored, so a stored
     * empty string can be told apart from an absent one.
     */
    public static String getStorageTestLargeString() {
        return prefs.getPreferences().getString("lb_storage_test_large_string", "no data");
    }

    /**
     * Builds "dark_key_" + key, so "home" becomes "dark_key_home", matching setDarkKeyFlag. The
     * name is unprefixed and read with the store's own default.
     */
    public static boolean isDarkMode(String key) {
        String realKey = "dark_key_" + key;
        return prefs.getBoolean(realKey);
    }

    public static void setDarkKeyFlag(String key, boolean isDark) {
        String realKey = "dark_key_" + key;
        prefs.put(realKey, isDark);
    }

    public static void setLbdBoldTypeface(int mode) {
        prefs.put(KEY_LBD_BOLD_TYPEFACE, mode);
    }

    /**
     * Read via the single-argument getInteger, so an unset value gets the store's default.
     */
    public static int getLbdBoldTypeface() {
        return prefs.getInteger(KEY_LBD_BOLD_TYPEFACE);
    }

    /**
     * Uses the quick deal dialog key from ExtraPreferenceKeys, unprefixed.
     */
    public static void setQuickDealDialogCount(int count) {
        prefs.put(ExtraPreferenceKeys.KEY_QUICK_DEAL_DIALOG_COUNT, count);
    }

    public static int getQuickDealDialogCount() {
        return prefs.getInteger(ExtraPreferenceKeys.KEY_QUICK_DEAL_DIALOG_COUNT);
    }

    /**
     * Reads the prefixed ExtraPreferenceKeys.KEY_OPTION_TYPE. A writer must use the same prefixed
     * name, as putPrefixedString or setPrefixedStringValue do, for this read to see it.
     */
    public static String getOptionType() {
        return prefs.getString(SessionStore.getKeyPrefix() + ExtraPreferenceKeys.KEY_OPTION_TYPE);
    }

    /**
     * Expects a fraction in (0, 1] and stores it as a whole percent. For example, 0.85 stores 85
     * and 0.857 truncates to 85, while 0, negative values and 1.5 are dropped without any write.
     */
    public static void setImageJpgQuality(double quality) {
        if (quality > 0 && quality <= 1) {
            // The cast truncates toward zero, so a tiny fraction such as 0.001 gives 0.1 and
            // stores 0, which getImageJpgQuality then replaces with 90.
            prefs.put(KEY_IMAGE_JPG_QUALITY, (int) (quality * 100));
        }
    }

    public static int getImageJpgQuality() {
        // Uses 90 when the key is unset. The range check below also maps any out-of-range stored
        // int, such as 0 or 150, to 90, so callers always get a value from 1 to 100.
        int quality = prefs.getPreferences().getInt(KEY_IMAGE_JPG_QUALITY, 90);
        if (quality > 0 && quality <= 100) {
            return quality;
        } else {
            return 90;
        }
    }

    /**
     * Reads the prefixed warrant filter with the store's own default.
     */
    public static String getWarrantFilter() {
        return prefs.getString(SessionStore.getKeyPrefix() + ExtraPreferenceKeys.KEY_WARRANT_FILTER);
    }

    /**
     * A raw-key boolean write, identical to setFlagValue below. Pair it with getBooleanByKey or
     * isKeyEnabled, not with the prefixed readers.
     */
    public static void setPreferenceFlag(String key, boolean flag) {
        prefs.put(key, flag);
    }

    /**
     * A prefixed boolean write, identical to setPrefixedFlagValue. Pair it with
     * getBooleanWithPrefix or isPrefixedEnabled.
     */
    public static void setPrefixedFlag(String key, boolean flag) {
        prefs.put(SessionStore.getKeyPrefix() + key, flag);
    }

    public static void setFlagValue(String key, boolean flag) {
        prefs.put(key, flag);
    }

    /**
     * Replaces a null value with "" before writing, so a later read returns an empty string rather
     * than the store's default for a missing key.
     */
    public static void setStringNullSafe(String key, String value) {
        if (value == null) {
            value = "";
        }
        prefs.put(key, value);
    }

    /**
     * Writes a prefixed string, the same as putPrefixedString.
     */
    public static void setPrefixedStringValue(String key, String value) {
        prefs.put(SessionStore.getKeyPrefix() + key, value);
    }

    /**
     * Uses the raw key with a default of true, so a flag reads as enabled until false is
     * explicitly stored.
     */
    public static boolean isKeyEnabled(String key) {
        return prefs.getPreferences().getBoolean(key, true);
    }

    public static void setPrefixedFlagValue(String key, boolean value) {
        prefs.put(SessionStore.getKeyPrefix() + key, value);
    }

    /**
     * The key is prefix + "wealth_visible" + key with no separator, so key "cash" gives P +
     * "wealth_visiblecash". Absent entries read as visible.
     */
    public static boolean isWealthVisible(String key) {
        return prefs.getPreferences().getBoolean(SessionStore.getKeyPrefix() + KEY_WEALTH_VISIBLE + key, true);
    }

    public static void setWealthVisible(String key, boolean visible) {
        prefs.put(SessionStore.getKeyPrefix() + KEY_WEALTH_VISIBLE + key, visible);
    }

    /**
     * Returns an empty string when no rate has been stored. Both rate values are unprefixed
     * strings.
     */
    public static String getWealthRateNew() {
        return prefs.getPreferences().getString(KEY_WEALTH_RATE_NEW, "");
    }

    public static void setWealthRateNew(String rate) {
        prefs.put(KEY_WEALTH_RATE_NEW, rate);
    }

    public static String getMarketRateDefault() {
        return prefs.getPreferences().getString(KEY_MARKET_RATE_DEFAULT, "");
    }

    public static void setMarketRateDefault(String newsTextSize) {
        prefs.put(KEY_MARKET_RATE_DEFAULT, newsTextSize);
    }

    /**
     * Both deprecated getters read unprefixed strings and return "" when unset. No method in this
     * class writes these keys.
     */
    @Deprecated
    public static String getWealthColumnOrder() {
        return prefs.getPreferences().getString(KEY_WEALTH_COLUMN_ORDER, "");
    }

    @Deprecated
    public static String getWealthOptionColumnOrder() {
        return prefs.getPreferences().getString(KEY_WEALTH_OPTION_COLUMN_ORDER, "");
    }

    /**
     * Defaults to true, so holdings count as merged until false is stored.
     */
    public static boolean isWealthHoldingMergeShow() {
        return prefs.getPreferences().getBoolean(KEY_WEALTH_HOLDING_MERGE_SHOW, true);
    }

    public static void setWealthHoldingMergeShow(boolean isMerge) {
        prefs.put(KEY_WEALTH_HOLDING_MERGE_SHOW, isMerge);
    }

    /**
     * Defaults to true when nothing has been stored.
     */
    public static boolean isWealthMmfOpenVisible() {
        return prefs.getPreferences().getBoolean(KEY_WEALTH_MMF_OPEN_VISIBLE, true);
    }

    public static void setWealthMmfOpenVisible(boolean visible) {
        prefs.put(KEY_WEALTH_MMF_OPEN_VISIBLE, visible);
    }

    /**
     * String.format with "%s%s" just joins the prefix and the key, giving the same name plain
     * concatenation would. The setter builds it identically, and the default is folded (true).
     */
    public static boolean isWealthMmfOpenEntranceFolded() {
        return prefs.getPreferences().getBoolean(String.format("%s%s", SessionStore.getKeyPrefix(), KEY_WEALTH_MMF_OPEN_ENTRANCE_FOLDED), true);
    }

    public static void setWealthMmfOpenEntranceFolded(boolean folded) {
        prefs.put(String.format("%s%s", SessionStore.getKeyPrefix(), KEY_WEALTH_MMF_OPEN_ENTRANCE_FOLDED), folded);
    }

    /**
     * A prefixed flag that defaults to expanded (true).
     */
    public static boolean isWealthMainViewExpandStatus() {
        return prefs.getPreferences().getBoolean(SessionStore.getKeyPrefix() + KEY_WEALTH_MAIN_VIEW_EXPAND_STATUS, true);
    }

    public static void setWealthMainViewExpandStatus(boolean expand) {
        prefs.put(SessionStore.getKeyPrefix() + KEY_WEALTH_MAIN_VIEW_EXPAND_STATUS, expand);
    }

    /**
     * 首次读取返回 true，之后始终返回 false
     */
    public static boolean isFirstAddBankCard() {
        // Reading consumes the flag, because false is written on every call. The first call
        // against a store without the key returns true, and every later call returns false, even
        // one made only to check. The key is unprefixed, so this happens once per store, not once
        // per prefix.
        PreferenceStore store = prefs;
        boolean first = store.getPreferences().getBoolean(KEY_WEALTH_ADD_BANK_CARD, true);
        store.put(KEY_WEALTH_ADD_BANK_CARD, Boolean.FALSE);
        return first;
    }

    /**
     * 存储数据到缓存里
     */
    public static void setRightsCounterIds(JSONObject object) {
        // The object must not be null, because toString() is called on it directly. The JSON text
        // is stored under the current prefix.
        prefs.put(SessionStore.getKeyPrefix() + ExtraPreferenceKeys.KEY_RIGHTS_COUNTER_IDS, object.toString());
    }

    /**
     * 从缓存里取属性
     */
    public static JSONObject getRightsCounterIds() {
        // Reads the prefixed text and hands it to JsonUtils.parseJsonObject. What comes back for a
        // missing or malformed entry depends on that helper.
        String jsonStr = prefs.getString(SessionStore.getKeyPrefix() + ExtraPreferenceKeys.KEY_RIGHTS_COUNTER_IDS);
        return JsonUtils.parseJsonObject(jsonStr);
    }

    /**
     * An unprefixed long read with the store's own default.
     */
    public static long getClearCacheTimestamp() {
        return prefs.getLong(KEY_CLEAR_CACHE_TIMESTAMP);
    }

    public static void setClearCacheTimestamp(long time) {
        prefs.put(KEY_CLEAR_CACHE_TIMESTAMP, time);
    }

    /**
     * Joins prefix and key with "_" before setWealthVisible adds the session prefix and
     * "wealth_visible". For example, prefix "hk" and key "cash" give P + "wealth_visiblehk_cash".
     */
    public static void setWealthVisibleForKey(String prefix, String key, boolean visible) {
        setWealthVisible(prefix + "_" + key, visible);
    }

    /**
     * Must receive the same prefix and key as the setter to hit the same entry. An unset entry
     * reads as visible.
     */
    public static boolean isWealthVisibleForKey(String prefix, String key) {
        return isWealthVisible(prefix + "_" + key);
    }

    /**
     * Unlike the rest of the class, reads SessionStore.globalPrefs and never applies the key
     * prefix. Returns "" when no member id is stored.
     */
    public static String getCurrentMemberId() {
        return SessionStore.globalPrefs.getPreferences().getString(KEY_CURRENT_MEMBER_ID, "");
    }

    public static void setCurrentMemberId(String memberId) {
        SessionStore.globalPrefs.put(KEY_CURRENT_MEMBER_ID, memberId);
    }

    /**
     * Read with the store's own default. No method in this class writes this key.
     */
    public static boolean isLoginAgreementApp() {
        return prefs.getBoolean(KEY_LOGIN_AGREEMENT_APP);
    }

    /**
     * The comment count and time are unprefixed values read with the store's own defaults.
     */
    public static int getGoogleCommentCount() {
        return prefs.getInteger(KEY_GOOGLE_COMMENT_COUNT);
    }

    public static void setGoogleCommentCount(int number) {
        prefs.put(KEY_GOOGLE_COMMENT_COUNT, number);
    }

    public static long getGoogleCommentTime() {
        return prefs.getLong(KEY_GOOGLE_COMMENT_TIME);
    }

    public static void setGoogleCommentTime(long time) {
        prefs.put(KEY_GOOGLE_COMMENT_TIME, time);
    }

    /**
     * Unprefixed, with a getter default of false until this stores true.
     */
    public static void setClickLiveTradingShareButton(boolean clicked) {
        prefs.put(ExtraPreferenceKeys.KEY_CLICK_LIVE_TRADING_SHARE_BUTTON, clicked);
    }

    public static boolean isClickLiveTradingShareButton() {
        return prefs.getPreferences().getBoolean(ExtraPreferenceKeys.KEY_CLICK_LIVE_TRADING_SHARE_BUTTON, false);
    }

    /**
     * Kept per prefix, and defaults to false.
     */
    public static void setNewsDetailStockTop(boolean isTop) {
        prefs.put(SessionStore.getKeyPrefix() + KEY_NEWS_DETAIL_STOCK_TOP, isTop);
    }

    public static boolean isNewsDetailStockTop() {
        return prefs.getPreferences().getBoolean(SessionStore.getKeyPrefix() + KEY_NEWS_DETAIL_STOCK_TOP, false);
    }

    /**
     * Kept per prefix, and defaults to "" when unset.
     */
    public static void setProfileBadgeSetting(String setting) {
        prefs.put(SessionStore.getKeyPrefix() + KEY_PROFILE_BADGE_SETTING, setting);
    }

    public static String getProfileBadgeSetting() {
        return prefs.getPreferences().getString(SessionStore.getKeyPrefix() + KEY_PROFILE_BADGE_SETTING, "");
    }

    /**
     * Stores the time unprefixed. The getter uses the store's own default for a long.
     */
    public static void setTaskPopupCommodityLastTime(long ts) {
        prefs.put(KEY_TASK_POPUP_COMMODITY_LAST_TIME, ts);
    }

    public static long getTaskPopupCommodityLastTime() {
        return prefs.getLong(KEY_TASK_POPUP_COMMODITY_LAST_TIME);
    }

    /**
     * Stored data is found by these exact strings, so changing a value, even only its case, leaves
     * entries written under the old name unread. Prefixes are added at call time by the methods,
     * not here.
     */
    private static final String KEY_WEALTH_ADD_BANK_CARD = "wealth_add_bank_card";
    public static final String KEY_WEALTH_COLUMN_ORDER = "wealth_column_order";
    public static final String KEY_WEALTH_OPTION_COLUMN_ORDER = "wealth_option_column_order";
    /**
     * Holds the same text as the literal used by getWealthTabHoldType and setWealthTabHoldType.
     */
    public static final String KEY_WEALTH_TAB_HOLD_TYPE = "wealth_tab_hold_type";
    public static final String KEY_WEALTH_HOLDING_MERGE_SHOW = "wealth_holding_merge_show";
    public static final String KEY_RUST_SUPPORT_DARK = "rust_support_dark";
    public static final String KEY_RUST_SUPPORT_FORTUNE = "rust_support_fortune";
    public static final String KEY_RUST_SUPPORT_WEB_SOCKET = "rust_support_web_socket";
    private static final String KEY_RUST_ENGINE_LOG = "rust_engine_log";
    private static final String KEY_IMAGE_JPG_QUALITY = "image_jpg_quality";
    /**
     * Used with SessionStore.globalPrefs rather than prefs.
     */
    public static final String KEY_CURRENT_MEMBER_ID = "current_member_id";
    private static final String KEY_VERSION_ID = "version_id";
    private static final String KEY_VERSION_NEW = "version_new";
    private static final String KEY_VERSION_NEW_NAME = "version_new_name";
    private static final String KEY_VERSION_CORNER_MARK = "version_corner_mark";
    private static final String KEY_VERSION_CORNER_MARK_READ = "version_corner_mark_read";
    private static final String KEY_VERSION_LAST_SHOW_TIME = "version_last_show_time";
    private static final String KEY_LOCAL_NET_IS_CN = "local_net_is_cn";
    private static final String KEY_WEB_CHANNEL = "web_channel";
    private static final String KEY_WEB_REFERER_URL = "web_referer_url";
    private static final String KEY_WEB_INVITE_CODE = "web_invite_code";
    private static final String KEY_NEWS_TEXT_SIZE = "news_text_size";
    private static final String KEY_NEWS_LIGHT = "news_light";
    private static final String KEY_APP_ENVIRONMENT = "app_environment";
    private static final String KEY_NEWS_PARSE_JS = "news_parse_js";
    private static final String KEY_TRACK_UUID = "track_uuid";
    private static final String KEY_CPU = "cpu";
    private static final String KEY_MY_APP_ALIYUN_PUSH_LOG = "my_app_aliyun_push_log";
    private static final String KEY_AD_DEVICE_INFO_POSTED = "ad_device_info_posted";
    private static final String KEY_OPEN_SENSOR_DATA_PRINT = "open_sensor_data_print";
    private static final String KEY_DEVICE_SECURITY_CRASH_VERSION = "device_security_crash_version";
    private static final String KEY_OPEN_QUOTE_WS_PRINT = "open_quote_ws_print";
    public static final String KEY_LIVE_VIDEO_4G_PROMPT_TIME = "key_live_video_4g_prompt_time";
    private static final String KEY_PROMOTION_CHANNEL = "promotion_channel";
    private static final String KEY_QUOTE_WS_PROXY = "quote_ws_proxy";
    public static final String KEY_LIVE_VIDEO_SUSPENSION = "key_live_video_suspension";
    private static final String KEY_PROFILER_ENABLE = "profiler_enable";
    public static final String KEY_PROFILE_BADGE_SETTING = "key_profile_badge_setting";
    private static final String KEY_INNER_SWITCH_ENABLE = "inner_switch_enable";
    public static final String KEY_NEWS_WATCHLIST_ENTRANCE = "key_news_watchlist_entrance"; // 新闻收藏入口
    private static final String KEY_INNER_SWITCH2_ENABLE = "inner_switch2_enable";
    public static final String KEY_NEWS_DETAIL_STOCK_TOP = "key_news_detail_stock_top";
    private static final String KEY_INNER_SWITCH3_ENABLE = "inner_switch3_enable";
    public static final String KEY_DEEP_DATA_LIST_TIP = "key_deep_data_list_tip"; // 深度数据列表小提示
    private static final String KEY_INNER_QUOTE_DYNAMIC_DATA = "inner_quote_dynamic_data";
    public static final String KEY_REFUSE_CAMERA_PERMISSION = "key_refuse_camera_permission";
    public static final String KEY_PROFILE_LOCAL_SERVER_PORT = "profile_local_server_port";
    public static final String KEY_REFUSE_FILE_EXTERNAL = "key_refuse_file_external";
    private static final String KEY_OPEN_SPLIT_SCREEN = "open_split_screen";
    public static final String KEY_DAY_TRADE_MODE_CHANGE_GUIDE = "day_trade_mode_change_guide";
    private static final String KEY_OPEN_OFFLINE_DATA_PRINT = "open_offline_data_print";
    public static final String KEY_BACK_UP_ON_RESTORE_FINISHED = "back_up_on_restore_finished";
    private static final String KEY_FEATURE_JSON_CACHE = "feature_json_cache";
    public static final String KEY_SPLIT_SCREEN = "key_split_screen";
    public static final String KEY_THIRD_ACCOUNT_LAST_LOGIN = "third_account_last_login";
    public static final String KEY_TASK_POPUP_COMMODITY_LAST_TIME = "task_popup_commodity_last_time";
    public static final String KEY_ACCOUNT_SCREEN_ON = "account_screen_on";
    public static final String KEY_GOOGLE_COMMENT_TIME = "google_comment_time"; //评论的时间
    /**
     * Matches the literal in isWebOfflinePkgEnable and setWebOfflinePkgEnable, which do not
     * reference this constant.
     */
    private static final String KEY_WEB_OFFLINE_PKG_ENABLE = "web_offline_pkg_enable_v2";
    public static final String KEY_GOOGLE_COMMENT_COUNT = "google_comment_count"; //第几次出现评论弹窗
    private static final String KEY_WEB_PKG_ROOT_LIST = "web_pkg_root_list";
    public static final String KEY_TOP_NEWS_EXPAND = "key_top_news_expand";
    private static final String KEY_CLEAR_CACHE_TIMESTAMP = "clear_cache_timestamp";
    public static final String KEY_LBD_BOLD_TYPEFACE = "key_lbd_bold_typeface";
    /**
     * The base of the composite visibility key: the session prefix, then this text, then the
     * caller's key, with no separator between them.
     */
    private static final String KEY_WEALTH_VISIBLE = "wealth_visible";
    public static final String KEY_LAST_LOGIN_MEMBER = "key_last_login_member";
    public static final String KEY_WEALTH_WATCH_LIST = "wealth_watch_list";
    public static final String KEY_BIOMETRIC_TOKENS = "key_biometric_tokens";
    private static final String KEY_WEALTH_RATE_NEW = "wealth_rate_new";
    public static final String KEY_SPLASH_GUIDE = "key_splash_guide";
    private static final String KEY_MARKET_RATE_DEFAULT = "market_rate_default";
    public static final String KEY_LOGIN_AGREEMENT_APP = "key_login_agreement_app";
    private static final String KEY_WEALTH_MMF_OPEN_VISIBLE = "wealth_mmf_open_visible";
    private static final String KEY_WEALTH_MMF_OPEN_ENTRANCE_FOLDED = "wealth_mmf_open_entrance_folded";
    private static final String KEY_WEALTH_MAIN_VIEW_EXPAND_STATUS = "wealth_main_view_expand_status";


    /**
     * Holds key-name constants only. The outer class reads or writes six of them directly, and the
     * rest are not referenced in this class.
     */
    public static class ExtraPreferenceKeys {

        public static final String KEY_FOLLOW_NEWS_IMPORTANT = "key_follow_news_important";

        public static final String KEY_SWITCH_RANK_DESC = "key_switch_rank_desc";//切换排名，是否降序

        public static final String KEY_QUOTE_TAB_ORDER = "quote_tab_order";

        /**
         * Used unprefixed by the quick deal dialog count methods.
         */
        public static final String KEY_QUICK_DEAL_DIALOG_COUNT = "show_quick_deal_dialog_count";

        //预警声音
        public static final String KEY_PRICE_ALERT_VOICE = "price_alert_voice";

        //A股-分时量属性
        public static final String KEY_A_SHARE_TIMELINE_MODE = "a_share_timeline_mode";

        //其他市场-分时量属性
        public static final String KEY_OTHER_MARKET_TIMELINE_MODE = "other_market_timeline_mode";


        //是否需要重新检测截屏权限
        public static final String KEY_NEED_CHECK_SCREEN_SHOT_PERMISSION_AGAIN = "key_need_check_screen_shot_permission_again";
        //委托单，是否展开
        public static final String KEY_ORDER_EXPAND = "key_order_expand";

        //大单提醒
        public static final String KEY_LARGE_TRANSACTION_NOTICE = "large_transaction_notice";
        public static final String KEY_LARGE_TRANSACTION_NUM = "large_transaction_num";

        //期权列表筛选
        public static final String KEY_OPTION_TYPE = "key_option_type";
        public static final String KEY_WARRANT_REMEMBER_FILTER = "KEY_WARRANT_REMEMBER_FILTER";
        /**
         * Unlike most keys here, the value is upper case. getWarrantFilter reads it with the
         * session prefix, so the stored name is that prefix followed by this text.
         */
        public static final String KEY_WARRANT_FILTER = "KEY_WARRANT_FILTER";

        /**
         * 快速截屏分享 功能支持开关
         */
        public static final String KEY_OPEN_SCREEN_SHOT_SHARE_FAST = "key_open_screen_shot_share_fast";

        public static final String KEY_SHOW_COMMUNITY_LIVE_LABEL = "show_community_live_label";

        /**
         * Used unprefixed by setNotifyStatus and getNotifyStatus.
         */
        public static final String KEY_NOTIFY_STATUS = "key_notify_status";

        //点击分享按钮时打的点
        public static final String KEY_CLICK_LIVE_TRADING_SHARE_BUTTON = "click_live_trading_share_button";

        public static final String KEY_SHOW_ADR_HK_STOCK_INFO = "show_adr_hk_stock_info";

        /**
         * Used with the session prefix, so rights counter ids are kept separately for each prefix.
         */
        public static final String KEY_RIGHTS_COUNTER_IDS = "key_rights_counter_ids";

        //画图 上次选择的颜色 key
        public static final String KEY_LAST_DRAW_COLOR = "last_draw_color";

        //画图 上次选择的线段大小 key
        public static final String KEY_LAST_DRAW_THICK = "last_draw_thick";

        public static final String KEY_WATCHLIST_FIX_UP_STOCKS_PREFIX = "key_watchlist_fix_up_stocks_";

        //详情页专业版
        public static final String KEY_WITHDRAW_TYPE = "withdraw_type";
        public static final String KEY_DEPTH_TYPE = "depth_type";
        public static final String KEY_DEPTH_TYPE_COMMON = "depth_type_common";
        public static final String KEY_DEPTH_TYPE_HK = "depth_type_hk";
        public static final String KEY_DEPTH_TYPE_CN = "depth_type_cn";
        public static final String KEY_DEPTH_TYPE_OSL = "depth_type_osl";
        public static final String KEY_DEPTH_BROKER_TYPE = "depth_broker_type";
        public static final String KEY_DEPTH_ORDER_BOOK_GRADE = "depth_order_book_grade";
        public static final String KEY_DEPTH_CHART_SHOW = "depth_chart_show";
        public static final String KEY_DEPTH_NOII_SHOW = "depth_noii_show";
        public static final String KEY_DEPTH_TYPE_COMMON_HORIZONTAL_MAX = "depth_type_common_horizontal_max";
        public static final String KEY_INDEX_TAB_POSITION = "index_tab_postion";//上次选中的科目
        public static final String KEY_INDEX_STATISTICS = "index_statistics";//竖屏统计上次选中的值
        public static final String KEY_INDEX_STATISTICS_SHOW_HORIZONTAL = "index_statistics_show_horizontal";//横屏统计上次选中的值
        public static final String KEY_INDEX_BEFORE_AFTER_STATISTICS = "index_before_after_statistics";//盘前盘后统计上次选中的值
        public static final String KEY_DEPTH_GRADE = "depth_grade_key";
        public static final String KEY_DEPTH_QUOTE_NAME = "depth_quote_name";

        public static final String KEY_IMPORTANT_NEWS = "important_news";
        public static final String KEY_TRADES_EXPAND = "trades_expand";
        public static final String KEY_INDEX_OF_STOCK = "index_of_stock";
        //我的页面:账单 tab
        public static final String KEY_WEALTH_BILL_TAB = "wealth_bill_tab";

        //新行业排名
        public static final String KEY_INDUSTRY_RANK_INDEX = "industry_rank_index";

        //对比
        public static final String KEY_CONTRAST_SHOW_INDUSTRY = "contrast_show_industry";
        public static final String KEY_CONTRAST_SHOW_INDEX = "contrast_show_index";

        //跟踪新闻时标签筛选
        public static final String KEY_FOLLOW_NEWS_LABELS = "key_follow_news_labels";
        //跟踪新闻时的上一条阅读的记忆ids
        public static final String KEY_FOLLOW_NEWS_LAST_READ_IDS = "key_follow_news_last_read_ids";
    }

}
