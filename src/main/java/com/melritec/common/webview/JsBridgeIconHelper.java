package com.melritec.common.webview;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * The icon of a native bar text: a named icon of the app's drawables (the page sends its name),
 * or the default drawable when it names none.
 */
final class JsBridgeIconHelper {

    private JsBridgeIconHelper() {
    }

    static boolean isEmptyIcon(String icon) {
        return TextUtils.isEmpty(icon);
    }

    /** Puts the icon left of the text; no icon and no default clears it. */
    static void setIcon(TextView textView, String icon, @DrawableRes int defaultDrawable) {
        int res = 0;
        if (!isEmptyIcon(icon)) {
            res = textView.getResources().getIdentifier(icon, "drawable", textView.getContext().getPackageName());
            if (res == 0) {
                res = textView.getResources().getIdentifier(icon, "mipmap", textView.getContext().getPackageName());
            }
        }
        if (res == 0) {
            res = defaultDrawable;
        }
        Drawable drawable = res == 0 ? null : ContextCompat.getDrawable(textView.getContext(), res);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }
}
