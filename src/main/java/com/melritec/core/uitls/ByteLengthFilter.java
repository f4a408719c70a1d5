package com.melritec.core.uitls;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextPaint;

/**
 * Caps a field's length where an ASCII character counts 1 and any other 2 (a wide character takes
 * two places): typed text is cut where the total would pass the maximum.
 */
public class ByteLengthFilter implements InputFilter {
    private final int max;

    /** paint: the field's paint (the length is counted in characters, not measured). */
    public ByteLengthFilter(TextPaint paint, int max) {
        this.max = max;
    }

    private static int weight(char c) {
        return c < 0x80 ? 1 : 2;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int used = 0;
        for (int i = 0; i < dest.length(); i++) {
            if (i < dstart || i >= dend) {
                used += weight(dest.charAt(i));
            }
        }
        for (int i = start; i < end; i++) {
            used += weight(source.charAt(i));
            if (used > max) {
                return source.subSequence(start, i);
            }
        }
        return null;
    }
}
