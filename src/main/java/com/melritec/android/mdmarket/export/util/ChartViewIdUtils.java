/*
 * Assigns stable integer ids to chart views keyed by a string tag. The ids live in a process-wide
 * static map, so a tag keeps its id until it is removed. New ids come from a counter that only
 * counts up.
 */
package com.melritec.android.mdmarket.export.util;

import com.apm.insight.log.VLog;

import java.util.HashMap;
import java.util.Map;

public class ChartViewIdUtils {

    private static final String TAG = "LbChartViewIdUtils";
    private static Map<String, Integer> viewIds = new HashMap<>();
    /**
     * Starts at 0, so the first tag ever requested gets id 1.
     */
    private static int lastViewId;

    // Returns the id already assigned to the tag, or assigns the next free one.
    public static int getViewId(String tag) {
        if (viewIds.containsKey(tag)) {
            return viewIds.get(tag);
        } else {
            lastViewId = lastViewId + 1;
            viewIds.put(tag, lastViewId);
            // Logged at error level, once for each newly assigned id.
            VLog.e(TAG, "chartsLib showTimeline requestRender lbChartViewId is " + lastViewId);
            return lastViewId;
        }
    }

    /**
     * Removing a tag does not roll the counter back, so requesting the same tag again later yields
     * a new, larger id.
     */
    public static void removeViewId(String tag) {
        if (viewIds.containsKey(tag)) {
            viewIds.remove(tag);
        }
    }
}
