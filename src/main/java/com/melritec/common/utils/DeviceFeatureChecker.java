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

    /** Whether a camera can be used; when not and showToast, the user is told. */
    public static boolean checkCameraAvailable(boolean showToast) {
        boolean available = hasCamera();
        if (!available && showToast) {
            ToastUtils2.show(com.melritec.common.R.string.camera_unavailable_hint);
        }
        return available;
    }
}
