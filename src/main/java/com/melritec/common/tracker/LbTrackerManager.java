package com.melritec.common.tracker;

import android.text.TextUtils;

import com.melritec.common.utils.trackdata.SensorTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own event tracking: an event is a page id, a control id on that page, an optional
 * value and extras; page views are the time between onPageStart and onPageEnd of a page id.
 * Events go out through the analytics SDK (SensorTracker) as "lb_event" with the environment
 * they were made in.
 */
public class LbTrackerManager {

    /** "pre", "prod" or "test": the environment events are sent from (set at start). */
    public static String environment = "";

    private static final Map<String, Long> pageStarts = new HashMap<>();
    private static final Map<String, String> pageParams = new HashMap<>();

    /** Properties of the user every event carries (member id, network ...). */
    private static final Map<String, String> userProperties = new java.util.concurrent.ConcurrentHashMap<>();

    /** An event named by text on a page (e.g. the offline package an install step is about). */
    public static void trackEvent(String pageId, String name, String value) {
        trackEventWithSource(pageId, name, value, null);
    }

    /** As trackEvent(pageId, name, value), with where it came from (e.g. "网络" for a download). */
    public static void trackEventWithSource(String pageId, String name, String value, String source) {
        Map<String, String> extras = new HashMap<>();
        extras.put("name", name == null ? "" : name);
        if (!TextUtils.isEmpty(source)) {
            extras.put("source", source);
        }
        trackEvent(pageId, 0, value, extras);
    }

    /** A web page's certificate error was shown to the user (url, what was wrong). */
    public static void trackSslErrorShown(String url, String details) {
        Map<String, String> extras = new HashMap<>();
        extras.put("url", url == null ? "" : url);
        extras.put("details", details == null ? "" : details);
        trackEvent("ssl_error", 1, "shown", extras);
    }

    /** A web page's certificate error was reported (url, the page's description, what was wrong). */
    public static void trackSslErrorReport(String url, String description, String details) {
        Map<String, String> extras = new HashMap<>();
        extras.put("url", url == null ? "" : url);
        extras.put("description", description == null ? "" : description);
        extras.put("details", details == null ? "" : details);
        trackEvent("ssl_error", 2, "report", extras);
    }

    public static void trackEvent(String pageId, int controlId) {
        trackEvent(pageId, controlId, null, null);
    }

    public static void trackEvent(String pageId, int controlId, String value) {
        trackEvent(pageId, controlId, value, null);
    }

    public static void trackEvent(String pageId, int controlId, String value, Map<String, String> extras) {
        Map<String, String> properties = new HashMap<>();
        if (extras != null) {
            properties.putAll(extras);
        }
        properties.put("page_id", pageId);
        properties.put("control_id", String.valueOf(controlId));
        if (!TextUtils.isEmpty(value)) {
            properties.put("value", value);
        }
        properties.put("environment", environment);
        properties.putAll(userProperties);
        SensorTracker.track("lb_event", properties);
    }

    public static void track(String pageId, int controlId) {
        trackEvent(pageId, controlId, null, null);
    }

    public static void track(String pageId, int controlId, String value) {
        trackEvent(pageId, controlId, value, null);
    }

    public static void track(String pageId, int controlId, String value, Map<String, String> extras) {
        trackEvent(pageId, controlId, value, extras);
    }

    public static void trackClick(String pageId, int controlId) {
        trackEvent(pageId, controlId, null, null);
    }

    public static void trackClick(String pageId, int controlId, String value) {
        trackEvent(pageId, controlId, value, null);
    }

    public static void trackClick(String pageId, int controlId, String value, Map<String, String> extras) {
        trackEvent(pageId, controlId, value, extras);
    }

    /** The page pageId is shown from now on. */
    public static synchronized void onPageStart(String pageId) {
        pageStarts.put(pageId, System.currentTimeMillis());
    }

    /** A click with its value and a detail param (such as the state of what was clicked). */
    public static void trackClickDetail(String pageId, int controlId, String value, String param) {
        Map<String, String> extras = new HashMap<>();
        extras.put("param", param);
        trackEvent(pageId, controlId, value, extras);
    }

    /** The page pageId shows param (such as its selected tab); sent with its page view. */
    public static synchronized void trackPageParam(String pageId, String param) {
        pageParams.put(pageId, param);
    }

    /** The page pageId is no longer shown: its view is tracked with how long it lasted. */
    public static synchronized void onPageEnd(String pageId) {
        Long start = pageStarts.remove(pageId);
        if (start == null) {
            return;
        }
        Map<String, String> extras = new HashMap<>();
        extras.put("duration", String.valueOf(System.currentTimeMillis() - start));
        String param = pageParams.remove(pageId);
        if (param != null) {
            extras.put("param", param);
        }
        trackEvent(pageId, 0, "page_view", extras);
    }

    /** The app came back to the foreground (after its first launch). */
    public static void onAppForeground() {
        trackEvent("app", 0, "foreground");
    }

    /**
     * A step of a web page's picture upload: the step code, sizes and resolutions before and
     * after compressing, an extra (the time it took) and what happened.
     */
    public static void trackImageUpload(String step, String originalSize, String compressedSize,
                                        String originalResolution, String compressedResolution,
                                        String extra, String desc) {
        Map<String, String> properties = new HashMap<>();
        properties.put("step", step);
        putIfSet(properties, "original_size", originalSize);
        putIfSet(properties, "compressed_size", compressedSize);
        putIfSet(properties, "original_resolution", originalResolution);
        putIfSet(properties, "compressed_resolution", compressedResolution);
        putIfSet(properties, "extra", extra);
        putIfSet(properties, "desc", desc);
        properties.put("environment", environment);
        SensorTracker.track("lb_image_upload", properties);
    }

    /** An event a web page tracks itself: its type and its data as JSON text. */
    public static void track(com.melritec.libtrack.entity.BaseTrackerData data) {
        Map<String, String> properties = new HashMap<>();
        putIfSet(properties, "data", data.generateTraceJson());
        properties.put("environment", environment);
        SensorTracker.track(TextUtils.isEmpty(data.getTrackerType()) ? "lb_h5_event" : data.getTrackerType(), properties);
    }

    private static String lastH5Version;

    /** Whether version differs from the web page version reported last. */
    public static synchronized boolean isNewH5Version(String version) {
        return !TextUtils.equals(version, lastH5Version);
    }

    /** Reports the version of the web pages in use (once per version). */
    public static synchronized void reportH5Version(android.content.Context context, String version, String extra) {
        lastH5Version = version;
        Map<String, String> properties = new HashMap<>();
        properties.put("h5_version", version);
        putIfSet(properties, "extra", extra);
        properties.put("environment", environment);
        SensorTracker.track("lb_h5_version", properties);
    }

    private static void putIfSet(Map<String, String> properties, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            properties.put(key, value);
        }
    }

    /** The app went to the background. */
    public static void onAppBackground() {
        trackEvent("app", 0, "background");
    }

    /** The user properties events carry from now on: the member, the network the device is on, and extras. */
    public static void updateUserProperties(android.content.Context context, Map<String, String> extras, String memberId) {
        userProperties.put("member_id", memberId == null ? "" : memberId);
        userProperties.put("network", com.melritec.core.uitls.NetworkUtils.getNetworkType(context).name());
        if (extras != null) {
            userProperties.putAll(extras);
        }
    }
}
