package com.melritec.mdtrade.utils

import appcontext.AppContextHolder
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.quoteCenter.QuoteCenterUtils
import dealtype.DealTypeChecker
import com.melritec.trade.R

/**
 * The order types a ticket offers and how they are named.
 */
object AdditionOrderTypeHelper {

    // trade (A): the ticket's default order type
    /** Order types the ticket offers when the counter's channel names none: the plain limit and market orders. */
    private val PLAIN_TYPES = listOf("LO", "MO")

    /** The order types of the ticket's counter: those its channel supports that the ticket knows. */
    private fun supportedTypes(viewModel: StockDealViewModel): List<String> =
        viewModel.getOrderStockInfoLiveData().value?.channel_infos?.supportOrderTypes
            ?.filter { DealTypeChecker.isSupported(it) }?.takeIf { it.isNotEmpty() } ?: PLAIN_TYPES

    /** Triggered and trailing orders, which the ticket writes in place (others open their own page). */
    fun isAdditionType(dealType: String?): Boolean =
        DealTypeChecker.isTailingDealType(dealType) || "LIT" == dealType || "MIT" == dealType

    /** A new ticket's order type: a limit order where the counter takes one, else its first type. */
    fun getDefaultDealType(viewModel: StockDealViewModel?): String? {
        val types = supportedTypes(viewModel ?: return null)
        return if ("LO" in types) "LO" else types.first()
    }

    /**
     * The type an order starts with when it names none: in the auction before a Hong Kong counter's
     * session an at-auction limit order (unless the ticket takes limit orders only), else a limit
     * order where the counter takes one, else its first type.
     */
    fun resolveDealType(tradeStatus: Int, restricted: Boolean, counterId: String?, tradeSubStatus: Int, supportOrderTypes: List<String>?): String {
        val types = supportOrderTypes?.filter { DealTypeChecker.isSupported(it) }?.takeIf { it.isNotEmpty() } ?: PLAIN_TYPES
        val auction = QuoteCenterUtils.isPreTradeStatus(tradeStatus) || QuoteCenterUtils.isPreTradeStatus(tradeSubStatus)
        if (!restricted && auction && QuoteCenterUtils.isHkStock(counterId) && "ALO" in types) {
            return "ALO"
        }
        return if ("LO" in types) "LO" else types.first()
    }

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
