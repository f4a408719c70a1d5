// Stand-in for the maker's chart library (com.ll.chart, not served): the typeface chart text is drawn in.
package com.ll.chart.compat;

import android.graphics.Typeface;

public class FontStyle {
    public static Typeface typeFace = Typeface.DEFAULT;
}
