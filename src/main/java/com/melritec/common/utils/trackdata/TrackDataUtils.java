package com.melritec.common.utils.trackdata;

import java.util.HashMap;

/** Tracks a named event with no properties. */
public final class TrackDataUtils {

    private TrackDataUtils() {
    }

    public static void track(String event) {
        SensorTracker.track(event, new HashMap<>());
    }
}
