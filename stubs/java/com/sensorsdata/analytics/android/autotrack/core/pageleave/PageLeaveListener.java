// Stand-in for the Sensors Analytics SDK (not served by Maven Central): told when a page (activity or
// fragment) starts being shown and when it is left, with the time it was shown.
package com.sensorsdata.analytics.android.autotrack.core.pageleave;

public interface PageLeaveListener {
    void onPageLeave(int pageId, String clsName, Object instance, long durationToMS);

    void onPageStart(int pageId, String clsName, Object instance);
}
