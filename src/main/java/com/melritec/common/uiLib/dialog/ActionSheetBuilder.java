/*
 * Collects items, colours, listeners and a cancel text through chained setters; show then builds a
 * BottomSheetDialog from that state. The dialog is a vertical layout of 52dp rows, one per item in
 * list order, followed by the cancel row. Each tap closes the sheet before its listener runs. show
 * reads the fields when it is called and builds a new dialog on every call.
 */
package com.melritec.common.uiLib.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melritec.core.uitls.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import global.longbridge.libpierui.dialog.DialogItem;

/** A bottom sheet of actions (one row per item) with a cancel row below them. */
public class ActionSheetBuilder {

    private final Context context;
    /**
     * The builder's own list: setItems copies into it, so later changes to the caller's list do
     * not show.
     */
    private final List<DialogItem> items = new ArrayList<>();
    private int itemTextColorRes;
    private int cancelTextColorRes;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;
    private String cancelText;
    private View.OnClickListener onCancelClickListener;

    public ActionSheetBuilder(Context context) {
        this.context = context;
    }

    public ActionSheetBuilder setItems(List<DialogItem> items) {
        // Replaces the items rather than appending to them; a null list throws at addAll.
        this.items.clear();
        this.items.addAll(items);
        return this;
    }

    /** The colours of the item rows and of the cancel row. */
    public ActionSheetBuilder setItemTextColor(int itemColorRes, int cancelColorRes) {
        this.itemTextColorRes = itemColorRes;
        this.cancelTextColorRes = cancelColorRes;
        return this;
    }

    /** Told of a tap on an item: the adapter is null, position is the item's index. */
    public ActionSheetBuilder setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public ActionSheetBuilder setCancelButton(String text, View.OnClickListener listener) {
        this.cancelText = text;
        this.onCancelClickListener = listener;
        return this;
    }

    public BottomSheetDialog show() {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            // Copied to a final for the lambda. It is the index passed to the item listener, so
            // the third item gives 2.
            final int position = i;
            TextView row = row(items.get(i).getTitle(), itemTextColorRes);
            row.setOnClickListener(v -> {
                // The sheet closes on every item tap, whether or not a listener is set.
                dialog.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, v, position);
                }
            });
            root.addView(row);
        }
        // Without a cancel text, the platform's own cancel word is used. The cancel row is always
        // added, even when there are no items.
        TextView cancel = row(cancelText == null ? context.getString(android.R.string.cancel) : cancelText, cancelTextColorRes);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(v);
            }
        });
        root.addView(cancel);
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }

    private TextView row(String text, int colorRes) {
        TextView view = new TextView(context);
        // Fills the width at 52dp high (DensityUtils converts this to pixels); the text size of 16
        // is in sp.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(52)));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setText(text);
        // 0 means no colour was set, so the theme's text colour stays.
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(context, colorRes));
        }
        return view;
    }
}
