package com.melritec.common.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import appcontext.AppContextHolder;

/**
 * Whether this is a debug build, and the distribution channel the build was made for (the
 * manifest's CHANNEL meta-data, "official" when none is set).
 */
public class DebugUtil {

    public static boolean isDebug() {
        return (AppContextHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static String getChannel() {
        try {
            ApplicationInfo info = AppContextHolder.getContext().getPackageManager().getApplicationInfo(
                    AppContextHolder.getContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String channel = meta != null ? meta.getString("CHANNEL") : null;
            return channel != null ? channel : "official";
        } catch (PackageManager.NameNotFoundException e) {
            return "official";
        }
    }
}
