package com.melritec.common.quoteCenter

import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import com.melritec.common.R

/** The market of a counter id (ST/US/AAPL -> US). */
fun String?.toMarket(): String = QuoteCenterUtils.getMarket(this) ?: ""

/** The code of a counter id (ST/US/AAPL -> AAPL). */
fun String?.toCode(): String = QuoteCenterUtils.getCode(this) ?: ""

/** The colour a market's tag is shown in. */
fun String?.marketColor(): Int {
    val res = when (this?.uppercase()) {
        "US" -> R.color.market_tag_us
        "HK" -> R.color.market_tag_hk
        "SH", "SZ", "CN" -> R.color.market_tag_cn
        "SG" -> R.color.market_tag_sg
        else -> R.color.market_tag_other
    }
    return ContextCompat.getColor(AppContextHolder.getContext(), res)
}
