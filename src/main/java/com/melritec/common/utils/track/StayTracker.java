package com.melritec.common.utils.track;

import com.melritec.common.utils.trackdata.SensorTracker;

/** Times one stay (of the watchlist news drawer open): start, then stop tracks its duration. */
public final class StayTracker {

    private static String key;

    private StayTracker() {
    }

    public static void start() {
        key = SensorTracker.startPageStay();
    }

    public static void stop() {
        SensorTracker.endPageStay(key, "lb_stock_watchlist_drawer");
        key = null;
    }
}
