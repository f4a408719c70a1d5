/*
 * Sets the window's navigation bar colour. It does nothing when the activity or its window is
 * null.
 */
package com.melritec.core.uitls.systemui;

import android.app.Activity;

/** The system navigation bar. */
public final class NavigationBarUtils {

    private NavigationBarUtils() {
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }
}
