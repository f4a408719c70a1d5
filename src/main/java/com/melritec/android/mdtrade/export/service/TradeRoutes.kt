package com.melritec.android.mdtrade.export.service

import com.melritec.core.router.ServiceRouter

/** Routes into the trade module's pages. */
object TradeRoutes {
    /** The order page (RouterPaths tradeOrder) for a counter and a direction (1 buy, 2 sell). */
    @JvmStatic
    fun tradeHall(counterId: String?, stockName: String?, direction: String?): ServiceRouter<Void> =
        ServiceRouter("/trade/order", 0, mapOf("counter_id" to counterId, "stock_name" to stockName, "direction" to direction))
}
