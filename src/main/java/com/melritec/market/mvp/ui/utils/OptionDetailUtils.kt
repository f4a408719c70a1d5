package com.melritec.market.mvp.ui.utils

import com.melritec.common.quoteCenter.QuoteCenterUtils

/** Rules of option pages. */
object OptionDetailUtils {
    /** The counter is quoted as an option (its prices come from the option detail). */
    @JvmStatic
    fun isOptionMarket(counterId: String?, subMarket: String?): Boolean = QuoteCenterUtils.isOption(counterId)
}
