package com.melritec.common.utils.biometric;

/** Options of one biometric verification. */
public class BiometricOptions {
    /** Close the dialog as soon as the biometric matched (else the caller closes it). */
    public boolean autoDismiss = true;
}
