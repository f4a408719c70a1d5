package com.melritec.core.uitls;

/**
 * Text checks.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** null, empty, or the text "null" */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0 || "null".contentEquals(value);
    }
}
