// Stand-in for the maker's chart library (com.ll.chart, not served): the text area of a paint's
// font, top at its ascent (negative) and bottom at its descent, from the baseline.
package com.ll.chart.compat;

import android.graphics.Paint;
import android.graphics.Rect;

public class DisplayUtils {
    public static void measureTextArea(Paint paint, Rect rect) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        rect.set(0, metrics.ascent, 0, metrics.descent);
    }
}
