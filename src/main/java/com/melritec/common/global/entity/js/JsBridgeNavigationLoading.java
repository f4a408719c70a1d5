package com.melritec.common.global.entity.js;

/** lbSetNavigationLoading: progress from 0 to 1 (0 hides the bar). */
public class JsBridgeNavigationLoading {
    public float progress;
    public boolean animated;

    public float getProgress() { return progress; }
    public boolean isAnimated() { return animated; }
}
