package com.melritec.core.uitls;

import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

/** View and text helpers. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Draws the text struck through (a price before a discount). */
    public static void setStrikeThrough(TextView view) {
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void clearStrikeThrough(TextView view) {
        view.setPaintFlags(view.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /** Gives a title the app's medium-bold look (the regular font drawn bold). */
    public static void applyStyle(TextView view) {
        view.getPaint().setFakeBoldText(true);
        view.invalidate();
    }

    /** How many lines text takes when drawn with paint in width pixels. */
    public static int getLineCount(TextPaint paint, CharSequence text, int width) {
        if (text == null || text.length() == 0 || width <= 0) {
            return 0;
        }
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build().getLineCount();
    }

    /** Sets the text only when it differs, so an unchanged value does not lay the view out again. */
    /** Sets the text, or the string resource given when the text is empty. */
    public static void setTextOrDefault(TextView view, String text, @androidx.annotation.StringRes int defaultRes) {
        if (view == null) {
            return;
        }
        if (android.text.TextUtils.isEmpty(text)) {
            view.setText(defaultRes);
        } else {
            view.setText(text);
        }
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null && !android.text.TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
