package com.melritec.account.geetest;

import android.content.Context;

/**
 * Start-up of the GeeTest captcha: keeps the application context and whether the debug captcha
 * is used.
 */
public class GeetestManager {

    private static Context appContext;
    private static boolean debug;

    private GeetestManager() {
    }

    public static void init(Context context, boolean isDebug) {
        appContext = context.getApplicationContext();
        debug = isDebug;
    }

    public static Context getContext() {
        return appContext;
    }

    public static boolean isDebug() {
        return debug;
    }
}
