package com.melritec.common.utils;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import appcontext.AppContextHolder;

/** Colour lists built in code from the app's colours. */
public class ColorUtils {

    /** A text colour that is the first colour while the view is disabled and the second otherwise. */
    public static ColorStateList createEnabledStateColors(@ColorRes int disabledRes, @ColorRes int enabledRes) {
        Context context = AppContextHolder.getContext();
        return new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{ContextCompat.getColor(context, disabledRes), ContextCompat.getColor(context, enabledRes)});
    }
}
