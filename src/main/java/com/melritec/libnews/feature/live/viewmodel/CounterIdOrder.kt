package com.melritec.libnews.feature.live.viewmodel

/** Which of a live's securities is asked about first: US, then Hong Kong, then the mainland, then the rest. */
object CounterIdOrder {

    private val markets = listOf("US", "HK", "SH", "SZ", "SG")

    /** "ST/US/AAPL" ranks 0; an unknown market ranks after all known ones. */
    fun rank(counterId: String): Int {
        val market = counterId.split("/").getOrNull(1)
        val index = markets.indexOf(market)
        return if (index >= 0) index else markets.size
    }
}
