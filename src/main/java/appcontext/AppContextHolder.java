/*
 * Gives code without a Context the Application and the activities recorded through setTopActivity
 * and removeActivity, newest last. The Application is looked up reflectively on every call, and
 * the last one found is kept for when a lookup fails. The top activity and current context come
 * from the activity list, while the foreground and release-build checks ask the Application's
 * process and flags.
 */
package appcontext;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the Application and the activities the lifecycle watcher reports, so code without a
 * Context can reach one. The Application is taken from the running process on first use.
 */
public final class AppContextHolder {

    /**
     * The last Application found; it is returned unchanged when a later lookup throws or yields
     * null, and is null only until one lookup succeeds.
     */
    private static volatile Application application;
    /**
     * Ordered oldest to newest and guarded by the class lock, which the synchronized static
     * methods and getTopActivity's block both take.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private AppContextHolder() {
    }

    @SuppressLint("PrivateApi")
    public static Application getApplication() {
        // Any reflection failure is swallowed, so callers get the previous value, possibly null.
        try {
            Application current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (current != null) {
                application = current;
            }
        } catch (Exception ignored) {
        }
        return application;
    }

    public static boolean isInitialized() {
        return getApplication() != null;
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Context getAppContext() {
        return getApplication();
    }

    public static Context appContext() {
        return getApplication();
    }

    public static Context get() {
        return getApplication();
    }

    public static Application getApp() {
        return getApplication();
    }

    public static Context getTrimedContext() {
        return getApplication();
    }

    /**
     * Throws NullPointerException while no Application has been found.
     */
    public static Resources getResources() {
        return getApplication().getResources();
    }

    /** The resumed activity when there is one, else the Application. */
    public static Context getCurrentContext() {
        Activity top = getTopActivity();
        return top != null ? top : getApplication();
    }

    public static Context currentContext() {
        return getCurrentContext();
    }

    public static synchronized void setTopActivity(Activity activity) {
        // Removing first moves an activity already listed to the end, so the list holds no
        // duplicates and its last entry is the newest.
        activities.remove(activity);
        activities.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized List<Activity> getActivities() {
        // Returns a copy, so callers can iterate it without holding the lock or seeing later
        // changes.
        return new ArrayList<>(activities);
    }

    /** The newest activity of the running application (one left by an earlier application is skipped). */
    public static Activity getTopActivity() {
        Application app = getApplication();
        synchronized (AppContextHolder.class) {
            // Scans from the newest entry and returns the first activity whose Application is the
            // current one.
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (activities.get(i).getApplication() == app) {
                    return activities.get(i);
                }
            }
        }
        return null;
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static Activity currentActivity() {
        return getTopActivity();
    }

    public static boolean isForeground() {
        Application app = getApplication();
        ActivityManager am = app == null ? null : (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named after the package counts, so other processes of the app are
            // ignored.
            if (info.processName.equals(app.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isReleaseBuild() {
        Application app = getApplication();
        // With no Application found this reports a release build, which keeps secure windows
        // switched on.
        return app == null || (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    /** Secure windows (no screenshots) are switched on app-wide in release builds. */
    public static boolean isSecureEnabled() {
        return isReleaseBuild();
    }
}
