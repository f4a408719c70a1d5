package db;

import android.text.TextUtils;

import com.melritec.core.preferences.PreferenceStore;
import com.melritec.core.preferences.Preferences;
import com.melritec.core.preferences.SecurePreferenceStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The login session: which stored user is current, each user's token pair and uuid, and the
 * current user's selected capital account. Several users can be kept on the device, each under
 * its own id; id 0 is the signed-out user. Per-user preference keys are prefixed with
 * {@link #getKeyPrefix()}.
 */
public class SessionStore {

    private static final String SECURITY_KEY = "lb_session_key";

    /** App-wide values that belong to no user. */
    public static final PreferenceStore globalPrefs = new Preferences("lb_session_global");
    /** Secure values of the signed-out user (and the tokens of every user, by id). */
    public static final PreferenceStore secureStore = new SecurePreferenceStore("s_lb_session", SECURITY_KEY);
    /** Plain values that outlive a logout. */
    public static final PreferenceStore store = new Preferences("lb_session_store");
    /** In-memory values of this run, dropped with the session. */
    public static final Map<String, Object> cache = new ConcurrentHashMap<>();

    private static final String KEY_SELECTED_USER = "selected_user_id";
    private static final String KEY_SWITCHING_USER = "switching_user_id";
    private static final String KEY_TOKEN = "token_";
    private static final String KEY_REFRESH_TOKEN = "refresh_token_";
    private static final String KEY_UUID = "user_uuid_";
    private static final String KEY_SESSION_ID = "session_id_";
    private static final String KEY_TRADE_TOKEN = "trade_token_";
    private static final String KEY_TRADE_PASSWORD = "trade_password_";
    private static final String KEY_AAID = "aaid_";
    private static final String KEY_ACCOUNT_CHANNEL = "account_channel_";
    private static final String KEY_EXTERNAL_ID = "external_id_";
    private static final String KEY_REGION = "region";
    private static final String KEY_PRIVACY_DISABLED = "privacy_disabled";
    private static final String KEY_USER_UPDATED_INFO = "user_updated_info";
    private static final String KEY_COMMUNITY_ENABLED = "community_enabled";

    /** The user the session belongs to; 0 when none is selected. */
    public static long getUserId() {
        Long id = getSelectedUserId();
        return id == null ? 0L : id;
    }

    public static Long getSelectedUserId() {
        long id = globalPrefs.getLong(KEY_SELECTED_USER);
        return id == 0L ? null : id;
    }

    public static void setSelectedUserId(Long userId) {
        if (userId == null) {
            globalPrefs.remove(KEY_SELECTED_USER);
        } else {
            globalPrefs.put(KEY_SELECTED_USER, userId.longValue());
        }
        cache.clear();
    }

    /** The user a switch is being made to, while its token is refreshed; null when none. */
    public static void setSwitchingUserId(Long userId) {
        if (userId == null) {
            globalPrefs.remove(KEY_SWITCHING_USER);
        } else {
            globalPrefs.put(KEY_SWITCHING_USER, userId.longValue());
        }
    }

    /** The uuid of the member stored under this user id, "" when unknown. */
    public static String getUserKey(long userId) {
        return secureStore.getString(KEY_UUID + userId);
    }

    public static void setUserUuid(String uuid) {
        secureStore.put(KEY_UUID + getUserId(), uuid == null ? "" : uuid);
    }

    /** Prefix of the current user's keys: "" for the signed-out user. */
    public static String getKeyPrefix() {
        String key = getUserKey(getUserId());
        return TextUtils.isEmpty(key) ? "" : key + "_";
    }

    /** The logged-in member's id: the entry PreferenceKeys.setCurrentMemberId writes. */
    public static String getUid() {
        return globalPrefs.getPreferences().getString("current_member_id", "");
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return secureStore.getString(KEY_TOKEN + getUserId());
    }

    public static String getAccessToken() {
        return getToken();
    }

    public static void setToken(String token) {
        saveAccessToken(token, getUserId());
    }

    public static void saveAccessToken(String token, long userId) {
        secureStore.put(KEY_TOKEN + userId, token == null ? "" : token);
    }

    public static String getRefreshToken() {
        return getRefreshToken(getUserId());
    }

    public static String getRefreshToken(long userId) {
        return secureStore.getString(KEY_REFRESH_TOKEN + userId);
    }

    public static void setRefreshToken(String token) {
        saveRefreshToken(token, getUserId());
    }

    public static void saveRefreshToken(String token, long userId) {
        secureStore.put(KEY_REFRESH_TOKEN + userId, token == null ? "" : token);
    }

    /** Identifies this login session; a new one is made on first use after a clear. */
    public static String getSessionId() {
        String id = secureStore.getString(KEY_SESSION_ID + getUserId());
        if (TextUtils.isEmpty(id)) {
            id = java.util.UUID.randomUUID().toString();
            secureStore.put(KEY_SESSION_ID + getUserId(), id);
        }
        return id;
    }

    public static void setTradeToken(String token) {
        secureStore.put(KEY_TRADE_TOKEN + getUserId(), token == null ? "" : token);
    }

    public static String getTradePassword() {
        return secureStore.getString(KEY_TRADE_PASSWORD + getUserId());
    }

    public static void saveTradePassword(String password) {
        secureStore.put(KEY_TRADE_PASSWORD + getUserId(), password == null ? "" : password);
    }

    /** Keeps the new password of the session (after a reset) where the trade unlock reads it. */
    public static void saveSession(String password) {
        saveTradePassword(password);
    }

    /** Drops the current user's tokens; the user stays stored. */
    public static void clearToken() {
        long id = getUserId();
        secureStore.remove(KEY_TOKEN + id);
        secureStore.remove(KEY_REFRESH_TOKEN + id);
        secureStore.remove(KEY_TRADE_TOKEN + id);
    }

    /** Ends the session: tokens, session id, trade secrets and the in-memory values. */
    public static void clearSession() {
        long id = getUserId();
        clearToken();
        secureStore.remove(KEY_SESSION_ID + id);
        secureStore.remove(KEY_TRADE_PASSWORD + id);
        cache.clear();
    }

    /**
     * The selected capital account of the current user. global reads the value kept for the
     * signed-out user instead.
     */
    public static String getAaid(boolean global) {
        return globalPrefs.getString(KEY_AAID + (global ? 0L : getUserId()));
    }

    public static void setAaid(String aaid) {
        globalPrefs.put(KEY_AAID + getUserId(), aaid == null ? "" : aaid);
    }

    public static String getAccountChannel(boolean global) {
        return globalPrefs.getString(KEY_ACCOUNT_CHANNEL + (global ? 0L : getUserId()));
    }

    public static void setAccountChannel(String channel) {
        globalPrefs.put(KEY_ACCOUNT_CHANNEL + getUserId(), channel == null ? "" : channel);
    }

    public static String getExternalId() {
        return globalPrefs.getString(KEY_EXTERNAL_ID + getUserId());
    }

    public static void setExternalId(String externalId) {
        globalPrefs.put(KEY_EXTERNAL_ID + getUserId(), externalId == null ? "" : externalId);
    }

    public static String getRegion() {
        return globalPrefs.getString(KEY_REGION);
    }

    public static void setRegion(String region) {
        globalPrefs.put(KEY_REGION, region == null ? "" : region);
    }

    public static boolean isPrivacyDisabled() {
        return globalPrefs.getBoolean(KEY_PRIVACY_DISABLED);
    }

    public static boolean isUserUpdatedInfo() {
        return globalPrefs.getBoolean(KEY_USER_UPDATED_INFO);
    }

    public static void setUserUpdatedInfo(boolean value) {
        globalPrefs.put(KEY_USER_UPDATED_INFO, value);
    }

    public static boolean isCommunityEnabled() {
        return globalPrefs.getBoolean(KEY_COMMUNITY_ENABLED + getUserId());
    }
}
