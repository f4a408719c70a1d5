package com.melritec.libplayer.util;

import android.content.Context;

/**
 * Stand-in for the maker's video player library's screen helper (the library is not served): the
 * screen's width in pixels. Called members only.
 */
public final class ScreenSizeUtils {
    private ScreenSizeUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
