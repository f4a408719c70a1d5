package com.melritec.android.mdtrade.export.util

import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg

/** What an option strategy's legs add up to. */
object StrategyUtils {
    /** The legs' strike prices, each once, lowest first. */
    @JvmStatic
    fun getStrikePriceList(leg: OptionStrategyLeg): List<String> =
        leg.option_legs.orEmpty().mapNotNull { it?.strike_price?.takeIf { p -> p.toDoubleOrNull() != null } }
            .distinct().sortedBy { it.toDouble() }
}
