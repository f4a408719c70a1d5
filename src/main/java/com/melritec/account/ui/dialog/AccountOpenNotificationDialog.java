/*
 * Shows a DialogFragment notice driven by a NotifyDialogConfig, in turn through the IDialog
 * contract. Set config and fragmentManager before showDialog. showDialog stores the finish
 * callback and either shows the dialog under config.dialogKey or, when it cannot show, calls the
 * callback at once so the queue moves on. onCreateDialog builds an AlertDialog with the text
 * bolded where config.actions occur. onDismiss reports a cancel unless confirm was tapped, then
 * runs the finish callback once.
 */
package com.melritec.account.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.melritec.account.R;
import com.melritec.common.global.entity.NotifyDialogConfig;
import com.melritec.common.manager.dialog.IDialog;
import com.melritec.common.router.RouteTable;

/**
 * A notice about the member's account (account opening and the like): its text with the words to
 * highlight, an action that opens the notice's page, and a close button when it may be closed.
 * Shown in turn through the DialogManager.
 */
public class AccountOpenNotificationDialog extends DialogFragment implements IDialog {

    private NotifyDialogConfig config;
    private FragmentManager fragmentManager;
    private Runnable onDismiss;
    /**
     * Set by onConfirm, this flag tells onDismiss whether to report onCancel.
     */
    private boolean confirmed;

    public static AccountOpenNotificationDialog newInstance() {
        return new AccountOpenNotificationDialog();
    }

    /** The key a notice of this type is remembered under. */
    public static String getDialogKey(int type) {
        return "account_open_notification_" + type;
    }

    public void setConfig(NotifyDialogConfig config) {
        this.config = config;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void showDialog(Runnable onDismiss) {
        this.onDismiss = onDismiss;
        // Showing after the state is saved would make show throw, so the dialog is skipped and the
        // queue is released instead.
        if (fragmentManager == null || fragmentManager.isStateSaved() || config == null) {
            onDismiss.run();
            return;
        }
        show(fragmentManager, config.dialogKey);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (config == null) {
            dismissAllowingStateLoss();
        }
        // Back and outside taps close the dialog only when config.closable is set; otherwise only
        // the buttons do.
        setCancelable(config != null && config.closable);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (config != null) {
            if (!TextUtils.isEmpty(config.title)) {
                builder.setTitle(config.title);
            }
            builder.setMessage(highlighted(config.content));
            builder.setPositiveButton(R.string.comm_confirm, (d, which) -> onConfirm());
            if (config.closable) {
                builder.setNegativeButton(R.string.comm_cancel, (d, which) -> dismissAllowingStateLoss());
            }
            if (config.callback != null) {
                config.callback.onStart();
            }
        }
        return builder.create();
    }

    private CharSequence highlighted(String content) {
        SpannableString text = new SpannableString(content == null ? "" : content);
        if (config.actions != null) {
            for (String word : config.actions) {
                // Only the first occurrence of each word is bolded, and an empty or missing word
                // is skipped. For example, content "Open now" with actions ["now"] bolds indexes 5
                // to 8.
                int start = TextUtils.isEmpty(word) ? -1 : text.toString().indexOf(word);
                if (start >= 0) {
                    text.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return text;
    }

    private void onConfirm() {
        confirmed = true;
        // When a link is set, it opens in the web view before the callback hears onConfirm. The
        // AlertDialog then dismisses itself, which runs onDismiss.
        if (!TextUtils.isEmpty(config.link)) {
            RouteTable.instance.showWebview(config.link).navigate();
        }
        if (config.callback != null) {
            config.callback.onConfirm();
        }
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!confirmed && config != null && config.callback != null) {
            config.callback.onCancel();
        }
        // Clearing it after the run keeps the queue's callback from firing twice.
        if (onDismiss != null) {
            onDismiss.run();
            onDismiss = null;
        }
    }
}
