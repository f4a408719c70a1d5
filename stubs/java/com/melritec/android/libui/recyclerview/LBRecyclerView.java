package com.melritec.android.libui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the UI library's list view (the maker's library is not served): a plain RecyclerView. */
public class LBRecyclerView extends RecyclerView {
    public LBRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
