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

    /**
     * A rectangle filled with the colour (0: none), its outline drawn in the stroke colour (0: no
     * outline) and its corners rounded by the radius.
     */
    public static GradientDrawable createDrawable(@ColorRes int solidColorRes, float strokeWidth, @ColorRes int strokeColorRes, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (solidColorRes != 0) {
            drawable.setColor(ContextCompat.getColor(AppContextHolder.getContext(), solidColorRes));
        }
        if (strokeColorRes != 0) {
            drawable.setStroke((int) strokeWidth, ContextCompat.getColor(AppContextHolder.getContext(), strokeColorRes));
        }
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** A share card's background: filled with the colour, corners rounded by 8dp (radius assumed). */
    public static GradientDrawable roundedBackground(@ColorRes int colorRes) {
        return createRoundDrawable(colorRes, 8 * AppContextHolder.getContext().getResources().getDisplayMetrics().density);
    }

    /** A rectangle filled with the colour, all corners rounded by radius. */
    public static GradientDrawable createRoundDrawable(@ColorRes int colorRes, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(ContextCompat.getColor(AppContextHolder.getContext(), colorRes));
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** A rectangle filled with one colour, with the radius, outlined width px in another colour. */
    public static GradientDrawable createStrokeDrawable(@ColorRes int fillRes, float radius, @ColorRes int strokeRes, int width) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(ContextCompat.getColor(AppContextHolder.getContext(), fillRes));
        drawable.setCornerRadius(radius);
        drawable.setStroke(width, ContextCompat.getColor(AppContextHolder.getContext(), strokeRes));
        return drawable;
    }

    /** A rectangle shading from the start colour to the end colour along the orientation, its corners rounded by the radii (null: square). */
    public static GradientDrawable createGradient(@ColorRes int startColorRes, @ColorRes int endColorRes, float[] radii, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{
                ContextCompat.getColor(AppContextHolder.getContext(), startColorRes),
                ContextCompat.getColor(AppContextHolder.getContext(), endColorRes)});
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * A triangle of width by height px filled with the colour: "arrow_start" points up, any other
     * shape ("arrow_bottom_start") points down.
     */
    public static android.graphics.drawable.Drawable createDrawable(float width, float height, String shape, @ColorRes int colorRes) {
        android.graphics.Path path = new android.graphics.Path();
        if ("arrow_start".equals(shape)) {
            path.moveTo(0, height);
            path.lineTo(width / 2, 0);
            path.lineTo(width, height);
        } else {
            path.moveTo(0, 0);
            path.lineTo(width / 2, height);
            path.lineTo(width, 0);
        }
        path.close();
        android.graphics.drawable.ShapeDrawable drawable = new android.graphics.drawable.ShapeDrawable(
                new android.graphics.drawable.shapes.PathShape(path, width, height));
        drawable.getPaint().setColor(ContextCompat.getColor(AppContextHolder.getContext(), colorRes));
        drawable.setIntrinsicWidth((int) width);
        drawable.setIntrinsicHeight((int) height);
        return drawable;
    }

    /** The state a selector drawable switches on. */
    public enum SelectorType {
        SELECT
    }

    /** Shows the state drawable while the view is in the type's state (selected), else the normal one. */
    public static android.graphics.drawable.StateListDrawable createSelectorDrawable(android.graphics.drawable.Drawable normal,
            android.graphics.drawable.Drawable state, SelectorType type) {
        android.graphics.drawable.StateListDrawable drawable = new android.graphics.drawable.StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, state);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }
}
