package com.melritec.market.mvp.ui.fragment.market.entity

/**
 * A tab of the market page's option rankings: its key and title, its two columns and its top
 * options (list).
 */
data class MarketOptionsListIndexItem(
    var key: String? = null,
    var name: String? = null,
    var indicators: List<MarketRankIndicator>? = null,
    var list: List<MarketOptionsListDetailItem>? = null,
)

/** An option of a ranking: its counter id, name, code and its values, in the tab's column order. */
data class MarketOptionsListDetailItem(
    var counter_id: String? = null,
    var name: String? = null,
    var code: String? = null,
    var indicators: List<String>? = null,
)
