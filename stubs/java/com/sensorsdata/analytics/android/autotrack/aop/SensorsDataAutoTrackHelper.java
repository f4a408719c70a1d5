// Stand-in for the Sensors Analytics SDK (not served by Maven Central): the click hook its build plugin
// puts at the end of click listeners. Nothing is tracked.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}
