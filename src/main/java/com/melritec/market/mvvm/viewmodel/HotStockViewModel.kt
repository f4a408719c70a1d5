package com.melritec.market.mvvm.viewmodel

/** The hot-stock events: the kinds of move the market tab lists. */
object HotStockViewModel {
    fun eventTypes(): Array<String> = arrayOf("price_surge", "price_plunge", "volume_surge", "new_high", "new_low")
}
