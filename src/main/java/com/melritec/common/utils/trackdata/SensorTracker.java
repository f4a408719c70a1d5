package com.melritec.common.utils.trackdata;

import android.os.SystemClock;
import android.text.TextUtils;

import com.melritec.core.uitls.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The app's analytics events (Sensors Analytics): the current page's name, parameter and route
 * that events carry, and how long each page stays shown.
 */
public class SensorTracker {

    private static volatile String pageName;
    private static volatile String pageParameter;
    private static volatile String router;
    private static final Map<String, Long> pageStays = new ConcurrentHashMap<>();
    private static final Map<String, Long> eventStarts = new ConcurrentHashMap<>();
    private static final Map<String, String> screenNames = new ConcurrentHashMap<>();
    private static final AtomicLong keys = new AtomicLong();
    private static volatile boolean initialized;
    private static volatile String memberId = "";

    public static void init() {
        initialized = true;
    }

    public static void track(String event, Map<String, ?> properties) {
        if (!initialized) {
            return;
        }
        LogUtils.d("SensorTracker", event + " " + properties + " page=" + pageName);
    }

    /** Starts a page view: the returned token (its start time) is handed to endPageView. */
    public static String startPageView() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** Tracks the page view the token started, with its page and how long it lasted. */
    public static void endPageView(String token, String page) {
        Map<String, Object> properties = new java.util.HashMap<>();
        properties.put("page", page);
        properties.put("duration", System.currentTimeMillis() - Long.parseLong(token));
        track("page_view", properties);
    }

    /** The member events are tied to ("" when logged out). */
    public static void setMemberId(String id) {
        memberId = id == null ? "" : id;
    }

    /** A login was made: how (phone, email, account ...) and with which account. */
    public static void trackAccountLogin(String way, String account) {
        Map<String, String> properties = new java.util.HashMap<>();
        properties.put("login_way", way == null ? "" : way);
        properties.put("account", account == null ? "" : account);
        track("account_login", properties);
    }

    /** A login completed: its type and whether it was the member's first. */
    public static void trackLoginResult(String type, boolean firstLogin) {
        Map<String, String> properties = new java.util.HashMap<>();
        properties.put("login_type", type == null ? "" : type);
        properties.put("first_login", String.valueOf(firstLogin));
        properties.put("member_id", memberId);
        track("login_result", properties);
    }

    /** A page name as events carry it: trimmed, spaces as underscores. */
    public static String formatPageName(String name) {
        return name == null ? "" : name.trim().replace(' ', '_');
    }

    public static void bindScreenName(String screenUrl, String name) {
        screenNames.put(screenUrl, name);
    }

    public static void setPageName(String name) {
        pageName = name;
    }

    public static void clearPageName() {
        pageName = null;
    }

    public static void setPageParameter(String parameter) {
        pageParameter = parameter;
    }

    public static void clearPageParameter() {
        pageParameter = null;
    }

    public static void setRouter(String route) {
        router = route;
    }

    public static void clearRouter() {
        router = null;
    }

    /** Starts timing a page's stay; the key ends it. */
    public static String startPageStay() {
        String key = String.valueOf(keys.incrementAndGet());
        pageStays.put(key, SystemClock.elapsedRealtime());
        return key;
    }

    /** Ends the stay started under key and tracks it as app_page_stay for page. */
    public static void endPageStay(String key, String page) {
        Long start = TextUtils.isEmpty(key) ? null : pageStays.remove(key);
        if (start == null) {
            return;
        }
        Map<String, String> properties = new ConcurrentHashMap<>();
        properties.put("page", page);
        properties.put("duration", String.valueOf(SystemClock.elapsedRealtime() - start));
        track("app_page_stay", properties);
    }

    /** A new id tying the events of one visit of a page together. */
    public static String createTrackId() {
        return java.util.UUID.randomUUID().toString();
    }

    /** Starts timing an event; trackEnd tracks it with its duration. */
    public static void trackStart(String event) {
        eventStarts.put(event, SystemClock.elapsedRealtime());
    }

    /** Tracks the event started by trackStart with its properties and duration (ms). */
    public static void trackEnd(String event, Map<String, Object> properties) {
        Long start = eventStarts.remove(event);
        if (start == null) {
            return;
        }
        Map<String, Object> timed = new java.util.HashMap<>(properties);
        timed.put("event_duration", SystemClock.elapsedRealtime() - start);
        track(event, timed);
    }

    /** A page (or a part of one, such as a drawer) came into view. */
    public static void trackPageShow(String page, String title) {
        Map<String, String> properties = new ConcurrentHashMap<>();
        properties.put("page", page);
        properties.put("title", title == null ? "" : title);
        track("app_page_show", properties);
    }

    public static void trackPageHide(String page) {
        Map<String, String> properties = new ConcurrentHashMap<>();
        properties.put("page", page);
        track("app_page_hide", properties);
    }
}
