package com.melritec.market.mvvm.entity

/** An industry of a market on the heat map: its name (and English name), change, market cap and net inflow. */
class GlobalIndustryData {
    var counter_id: String? = null
    var name: String? = null
    var name_en: String? = null
    var chg: String? = null
    var market_cap: String? = null
    var balance: String? = null
    /** The tile's weight on the heat map (set by the section: the market cap, or 1). */
    var ratio: Double = 0.0
}

/** A ranking of a market's industries the market page offers (name, and its indicator sent to the server). */
class IndustrySortIndicators {
    var name: String = ""
    var indicator: Int = 0
}

/** A market with its industry rankings. */
class IndustryMarketItem {
    var market: String? = null
    var indicators: List<IndustrySortIndicators>? = null
}

/** A page of a ranking: its industries. */
class IndustryParentItem {
    var lists: List<IndustryChildItem> = emptyList()
}

/** An industry in a ranking: its name (and English name), change and the ranking's value. */
class IndustryChildItem {
    var counter_id: String? = null
    var name: String? = null
    var name_en: String? = null
    var chg: String? = null
    var value: String? = null
}
