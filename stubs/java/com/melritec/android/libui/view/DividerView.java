package com.melritec.android.libui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the UI library's (dashed) divider line (the maker's library is not served): a plain view of its background. */
public class DividerView extends View {
    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }
}
