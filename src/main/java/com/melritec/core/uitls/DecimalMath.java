package com.melritec.core.uitls;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on numbers given as text (empty text counts as zero).
 */
public final class DecimalMath {

    /** digits kept by division */
    private static final int DIV_SCALE = 10;

    private DecimalMath() {
    }

    private static BigDecimal of(String value) {
        return NumberUtils.parseBigDecimal(value);
    }

    /** Whether the value is zero, to ten decimals. */
    public static boolean isZero(double value) {
        return Math.abs(value) < 1e-10;
    }

    public static double add(String a, String b) {
        return of(a).add(of(b)).doubleValue();
    }

    public static double subtract(String a, String b) {
        return of(a).subtract(of(b)).doubleValue();
    }

    public static double multiply(String a, String b) {
        return of(a).multiply(of(b)).doubleValue();
    }

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /** a / b to ten decimals; zero when b is zero. */
    public static double divide(String a, String b) {
        BigDecimal divisor = of(b);
        if (divisor.signum() == 0) return 0;
        return of(a).divide(divisor, DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /** Not a number to show (NaN or infinite). */
    public static boolean isInvalid(double value) {
        return Double.isNaN(value) || Double.isInfinite(value);
    }

    /** a / b; zero when b is zero. */
    public static double divide(double a, double b) {
        return b == 0 ? 0 : a / b;
    }

    /** a / b (b given as text); zero when b is zero. */
    public static double divide(double a, String b) {
        return divide(a, of(b).doubleValue());
    }

    /** Half-up rounding to the decimals given as text. */
    public static double round(double value, String scale) {
        return BigDecimal.valueOf(value).setScale(NumberUtils.parseInt(scale), RoundingMode.HALF_UP).doubleValue();
    }
}
