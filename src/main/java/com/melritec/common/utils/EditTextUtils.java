/*
 * Input-field helpers: setText puts the caret after the new text, formatPhone attaches a watcher
 * that regroups digits as the user types, and RangeInputFilter rejects edits whose resulting text
 * is not a whole number within its bounds.
 */
package com.melritec.common.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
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

    /** Shows the phone number typed in groups of 3, 4 and 4 digits ("138 0000 0000"). */
    public static void formatPhone(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            // Set while the watcher rewrites the text, because s.replace fires afterTextChanged
            // again and would otherwise recurse.
            private boolean formatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // Spaces are stripped and one is put before indexes 3 and 7, e.g. "13800000000"
                // becomes "138 0000 0000"; other characters stay as they are.
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i == 3 || i == 7) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                if (!grouped.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                }
            }
        });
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
            // The text the field would hold after the edit: the text before dstart, the inserted
            // slice, then the text after dend.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) {
                return null;
            }
            try {
                long value = Long.parseLong(result);
                // Null keeps the edit and "" drops it; e.g. with min 1 and max 100, typing 5 after
                // "2" gives 25 and is kept, while after "20" it gives 205 and is dropped. A lone
                // minus sign, or a value beyond the range of long, fails parsing and is dropped.
                return value >= min && value <= max ? null : "";
            } catch (NumberFormatException e) {
                return "";
            }
        }
    }
}
