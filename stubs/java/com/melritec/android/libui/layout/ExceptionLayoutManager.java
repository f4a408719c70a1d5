// Stand-in for the maker's UI library (libpierui, not served): ExceptionLayoutManager, a vertical
// LinearLayoutManager that survives the inconsistent-adapter error RecyclerView throws when a list
// changes between a notify and its layout (the row is laid out again on the next pass).
package com.melritec.android.libui.layout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ExceptionLayoutManager extends LinearLayoutManager {

    public ExceptionLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // the adapter changed under the layout; the next layout pass takes the new data
        }
    }
}
