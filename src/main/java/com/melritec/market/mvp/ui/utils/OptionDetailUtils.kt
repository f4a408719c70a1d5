package com.melritec.market.mvp.ui.utils

import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.market.config.MarketConfigManager2

/** Rules of option pages. */
object OptionDetailUtils {
    /** The counter is quoted as an option (its prices come from the option detail). */
    @JvmStatic
    fun isOptionMarket(counterId: String?, subMarket: String?): Boolean = QuoteCenterUtils.isOption(counterId)

    /** The sessions the sub-market trades: 0 regular, 2 pre-market and 3 after hours, 4 overnight. */
    @JvmStatic
    fun getTradeSessions(subMarket: String?): List<Int> {
        val config = MarketConfigManager2.getInstance()
        val sessions = mutableListOf(0)
        if (config.supportExtendedHours(subMarket)) sessions += listOf(2, 3)
        if (config.supportOvernight(subMarket)) sessions += 4
        return sessions
    }

    /** An option of a sub-market that trades extended hours: its extended-hours quote is shown. */
    @JvmStatic
    fun isShowExtendQuote(counterId: String?, subMarket: String?): Boolean =
        QuoteCenterUtils.isOption(counterId) && MarketConfigManager2.getInstance().supportExtendedHours(subMarket)
}
