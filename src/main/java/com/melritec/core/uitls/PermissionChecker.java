package com.melritec.core.uitls;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

/**
 * Runtime permissions, and the build's feature switches: a feature is a bool resource that is
 * true when this build offers it.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static boolean check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean getBoolean(Context context, int boolRes) {
        try {
            return context.getResources().getBoolean(boolRes);
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    public static boolean getBoolRes(Context context, int boolRes) {
        return getBoolean(context, boolRes);
    }

    public static String getStringRes(Context context, int stringRes) {
        try {
            return context.getString(stringRes);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    public static boolean hasPermission(Context context, int feature) {
        return getBoolean(context, feature);
    }

    /** The text shown when a feature is off: none is set for a build's features. */
    public static String getPermissionMessage(Context context, int feature) {
        return "";
    }
}
