package com.melritec.common.utils;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/** Gives tappable views the system's touch ripple as their background. */
public final class ViewRippleUtils {
    private ViewRippleUtils() {
    }

    /** An icon: the borderless ripple. */
    public static void setRipple(java.util.List<? extends View> views) {
        for (View view : views) {
            setRipple(view);
        }
    }

    public static void setRipple(View view) {
        setBackground(view, android.R.attr.selectableItemBackgroundBorderless);
    }

    /** A text: the bounded ripple. */
    public static void setTextRipple(TextView view) {
        setBackground(view, android.R.attr.selectableItemBackground);
    }

    private static void setBackground(View view, int attr) {
        TypedValue value = new TypedValue();
        if (view.getContext().getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            view.setBackgroundResource(value.resourceId);
        }
    }
}
