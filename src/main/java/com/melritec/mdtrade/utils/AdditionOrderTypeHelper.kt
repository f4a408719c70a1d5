package com.melritec.mdtrade.utils

import appcontext.AppContextHolder
import com.melritec.trade.R

/**
 * The order types a ticket offers and how they are named.
 */
object AdditionOrderTypeHelper {

    /** The title of the order ticket: a dark-pool (grey market) order or a plain order. */
    fun buildOrderTitle(
        counterId: String?,
        darkOrder: Boolean,
        tradeStatus: Int?,
        tradeSubStatus: Int?,
        orderInfoSupport: Set<String>?
    ): String {
        val res = when {
            darkOrder -> R.string.trade_order_title_dark
            else -> R.string.trade_order_title
        }
        return AppContextHolder.getContext().getString(res)
    }
}
