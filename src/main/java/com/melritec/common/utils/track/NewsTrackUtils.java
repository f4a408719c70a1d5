package com.melritec.common.utils.track;

import com.melritec.common.utils.trackdata.SensorTracker;

import java.util.HashMap;
import java.util.Map;

/** Analytics events of the news pages: leaving an article or a link, actions on an article. */
public final class NewsTrackUtils {

    private NewsTrackUtils() {
    }

    public static void init() {
        SensorTracker.init();
    }

    /** Leaving an article: how far it was read (the fraction of the page seen), how long it stayed open and where it came from. */
    public static void trackPageExit(String title, String id, String kind, float progress, String source, String url,
                                     long stay, boolean outLink, String refer) {
        Map<String, String> p = props(id, refer);
        p.put("title", String.valueOf(title));
        p.put("content_type", kind);
        p.put("read_progress", String.valueOf(progress));
        p.put("stay", String.valueOf(stay));
        p.put("source", String.valueOf(source));
        p.put("url", String.valueOf(url));
        p.put("out_link", String.valueOf(outLink));
        SensorTracker.track("NewsExit", p);
    }

    public static void trackLinkExit(String id, String url, String refer) {
        Map<String, String> p = props(id, refer);
        p.put("url", String.valueOf(url));
        SensorTracker.track("NewsExit", p);
    }

    public static void trackAction(String id, String title, String action) {
        Map<String, String> p = props(id, null);
        p.put("title", String.valueOf(title));
        p.put("action", action);
        SensorTracker.track("NewsAction", p);
    }

    private static Map<String, String> props(String id, String refer) {
        Map<String, String> p = new HashMap<>();
        p.put("content_id", String.valueOf(id));
        if (refer != null) p.put("refer", refer);
        return p;
    }
}
