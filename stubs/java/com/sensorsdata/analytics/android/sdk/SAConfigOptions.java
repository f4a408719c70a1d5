// Stand-in for the Sensors Analytics SDK (not served by Maven Central): the start options, kept as set.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    final String serverUrl;
    boolean heatMap;
    int autoTrackEventType;
    boolean log;
    boolean javaScriptBridge;
    boolean trackPageLeave;
    boolean trackFragmentPageLeave;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions enableHeatMap(boolean enable) {
        heatMap = enable;
        return this;
    }

    public SAConfigOptions setAutoTrackEventType(int type) {
        autoTrackEventType = type;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public SAConfigOptions enableJavaScriptBridge(boolean enable) {
        javaScriptBridge = enable;
        return this;
    }

    public SAConfigOptions enableTrackPageLeave(boolean enable, boolean trackFragment) {
        trackPageLeave = enable;
        trackFragmentPageLeave = enable && trackFragment;
        return this;
    }

    public boolean isTrackFragmentPageLeave() {
        return trackFragmentPageLeave;
    }
}
