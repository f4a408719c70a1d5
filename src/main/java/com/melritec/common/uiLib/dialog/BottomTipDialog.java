/*
 * Holds a title, a tips note, a content text and a button through chained setters, and builds the
 * sheet in code when its view is created. The rows are the title, the note when it is non-empty,
 * the content, then the button. A tap on the button runs its listener, if one is set, and then
 * always dismisses. show(Context) works only for a context that is a FragmentActivity that is not
 * finishing.
 */
package com.melritec.common.uiLib.dialog;

import android.content.Context;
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
 * A bottom sheet that explains something: a title, a text (a spannable text with links takes its
 * place) and one button, which runs its listener and closes the sheet.
 */
public class BottomTipDialog extends BottomSheetDialogFragment {

    private CharSequence title;
    /**
     * Written by both setContent and setContentSpannable, so whichever is called last is shown.
     */
    private CharSequence content;
    private CharSequence tips;
    private CharSequence buttonText;
    private View.OnClickListener buttonListener;

    public BottomTipDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public BottomTipDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    /** A note shown between the title and the content. */
    public BottomTipDialog setTipsText(CharSequence tips) {
        this.tips = tips;
        return this;
    }

    public BottomTipDialog setContentSpannable(CharSequence content) {
        this.content = content;
        return this;
    }

    /** An empty text keeps the default word. */
    public BottomTipDialog setButtonText(CharSequence text) {
        buttonText = text;
        return this;
    }

    public BottomTipDialog setOnButtonClick(View.OnClickListener listener) {
        buttonListener = listener;
        return this;
    }

    public void show(Context context) {
        // Any other context, such as an application context, shows nothing.
        if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
            show(((FragmentActivity) context).getSupportFragmentManager(), "BottomTipDialog");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        // An empty title is hidden but stays in the layout as a GONE view.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(titleView);
        // The note gets a view only when it has text.
        if (!TextUtils.isEmpty(tips)) {
            TextView tipsView = new TextView(inflater.getContext());
            tipsView.setText(tips);
            root.addView(tipsView);
        }
        TextView contentView = new TextView(inflater.getContext());
        contentView.setText(content);
        // Set for every content, so clickable spans in spannable content take taps; plain text is
        // unaffected.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        root.addView(contentView);
        Button button = new Button(inflater.getContext());
        button.setText(TextUtils.isEmpty(buttonText) ? getString(R.string.comm_confirm) : buttonText);
        button.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onClick(v);
            }
            // Runs after the listener on every tap, so the listener does not need to close the
            // sheet itself.
            dismiss();
        });
        root.addView(button);
        return root;
    }
}
