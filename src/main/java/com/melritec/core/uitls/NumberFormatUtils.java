package com.melritec.core.uitls;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Number text for amounts, prices and rates. Values may come as numbers or numeric strings;
 * a value that is not a number is shown as "--".
 */
public final class NumberFormatUtils {

    public static final String PLACEHOLDER = "--";

    private NumberFormatUtils() {
    }

    /** "#,##0.00" style pattern with the given number of decimals. */
    public static DecimalFormat getDecimalFormat(int digits) {
        StringBuilder pattern = new StringBuilder("#,##0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) pattern.append('0');
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }

    public static NumberFormat getNumberFormat(int digits) {
        return getDecimalFormat(digits);
    }

    /** An amount in the currency: as many decimals as the currency has (two for one not known). */
    public static NumberFormat getNumberFormat(String currency) {
        try {
            return getDecimalFormat(java.util.Currency.getInstance(currency).getDefaultFractionDigits());
        } catch (RuntimeException e) {
            return getDecimalFormat(2);
        }
    }

    static BigDecimal toBigDecimal(Object value) {
        if (value == null) return null;
        if (value instanceof BigDecimal) return (BigDecimal) value;
        try {
            String text = value.toString().replace(",", "").trim();
            return text.isEmpty() ? null : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String format(Object value, NumberFormat format) {
        BigDecimal number = toBigDecimal(value);
        return number == null ? PLACEHOLDER : format.format(number);
    }

    /** A rate (0.1234) as a percent (12.34); null when it is not a number. */
    public static BigDecimal rateToPercent(Object rate) {
        BigDecimal number = toBigDecimal(rate);
        return number == null ? null : number.movePointRight(2);
    }

    /** Two decimals with thousands separators. */
    public static String format(Object value) {
        return format(value, getDecimalFormat(2));
    }

    public static String formatNumber(Object value) {
        return format(value);
    }

    public static String formatAmount(Object value) {
        return format(value);
    }

    public static String formatBigDecimal(Object value) {
        return format(value);
    }

    public static String formatDecimal(Object value) {
        return format(value);
    }

    public static String formatString(Object value) {
        return format(value);
    }

    public static String formatString(Object value, NumberFormat format) {
        return format(value, format);
    }

    public static String formatDouble(Object value, NumberFormat format) {
        return format(value, format);
    }

    /** A price keeps up to three decimals as given, at least two. */
    public static String formatPrice(Object value) {
        BigDecimal number = toBigDecimal(value);
        if (number == null) return PLACEHOLDER;
        return getDecimalFormat(Math.min(3, Math.max(2, number.stripTrailingZeros().scale()))).format(number);
    }

    public static String formatPrice(Object value, NumberFormat format) {
        return format(value, format);
    }

    /** An amount as plain text for a request: two decimals, no separators ("1234.50"). */
    public static String toAmountString(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Puts a "+" before a positive number text. */
    public static String tryAddPlus(String text) {
        BigDecimal number = toBigDecimal(text);
        return number != null && number.signum() > 0 && !text.startsWith("+") ? "+" + text : text;
    }

    public static String withSign(String text) {
        return tryAddPlus(text);
    }
}
