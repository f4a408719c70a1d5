package com.melritec.common.utils;

import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import appcontext.AppContextHolder;

/** Shape drawables built in code from the app's colours. */
public class DrawableUtils {

    /**
     * A rectangle filled with the colour, its corners rounded by the eight radii (x and y of the
     * top-left, top-right, bottom-right and bottom-left corners).
     */
    public static GradientDrawable createRoundRectDrawable(@ColorRes int colorRes, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(ContextCompat.getColor(AppContextHolder.getContext(), colorRes));
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /** A rectangle filled with the colour, all corners rounded by radius, with a stroke of width in the stroke colour (none at 0). */
    public static GradientDrawable createRoundDrawable(@ColorRes int colorRes, float radius, int strokeWidth, @ColorRes int strokeColorRes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(ContextCompat.getColor(AppContextHolder.getContext(), colorRes));
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, ContextCompat.getColor(AppContextHolder.getContext(), strokeColorRes));
        }
        return drawable;
    }
}
