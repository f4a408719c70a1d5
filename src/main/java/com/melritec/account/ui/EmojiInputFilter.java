/*
 * Strips emoji from each edit: filter walks the inserted range code point by code point, drops
 * those isEmoji flags plus the two joining marks, and replaces the edit only when something was
 * dropped.
 */
package com.melritec.account.ui;

import android.text.InputFilter;
import android.text.Spanned;

/** Drops emoji (and other symbols outside the basic plane or in the symbol blocks) from typed text. */
public class EmojiInputFilter implements InputFilter {

    private static boolean isEmoji(int codePoint) {
        return Character.isSupplementaryCodePoint(codePoint)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || Character.getType(codePoint) == Character.SURROGATE;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean dropped = false;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            if (isEmoji(codePoint) || codePoint == 0xFE0F || codePoint == 0x200D) {
                dropped = true;
            } else {
                kept.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        // Null keeps the insertion as typed; for "ab" followed by one supplementary code point,
        // the edit becomes "ab".
        return dropped ? kept : null;
    }
}
