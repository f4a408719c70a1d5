/*
 * Converts between dp, sp and px with TypedValue.applyDimension and reports screen sizes. Methods
 * without a context take metrics from the AppContextHolder context, or from system metrics when
 * none is held. Context overloads use that context's metrics. Many members are aliases that pass
 * straight through. Status and navigation bar heights come from platform dimen resources looked up
 * by name.
 */
package com.melritec.core.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import appcontext.AppContextHolder;

/** dp/sp/px conversion and screen sizes, from the app's display metrics. */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Fallback for when no app context is held yet: the system's default display metrics.
     */
    private static DisplayMetrics metrics() {
        Context context = AppContextHolder.getContext();
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static float dp2pxFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
    }

    public static float dp2pxF(float dp) {
        return dp2pxFloat(dp);
    }

    /**
     * Rounds to the nearest pixel, e.g. 3dp at density 1.5 gives 4.5, rounded to 5.
     */
    public static int dp2px(float dp) {
        return Math.round(dp2pxFloat(dp));
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dp(int dp) {
        return dp2px((float) dp);
    }

    public static int px2dp(int px) {
        return px2dp((float) px);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    /**
     * sp also applies the user's font scale, e.g. 10sp at density 2 and font scale 1.15 gives
     * 23px.
     */
    public static int sp2px(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()));
    }

    public static int px2dp(float px) {
        // The inverse of dp2px, e.g. 45px at density 3 gives 15dp.
        return Math.round(px / metrics().density);
    }

    public static int pxToDp(float px) {
        return px2dp(px);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getPixelRatio(Context context) {
        return getDensity(context);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getDisplayHeight(Context context) {
        return getScreenHeight(context);
    }

    /** Height of the app's window content: the screen less the status bar. */
    public static int getAppHeight(Context context) {
        // The status bar height comes from the platform dimen (0 when undefined), e.g. 2400 - 96 =
        // 2304.
        return getScreenHeight(context) - dimen(context, "status_bar_height");
    }

    /**
     * Read from the resource value alone; there is no check that a navigation bar is actually
     * shown.
     */
    public static int getNavigationBarHeight(Activity activity) {
        return dimen(activity, "navigation_bar_height");
    }

    /** The view's top on screen, in px. */
    public static int getViewPosition(View view) {
        // location[0] is x and location[1] is y, both measured from the screen's top-left corner.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    private static int dimen(Context context, String name) {
        Resources resources = context.getResources();
        // A runtime lookup of a platform dimen by name; id 0 means it is not defined, which gives
        // 0.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
