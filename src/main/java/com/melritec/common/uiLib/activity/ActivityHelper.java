package com.melritec.common.uiLib.activity;

import android.app.Activity;

import appcontext.AppContextHolder;

/** Page bookkeeping: a page that finishes leaves the app's page list at once (not only when destroyed). */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static void onActivityFinished(Activity activity) {
        AppContextHolder.removeActivity(activity);
    }
}
