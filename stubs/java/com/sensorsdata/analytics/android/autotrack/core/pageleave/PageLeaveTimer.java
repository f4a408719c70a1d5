// Stand-in for the Sensors Analytics SDK (not served by Maven Central): times how long each page is shown
// and tells the listener.
package com.sensorsdata.analytics.android.autotrack.core.pageleave;

import android.os.SystemClock;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class PageLeaveTimer {
    private final List<Class<?>> ignoreList;
    private final PageLeaveListener listener;
    private final Map<Integer, Long> startTimes = new ConcurrentHashMap<>();

    PageLeaveTimer(List<Class<?>> ignoreList, PageLeaveListener listener) {
        this.ignoreList = ignoreList;
        this.listener = listener;
    }

    private boolean ignored(Object page) {
        if (ignoreList == null) {
            return false;
        }
        for (Class<?> c : ignoreList) {
            if (c.isInstance(page)) {
                return true;
            }
        }
        return false;
    }

    void start(Object page) {
        if (page == null || ignored(page)) {
            return;
        }
        int id = System.identityHashCode(page);
        startTimes.put(id, SystemClock.elapsedRealtime());
        if (listener != null) {
            listener.onPageStart(id, page.getClass().getName(), page);
        }
    }

    void leave(Object page) {
        if (page == null) {
            return;
        }
        int id = System.identityHashCode(page);
        Long start = startTimes.remove(id);
        if (start != null && listener != null) {
            listener.onPageLeave(id, page.getClass().getName(), page, SystemClock.elapsedRealtime() - start);
        }
    }
}
