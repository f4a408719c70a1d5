package com.melritec.android.mdtrade.export.entity

import oa.OrderTradeEvent

/**
 * What to fill an order ticket with when it opens: the direction (order action, "1" buy / "2"
 * sell), and for a repeated order its type, price, submit price, quantity and session.
 */
class DealFillOriginData @JvmOverloads constructor(var direction: String? = null) {
    var dealType: String? = null
    var price: String? = null
    var submitPrice: String? = null
    var qty: String? = null
    var forceOnlyRth: String? = null

    companion object {
        /** The ticket's fill from a repeat-order event. */
        @JvmStatic
        fun toDealFillOriginData(event: OrderTradeEvent): DealFillOriginData = DealFillOriginData(event.direction).apply {
            dealType = event.dealType
            price = event.inputPrice
            submitPrice = event.submittedPrice
            qty = event.inputQty
            forceOnlyRth = event.forceOnlyRth
        }
    }
}
