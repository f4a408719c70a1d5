/*
 * Answers questions about the running app and device. Version name and code come from this app's
 * own package info. The device id is a random UUID made once, kept in private preferences and
 * cached in a static field. The rest reads Build, Locale, Process, the screen-size class and the
 * running-process list, and sets window brightness. Most methods use the context from
 * AppContextHolder, so they need it set before they are called.
 */
package com.melritec.core.uitls;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Process;

import java.util.Locale;
import java.util.UUID;

import appcontext.AppContextHolder;

/** Facts about the app and the device it runs on. */
public final class AppUtils {

    /**
     * Cached id, null until the first getDeviceId call; the synchronized method guards it with the
     * class lock.
     */
    private static String deviceId;

    private AppUtils() {
    }

    /**
     * Info for this app's own package; null if the package manager does not find it, which the two
     * getters below turn into "" and 0.
     */
    private static PackageInfo packageInfo() {
        Context context = AppContextHolder.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /** An id made once per installation and kept in the app's own preferences. */
    public static synchronized String getDeviceId() {
        // Only the first call reads preferences; later calls return the cached field without
        // touching storage.
        if (deviceId == null) {
            SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences("app_device", Context.MODE_PRIVATE);
            deviceId = prefs.getString("device_id", null);
            // No stored id yet: a new random UUID is saved with apply (an asynchronous write), so
            // later launches read the same value back.
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                prefs.edit().putString("device_id", deviceId).apply();
            }
        }
        return deviceId;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The advertising identifier for iOS; Android devices have none. */
    public static String getIdfa() {
        return "";
    }

    public static boolean is64Bit() {
        return Process.is64Bit();
    }

    public static boolean isTablet() {
        return isTablet(AppContextHolder.getContext());
    }

    /** Large and extra-large screens count as tablets. */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits, and SMALL < NORMAL < LARGE < XLARGE, so >= LARGE
        // accepts large and extra-large; an undefined size (0) is not a tablet.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks for the entry whose pid is this process. If the manager or the list is missing, or
        // nothing matches, it falls back to the package name.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return info.processName;
            }
        }
        return context.getPackageName();
    }

    /** Sets the activity window's brightness, 0..255 (the system's brightness scale). */
    public static void setBrightness(android.app.Activity activity, int brightness) {
        android.view.WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Clamps to 0..255, then scales to the window's 0..1 float, e.g. 128 gives about 0.502, -5
        // gives 0 and 300 gives 1.0.
        lp.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
