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

    /** Whether an open (not finishing) activity of this class exists. */
    public static boolean isActivityExists(Class<? extends Activity> type) {
        for (Activity activity : appcontext.AppContextHolder.getActivities()) {
            if (type.isInstance(activity) && isAlive(activity)) {
                return true;
            }
        }
        return false;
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
