package com.melritec.market.mvp.ui.utils;

/**
 * Whether a tap on the chart around a compared counter's highlight closes it: a clear mask is laid
 * over the rest of the chart while the highlight shows (on, assumed).
 */
public class ClickMaskConfig {

    public static final ClickMaskConfig INSTANCE = new ClickMaskConfig();

    private ClickMaskConfig() {
    }

    public boolean isClickMaskEnabled() {
        return true;
    }
}
