package com.melritec.common.tracker;

import com.melritec.common.utils.trackdata.SensorTracker;

/**
 * Sets tracking up: events may be sent from now on.
 */
public class TrackerSetup {

    public static void init() {
        SensorTracker.init();
    }
}
