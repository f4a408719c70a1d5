package com.melritec.mdtrade.dialogs;

/**
 * The risk statement of trading options in the extended night session, which the user must
 * agree to first; shown and answered as {@link LinerRiskDialog}, with a listener of its own type.
 */
public class RiskStatementOfExtendedNightTradingDialog extends LinerRiskDialog {

    /** The user's answer. */
    public interface Listener {
        void onAgree(RiskStatementOfExtendedNightTradingDialog dialog);

        void onCancel();
    }

    private Listener nightListener;

    public static RiskStatementOfExtendedNightTradingDialog newInstance(CharSequence title, CharSequence content, Listener listener) {
        RiskStatementOfExtendedNightTradingDialog dialog = withText(new RiskStatementOfExtendedNightTradingDialog(), title, content);
        dialog.nightListener = listener;
        return dialog;
    }

    @Override
    protected void onAgreeClicked() {
        if (nightListener != null) nightListener.onAgree(this);
    }

    @Override
    protected void onCancelClicked() {
        if (nightListener != null) nightListener.onCancel();
    }
}
