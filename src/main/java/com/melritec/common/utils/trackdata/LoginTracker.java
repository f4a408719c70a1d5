package com.melritec.common.utils.trackdata;

import java.util.HashMap;
import java.util.Map;

/** Analytics of the member's first login (sign-up) on the app. */
public class LoginTracker {

    private LoginTracker() {
    }

    /** Reports a completed login that was the member's first (a sign-up), tied to its uuid. */
    public static void trackFirstLogin(boolean firstLogin, String uuid) {
        if (!firstLogin) {
            return;
        }
        Map<String, String> properties = new HashMap<>();
        properties.put("uuid", uuid == null ? "" : uuid);
        SensorTracker.track("first_login", properties);
    }
}
