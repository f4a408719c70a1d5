package com.melritec.common.utils

import com.melritec.core.uitls.NumberFormatUtils

/** Amounts of the wealth pages: two decimals with thousands separators; a profit also gets its "+". */
object AmountFormatter {
    @JvmStatic
    fun formatAmount(value: Any?): String = NumberFormatUtils.format(value)

    /** A debt: its amount, without a sign. */
    @JvmStatic
    fun formatDebt(value: java.math.BigDecimal?): String = formatAmount(value?.abs())

    /** A ratio (0.25) as a percent ("25.00%"). */
    @JvmStatic
    fun formatPercent(value: Any?): String = NumberFormatUtils.format(NumberFormatUtils.rateToPercent(value)) + "%"

    /** Amounts of small units (virtual assets): up to eight decimals, at least two. */
    @JvmStatic
    fun formatAmountDetailed(value: Any?): String =
        NumberFormatUtils.formatString(value, java.text.DecimalFormat("#,##0.00######", java.text.DecimalFormatSymbols(java.util.Locale.US)))

    @JvmStatic
    fun formatProfit(value: Any?): String = NumberFormatUtils.tryAddPlus(formatAmount(value))
}
