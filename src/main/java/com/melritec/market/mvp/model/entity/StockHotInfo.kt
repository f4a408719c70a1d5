package com.melritec.market.mvp.model.entity

/** The latest unusual moves of stocks (hot-stock events) and when they were gathered (seconds). */
class StockHotInfo {
    var updated_at: String? = null
    var events: List<StockHotEvent>? = null
}

/** One move: the stock, what happened and when (seconds). */
class StockHotEvent {
    var stock: HotStock? = null
    var content: String? = null
    var timestamp: String? = null
}

class HotStock {
    var counter_id: String? = null
    var name: String? = null
    var labels: List<String>? = null
}
