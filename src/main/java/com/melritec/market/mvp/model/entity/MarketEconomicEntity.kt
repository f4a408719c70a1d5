package com.melritec.market.mvp.model.entity

/** The economic calendar card's data: the coming economic releases. */
data class MarketEconomicEntity(var list: List<MarketEconomicEvent>? = null)

/** An economic release: its time (milliseconds), country, name, importance (1 to 3) and its previous, forecast and actual values. */
data class MarketEconomicEvent(
    var time: Long = 0,
    var country: String? = null,
    var name: String? = null,
    var importance: Int = 0,
    var previous: String? = null,
    var forecast: String? = null,
    var actual: String? = null,
)
