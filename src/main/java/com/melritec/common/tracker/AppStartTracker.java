package com.melritec.common.tracker;

/**
 * Tells a cold launch from a return: the app counts as launched once it has been sent to the
 * background after its start, so each later foreground entry is a hot launch.
 */
public final class AppStartTracker {

    public static volatile boolean launched;

    private AppStartTracker() {
    }

    public static void onAppBackground() {
        launched = true;
    }
}
