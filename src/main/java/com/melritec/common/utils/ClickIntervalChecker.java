package com.melritec.common.utils;

import android.os.SystemClock;

/**
 * Tells a click apart from a repeat of the last one: a click within the interval of the last valid
 * one is not valid.
 */
public class ClickIntervalChecker {

    static final long DEFAULT_INTERVAL = 500L;

    private final long interval;
    private long lastClick = -1;

    public ClickIntervalChecker() {
        this(DEFAULT_INTERVAL);
    }

    public ClickIntervalChecker(long interval) {
        this.interval = interval;
    }

    public synchronized boolean isValidClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick >= 0 && now - lastClick < interval) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
