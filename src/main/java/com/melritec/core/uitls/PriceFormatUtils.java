package com.melritec.core.uitls;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Prices as text in a decimal pattern such as "0.00" (cut, not rounded, past the pattern's digits). */
public class PriceFormatUtils {

    public static String format(double price, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(price);
    }
}
