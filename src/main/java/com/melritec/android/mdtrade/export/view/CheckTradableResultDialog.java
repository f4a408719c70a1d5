/*
 * Shows a tradability message as a list dialog. newInstance puts the message and buttons on the
 * fragment, setCallback attaches the listener, and show adds the dialog under the class's simple
 * name. onCreateDialog makes one row per button name, in the list's order. Tapping a row may
 * report the button and then dismisses, while Cancel reports onClose.
 */
package com.melritec.android.mdtrade.export.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melritec.common.global.entity.TradableOperationButton;

import java.util.ArrayList;

/**
 * The tradability answer with three or more choices: the message, one row per button and a close
 * button. A button of type "0" only closes; the others are handed to the callback.
 */
public class CheckTradableResultDialog extends DialogFragment {

    public interface Callback {
        void onClose();

        void onButtonClick(TradableOperationButton tradableOperationButton);
    }

    private String message;
    private ArrayList<TradableOperationButton> buttons = new ArrayList<>();
    private Callback callback;

    public static CheckTradableResultDialog newInstance(String message, ArrayList<TradableOperationButton> buttons) {
        CheckTradableResultDialog dialog = new CheckTradableResultDialog();
        dialog.message = message;
        dialog.buttons = buttons;
        return dialog;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show(FragmentManager manager) {
        show(manager, CheckTradableResultDialog.class.getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // names[i] comes from buttons.get(i), so the index that setItems passes back picks out the
        // tapped button.
        CharSequence[] names = new CharSequence[buttons.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = buttons.get(i).getName();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(message)
                .setItems(names, (d, which) -> {
                    TradableOperationButton button = buttons.get(which);
                    // A row of type "0", or any row while no callback is set, just closes: neither
                    // onButtonClick nor onClose runs.
                    if (callback != null && !"0".equals(button.getType())) {
                        callback.onButtonClick(button);
                    }
                    // This allows state loss, so the tap still closes the dialog after the host's
                    // state was saved.
                    dismissAllowingStateLoss();
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    // Cancel closes the dialog itself; onClose runs only when a callback is set.
                    if (callback != null) {
                        callback.onClose();
                    }
                })
                .create();
    }
}
