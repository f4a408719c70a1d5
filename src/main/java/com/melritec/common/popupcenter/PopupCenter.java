package com.melritec.common.popupcenter;

import android.os.SystemClock;

/**
 * The app's popups (prompts, notices) are shown through one center, which knows when the app last
 * came to the foreground.
 */
public final class PopupCenter {

    private static final PopupCenter INSTANCE = new PopupCenter();

    private volatile long foregroundAt;

    private PopupCenter() {
    }

    public static PopupCenter getInstance() {
        return INSTANCE;
    }

    /** The app came to the foreground: popups are due again from now on. */
    public void onAppForeground() {
        foregroundAt = SystemClock.elapsedRealtime();
    }
}
