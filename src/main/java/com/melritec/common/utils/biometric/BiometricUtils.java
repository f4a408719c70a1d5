package com.melritec.common.utils.biometric;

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
}
