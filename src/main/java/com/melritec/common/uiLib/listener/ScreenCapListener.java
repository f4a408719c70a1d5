package com.melritec.common.uiLib.listener;

import android.graphics.Bitmap;

/** Supplies the screenshot a share dialog shares, and hears where it was shared and when it closed. */
public interface ScreenCapListener {
    default Bitmap getScreenCapBitmap() {
        return null;
    }

    /** The share target picked (its name, as ShareClickListener gets it). */
    default void share(String type) {
    }

    default void dismiss() {
    }
}
