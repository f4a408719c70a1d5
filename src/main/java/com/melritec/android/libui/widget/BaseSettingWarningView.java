package com.melritec.android.libui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melritec.trade.R;

/**
 * A warning with a "don't remind me again" box, shown in a dialog; the listener gets the choice
 * and whether the box was ticked.
 */
public class BaseSettingWarningView extends LinearLayout {

    /** The user's answer. */
    public interface Listener {
        void onConfirm(boolean isChecked);

        default void onCancel() {
        }

        default void onCheckChanged(boolean isChecked) {
        }
    }

    private final TextView messageView;
    private final CheckBox checkBox;

    public BaseSettingWarningView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, 0);
        messageView = new TextView(context);
        addView(messageView);
        checkBox = new CheckBox(context);
        checkBox.setText(R.string.trade_no_remind_again);
        addView(checkBox);
    }

    /** Shows the warning; confirm and cancel close it and tell the listener. */
    public static AlertDialog show(Context context, CharSequence title, CharSequence message, Listener listener) {
        BaseSettingWarningView view = new BaseSettingWarningView(context);
        view.messageView.setText(message);
        view.checkBox.setOnCheckedChangeListener((button, checked) -> listener.onCheckChanged(checked));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view)
                .setCancelable(false)
                .setNegativeButton(R.string.comm_cancel, (d, which) -> listener.onCancel())
                .setPositiveButton(R.string.comm_confirm, (d, which) -> listener.onConfirm(view.checkBox.isChecked()))
                .create();
        dialog.show();
        return dialog;
    }
}
