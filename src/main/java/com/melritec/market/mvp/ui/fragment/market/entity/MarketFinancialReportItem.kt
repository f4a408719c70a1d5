package com.melritec.market.mvp.ui.fragment.market.entity

/** A tab of a market card: its key and title. */
data class MarketRankFirstTag(
    var key: String? = null,
    var name: String? = null,
)

/** An upcoming earnings report: the security, the period reported and when (before or after the market). */
data class MarketFinancialReportItem(
    var counter_id: String? = null,
    var name: String? = null,
    var period: String? = null,
    var report_time: String? = null,
)

/** The upcoming earnings of the Discover page: its tabs (days) and each tab's reports by the tab's key. */
data class MarketFinancialReportList(
    var tabs: List<MarketRankFirstTag>? = null,
    var items: Map<String, List<MarketFinancialReportItem>>? = null,
)
