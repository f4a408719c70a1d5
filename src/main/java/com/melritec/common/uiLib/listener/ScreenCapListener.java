package com.melritec.common.uiLib.listener;

import android.graphics.Bitmap;

/** Supplies the screenshot a share dialog shares. */
public interface ScreenCapListener {
    Bitmap getScreenCapBitmap();
}
