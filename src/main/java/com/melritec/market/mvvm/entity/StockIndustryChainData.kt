package com.melritec.market.mvvm.entity

/** The industry chains the server relates to a list of securities. */
class StockIndustryChainData {
    var items: List<StockIndustryChainBean>? = null
}

/** One industry chain: its name, what it covers and the securities of it the list named. */
class StockIndustryChainBean {
    var id: Int = 0
    var name: String? = null
    var description: String? = null
    var counter_ids: List<String>? = null
}
