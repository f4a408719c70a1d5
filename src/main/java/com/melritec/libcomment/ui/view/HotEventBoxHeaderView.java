package com.melritec.libcomment.ui.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** The heading of the hot events box: its title; a tap opens the full list. */
public class HotEventBoxHeaderView extends AppCompatTextView {
    private String title;
    private View.OnClickListener itemClickListener;

    public HotEventBoxHeaderView(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Shows the props once the model has set them all. */
    public void afterPropsSet() {
        setText(title);
        setOnClickListener(itemClickListener);
    }
}
