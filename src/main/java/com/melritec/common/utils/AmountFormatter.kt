package com.melritec.common.utils

import com.melritec.core.uitls.NumberFormatUtils

/** Amounts of the wealth pages: two decimals with thousands separators; a profit also gets its "+". */
object AmountFormatter {
    @JvmStatic
    fun formatAmount(value: Any?): String = NumberFormatUtils.format(value)

    @JvmStatic
    fun formatProfit(value: Any?): String = NumberFormatUtils.tryAddPlus(formatAmount(value))
}
