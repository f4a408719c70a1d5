package com.melritec.core.uitls;

import android.app.Application;
import android.content.Context;

import appcontext.AppContextHolder;

/**
 * The running Application, for code without a Context.
 */
public class Utils {

    public static Application getApp() {
        return AppContextHolder.getApplication();
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }
}
