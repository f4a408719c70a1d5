/*
 * Shows a titled list of options in a dialog built entirely in code, with no layout file. Callers
 * set the options, the listener, the colours and the title before show(). Each call to show()
 * rebuilds the view tree: a vertical LinearLayout with an optional title row and a RecyclerView
 * whose adapter renders each DialogItem as a centred text row. Tapping a row dismisses the dialog
 * first, then passes the adapter, row view and position to the stored listener.
 */
package com.melritec.common.uiLib.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import global.longbridge.libpierui.dialog.DialogItem;

/**
 * A dialog listing options under a title; tapping one closes the dialog and reports its position.
 */
public class ListDialog extends AppCompatDialog {

    /**
     * Holds the dialog's own copy of the options, and the adapter made in show() is given this
     * same list.
     */
    private final List<DialogItem> items = new ArrayList<>();
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;
    private int itemColorRes;
    private int titleColorRes;
    private CharSequence titleText;

    public ListDialog(Context context) {
        super(context);
    }

    /**
     * Copies the caller's options into the dialog, so later changes to the caller's list don't
     * reach it, and returns this so calls can be chained.
     */
    public ListDialog setItems(List<DialogItem> items) {
        this.items.clear();
        this.items.addAll(items);
        return this;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Colours of the option texts and of the title. */
    public void setColors(int itemColorRes, int titleColorRes) {
        this.itemColorRes = itemColorRes;
        this.titleColorRes = titleColorRes;
    }

    /**
     * Both setTitle overloads only store the text and don't pass it to the window; show() draws it
     * as the first row, and no title row appears while it stays null.
     */
    @Override
    public void setTitle(int titleId) {
        titleText = getContext().getString(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleText = title;
    }

    @Override
    public void show() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (titleText != null) {
            TextView title = row(context, titleColorRes);
            title.setText(titleText);
            root.addView(title);
        }
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<DialogItem, BaseViewHolder> adapter = new BaseQuickAdapter<DialogItem, BaseViewHolder>(items) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                // The rows are built in code, so the adapter's default holder is replaced with one
                // that wraps a fresh text row.
                return new BaseViewHolder(row(parent.getContext(), itemColorRes));
            }

            @Override
            protected void convert(BaseViewHolder helper, DialogItem item) {
                ((TextView) helper.itemView).setText(item.getText() != null ? item.getText() : item.getTitle());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // The dialog is dismissed before the callback runs, so the listener acts on a dialog
            // that is already closing.
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(a, view, position);
            }
        });
        list.setAdapter(adapter);
        root.addView(list);
        setContentView(root);
        super.show();
    }

    private static TextView row(Context context, int colorRes) {
        TextView row = new TextView(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, context.getResources().getDisplayMetrics());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // A colour id of 0, the field default when setColors was never called, keeps the
        // TextView's own text colour.
        if (colorRes != 0) {
            row.setTextColor(ContextCompat.getColor(context, colorRes));
        }
        return row;
    }
}
