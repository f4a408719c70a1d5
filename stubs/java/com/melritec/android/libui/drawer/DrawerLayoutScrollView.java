package com.melritec.android.libui.drawer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Stand-in for the UI library's scroll view of a page under a vertical drawer (the maker's library
 * is not served): a nested scroll view the drawer and the page's scroll layout follow. Called
 * members only.
 */
public class DrawerLayoutScrollView extends NestedScrollView {
    public DrawerLayoutScrollView(Context context) {
        super(context);
    }

    public DrawerLayoutScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
