package com.melritec.mdtrade.utils

import com.melritec.mdtrade.data.entity.AdditionOrderType
import com.melritec.mdtrade.proxy.PricePercentParams
import android.content.Context
import appcontext.AppContextHolder
import com.melritec.android.mdmarket.export.entity.PopupListItemBean2
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.trade.R
import dealtype.DealTypeChecker

/**
 * The order types a ticket offers and how they are named.
 */
object AdditionOrderTypeHelper {

    // The ticket's default order type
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

    /** Order types the ticket offers when the counter's channel names none: the plain limit and market orders. */
    private val PLAIN_TYPES = listOf("LO", "MO")

    /** The order types of the ticket's counter: those its channel supports that the ticket knows. */
    private fun supportedTypes(viewModel: StockDealViewModel): List<String> =
        viewModel.getOrderStockInfoLiveData().value?.channel_infos?.supportOrderTypes
            ?.filter { DealTypeChecker.isSupported(it) }?.takeIf { it.isNotEmpty() } ?: PLAIN_TYPES

    /** Triggered and trailing orders, which the ticket writes in place (others open their own page). */
    fun isAdditionType(dealType: String?): Boolean =
        DealTypeChecker.isTailingDealType(dealType) || "LIT" == dealType || "MIT" == dealType

    /** The order types an attached take-profit/stop-loss may be placed with: limit, enhanced limit and market orders. */
    private val ATTACHABLE_TYPES = listOf("LO", "ELO", "MO")

    /**
     * The attached orders an order of the type offers (take-profit 1, stop-loss 2), each with the
     * rule its trigger price keeps; none for other types.
     */
    fun getSupportedOrderTypes(dealType: String?, orderAction: Int): List<AdditionOrderType> =
        if (dealType in ATTACHABLE_TYPES) listOf(AdditionOrderType(1, PricePercentParams(1)), AdditionOrderType(2, PricePercentParams(2)))
        else emptyList()

    /** A new ticket's order type: a limit order where the counter takes one, else its first type. */
    fun getDefaultDealType(viewModel: StockDealViewModel?): String? {
        val types = supportedTypes(viewModel ?: return null)
        return if ("LO" in types) "LO" else types.first()
    }

    /**
     * The order type rows of the ticket's picker: each type once, a type offered per side once for a
     * buy and once for a sell (direction 1, 2). When types can't be chosen, only the current one.
     */
    fun getOrderTypeItems(viewModel: StockDealViewModel?, placeOrderAllowed: Boolean): List<PopupListItemBean2> {
        val model = viewModel ?: return emptyList()
        val info = model.getDealInfoBean()
        val context = AppContextHolder.getContext()
        val types = if (placeOrderAllowed) supportedTypes(model) else listOfNotNull(info.dealType ?: getDefaultDealType(model))
        return types.flatMap { type ->
            val name = context.getString(DealTypeChecker.getDealTypeRes(type))
            if (AdditionVisibilityHelper.isDirectionType(type)) {
                listOf(1 to R.string.market_buy_in, 2 to R.string.market_sale_out).map { (side, res) ->
                    PopupListItemBean2(context.getString(R.string.trade3_order_type_side, name, context.getString(res)), type,
                        type == info.dealType && side == info.orderAction).apply { direction = side.toString() }
                }
            } else {
                listOf(PopupListItemBean2(name, type, type == info.dealType))
            }
        }
    }

    /** The picker's groups: plain, triggered and trailing orders, each with its rows (empty groups left out). */
    fun wrapOrderTypes(context: Context, items: List<PopupListItemBean2>): List<PopupListItemBean2> {
        val groups = listOf(R.string.trade3_order_group_plain, R.string.trade3_order_group_triggered, R.string.trade3_order_group_trailing)
        return items.groupBy {
            val type = it.value as? String
            when {
                DealTypeChecker.isTailingDealType(type) -> 2
                isAdditionType(type) -> 1
                else -> 0
            }
        }.toSortedMap().map { (group, rows) ->
            PopupListItemBean2(context.getString(groups[group]), null, false).apply { types = rows }
        }
    }
}
