/*
 * Checks whether a package is installed by looking up its package info.
 */
package com.melritec.core.deviceid;

import android.content.Context;
import android.content.pm.PackageManager;

/** Which apps the device has. */
public final class AppInstallChecker {

    private AppInstallChecker() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
