/*
 * Builds a DialogFragment holding a plain AlertDialog with a title, a cancel button and a
 * use-password button. It sends each of the two outcomes to an optional Runnable that the caller
 * sets beforehand.
 */
package com.melritec.common.uiLib.dialog.biometric;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melritec.common.R;

/** Asks for the fingerprint while the sensor listens; "use password" switches to the password. */
public class BiometricBaseDialog extends DialogFragment {
    @Nullable
    private Runnable usePasswordListener;
    @Nullable
    private Runnable cancelListener;

    public void setOnUsePasswordListener(@Nullable Runnable listener) {
        usePasswordListener = listener;
    }

    public void setOnCancelListener(@Nullable Runnable listener) {
        cancelListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cancel button goes through onCancel, so it reports the same way as pressing back or
        // touching outside the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.market_biometric_verify_title)
                .setNegativeButton(R.string.comm_cancel, (d, which) -> onCancel(d))
                .setPositiveButton(R.string.market_biometric_use_password, (d, which) -> {
                    // Runs the password callback. The AlertDialog closes itself after a button's
                    // click handler, and that close is a dismiss, not a cancel, so the cancel
                    // callback doesn't run.
                    if (usePasswordListener != null) {
                        usePasswordListener.run();
                    }
                })
                .create();
    }

    /** The member closed the dialog (cancel button, back or outside). */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.run();
        }
    }
}
