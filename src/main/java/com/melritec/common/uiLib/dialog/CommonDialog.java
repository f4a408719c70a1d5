/*
 * Keeps the title, message, buttons and listeners in fields set by the newInstance and create
 * factories and by the chained setters, then builds an AlertDialog from them in onCreateDialog. A
 * resource id, when nonzero, wins over the matching text. Button clicks are rewired once the
 * dialog is shown: a button with a listener leaves closing to that listener, and a button without
 * one just dismisses. show(Context) finds the FragmentActivity behind a context and shows the
 * dialog only when it can commit.
 */
package com.melritec.common.uiLib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The app's plain alert: a title, a message and up to two buttons (left = negative, right =
 * positive), each with its own click handler.
 */
public class CommonDialog extends DialogFragment {
    private CharSequence title;
    private CharSequence message;
    private int titleRes;
    private int messageRes;
    /**
     * True by default. Only the factories that take a cancelable flag change it, and
     * onCreateDialog applies it.
     */
    private boolean cancelable = true;
    private int leftRes;
    private CharSequence leftText;
    /**
     * False keeps the right button bold.
     */
    private boolean rightPlain;
    private View.OnClickListener leftListener;
    private int rightRes;
    private CharSequence rightText;
    private View.OnClickListener rightListener;

    public static CommonDialog newInstance(int titleRes, int messageRes) {
        return newInstance(titleRes, messageRes, true);
    }

    public static CommonDialog newInstance(int titleRes, int messageRes, boolean cancelable) {
        CommonDialog dialog = new CommonDialog();
        dialog.titleRes = titleRes;
        dialog.messageRes = messageRes;
        dialog.cancelable = cancelable;
        return dialog;
    }

    public static CommonDialog newInstance(CharSequence title, CharSequence message) {
        CommonDialog dialog = new CommonDialog();
        dialog.title = title;
        dialog.message = message;
        return dialog;
    }

    public static CommonDialog newInstance(CharSequence title, CharSequence message, boolean cancelable) {
        CommonDialog dialog = newInstance(title, message);
        dialog.cancelable = cancelable;
        return dialog;
    }

    /** A message with spans of its own for the next create, which takes it in place of its text and clears it. */
    public static CharSequence spannableContent;
    /**
     * 0 leaves the platform's gravity on the message.
     */
    private int contentGravity;

    /**
     * The message comes from spannableContent when one is waiting, and from content otherwise.
     * Either way the static is reset to null, so it serves one create only. For example, setting
     * it and then calling create twice gives the spans to the first dialog and content to the
     * second.
     */
    public static CommonDialog create(String title, String content, boolean hideTitle, boolean cancelable) {
        CharSequence message = spannableContent != null ? spannableContent : content;
        spannableContent = null;
        CommonDialog dialog = newInstance(title, message, cancelable);
        return hideTitle ? dialog.hideTitle() : dialog;
    }

    /** The message's gravity (Gravity's values; 0 leaves the default). */
    public CommonDialog setContentGravity(int gravity) {
        contentGravity = gravity;
        return this;
    }

    /** A tip: the message with one button that closes it (setDismissRightBtn). */
    /** Shows the dialog without a title. */
    public CommonDialog hideTitle() {
        // Clears both title forms, so onCreateDialog finds no title to set.
        title = null;
        titleRes = 0;
        return this;
    }

    /**
     * Same as newInstance(title, message): cancelable, and no buttons until they are set.
     */
    public static CommonDialog newTipInstance(CharSequence title, CharSequence message) {
        return newInstance(title, message);
    }

    /**
     * leftRes is not cleared here, so a left resource set earlier still wins over this text.
     */
    public CommonDialog setLeftBtn(CharSequence text, View.OnClickListener listener) {
        leftText = text;
        leftListener = listener;
        return this;
    }

    /** A right button that only closes the dialog. */
    public CommonDialog setDismissRightBtn(int textRes) {
        // A null listener makes click dismiss the dialog.
        return setRightBtn(textRes, null);
    }

    public CommonDialog setLeftBtn(int textRes, View.OnClickListener listener) {
        leftRes = textRes;
        leftListener = listener;
        return this;
    }

    /** The right button in the plain (not bold) face. */
    public CommonDialog clearRightBtnTypeFace() {
        rightPlain = true;
        return this;
    }

    /** 0: the right button bold (the default), 1: in the plain face like the left one. */
    public CommonDialog setButtonStyle(int style) {
        // Any value other than 1 gives the bold face.
        rightPlain = style == 1;
        return this;
    }

    public CommonDialog setRightBtn(int textRes, View.OnClickListener listener) {
        rightRes = textRes;
        rightListener = listener;
        return this;
    }

    public CommonDialog setRightBtn(CharSequence text, View.OnClickListener listener) {
        // Resetting rightRes lets this text take effect even after the int setter was called.
        rightRes = 0;
        rightText = text;
        rightListener = listener;
        return this;
    }

    private com.melritec.common.base.DismissListener dismissListener;

    public CommonDialog setDismissListener(com.melritec.common.base.DismissListener listener) {
        dismissListener = listener;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener runs for every dismissal, whatever closed the dialog.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void show(FragmentManager manager) {
        // Call only while the manager's state is not saved; unlike show(Context), there is no
        // check here.
        show(manager, "CommonDialog");
    }

    /** A left button that only closes the dialog. */
    public CommonDialog setDismissLeftBtn(int textRes) {
        return setLeftBtn(textRes, v -> dismissAllowingStateLoss());
    }

    /** Shows the dialog in the activity the context belongs to; does nothing without one. */
    public void show(Context context) {
        FragmentActivity activity = findActivity(context);
        // No activity behind the context, a finishing activity, or saved state: in each case
        // nothing is shown.
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) return;
        show(activity.getSupportFragmentManager(), "CommonDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // This is the DialogFragment's setCancelable, applied on each creation.
        setCancelable(cancelable);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        CharSequence titleText = titleRes != 0 ? getText(titleRes) : title;
        CharSequence messageText = messageRes != 0 ? getText(messageRes) : message;
        if (!TextUtils.isEmpty(titleText)) builder.setTitle(titleText);
        if (!TextUtils.isEmpty(messageText)) builder.setMessage(messageText);
        // The builder gets null listeners here; the real click handling is set once the dialog is
        // shown.
        if (leftRes != 0) builder.setNegativeButton(leftRes, null);
        else if (leftText != null) builder.setNegativeButton(leftText, null);
        if (rightRes != 0) builder.setPositiveButton(rightRes, null);
        else if (rightText != null) builder.setPositiveButton(rightText, null);
        AlertDialog dialog = builder.create();
        // The buttons exist only once the dialog is shown. Replacing their click listeners here
        // bypasses AlertDialog's automatic dismiss, so the dialog closes only when click decides.
        dialog.setOnShowListener(d -> {
            android.widget.TextView content = dialog.findViewById(android.R.id.message);
            // A gravity of 0 keeps the default alignment of the message.
            if (contentGravity != 0 && content != null) content.setGravity(contentGravity);
            if (leftRes != 0 || leftText != null) {
                View button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                button.setOnClickListener(v -> click(leftListener, v));
            }
            if (rightRes != 0 || rightText != null) {
                Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setOnClickListener(v -> click(rightListener, v));
                // Typeface.create keeps the button's font family and sets only its style.
                button.setTypeface(Typeface.create(button.getTypeface(), rightPlain ? Typeface.NORMAL : Typeface.BOLD));
            }
        });
        return dialog;
    }

    /**
     * With a listener, closing is up to that listener; without one, the tap dismisses the dialog.
     */
    private void click(View.OnClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        } else {
            dismissAllowingStateLoss();
        }
    }

    private static FragmentActivity findActivity(Context context) {
        // Walks the base-context chain until a FragmentActivity appears. A chain that ends without
        // one, such as an application context, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
