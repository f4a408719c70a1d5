package com.melritec.core.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Process;
import android.view.WindowManager;

import java.util.Locale;
import java.util.UUID;

import appcontext.AppContextHolder;

/**
 * Facts about the app and the device it runs on: version, device id and model, tablet or phone.
 */
public class AppUtils {

    private static final String PREFS = "lb_device";
    private static final String KEY_DEVICE_ID = "device_id";

    /** This install's device id: made once, then kept. */
    public static synchronized String getDeviceId() {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static String getIdfa() {
        return "";
    }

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
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionCode : 0;
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean is64Bit() {
        return Process.is64Bit();
    }

    public static String getProcessName() {
        return Build.VERSION.SDK_INT >= 28 ? android.app.Application.getProcessName()
                : AppContextHolder.getContext().getPackageName();
    }

    /** Sets the window's brightness, 0..1 (or -1 to follow the system). */
    public static void setScreenBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness;
        activity.getWindow().setAttributes(lp);
    }

    public static void setBrightness(Activity activity, float brightness) {
        setScreenBrightness(activity, brightness);
    }
}
