package com.melritec.core.uitls;

import android.app.Activity;

/** Activity state checks. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Not null, not finishing and not destroyed. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The activity in front, or null. */
    public static android.app.Activity topActivity() {
        return appcontext.AppContextHolder.getTopActivity();
    }

    /** Finishes the open activities of the given classes. */
    public static void finishActivities(java.util.List<Class> classes) {
        for (Activity activity : appcontext.AppContextHolder.getActivities()) {
            if (classes.contains(activity.getClass()) && isAlive(activity)) {
                activity.finish();
            }
        }
    }
}
