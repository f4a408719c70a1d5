package com.melritec.mdtrade.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melritec.trade.R;

/**
 * A risk statement the user must agree to before trading a kind of product (leveraged and inverse
 * ETFs, stocks after a split, night sessions ...). Agreeing does not close it: the listener closes
 * it once the agreement is recorded.
 */
public class LinerRiskDialog extends DialogFragment {

    /** The user's answer. */
    public interface Listener {
        void onAgree(LinerRiskDialog dialog);

        void onCancel();
    }

    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";

    private Listener listener;

    public static LinerRiskDialog newInstance(CharSequence title, CharSequence content, Listener listener) {
        LinerRiskDialog dialog = withText(new LinerRiskDialog(), title, content);
        dialog.listener = listener;
        return dialog;
    }

    /** Sets the title and statement a dialog of this kind shows. */
    protected static <D extends LinerRiskDialog> D withText(D dialog, CharSequence title, CharSequence content) {
        Bundle args = new Bundle();
        args.putCharSequence(KEY_TITLE, title);
        args.putCharSequence(KEY_CONTENT, content);
        dialog.setArguments(args);
        return dialog;
    }

    protected void onAgreeClicked() {
        if (listener != null) listener.onAgree(this);
    }

    protected void onCancelClicked() {
        if (listener != null) listener.onCancel();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setCancelable(false);
        Bundle args = requireArguments();
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(args.getCharSequence(KEY_TITLE))
                .setMessage(args.getCharSequence(KEY_CONTENT))
                .setNegativeButton(R.string.comm_cancel, null)
                .setPositiveButton(R.string.trade_risk_agree, null)
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                dismissAllowingStateLoss();
                onCancelClicked();
            });
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onAgreeClicked());
        });
        return dialog;
    }
}
