package com.melritec.mdtrade.data.respository

import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.mdtrade.utils.AdditionVisibilityHelper

/** The prices of one order as its panels show them. */
object OrderRepository {
    private val MARKET_TYPES = setOf("MO", "AO")

    /** A conditional order's own limit price (what it trades at once triggered); null for other orders. */
    @JvmStatic
    fun getTradePriceText(order: Order?): String? =
        order?.takeIf { AdditionVisibilityHelper.isAdditionVisible(it.order_type.orEmpty()) && it.order_type !in MARKET_TRIGGER_TYPES }
            ?.price?.takeIf { it.isNotEmpty() }

    /** The order's price, "--" at market; an attached order has the price of its trigger. */
    @JvmStatic
    fun getEntrustPriceText(order: Order?, isAttach: Boolean, withCurrency: Boolean): String {
        val price = (if (isAttach) order?.trigger_price else order?.price)
            ?.takeIf { it.isNotEmpty() && order?.order_type !in MARKET_TYPES } ?: return "--"
        return if (withCurrency) "$price ${order?.currency.orEmpty()}".trim() else price
    }

    /** The average price of the order's fills, "--" before any fill. */
    @JvmStatic
    fun getExecutedPriceText(order: Order?, withCurrency: Boolean): String {
        val price = order?.executed_price?.takeIf { (it.toDoubleOrNull() ?: 0.0) > 0 } ?: return "--"
        return if (withCurrency) "$price ${order.currency.orEmpty()}".trim() else price
    }

    /** Conditional types that go to market once triggered (no price of their own). */
    private val MARKET_TRIGGER_TYPES = setOf("MIT", "TSMAMT", "TSMPCT")
}
