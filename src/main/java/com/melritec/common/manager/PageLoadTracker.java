/*
 * Times a screen's load: start stores the elapsed-realtime clock for each activity, and finish
 * removes that entry and reports the gap in milliseconds, with the activity's class name, as a
 * "page_load" event. A finish without a matching start reports nothing.
 */
package com.melritec.common.manager;

import android.app.Activity;
import android.os.SystemClock;

import com.melritec.common.utils.trackdata.SensorTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** How long a page takes from its start to its content shown, reported once per start. */
public class PageLoadTracker {
    private static final PageLoadTracker INSTANCE = new PageLoadTracker();
    private final Map<Activity, Long> starts = new WeakHashMap<>();

    public static PageLoadTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Activity activity) {
        if (activity != null) starts.put(activity, SystemClock.elapsedRealtime());
    }

    public synchronized void finish(Activity activity) {
        Long start = activity == null ? null : starts.remove(activity);
        if (start == null) return;
        Map<String, String> properties = new HashMap<>();
        properties.put("page", activity.getClass().getSimpleName());
        // Example: started at 5000 ms and finished at 5320 ms gives duration "320".
        properties.put("duration", String.valueOf(SystemClock.elapsedRealtime() - start));
        SensorTracker.track("page_load", properties);
    }
}
