/*
 * Turns the count of started activities into app-wide background and foreground events, and sends
 * those events to registered listeners. getInstance returns the shared tracker, and
 * registerLifecycle must run on it before any counts or events exist. The callback updates
 * startedCount and currentActivity, then calls the private dispatch methods. Each dispatch method
 * walks a snapshot of the listener list. The static addActivity and removeActivity hand pages
 * straight to AppContextHolder and touch no tracker state.
 */
package com.melritec.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import appcontext.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker {
    private static ActivityTracker instance;

    /**
     * Number of activities between onActivityStarted and onActivityStopped; isForeground reads it
     * directly, so any value above zero counts as visible.
     */
    private int startedCount = 0;
    /**
     * Set when the count falls to zero and cleared on the next first start, so it marks a pending
     * return from background; onForeground is sent only then, never on the very first start after
     * registration.
     */
    private boolean foreground = false;
    private List<ForegroundListener> listeners = new ArrayList<ForegroundListener>();
    /**
     * Last activity created or resumed; on destroy it is cleared only when the destroyed activity
     * is still the one held.
     */
    private Activity currentActivity;

    /** A page was created: it is the top activity now. */
    public static void addActivity(Activity activity) {
        AppContextHolder.setTopActivity(activity);
    }

    /** A page was destroyed: it leaves the activity list. */
    public static void removeActivity(Activity activity) {
        AppContextHolder.removeActivity(activity);
    }

    public static ActivityTracker getInstance() {
        // The class lock is taken only while no instance exists; the inner recheck stops a caller
        // that waited on the lock from creating a second one.
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    private void dispatchBackground() {
        // Iterates a copy, so a listener that adds or removes listeners inside its callback does
        // not break the loop with a ConcurrentModificationException.
        for (ForegroundListener listener : new ArrayList<ForegroundListener>(listeners)) {
            listener.onBackground();
        }
    }

    private void dispatchForeground() {
        for (ForegroundListener listener : new ArrayList<ForegroundListener>(listeners)) {
            listener.onForeground();
        }
    }

    private void dispatchActivityChanged(Activity activity) {
        for (ForegroundListener listener : new ArrayList<ForegroundListener>(listeners)) {
            listener.onActivityChanged(activity);
        }
    }

    public void addListener(ForegroundListener listener) {
        // Duplicates by equals are ignored, so a listener added twice is still notified once per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void registerLifecycle(Application application) {
        // Each call registers another callback object that updates the same counters and listener
        // list.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                startedCount++;
                // Example: a stop brought the count to 0 and set the flag; the next start makes it
                // 1 with the flag set, so the flag clears and onForeground goes out once; a second
                // start makes it 2 and sends nothing.
                if (startedCount == 1 && foreground) {
                    foreground = false;
                    dispatchForeground();
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // At zero, background is reported. Otherwise a change is reported only when the
                // stopped activity is currentActivity and others remain started, and the stopped
                // activity itself is passed.
                startedCount--;
                if (startedCount == 0) {
                    foreground = true;
                    dispatchBackground();
                } else if (activity == currentActivity && startedCount > 0) {
                    dispatchActivityChanged(activity);
                }
            }
        });
    }

    public boolean isForeground() {
        // Reads the count rather than the foreground field, which is true only while a return from
        // background is pending.
        return startedCount > 0;
    }

    public void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    public interface ForegroundListener {
        void onBackground();

        void onActivityChanged(Activity activity);

        void onForeground();
    }

    /**
     * No-op implementations, so a subclass overrides only the events it needs.
     */
    public static class ForegroundListenerAdapter implements ForegroundListener {
        @Override
        public void onBackground() {

        }

        @Override
        public void onActivityChanged(Activity activity) {

        }

        @Override
        public void onForeground() {

        }
    }

}
