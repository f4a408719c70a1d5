package com.melritec.core.uitls;

import java.util.Locale;

/**
 * Time and size texts for the screens.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    /** A playback position in milliseconds as "mm:ss", or "HH:mm:ss" from an hour on. */
    public static String getLivePlayBackTime(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
