package com.melritec.core.uitls;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Lenient number parsing: text that is empty or not a number reads as zero (grouping commas are
 * ignored).
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    private static String clean(String value) {
        if (TextUtils.isEmpty(value)) return null;
        String s = value.trim().replace(",", "");
        return s.isEmpty() ? null : s;
    }

    public static BigDecimal parseBigDecimal(String value) {
        String s = clean(value);
        if (s == null) return BigDecimal.ZERO;
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static BigDecimal toBigDecimal(String value) {
        return parseBigDecimal(value);
    }

    /** The number with at most two decimals and no trailing zeros, e.g. 1.50 gives 1.5; "" stays "". */
    public static String formatNumber(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "";
        }
        return parseBigDecimal(value).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * The value parsed and rounded to scale decimals: half-up, or towards zero when truncate is set;
     * 0 for text that is not a number.
     */
    public static double parseDoubleScaled(String value, int scale, boolean truncate) {
        return parseBigDecimal(value).setScale(scale, truncate ? java.math.RoundingMode.DOWN : java.math.RoundingMode.HALF_UP).doubleValue();
    }

    public static double parseDouble(String value) {
        return parseBigDecimal(value).doubleValue();
    }

    public static double toDouble(String value) {
        return parseDouble(value);
    }

    /** Numbers such as a lot size ("100", "0.01"). */
    public static double parseNumber(String value) {
        return parseDouble(value);
    }

    public static float parseFloat(String value) {
        return parseBigDecimal(value).floatValue();
    }

    public static int parseInt(String value) {
        return parseBigDecimal(value).intValue();
    }

    public static long parseLong(String value) {
        return parseBigDecimal(value).longValue();
    }

    /** Half-up rounding to the given decimals. */
    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Half-up rounding to the given decimals, as plain text ("12.50"); "0" style text for a value not a number. */
    public static String toStringWithScale(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0;
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** The number without trailing zeros, e.g. 0.010 gives "0.01" and 100.0 gives "100". */
    public static String trailingZeros(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** Whether the text is one or more digits only. */
    public static boolean isNumeric(String text) {
        return text != null && !text.isEmpty() && text.chars().allMatch(Character::isDigit);
    }
}
