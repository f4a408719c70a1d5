package com.melritec.android.libui.widget;

import android.content.Context;

/**
 * Stand-in for the UI library's list divider (the maker's library is not served): AndroidX's
 * divider between rows in the orientation given (0 horizontal, 1 vertical). Called members only.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
