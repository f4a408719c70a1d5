package com.melritec.core.uitls;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/** Quantities held (shares, fund units): thousands separators, up to four decimals, no trailing zeros; "--" when not a number. */
public final class HoldingUnitsFormatter {
    private HoldingUnitsFormatter() {
    }

    public static String format(Object value) {
        BigDecimal number = NumberFormatUtils.toBigDecimal(value);
        return number == null ? NumberFormatUtils.PLACEHOLDER : new DecimalFormat("#,##0.####").format(number);
    }
}
