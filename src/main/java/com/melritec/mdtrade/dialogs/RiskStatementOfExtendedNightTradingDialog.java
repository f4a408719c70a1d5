package com.melritec.mdtrade.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melritec.trade.R;

/**
 * The risk statement of trading options in the extended night session, which the user must
 * agree to first. Agreeing does not close it: the listener closes
 * it once the agreement is recorded.
 */
public class RiskStatementOfExtendedNightTradingDialog extends DialogFragment {

    /** The user's answer. */
    public interface Listener {
        void onAgree(RiskStatementOfExtendedNightTradingDialog dialog);

        void onCancel();
    }

    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";

    private Listener listener;

    public static RiskStatementOfExtendedNightTradingDialog newInstance(CharSequence title, CharSequence content, Listener listener) {
        RiskStatementOfExtendedNightTradingDialog dialog = new RiskStatementOfExtendedNightTradingDialog();
        Bundle args = new Bundle();
        args.putCharSequence(KEY_TITLE, title);
        args.putCharSequence(KEY_CONTENT, content);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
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
                if (listener != null) listener.onCancel();
            });
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (listener != null) listener.onAgree(this);
            });
        });
        return dialog;
    }
}
