package com.melritec.mdtrade.utils

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import appcontext.AppContextHolder
import com.melritec.common.global.constant.CommonConst
import com.melritec.trade.R
import androidx.lifecycle.lifecycleScope
import callback.RequestCallback2
import com.melritec.android.mdtrade.export.entity.BidSize
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.TradeService
import com.melritec.mdtrade.data.api.TradeApi
import com.melritec.mdtrade.widget.normal.OrderCheckDialog
import com.melritec.android.mdtrade.export.util.TradeRules
import kotlinx.coroutines.launch

/**
 * The order ticket's facade for placing orders: an order goes through the confirmation steps
 * (trade unlock, then the send) and its outcome reaches the caller's callback; a placed order is
 * changed to a new price and quantity.
 */
object BidSizeCalculator {

    // The ticket's preview button and keyboard bar
    /**
     * A part (1 all, 2 a half, 3 a third, 4 a quarter) of what the ticket's side allows, in whole
     * lots: of what the cash buys for a buy, of the position for a sell, else of the short quantity.
     */
    fun calculateQuantity(model: StockDealViewModel, part: Int): java.math.BigDecimal {
        val percent = java.math.BigDecimal.valueOf(part.toLong())
        return when {
            model.getDealInfoBean().orderAction == 1 -> getBuyCount(model, percent)
            (model.getMaxSellQuantity()?.signum() ?: 0) > 0 -> getSellCount(model, percent)
            else -> getShortCount(model, percent)
        }
    }

    /**
     * Opens the fee preview of the ticket's order (DealMoneyDetailDialog: the order's price, or the
     * latest price when none is given, and quantity), whose fee card picks go to onCouponSelected.
     */
    fun showOrderPreview(viewModel: StockDealViewModel, fm: androidx.fragment.app.FragmentManager?,
                         onCouponSelected: (com.melritec.common.global.entity.js.JsTradeCouponSelected) -> Unit) {
        if (fm == null || fm.isStateSaved) return
        val bean = viewModel.getDealInfoBean()
        val qty = viewModel.getQuantityText()
        val args = Bundle().apply {
            putParcelable("mDealInfoBean", bean)
            putString("mPrice", viewModel.getInputPrice()?.takeIf { it.isNotEmpty() } ?: viewModel.getDefaultPrice())
            putString("mQty", qty)
            putString("mCashCanBuyCount", bean.cashCanBuyCount)
            putString("mBuyBackQty", bean.buyBackQty)
            viewModel.getMlegAvailableOpenQuantity()?.let { putDouble("mOptionMarginRequirement", it.getAllMarginRequirement(qty)) }
        }
        val dialog = com.melritec.mdtrade.widget.normal.DealMoneyDetailDialog.newInstance(args)
        dialog.setCouponSelectedListener(onCouponSelected)
        dialog.show(fm, "DealMoneyDetailDialog")
    }

    /**
     * The price put on the tick grid of the counter's tick table: rounded to the nearest tick of
     * the band that holds it (as it stands when no band does).
     */
    @JvmStatic
    fun calculateBidVolume(bidSizes: List<BidSize>?, counterId: String, price: Double): Double {
        val tick = DealInfoBean.getPriceBidSize(java.math.BigDecimal.valueOf(price).toPlainString(), bidSizes)
            ?.bid_size?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: return price
        return java.math.BigDecimal.valueOf(price).divide(tick, 0, java.math.RoundingMode.HALF_UP).multiply(tick).toDouble()
    }

    /** A quantity that is a positive whole number of lots (a missing lot size counts as 1). */
    @JvmStatic
    fun isLotSizeValid(quantity: String?, lotSize: Int?): Boolean {
        val qty = quantity?.toBigDecimalOrNull() ?: return false
        val lot = java.math.BigDecimal.valueOf(maxOf(lotSize ?: 1, 1).toLong())
        return qty.signum() > 0 && qty.remainder(lot).signum() == 0
    }

    /**
     * The part of a limit that a day-trade step takes (step 1: all of it, 2: a half, 3: a third,
     * 4: a quarter), rounded down to whole lots; 0 when the limit is unknown.
     */
    @JvmStatic
    fun calcQuantity(limit: String?, lotSize: Double, step: Int): java.math.BigDecimal {
        val value = limit?.toBigDecimalOrNull() ?: return java.math.BigDecimal.ZERO
        if (value.signum() <= 0 || step <= 0) return java.math.BigDecimal.ZERO
        val lot = java.math.BigDecimal.valueOf(if (lotSize > 0) lotSize else 1.0)
        val part = value.divide(java.math.BigDecimal.valueOf(step.toLong()), 8, java.math.RoundingMode.DOWN)
        return part.divide(lot, 0, java.math.RoundingMode.DOWN).multiply(lot).stripTrailingZeros()
    }

    /** The order type takes a price from the input (not at the market). */
    @JvmStatic
    fun isPriceEditable(dealType: String?): Boolean = !dealtype.DealTypeChecker.isPriceLocked(dealType)

    /** The step between the rows of the price menu: a hundredth of the price. */
    @JvmStatic
    fun getPercentStep(dealInfo: DealInfoBean?): Float = 0.01f

    /**
     * The price menu's rows: the ticket's price (else its last) a tenth up to a tenth down, a
     * percent step apart, each on the counter's tick grid, with how far it is from that price.
     */
    @JvmStatic
    fun loadPricePercentList(context: android.content.Context?, dealInfo: DealInfoBean, callback: (List<com.melritec.mdtrade.data.entity.PricePercentItem>) -> Unit) {
        val base = (dealInfo.price ?: dealInfo.submitted_price)?.toDoubleOrNull()?.takeIf { it > 0 } ?: return callback(emptyList())
        val step = getPercentStep(dealInfo)
        val rows = (10 downTo -10).mapNotNull { i ->
            val percent = i * step
            val price = com.melritec.android.mdtrade.export.util.TradeRules.floorPrice(base * (1 + percent), dealInfo.counterId, dealInfo.bid_sizes)
            com.melritec.android.mdtrade.export.util.TradeRules.formatPriceValue(price, dealInfo.counterId, dealInfo.bid_sizes)
                ?.let { com.melritec.mdtrade.data.entity.PricePercentItem(it, percent) }
        }
        callback(rows)
    }

    /** What a quantity costs at the price: quantity x price x the contract's units (options), 0 without a price. */
    @JvmStatic
    fun calculateAmount(dealInfo: DealInfoBean, count: java.math.BigDecimal, price: String?): java.math.BigDecimal {
        val p = price?.toBigDecimalOrNull() ?: return java.math.BigDecimal.ZERO
        return count.multiply(p).multiply(java.math.BigDecimal.valueOf(maxOf(dealInfo.optionUnitNum, 1).toLong()))
            .setScale(2, java.math.RoundingMode.DOWN)
    }

    /** A part (1 all, 2 a half, 3 a third, 4 a quarter) of the quantity the cash buys, in whole lots. */
    @JvmStatic
    fun getBuyCount(model: com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel?, percent: java.math.BigDecimal): java.math.BigDecimal =
        calcQuantity(model?.getCashCanBuyCount()?.value?.toPlainString(), model?.getLotSize() ?: 1.0, percent.toInt())

    /** A part of the position that can be sold, in whole lots. */
    @JvmStatic
    fun getSellCount(model: com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel?, percent: java.math.BigDecimal): java.math.BigDecimal =
        calcQuantity(model?.getMaxSellQuantity()?.toPlainString(), model?.getLotSize() ?: 1.0, percent.toInt())

    /** A part of what can be sold short (the buy limit's short quantity for the order type), in whole lots. */
    @JvmStatic
    fun getShortCount(model: com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel?, percent: java.math.BigDecimal): java.math.BigDecimal =
        calcQuantity(model?.getBuyLimit()?.value?.getSellEmptyQty(model.getDealInfoBean().dealType), model?.getLotSize() ?: 1.0, percent.toInt())

    /**
     * Changes the order to price and quantity; callback gets (true, the order as it now stands)
     * or (false, null, the refusal's message, its code).
     */
    @JvmStatic
    fun modifyOrder(order: OrderCompose, price: String, quantity: String, activity: FragmentActivity,
                    callback: (success: Boolean, order: Order?, message: String?, code: Int?) -> Unit) {
        val listener = object : OrderService.OrderControlListener {
            override fun onOrderSelected(order: OrderCompose?) = callback(true, order?.currentOrder, null, null)
            override fun onOrderError(code: Int?, msg: String?) = callback(false, null, msg, code)
            override fun cancel() = callback(false, null, null, -1)
        }
        activity.lifecycleScope.launch {
            modifyOrder(false, order, null, quantity, price, null, null, null, null, null, null,
                null, null, listener, order.name, true, activity)
        }
    }

    @JvmStatic
    fun showOrderConfirm(
        counterId: String?, price: String?, quantity: String, dealType: String, totalPrice: Double?,
        financingInclude: String?, currencyBalance: Double, orderAction: Int, forceOnlyRth: String?,
        dealInfoBean: DealInfoBean, orderStockInfo: OrderStockInfo?, tradeStatus: Int?, tradeStatusTrade: Int?,
        subStatus: Int?, tradeSubStatus: Int?, latency: Boolean?, activity: FragmentActivity,
        showDoubleCheck: Boolean, commission: String?, platform: String?, third: String?, silent: Boolean,
        isIntraday: Boolean?, isClose: Boolean?,
        callback: ((success: Boolean?, order: Order?, traceId: String?, submitEnum: Int?) -> Unit)?
    ) {
        val session = OrderConfirmFlow.Session(
            counterId, price, quantity, dealType, totalPrice, financingInclude, currencyBalance, orderAction,
            forceOnlyRth, dealInfoBean, orderStockInfo, tradeStatus, tradeStatusTrade, subStatus, tradeSubStatus,
            latency, activity, showDoubleCheck, commission, platform, third, silent, isIntraday, isClose, callback
        )
        OrderConfirmFlow.start(session, listOf(orderCheckStep, unlockStep, sendStep))
    }

    /** The order check sheet, when the caller asks for it; confirming goes on, cancelling ends the order there. */
    private val orderCheckStep = OrderConfirmFlow.Step { session, runner ->
        if (!session.showDoubleCheck) {
            runner.proceed(session, runner)
            return@Step
        }
        val bean = session.dealInfoBean
        val args = Bundle().apply {
            putString("counterId", session.counterId)
            putString("stockName", bean.stockName)
            putString("dealType", session.dealType)
            putInt("orderAction", session.orderAction)
            putString("quantity", session.quantity)
            putDouble("quantity_step", bean.quantityStep)
            putString("price", session.price)
            putString("priceAmount", session.totalPrice?.toString())
            putString("currency", bean.currency)
            putString("trade_currency", bean.tradeCurrency ?: bean.currency)
            putString("financingInclude", session.financingInclude)
            putDouble("holdCanSellNum", com.melritec.android.mdtrade.export.manger.PositionManager.getHoldQuantity(session.counterId))
            putString("rth", session.forceOnlyRth)
            putBoolean("isSupportRth", TradeRules.supportsRegularHours(session.orderStockInfo, session.dealType))
            putInt("validity", bean.time_in_force)
            putString("buyOnePrice", bean.buyOnePrice)
            putString("sellOnePrice", bean.sellOnePrice)
            putString("upLimit", bean.upper_limit)
            putString("lowLimit", bean.lower_limit)
            putBoolean("isLatency", session.latency == true)
            putString("cashCanBuyCount", bean.cashCanBuyCount)
            putParcelable("deal_info_bean", bean)
        }
        val dialog = OrderCheckDialog.newInstance(args)
        dialog.setListener(OrderCheckDialogListener(runner, session))
        dialog.show(session.activity.supportFragmentManager, "OrderCheckDialog")
    }

    /** The trade password / token check of the trade service; cancelling it ends the order. */
    private val unlockStep = OrderConfirmFlow.Step { session, runner ->
        val tradeService = RouteTable.instance.getMarketTradeService().navigate().get() as TradeService?
        if (tradeService == null) {
            session.resultCallback?.invoke(false, null, "", -1)
        } else {
            tradeService.checkTradeToken(session.activity.supportFragmentManager,
                TradeServiceActionCallback(runner, session), false)
        }
    }

    /** Sends the order; the result callbacks report it (silent ones stay quiet on failure). */
    private val sendStep = OrderConfirmFlow.Step { session, _ ->
        val listener: OrderService.OrderControlListener =
            if (session.silent) OrderSubmitSilentCallback(session) else OrderSubmitResultCallback(session)
        val bean = session.dealInfoBean
        TradeApi.get().submitOrder(
            session.counterId, session.orderAction, session.dealType, session.price, session.quantity,
            bean.time_in_force, session.forceOnlyRth, bean.profit_trigger_price, bean.loss_trigger_price
        ).enqueue(object : RequestCallback2<Order> {
            override fun onReqSuccess(order: Order?) {
                listener.onOrderSelected(order?.let { OrderCompose(it) })
            }

            override fun onReqFailed(code: Int, message: String?) {
                listener.onOrderError(code, message)
            }
        })
    }

    /** An order's time in force: 0 the day, 1 until cancelled, 6 until the given date. */
    @JvmStatic
    fun getValidityText(validity: Int, counterId: String?, gtd: String?): String {
        val context = AppContextHolder.getContext()
        return when (validity) {
            1 -> context.getString(R.string.trade_validity_gtc)
            6 -> context.getString(R.string.trade_validity_gtd, gtd.orEmpty())
            else -> context.getString(R.string.trade_validity_day)
        }
    }

    /** The trading session an order may fill in. */
    @JvmStatic
    fun getRthTip(rth: String?): String = AppContextHolder.getContext().getString(
        when {
            CommonConst.RTH_EXTENDED.equals(rth, ignoreCase = true) -> R.string.trade_rth_extended
            CommonConst.RTH_OVERNIGHT.equals(rth, ignoreCase = true) -> R.string.trade_rth_overnight
            else -> R.string.trade_rth_only
        })

    /** Orders placed at a trigger carry the price that is watched (DealInfoBean.monitorPrice). */
    @JvmStatic
    fun isMonitorSupported(dealType: String?): Boolean = AdditionVisibilityHelper.isAdditionVisible(dealType ?: "")
}
