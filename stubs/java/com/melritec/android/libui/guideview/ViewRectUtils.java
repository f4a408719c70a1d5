package com.melritec.android.libui.guideview;

import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for the UI library's view-rect helper (the maker's library is not served): a view's
 * bounds in its window, less the given offsets. Called members only.
 */
public class ViewRectUtils {
    public static Rect getViewRect(View view, int offsetX, int offsetY) {
        int[] pos = new int[2];
        view.getLocationInWindow(pos);
        int left = pos[0] - offsetX;
        int top = pos[1] - offsetY;
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
