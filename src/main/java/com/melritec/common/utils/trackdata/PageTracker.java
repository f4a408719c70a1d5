package com.melritec.common.utils.trackdata;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.melritec.common.base.SimpleActivityLifecycleCallbacks;

import appcontext.AppContextHolder;

/**
 * Tracks which page is shown: once started, each resumed activity becomes the page analytics
 * events are sent from.
 */
public class PageTracker {

    private static final PageTracker INSTANCE = new PageTracker();

    private boolean started;

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        AppContextHolder.getApplication().registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                SensorTracker.setPageName(activity.getClass().getSimpleName());
            }
        });
    }
}
