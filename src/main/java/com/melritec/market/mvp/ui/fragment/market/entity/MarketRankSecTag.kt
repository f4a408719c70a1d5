package com.melritec.market.mvp.ui.fragment.market.entity

/** A ranking of a market's page: its key, its title, its two columns and its top securities (list). */
data class MarketRankSecTag(
    var key: String? = null,
    var name: String? = null,
    var indicators: List<MarketRankIndicator>? = null,
    var list: List<MarketRankItemData>? = null,
)

/** A security of a ranking: its counter id, its name and its values, in the ranking's column order. */
data class MarketRankItemData(
    var counter_id: String? = null,
    var name: String? = null,
    var indicators: List<String>? = null,
)
