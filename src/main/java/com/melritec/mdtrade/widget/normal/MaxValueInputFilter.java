/*
 * An input filter that rebuilds the text an edit would produce. It rejects the edit when that text
 * parses to a number above the maximum or does not parse at all.
 */
package com.melritec.mdtrade.widget.normal;

import android.text.InputFilter;
import android.text.Spanned;

/** Refuses an edit that would make the field's number larger than the maximum. */
public class MaxValueInputFilter implements InputFilter {
    private final double maxValue;

    public MaxValueInputFilter(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The would-be text is the kept head, then the new characters, then the kept tail. Typing
        // "5" at the end of "12" gives "125".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Empty text and a lone point are let through, so the field can be cleared or a decimal
        // started.
        if (result.isEmpty() || ".".equals(result)) {
            return null;
        }
        try {
            // Returning "" drops the edit and null keeps it. With a maximum of 100, "125" is
            // dropped and "99.5" stays.
            return Double.parseDouble(result) > maxValue ? "" : null;
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
