package com.melritec.common.uiLib.listener;

import android.graphics.Bitmap;

/**
 * Supplies the screenshot a share dialog shares, and hears from the share panel: a share to a
 * platform, the panel closing.
 */
public interface ScreenCapListener {
    default Bitmap getScreenCapBitmap() {
        return null;
    }

    default void share(String shareType) {
    }

    default void dismiss() {
    }
}
