package com.melritec.common.utils.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

import com.melritec.common.R;

/**
 * Biometric sign-in helpers. The server lists the device models whose biometric sensor is a face
 * scanner ("biometric_face_model_list", models separated by commas).
 */
public final class BiometricUtils {

    private static volatile String faceModelList = "";

    private BiometricUtils() {
    }

    public static void setFaceModelList(String models) {
        faceModelList = models == null ? "" : models;
    }

    /** Whether the device has a biometric sensor with a biometric enrolled. */
    public static boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        BiometricManager manager = (BiometricManager) context.getSystemService(Context.BIOMETRIC_SERVICE);
        return manager != null && manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /** The sensor's name to show: face on the listed face-scanner models, else fingerprint. */
    public static String getBiometricName(Context context) {
        boolean face = false;
        for (String model : faceModelList.split(",")) {
            if (!model.trim().isEmpty() && model.trim().equalsIgnoreCase(Build.MODEL)) {
                face = true;
                break;
            }
        }
        return context.getString(face ? R.string.common_biometric_face : R.string.common_biometric_fingerprint);
    }
}
