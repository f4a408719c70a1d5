package com.melritec.common.utils;

import android.graphics.Rect;
import android.view.View;

/** Whether views can be seen. */
public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    /** The view is shown (it and its parents visible, attached) and some of it is on screen. */
    public static boolean isVisibleToUser(View view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
