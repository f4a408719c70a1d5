package com.melritec.market.mvp.model

// Answers of StockApi (com.melritec.market.api). A class here with no body has no reader in the build yet.

class ConceptListModel {
    var list: List<ConceptStock>? = null
}
class ConceptOverviewHistoricalModel
class ConceptOverviewModel {
    var id: String? = null
    var name: String? = null
    /** The board's index counter (its hot news are asked by it) and counter id. */
    var index: String? = null
    var counter_id: String? = null
    /** 1 a concept, 2 an industry. */
    var type: Int = 0
    var rise: Int = 0
    var flat: Int = 0
    var fall: Int = 0
    var net_inflow: String? = null
    var pre_close: Float? = null
    var compare_counter_id: String? = null
    var compare_name: String? = null
    var compare_pre_close: Float? = null
}
/** A screener filter: the indicator's key and the bounds its value must lie between (either may be absent). */
data class FilterIndicatorsBody(var key: String? = null, var min: String? = null, var max: String? = null)
class FinancialNewDetailedReportModel
class SupplyRecommendModel

/** A stock of a concept: its counter, name, last price and change rate. */
class ConceptStock {
    var counter_id: String? = null
    var name: String? = null
    var last_done: String? = null
    var chg: String? = null
}
