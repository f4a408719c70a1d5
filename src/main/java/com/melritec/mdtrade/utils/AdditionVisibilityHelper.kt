package com.melritec.mdtrade.utils

import android.content.Context
import appcontext.AppContextHolder
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.common.base.FBaseActivity
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.TradeService
import com.melritec.common.utils.ToastUtils2
import com.melritec.core.network.TrackLogData
import com.melritec.mdtrade.manager.OrderManager
import com.melritec.trade.R
import dealtype.DealTypeChecker

/**
 * What an order's status means and how it is shown: which statuses are open, done or may be
 * cancelled, the status text and colour, and the order operations (cancel) the lists offer.
 */
object AdditionVisibilityHelper {

    const val STATUS_NOT_REPORTED = "NotReported"
    const val STATUS_NEW = "New"
    const val STATUS_PARTIAL_FILLED = "PartialFilled"
    const val STATUS_FILLED = "Filled"
    const val STATUS_PENDING_REPLACE = "PendingReplace"
    const val STATUS_PENDING_CANCEL = "PendingCancel"
    const val STATUS_CANCELED = "Canceled"
    const val STATUS_REJECTED = "Rejected"
    const val STATUS_EXPIRED = "Expired"

    private val PENDING = setOf(STATUS_NOT_REPORTED, STATUS_NEW, STATUS_PARTIAL_FILLED, STATUS_PENDING_REPLACE, STATUS_PENDING_CANCEL)
    private val FINISHED = setOf(STATUS_FILLED, STATUS_CANCELED, STATUS_REJECTED, STATUS_EXPIRED)

    fun isPendingStatus(status: String?): Boolean = status in PENDING

    fun isFilledStatus(status: String?): Boolean = STATUS_FILLED == status

    /** An open order that is not already being cancelled. */
    fun isCancelableStatus(status: String?): Boolean = isPendingStatus(status) && STATUS_PENDING_CANCEL != status

    fun isOrderFinished(status: String?): Boolean = status in FINISHED

    /** button_control bits: the order may be cancelled, may be changed. */
    const val BUTTON_CANCEL = 1
    const val BUTTON_MODIFY = 2

    /** Still working on the market (shown in the strong text colour). */
    fun isActiveStatus(status: String?): Boolean = isPendingStatus(status)

    /** The status mark of an order row: open, filled, or closed otherwise. */
    fun getStatusIcon(status: String?): Int = when {
        isPendingStatus(status) -> R.mipmap.trade_order_status_open
        isFilledStatus(status) -> R.mipmap.trade_order_status_filled
        else -> R.mipmap.trade_order_status_closed
    }

    /** Whether a tap on the order's row opens its shortcut bar (it may be cancelled or changed there). */
    fun canQuickOperate(buttonControl: Int, orderType: String?, isTriggered: Boolean): Boolean =
        buttonControl and (BUTTON_CANCEL or BUTTON_MODIFY) != 0 && isOrderTypeSupported(orderType)

    /** A row whose price has no quick buttons takes the narrower price column. */
    fun useNarrowPriceWidth(item: OrderCompose): Boolean = !visibilityRule.isVisible(item)

    fun isOrderTypeSupported(orderType: String?): Boolean = DealTypeChecker.isSupported(orderType)

    /** The price input's trace menu is offered: a counter whose price can be traced, in an order with a price. */
    fun isOperationEnable(deal: bf.DealStockInterface): Boolean =
        QuoteCenterUtils.isPriceTraceSupported(deal.counterId) && !DealTypeChecker.isPriceLocked(deal.getDealInfoBean()?.dealType)

    /** Order types offered once per side (a trailing stop buys on a rise, sells on a fall). */
    fun isDirectionType(orderType: String?): Boolean = DealTypeChecker.isTailingDealType(orderType)

    fun getOrderStatusText(context: Context?, status: String?): String? {
        val ctx = context ?: return status
        val res = when (status) {
            STATUS_NOT_REPORTED -> R.string.trade_order_status_submitting
            STATUS_NEW -> R.string.trade_order_status_pending
            STATUS_PARTIAL_FILLED -> R.string.trade_order_status_partial_filled
            STATUS_FILLED -> R.string.trade_order_status_filled
            STATUS_PENDING_REPLACE -> R.string.trade_order_status_wait_to_replace
            STATUS_PENDING_CANCEL -> R.string.trade_order_status_wait_to_cancel
            STATUS_CANCELED -> R.string.trade_order_status_canceled
            STATUS_REJECTED -> R.string.trade_order_status_rejected
            STATUS_EXPIRED -> R.string.trade_order_status_expired
            else -> return status
        }
        return ctx.getString(res)
    }

    fun getStatusColor(context: Context?, status: String?): Int {
        val ctx = context ?: return 0
        val res = when {
            isFilledStatus(status) || STATUS_PARTIAL_FILLED == status -> R.color.trade_order_status_filled
            STATUS_REJECTED == status -> R.color.trade_order_status_rejected
            isPendingStatus(status) -> R.color.trade_order_status_pending
            else -> R.color.trade_order_status_closed
        }
        return ContextCompat.getColor(ctx, res)
    }

    /** Open orders of the day, counted by status; an empty status counts all open orders. */
    fun countOrdersByStatus(status: String?): Int =
        OrderManager.getInstance().getAllOrders().count {
            if (TextUtils.isEmpty(status)) isPendingStatus(it.status) else status == it.status
        }

    /** e.g. "(2 open)"; null when nothing is open. */
    fun buildOrderSummary(orders: List<OrderCompose>?, needBrackets: Boolean?): String? {
        val open = orders?.count { isPendingStatus(it.status) } ?: 0
        if (open <= 0) return null
        val text = open.toString()
        return if (needBrackets == true) "($text)" else text
    }

    fun withTrackLog(orders: List<Order>?, extras: TrackLogData?): List<OrderCompose> =
        orders.orEmpty().map { OrderCompose(it).apply { trackLogData = extras } }

    /** How many of the orders can still be cancelled. */
    fun countCancelableOrders(orders: List<OrderCompose>?): Int =
        orders.orEmpty().count { isCancelableStatus(it.order?.status) }

    fun filterOrdersByMarket(orders: List<Order>?, market: String?): List<Order>? {
        if (orders == null || TextUtils.isEmpty(market)) return orders?.toList()
        return orders.filter { market.equals(QuoteCenterUtils.getMarket(it.counter_id), true) }
    }

    fun filterOrdersByCurrency(orders: List<Order>?, currency: String?): List<Order>? {
        if (orders == null || TextUtils.isEmpty(currency)) return orders?.toList()
        return orders.filter { currency.equals(it.currency, true) }
    }

    /** The operations an order offers: cancelling while it can still be cancelled. */
    fun getOrderActions(context: Context?, order: Order?): Array<String> {
        if (context == null || order == null || !isCancelableStatus(order.status)) return emptyArray()
        return arrayOf(context.getString(R.string.trade_order_cancel))
    }

    /**
     * Offers the order's operations; cancelling asks for confirmation and the trade unlock, then
     * cancels it (WithdrawConfirmListener).
     */
    fun openOrderControl(activity: FragmentActivity?, order: OrderCompose?, listener: OrderService.OrderControlListener?) {
        if (activity == null || order == null || activity.isFinishing) return
        val actions = getOrderActions(activity, order.currentOrder ?: order.order)
        if (actions.isEmpty()) return
        val target = listener ?: object : OrderService.OrderControlListener {
            override fun cancel() {}
        }
        AlertDialog.Builder(activity)
            .setTitle(order.name)
            .setItems(actions) { _, _ ->
                AlertDialog.Builder(activity)
                    .setMessage(R.string.trade_sure_withdraw_order)
                    .setNegativeButton(R.string.comm_cancel) { _, _ -> target.cancel() }
                    .setPositiveButton(R.string.comm_confirm) { _, _ ->
                        val tradeService = RouteTable.instance.getMarketTradeService().navigate().get() as TradeService?
                        tradeService?.checkTradeToken(activity.supportFragmentManager,
                            WithdrawConfirmListener(activity, order, target), false)
                    }
                    .show()
            }
            .show()
    }

    /** How order operations end. */
    val visibilityRule = VisibilityRule()

    class VisibilityRule {
        fun showWithdrawSuccess(activity: FragmentActivity, order: OrderCompose, listener: OrderService.OrderControlListener) {
            (activity as? FBaseActivity<*>)?.dismissProgress()
            ToastUtils2.showSuccess(R.string.trade_withdraw_submitted)
            OrderManager.getInstance().refreshWealthData(false, null)
            listener.onOrderSelected(order)
        }

        fun showWithdrawError(activity: FragmentActivity, order: OrderCompose, listener: OrderService.OrderControlListener, code: Int?, message: String?) {
            (activity as? FBaseActivity<*>)?.dismissProgress()
            ToastUtils2.show(message)
            listener.onOrderError(code, message)
        }

        /** The quick price buttons show for an open order with a price of its own (not attached, not at market). */
        fun isVisible(item: OrderCompose): Boolean =
            isPendingStatus(item.status) && !item.isAttach && !item.price.isNullOrEmpty() && item.order_type !in MARKET_TYPES

        /** They work while the server allows a change and no change or cancel is pending. */
        fun isModifiable(item: OrderCompose): Boolean = isVisible(item) && item.button_control and BUTTON_MODIFY != 0
                && item.status != STATUS_PENDING_REPLACE && item.status != STATUS_PENDING_CANCEL

        /** The price as the row shows it without quick buttons: the order's price, "--" at market. */
        fun getPriceText(context: Context, item: OrderCompose): String =
            item.price?.takeIf { it.isNotEmpty() && item.order_type !in MARKET_TYPES } ?: "--"

        fun isActiveStatus(status: String?): Boolean = isPendingStatus(status)

        /** A conditional order (trigger or trailing type) whose trigger has not been reached. */
        fun isTriggerOrderType(orderType: String?, isTriggered: Boolean): Boolean =
            orderType in TRIGGER_TYPES && !isTriggered

        /**
         * A change the server took: the order now stands at the new price and quantity (and trigger
         * values) and waits for the change to be confirmed; the lists are refreshed.
         */
        fun modifyOrder(order: OrderCompose, quantity: String?, price: String?, triggerPrice: String?,
                        tailingAmount: String?, tailingPercent: String?, limitOffset: String?,
                        listener: OrderService.OrderControlListener, stockName: String?, showSuccessToast: Boolean,
                        dealInfoBean: DealInfoBean? = null) {
            val base = order.currentOrder ?: order.order
            if (base != null) {
                order.currentOrder = JSON.parseObject(JSON.toJSONString(base), Order::class.java).apply {
                    if (!quantity.isNullOrEmpty()) this.quantity = quantity
                    if (!price.isNullOrEmpty()) this.price = price
                    if (!triggerPrice.isNullOrEmpty()) this.trigger_price = triggerPrice
                    status = STATUS_PENDING_REPLACE
                }
            }
            if (showSuccessToast) {
                ToastUtils2.showSuccess(R.string.trade_modify_submitted)
            }
            OrderManager.getInstance().refreshWealthData(false, null)
            listener.onOrderSelected(order)
        }

        /** A change the server refused: its message is shown and the listener told. */
        fun showModifyError(order: OrderCompose, price: String?, quantity: String?, listener: OrderService.OrderControlListener,
                            message: String?, code: Int?, activity: FragmentActivity) {
            (activity as? FBaseActivity<*>)?.dismissProgress()
            ToastUtils2.show(message)
            listener.onOrderError(code, message)
        }
    }

    private val MARKET_TYPES = setOf("MO", "AO")
    private val TRIGGER_TYPES = setOf("LIT", "MIT", "TSLPAMT", "TSLPPCT", "TSMAMT", "TSMPCT")

    /** A conditional order (placed when its trigger is reached): the order check shows its condition. */
    @JvmStatic
    fun isAdditionVisible(dealType: String): Boolean = dealType in TRIGGER_TYPES

    /**
     * The ticket offers attached take-profit/stop-loss orders: for an account, on an order of an HK
     * or US stock (not an option) that opens a position (orderOperateDirection 2 closes one), of a
     * type that takes them.
     */
    @JvmStatic
    fun isVisible(counterId: String?, dealType: String?, orderAction: Int, orderOperateDirection: Int,
                  account: com.melritec.common.global.entity.CapitalAccountItem?): Boolean =
        account != null && orderOperateDirection != 2 && !QuoteCenterUtils.isOption(counterId) &&
            (QuoteUtils.isUSCounter(counterId) || QuoteUtils.isHKCounter(counterId)) &&
            AdditionOrderTypeHelper.getSupportedOrderTypes(dealType, orderAction).isNotEmpty()

    /** An order's price as shown: market orders have none. */
    @JvmStatic
    fun getPriceLimitTip(dealType: String?, price: String?): String? =
        if (dealType in MARKET_TYPES || "MIT" == dealType) AppContextHolder.getContext().getString(R.string.trade_price_market) else price

    /** A trailing order's limit offset from its trigger; with none it is sent at the market. */
    @JvmStatic
    fun getLimitDepthTip(priceDiff: String?, limitDepthLevel: Int?, orderAction: Int): String? =
        if (TextUtils.isEmpty(priceDiff)) AppContextHolder.getContext().getString(R.string.trade_price_market) else priceDiff

    /** The order type an attached take-profit/stop-loss order is sent as. */
    @JvmStatic
    fun getActivateTypeRes(activateOrderType: String?): Int = DealTypeChecker.getDealTypeRes(activateOrderType)

    /** What a conditional order waits for, as a sentence; null for other orders. */
    @JvmStatic
    fun getAdditionRuleTip(dealType: String?, counterId: String?, orderAction: Int, lastDone: String?, triggerPrice: String?,
                           tailingAmount: String?, tailingPercent: String?, tradeCurrency: String?): String? {
        val context = AppContextHolder.getContext()
        val side = context.getString(if (orderAction == 1) R.string.trade_side_buy else R.string.trade_side_sell)
        return when {
            "LIT" == dealType || "MIT" == dealType -> context.getString(R.string.trade_rule_trigger, triggerPrice.orEmpty(), side)
            DealTypeChecker.isTailingDealType(dealType) -> context.getString(R.string.trade_rule_tailing,
                if (TextUtils.isEmpty(tailingAmount)) "${tailingPercent.orEmpty()}%" else "${tailingAmount} ${tradeCurrency.orEmpty()}", side)
            else -> null
        }
    }
    fun isRejectedStatus(status: String?): Boolean = STATUS_REJECTED == status

    /** The status animation (asset) of the order result panel. */
    fun getStatusAnimation(status: String?): String = when {
        isPendingStatus(status) -> "order_status_pending.json"
        isFilledStatus(status) -> "order_status_filled.json"
        else -> "order_status_canceled.json"
    }

    /** A conditional order's trigger price; null for other orders. */
    fun getTriggerPriceText(order: Order?): String? =
        order?.takeIf { it.order_type in TRIGGER_TYPES }?.trigger_price?.takeIf { it.isNotEmpty() }

    /** The server allows cancelling the order. */
    fun canCancel(buttonControl: Int): Boolean = buttonControl and BUTTON_CANCEL != 0

    /** The server allows changing the order, and no change or cancel is pending. */
    fun canEdit(order: OrderCompose): Boolean = order.button_control and BUTTON_MODIFY != 0
            && isCancelableStatus(order.status) && STATUS_PENDING_REPLACE != order.status

    /** The order page can write an order of this type. */
    fun isEditableOrder(order: OrderCompose): Boolean = isOrderTypeSupported(order.order_type)

    /** The order has fills, whose profit and loss can be shown. */
    fun canShowDetail(order: OrderCompose): Boolean = (order.executed_qty?.toDoubleOrNull() ?: 0.0) > 0

    /** Told how an order operation offered by openOrderControl ended; a turned-down cancel is nothing. */
    interface Callback : OrderService.OrderControlListener {
        override fun cancel() {}
    }
}
