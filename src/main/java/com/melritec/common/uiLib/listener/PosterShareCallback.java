package com.melritec.common.uiLib.listener;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/** Told when the poster to share is ready: its image, or null when the share content already names it. */
public interface PosterShareCallback {
    void onResult(@Nullable Bitmap poster);
}
