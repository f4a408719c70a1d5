package com.melritec.market.mvp.ui.fragment.market.entity

/**
 * A column of a market ranking: its title, how its values are written (format: percent,
 * percent_0, percent_signed, big, big_signed, or as they come) and coloured (color "volatile":
 * by sign).
 */
data class MarketRankIndicator(
    var name: String? = null,
    var format: String? = null,
    var color: String? = null,
)
