package com.melritec.common.utils;

import android.content.pm.PackageManager;

import appcontext.AppContextHolder;

/** What the device's hardware offers. */
public final class DeviceFeatureChecker {

    private DeviceFeatureChecker() {
    }

    /** Whether the device has any camera. */
    public static boolean hasCamera() {
        return AppContextHolder.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
