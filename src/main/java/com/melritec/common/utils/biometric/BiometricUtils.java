package com.melritec.common.utils.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.fragment.app.FragmentActivity;

import com.melritec.common.uiLib.dialog.biometric.BiometricBaseDialog;

import com.melritec.common.R;

/**
 * Biometric sign-in helpers. The server lists the device models whose biometric sensor is a face
 * scanner ("biometric_face_model_list", models separated by commas).
 */
public final class BiometricUtils {

    /** onError's errorCode when the system's biometric service reported the error. */
    public static final int ERROR_TYPE_SYSTEM = 1;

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

    /**
     * Shows the verify dialog and listens on the fingerprint sensor until it matches, the member
     * cancels or switches to the password, or the system reports an error.
     */
    @SuppressWarnings("deprecation")
    public static void authenticate(FragmentActivity activity, BiometricCallback callback) {
        if (activity == null || !isSupported(activity)) {
            callback.onError(ERROR_TYPE_SYSTEM, FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, "");
            return;
        }
        FingerprintManager manager = activity.getSystemService(FingerprintManager.class);
        if (manager == null) {
            callback.onError(ERROR_TYPE_SYSTEM, FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, "");
            return;
        }
        CancellationSignal signal = new CancellationSignal();
        BiometricOptions options = new BiometricOptions();
        BiometricBaseDialog dialog = new BiometricBaseDialog();
        dialog.setOnCancelListener(() -> {
            signal.cancel();
            callback.onCancel(0);
        });
        dialog.show(activity.getSupportFragmentManager(), "BiometricBaseDialog");
        callback.onDialogShown(0, dialog, options);
        manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (options.autoDismiss) {
                    dialog.dismissAllowingStateLoss();
                }
                callback.onKeyReady(0);
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onBiometricFail(0);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (signal.isCanceled()) {
                    return;
                }
                callback.onError(ERROR_TYPE_SYSTEM, errorCode, errString);
            }
        }, null);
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
