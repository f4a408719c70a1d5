package com.melritec.common.uiLib.listener;

/** Told which share target (platform) was tapped. */
public interface ShareClickListener {
    void onShareClick(String platform);
}
