package db;

import com.alibaba.fastjson.TypeReference;
import com.melritec.core.preferences.PreferenceStore;
import com.melritec.core.uitls.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/** Values kept on the device: the app's default preference store and the feature flags saved in it. */
public final class LocalStorage {

    /** The app's default preference store (the one PreferenceKeys reads and writes). */
    public static final PreferenceStore DEFAULT = PreferenceKeys.prefs;

    private static final String KEY_FEATURE_FLAGS = "lb_feature_flags";

    private LocalStorage() {
    }

    /** The feature flags saved by the last fetch, empty before the first. */
    public static Map<String, Boolean> getFeatureFlags() {
        Map<String, Boolean> flags = JsonUtils.fromJson(DEFAULT.getString(KEY_FEATURE_FLAGS),
                new TypeReference<HashMap<String, Boolean>>() {
                }.getType());
        return flags == null ? new HashMap<>() : flags;
    }

    /** Saves the fetched feature flags (their JSON text). */
    public static void saveFeatureFlags(String json) {
        DEFAULT.put(KEY_FEATURE_FLAGS, json);
    }
}
