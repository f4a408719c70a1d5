package com.melritec.common.utils.trackdata;

/**
 * The analytics configuration: set once at start, before page tracking starts.
 */
public class TrackDataConfig {

    private static volatile boolean initialized;

    public static void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
