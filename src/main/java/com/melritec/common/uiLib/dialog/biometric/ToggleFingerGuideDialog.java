/*
 * Shows a DialogFragment whose AlertDialog has a fixed title and message and two buttons defined
 * by the caller. The setters store the button texts and handlers, and onCreateDialog reads them,
 * so they must be set before show(). Once the dialog is shown, the buttons' click handlers are
 * replaced with ones that clear the dismiss callback first. That callback therefore runs only when
 * the dialog closes some other way.
 */
package com.melritec.common.uiLib.dialog.biometric;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melritec.common.R;

/** Offers to verify trades by fingerprint from now on: left button declines, right turns it on. */
public class ToggleFingerGuideDialog extends DialogFragment {
    private int leftRes;
    private int rightRes;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    @Nullable
    private Runnable dismissListener;

    public static ToggleFingerGuideDialog newInstance() {
        return new ToggleFingerGuideDialog();
    }

    public void setLeftBtn(int textRes, View.OnClickListener listener) {
        leftRes = textRes;
        leftListener = listener;
    }

    public void setRightBtn(int textRes, View.OnClickListener listener) {
        rightRes = textRes;
        rightListener = listener;
    }

    /** Told when the dialog closes, however it closed. */
    public void setOnDismissListener(@Nullable Runnable listener) {
        dismissListener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "ToggleFingerGuideDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.market_finger_guide_title)
                .setMessage(R.string.market_finger_guide_msg)
                .setNegativeButton(leftRes, null)
                .setPositiveButton(rightRes, null)
                .create();
        // Buttons added through the builder dismiss the dialog on click. Rebinding them in the
        // show listener replaces that behaviour, so the left button closes the dialog only if its
        // listener does.
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
                dismissListener = null;
                leftListener.onClick(v);
            });
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                dismissListener = null;
                // Closes the dialog even after state has been saved, then runs the right-hand
                // action.
                dismissAllowingStateLoss();
                rightListener.onClick(v);
            });
        });
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The callback is read and cleared before it runs, so it fires at most once for each time
        // it is set.
        Runnable listener = dismissListener;
        dismissListener = null;
        if (listener != null) {
            listener.run();
        }
    }
}
