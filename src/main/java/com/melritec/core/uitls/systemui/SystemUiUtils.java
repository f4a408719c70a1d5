package com.melritec.core.uitls.systemui;

import android.app.Activity;
import android.view.View;

import com.melritec.core.uitls.stutusbar.QMUIStatusBarHelper;

/**
 * Keeps a page's content clear of the system bars it draws under, and colours the navigation bar.
 */
public class SystemUiUtils {

    public static void setNavigationBarColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }

    /** Pads view's top by the status bar (when fit), so its content starts below it. */
    public static void fitStatusBar(View view, boolean fit) {
        if (view == null) {
            return;
        }
        int top = fit ? QMUIStatusBarHelper.getStatusbarHeight(view.getContext()) : 0;
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Pads view by the system bars' insets as they come (when apply). */
    public static void applyWindowInsets(View view, boolean apply) {
        if (view == null || !apply) {
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            return insets;
        });
        view.requestApplyInsets();
    }

    /** Pads view's bottom by the navigation bar's inset (when fit), so its last rows stay above it. */
    public static void fitNavigationBar(View view, boolean fit) {
        if (view == null || !fit) {
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getSystemWindowInsetBottom());
            return insets;
        });
        view.requestApplyInsets();
    }
}
