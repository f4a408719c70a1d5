// Stand-in for the Sensors Analytics SDK (not served by Maven Central): keeps the options and the
// super properties in memory; it sends nothing anywhere.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class SensorsDataAPI {
    private static volatile SensorsDataAPI instance;
    private final JSONObject superProperties = new JSONObject();
    private SAConfigOptions options;
    private boolean trackFragmentAppViewScreen;

    /**
     * Ignores the context and starts nothing, unlike the Sensors SDK, which initialises itself
     * here.
     */
    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        sharedInstance().options = options;
    }

    public static SensorsDataAPI sharedInstance() {
        if (instance == null) {
            synchronized (SensorsDataAPI.class) {
                if (instance == null) {
                    instance = new SensorsDataAPI();
                }
            }
        }
        return instance;
    }

    /**
     * Only sets a flag nothing reads; in the Sensors SDK this turns on page-view tracking for
     * fragments.
     */
    public void trackFragmentAppViewScreen() {
        trackFragmentAppViewScreen = true;
    }

    public void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        synchronized (superProperties) {
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    superProperties.put(key, properties.get(key));
                } catch (JSONException ignored) {
                }
            }
        }
    }
}
