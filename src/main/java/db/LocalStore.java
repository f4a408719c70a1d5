package db;

import com.melritec.core.preferences.PreferenceStore;
import com.melritec.core.preferences.Preferences;

/**
 * Values kept on this device whoever is logged in (not per user): flags of the device's screens
 * and the biometric login tokens.
 */
public class LocalStore {

    private static final PreferenceStore store = new Preferences("lb_local_store");
    private static final String KEY_LOGIN_VERIFIED = "login_verified";

    private LocalStore() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }

    public static String getString(String key) {
        return store.getString(key);
    }

    public static void putString(String key, String value) {
        store.putString(key, value);
    }

    /** Whether the login password was checked again on this device. */
    public static boolean isLoginVerified() {
        return store.getBoolean(KEY_LOGIN_VERIFIED, false);
    }
}
