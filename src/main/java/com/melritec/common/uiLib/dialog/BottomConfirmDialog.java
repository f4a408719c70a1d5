/*
 * Collects texts and listeners through chained setters and builds the sheet in code in
 * onCreateView: title, content, the agreement line when it has text, and the confirm button. When
 * a confirm listener is set, a tap only calls it, and the sheet stays open until the listener
 * closes it. Without one, the tap dismisses the sheet. onDismiss passes each dismissal on to the
 * dismiss listener after the fragment's own handling.
 */
package com.melritec.common.uiLib.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melritec.common.R;

/**
 * A bottom sheet with a title, a text, an optional agreement line (may hold links) and a confirm
 * button. The confirm listener decides when the sheet closes.
 */
public class BottomConfirmDialog extends BottomSheetDialogFragment {

    private CharSequence title;
    private CharSequence content;
    private CharSequence agreementText;
    private CharSequence confirmText;
    /**
     * When set, it alone handles the confirm tap; the sheet is not closed for it.
     */
    private View.OnClickListener confirmListener;
    private DialogInterface.OnDismissListener dismissListener;

    public BottomConfirmDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public BottomConfirmDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /** An empty text keeps the default word. */
    public BottomConfirmDialog setConfirmButton(CharSequence text, View.OnClickListener listener) {
        confirmText = text;
        confirmListener = listener;
        return this;
    }

    public BottomConfirmDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public BottomConfirmDialog setAgreementText(CharSequence text) {
        agreementText = text;
        return this;
    }

    public void show(Activity activity) {
        // Only a FragmentActivity that is not finishing can host the sheet. Otherwise nothing is
        // shown and no error is raised.
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            show(((FragmentActivity) activity).getSupportFragmentManager(), "BottomConfirmDialog");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        // The title and content views are added even when empty and then hidden, so the order of
        // the rows stays fixed.
        addText(root, title);
        addText(root, content);
        if (!TextUtils.isEmpty(agreementText)) {
            TextView agreement = addText(root, agreementText);
            // Without a link movement method, clickable spans in the agreement text would not
            // respond to taps.
            agreement.setMovementMethod(LinkMovementMethod.getInstance());
        }
        Button confirm = new Button(inflater.getContext());
        // An empty or null text falls back to the comm_confirm string.
        confirm.setText(TextUtils.isEmpty(confirmText) ? getString(R.string.comm_confirm) : confirmText);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            } else {
                dismiss();
            }
        });
        root.addView(confirm);
        return root;
    }

    private TextView addText(LinearLayout root, CharSequence text) {
        TextView view = new TextView(root.getContext());
        view.setText(text);
        // For an empty or null text the view is GONE and takes no space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        root.addView(view);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is told of every dismissal, whatever closed the sheet.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
