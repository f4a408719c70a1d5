// Stand-in for the maker's chart library (com.ll.chart, not served): number texts of charts. Large
// values are shortened with a unit (K, M, B, T; in Chinese 万, 亿, 万亿) when withUnit is set;
// smaller ones keep their digits. Rounding is half-up.
package com.ll.chart.compat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class ChartFormatUtils {
    public static final double[] defaultUnitThresholds = {1e3, 1e6, 1e9, 1e12};
    public static final double[] chineseUnitThresholds = {1e4, 1e8, 1e12};
    public static final double[] thresholdsEn = defaultUnitThresholds;
    public static final double[] thresholdsZh = chineseUnitThresholds;
    public static final double[] UNIT_BOUNDARIES = defaultUnitThresholds;
    public static final double[] CHINESE_UNIT_BOUNDARIES = chineseUnitThresholds;
    private static final String[] UNITS = {"K", "M", "B", "T"};
    private static final String[] CHINESE_UNITS = {"万", "亿", "万亿"};

    private static boolean chinese() {
        return Locale.getDefault().getLanguage().startsWith("zh");
    }

    /** value with decimals places, shortened with a unit when withUnit and it reaches the first one. */
    private static String unit(double value, boolean withUnit, int decimals, boolean integerBelowUnit) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "--";
        }
        double[] thresholds = chinese() ? chineseUnitThresholds : defaultUnitThresholds;
        String[] units = chinese() ? CHINESE_UNITS : UNITS;
        double abs = Math.abs(value);
        if (withUnit) {
            for (int i = thresholds.length - 1; i >= 0; i--) {
                if (abs >= thresholds[i]) {
                    return scale(value / thresholds[i], decimals) + units[i];
                }
            }
        }
        return scale(value, integerBelowUnit ? 0 : decimals);
    }

    private static String scale(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(double value, int decimals) {
        return scale(value, decimals);
    }

    public static String formatDecimal(double value, int decimals) {
        return scale(value, decimals);
    }

    public static String formatNumber(double value, int decimals) {
        return scale(value, decimals);
    }

    public static String formatPrice(double value, int decimals) {
        return scale(value, decimals);
    }

    public static String formatVolume(double volume, boolean withUnit, boolean integerBelowUnit) {
        return unit(volume, withUnit, 2, integerBelowUnit);
    }

    public static String formatValue(double value, boolean withUnit) {
        return unit(value, withUnit, 2, false);
    }

    public static String formatValueWithDecimal(double value, boolean withUnit, boolean convert, int decimals) {
        return unit(value, withUnit && convert, decimals, false);
    }

    public static String formatValueWithConvert(double value, boolean withUnit, boolean convert) {
        return unit(value, withUnit && convert, 2, false);
    }

    public static String formatUnitNumber(double value, boolean withUnit) {
        return unit(value, withUnit, 2, false);
    }

    public static String formatAmount(double value, boolean withUnit) {
        return unit(value, withUnit, 2, true);
    }

    public static String formatAmountWithUnit(double value, boolean withUnit, boolean integerBelowUnit) {
        return unit(value, withUnit, 2, integerBelowUnit);
    }

    public static String formatWithUnit(double value, boolean withUnit) {
        return unit(value, withUnit, 2, false);
    }

    public static String formatBigNumber(double value, boolean withUnit) {
        return unit(value, withUnit, 2, false);
    }
}
