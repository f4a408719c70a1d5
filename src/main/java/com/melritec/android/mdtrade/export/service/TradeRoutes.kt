package com.melritec.android.mdtrade.export.service

import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.core.router.ServiceRouter

/** Routes into the trade module's pages. */
object TradeRoutes {
    /** The order page (RouterPaths tradeOrder) for a counter and a direction (1 buy, 2 sell). */
    @JvmStatic
    fun tradeHall(counterId: String?, stockName: String?, direction: String?): ServiceRouter<Void> =
        ServiceRouter("/trade/order", 0, mapOf("counter_id" to counterId, "stock_name" to stockName, "direction" to direction))

    /** The order page opened with an order already written (its type and side), as deal_info. */
    @JvmStatic
    fun dealOrder(dealInfo: DealInfoBean): ServiceRouter<Void> =
        ServiceRouter("/trade/order", 0, mapOf("counter_id" to dealInfo.counterId, "stock_name" to dealInfo.stockName,
            "direction" to dealInfo.orderAction.toString(), "deal_info" to dealInfo))
    /** The order page changing a placed order (its counter and side, the order by its id). */
    @JvmStatic
    fun modifyOrder(order: OrderCompose): ServiceRouter<Void> =
        ServiceRouter("/trade/order", 0, mapOf("counter_id" to order.counterId, "stock_name" to order.name,
            "direction" to order.action.toString(), "order_id" to order.id))
}
