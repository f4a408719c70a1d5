package com.melritec.common.uiLib.listener;

/** Prepares the image a share panel shares to the platform share_type; it calls back when ready. */
public interface ShareImageListener {
    void onShareImage(PosterShareCallback callback, String shareType);
}
