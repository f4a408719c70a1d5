package com.melritec.common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Helpers for input fields.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /** Shows the text (null as empty) with the cursor at its end. */
    public static void setText(EditText editText, String text) {
        if (editText == null) {
            return;
        }
        String value = text == null ? "" : text;
        editText.setText(value);
        editText.setSelection(editText.getText().length());
    }

    /**
     * Accepts only input that leaves a whole number from min to max (or an empty field); any
     * other edit is dropped.
     */
    public static class RangeInputFilter implements InputFilter {
        private final long min;
        private final long max;

        public RangeInputFilter(long min, long max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) {
                return null;
            }
            try {
                long value = Long.parseLong(result);
                return value >= min && value <= max ? null : "";
            } catch (NumberFormatException e) {
                return "";
            }
        }
    }
}
