package com.melritec.common.utils;

import android.os.SystemClock;

/** Drops taps that follow the last accepted one too closely (double taps that would open a screen twice). */
public final class ClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClick;

    private ClickUtils() {
    }

    /** True when the previous accepted tap was less than 500 ms ago; otherwise this tap is accepted. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now >= lastClick && now - lastClick < MIN_INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
