package com.melritec.mdtrade.utils

import androidx.fragment.app.FragmentActivity
import com.melritec.android.mdtrade.export.entity.BidSize
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.TradeService
import com.melritec.mdtrade.data.api.TradeApi
import com.melritec.mdtrade.manager.OrderManager
import callback.RequestCallback2

/**
 * The order ticket's calculations and its submit, confirm and modify entry points.
 */
object BidSizeCalculator {

    /** The price step (tick) of the counter at this price. */
    fun calculateBidVolume(bidSizes: List<BidSize>?, counterId: String, price: Double): Double =
        TradeRules.getLotSize(counterId, price, bidSizes)

    /**
     * Runs an order through the confirmations (trade password check, then the order check dialog
     * when asked for) and sends it; listener gets the outcome.
     */
    fun showOrderConfirm(
        counterId: String?, price: String?, quantity: String, dealType: String, totalPrice: Double?,
        financingInclude: String?, currencyBalance: Double, orderAction: Int, forceOnlyRth: String?,
        dealInfoBean: DealInfoBean, orderStockInfo: OrderStockInfo?, tradeStatus: Int?, tradeStatusTrade: Int?,
        subStatus: Int?, tradeSubStatus: Int?, latency: Boolean?, activity: FragmentActivity,
        showDoubleCheck: Boolean, commission: String?, platform: String?, third: String?, silent: Boolean,
        isIntraday: Boolean?, isClose: Boolean?,
        listener: (success: Boolean?, order: Order?, traceId: String?, submitEnum: Int?) -> Unit
    ) {
        val session = OrderConfirmFlow.Session(
            counterId, price, quantity, dealType, totalPrice, financingInclude, currencyBalance, orderAction,
            forceOnlyRth, dealInfoBean, orderStockInfo, tradeStatus, tradeStatusTrade, subStatus, tradeSubStatus,
            latency, activity, showDoubleCheck, commission, platform, third, silent, isIntraday, isClose, listener
        )
        OrderConfirmFlow.start(session, listOf(tradeCheckStep, submitStep))
    }

    /** The trade password (or unlock) check of the account. */
    private val tradeCheckStep = OrderConfirmFlow.Step { session, runner ->
        val tradeService = RouteTable.instance.getMarketTradeService().navigate().get() as TradeService
        tradeService.showTradeCheck(session.activity.supportFragmentManager, TradeServiceActionCallback(runner, session))
    }

    /** Sends the order. */
    private val submitStep = OrderConfirmFlow.Step { session, _ ->
        val listener: OrderService.OrderControlListener =
            if (session.silent) OrderSubmitSilentCallback(session) else OrderSubmitResultCallback(session)
        submitOrder(session, listener)
    }

    private fun submitOrder(session: OrderConfirmFlow.Session, listener: OrderService.OrderControlListener) {
        val info = session.dealInfoBean
        TradeApi.get().submitOrder(
            session.counterId, session.orderAction, TradeRules.toApiOrderType(session.dealType), session.price,
            session.quantity, info.time_in_force, session.forceOnlyRth, info.profit_trigger_price, info.loss_trigger_price
        ).disableCache().enqueue(object : RequestCallback2<Order> {
            override fun onReqSuccess(result: Order?) {
                OrderManager.getInstance().refreshWealthData(false, null)
                listener.onOrderSelected(result?.let { OrderCompose(it) })
            }

            override fun onReqFailed(code: Int, message: String?) {
                listener.onOrderError(code, message)
            }
        })
    }
}
