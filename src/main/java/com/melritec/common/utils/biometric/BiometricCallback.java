package com.melritec.common.utils.biometric;

import androidx.annotation.Nullable;

import com.melritec.common.uiLib.dialog.biometric.BiometricBaseDialog;

/** The steps of a biometric verification (BiometricUtils.authenticate). */
public interface BiometricCallback {

    /** The biometric matched: the stored secret may be used. */
    void onKeyReady(int errorCode);

    /** The verify dialog is showing; options may be changed (autoDismiss). */
    void onDialogShown(int errorCode, @Nullable BiometricBaseDialog dialog, @Nullable BiometricOptions options);

    /** One try did not match; the sensor keeps listening. */
    void onBiometricFail(int errorCode);

    void onCancel(int errorCode);

    /** errorCode: BiometricUtils.ERROR_TYPE_*; faceCode: the system's error code. */
    void onError(int errorCode, int faceCode, CharSequence errString);
}
