package com.melritec.market.mvvm.entity

/** A market's temperature (0 cold to 100 hot, how heated its trading is), its word for it and when it was measured. */
class TemperatureMarketDataItem {
    var market: String? = null
    var temperature: Int = 0
    var description: String? = null
    var updated_at: String? = null
}
