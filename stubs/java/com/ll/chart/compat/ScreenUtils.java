package com.ll.chart.compat;

import android.content.Context;

/**
 * Stand-in for the maker's chart library's screen helper (the library is not served): the
 * screen's size in pixels. Called members only.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
