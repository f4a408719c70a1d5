package com.melritec.common.uiLib.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * A plain confirm dialog built on a Context (not a fragment): a title, a message and up to two
 * buttons. A button's listener gets the button's view and decides itself whether to dismiss.
 */
public class CommonDialog2 extends AlertDialog {

    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public CommonDialog2(Context context) {
        super(context);
        setOnShowListener(d -> {
            bind(getButton(DialogInterface.BUTTON_POSITIVE), positiveListener);
            bind(getButton(DialogInterface.BUTTON_NEGATIVE), negativeListener);
        });
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setContentText(CharSequence content) {
        setMessage(content);
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        positiveListener = listener;
        setButton(DialogInterface.BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
    }

    /** The single button of a notice; same place as the positive one. */
    public void setConfirmButton(CharSequence text, View.OnClickListener listener) {
        setPositiveButton(text, listener);
    }

    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        negativeListener = listener;
        setButton(DialogInterface.BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) null);
    }

    private void bind(Button button, View.OnClickListener listener) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            } else {
                dismiss();
            }
        });
    }
}
