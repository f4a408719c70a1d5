package db;

import com.melritec.core.preferences.PreferenceStore;
import com.melritec.core.preferences.Preferences;

/**
 * Device-wide app settings: whether wide screens show two activities side by side (split mode),
 * and when the upgrade dialog was last shown.
 */
public class AppSettings {

    static final PreferenceStore store = new Preferences("lb_app_settings");

    static final String KEY_SPLIT_MODE = "split_mode";
    static final String KEY_LAST_UPGRADE_ALERT_TIME = "last_upgrade_alert_time";

    public static boolean isSplitMode() {
        return store.getBoolean(KEY_SPLIT_MODE, false);
    }

    public static long getLastUpgradeAlertTime() {
        return store.getLong(KEY_LAST_UPGRADE_ALERT_TIME);
    }

    public static void setLastUpgradeAlertTime(long time) {
        store.putLong(KEY_LAST_UPGRADE_ALERT_TIME, time);
    }
}
