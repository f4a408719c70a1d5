// Stand-in for the APM Insight SDK (com.apm.insight / com.bytedance.apm, not served by Maven Central): the crash monitor. It keeps what it is given (callbacks, custom
// data, tags, ids) and logs custom errors; it catches no crash and reports nothing anywhere.
package com.apm.insight;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MonitorCrash {
    private static final String TAG = "MonitorCrash";
    private final Config config = new Config();
    private final Map<String, String> tags = new HashMap<>();
    private final Map<CrashType, ICrashCallback> callbacks = new HashMap<>();
    private AttachUserData customDataCallback;

    private MonitorCrash() {
    }

    /**
     * The context, app id and versions are ignored, and each call builds a fresh monitor.
     */
    public static MonitorCrash init(Context context, String appId, long versionCode, String versionName) {
        return new MonitorCrash();
    }

    public MonitorCrash setCustomDataCallback(AttachUserData callback) {
        customDataCallback = callback;
        return this;
    }

    public MonitorCrash registerCrashCallback(ICrashCallback callback, CrashType type) {
        // One callback is kept per crash type, so registering again replaces it; none is ever
        // called here.
        callbacks.put(type, callback);
        return this;
    }

    public Config config() {
        return config;
    }

    public MonitorCrash addTags(String key, String value) {
        tags.put(key, value);
        return this;
    }

    public void reportCustomErr(String tag, String message, Throwable error) {
        Log.e(TAG, tag + ": " + message, error);
    }

    public void reportCustomErr(String tag, String message, Throwable error, Map<String, String> extra) {
        Log.e(TAG, tag + ": " + message + " " + extra, error);
    }

    public static class Config {
        private String channel;
        private String deviceId;
        private String uid;

        public Config setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Config setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Config setUID(String uid) {
            this.uid = uid;
            return this;
        }
    }
}
