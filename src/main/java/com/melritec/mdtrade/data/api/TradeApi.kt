package com.melritec.mdtrade.data.api

import com.melritec.android.mdtrade.export.entity.BuyLimit
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.core.network.ApiCall
import com.melritec.core.network.NetworkManager
import com.melritec.common.quoteCenter.quotews.WebSocketCall
import com.melritec.core.network.annotation.Cmd
import com.melritec.core.network.annotation.CmdType
import com.melritec.core.network.annotation.GET
import com.melritec.core.network.annotation.PBParam
import com.melritec.core.network.annotation.IsTrade
import com.melritec.core.network.annotation.POST
import com.melritec.core.network.annotation.Param
import com.melritec.core.network.annotation.ParamMap
import lb.order.connect.OrderPB

/**
 * The trade API: orders and the limits of an order about to be placed.
 */
interface TradeApi {

    /** Cancels every open order of the counter; all open orders when counterId is null. */
    @POST("/v1/trade/order/cancel_all")
    @IsTrade(true)
    fun cancelAllOrders(@Param("counter_id") counterId: String?): ApiCall<Any>

    /** How much can be bought (or sold short) at the price. */
    @GET("/v1/trade/order/estimate_buy_limit")
    @IsTrade(true)
    fun estimateBuyLimit(
        @Param("submit_price") submitPrice: String?,
        @Param("counter_id") counterId: String?,
        @Param("market") market: String?,
        @Param("settlement_currency") settlementCurrency: String?,
        @Param("order_id") orderId: String?,
        @Param("action") action: Int?,
        @Param("order_type") orderType: String?,
        @Param("fractional_shares") fractionalShares: Boolean?
    ): ApiCall<BuyLimit>

    /** Places an order (action 1 buy, 2 sell); answers the order as placed. */
    @POST("/v1/trade/order/submit")
    @IsTrade(true)
    fun submitOrder(
        @Param("counter_id") counterId: String?,
        @Param("action") action: Int,
        @Param("order_type") orderType: String?,
        @Param("price") price: String?,
        @Param("quantity") quantity: String?,
        @Param("time_in_force") timeInForce: Int,
        @Param("force_only_rth") forceOnlyRth: String?,
        @Param("profit_trigger_price") profitTriggerPrice: String?,
        @Param("loss_trigger_price") lossTriggerPrice: String?
    ): ApiCall<Order>

    /** Changes an order's price and quantity (and trigger, trailing and attached values). */
    @POST("/v1/trade/order/replace")
    @IsTrade(true)
    fun modifyOrderExtended(
        @Param("order_id") orderId: String?,
        @Param("order_type") orderType: String?,
        @Param("quantity") quantity: String?,
        @Param("price") price: String?,
        @Param("trigger_price") triggerPrice: String?,
        @Param("trailing_amount") tailingAmount: String?,
        @Param("trailing_percent") tailingPercent: String?,
        @Param("limit_offset") limitOffset: String?,
        @ParamMap("attached") params: HashMap<String, Any>?,
        @Param("trigger_direction") triggerDirection: Int,
        @Param("last_done") lastDone: String?,
        @Param("monitor_price") monitorPrice: String?,
        @Param("limit_depth_level") limitDepthLevel: Int?
    ): ApiCall<Any?>

    /** Changes a conditional order that has not triggered yet. */
    @POST("/v1/trade/order/replace")
    @IsTrade(true)
    fun replaceOrder(
        @Param("order_id") orderId: String?,
        @Param("order_id_str") orderIdStr: String?,
        @Param("quantity") quantity: String?,
        @Param("price") price: String?,
        @ParamMap("attached") params: HashMap<String, Any>?
    ): ApiCall<Any?>

    /** Changes a conditional order's trigger and trailing values. */
    @POST("/v1/trade/trigger_order/replace")
    @IsTrade(true)
    fun modifyTriggerOrder(
        @Param("order_id") orderId: String?,
        @Param("quantity") quantity: String?,
        @Param("price") price: String?,
        @Param("trigger_price") triggerPrice: String?,
        @Param("trailing_amount") tailingAmount: String?,
        @Param("trailing_percent") tailingPercent: String?,
        @Param("limit_offset") limitOffset: String?,
        @ParamMap("attached") params: HashMap<String, Any>?
    ): ApiCall<Any?>

    /** Changes the take-profit / stop-loss orders attached to an order. */
    @POST("/v1/attached_order/replace")
    @IsTrade(true)
    fun modifyAttachedOrder(
        @Param("attached_order_type") attachedOrderType: String?,
        @Param("profit_taker_price") profitTakerPrice: String?,
        @Param("profit_taker_id") profitTakerId: String?,
        @Param("stop_loss_price") stopLossPrice: String?,
        @Param("stop_loss_id") stopLossId: String?,
        @Param("time_in_force") timeInForce: Int?,
        @Param("expire_time") expireTime: String?,
        @Param("profit_taker_submit_price") profitTakerSubmitPrice: String?,
        @Param("stop_loss_submit_price") stopLossSubmitPrice: String?,
        @Param("activate_order_type") activateOrderType: String?,
        @Param("activate_rth") activateRth: String?,
        @Param("cancel_all_attached") cancelAllAttached: Boolean?,
        @Param("quantity") quantity: String?,
        @Param("order_id") orderId: String?,
        @Param("market_price") marketPrice: String?
    ): ApiCall<Any?>

    /** Cancels an order over the trade websocket (command type 1). */
    @Cmd(CMD_WITHDRAW_ORDER_V2)
    @CmdType(1)
    fun withdrawOrderV2(@PBParam request: OrderPB.WithdrawOrderV2Request): WebSocketCall<OrderPB.WithdrawOrderV2Response>

    /** Changes an order over the trade websocket (command type 1). */
    @Cmd(CMD_REPLACE_ORDER)
    @CmdType(1)
    fun replaceOrderV2(@PBParam request: OrderPB.ReplaceOrderOrderRequest): WebSocketCall<OrderPB.ReplaceOrderOrderResponse>

    /** The account channels through which the counter can be traded. */
    @GET("/v5/orders/tradable")
    fun getTradableChannelInfos(@Param("counter_id") counterId: String?): ApiCall<com.melritec.common.global.entity.TradableChannelInfos>

    companion object {
        /** The trade socket's command that cancels an order. */
        const val CMD_WITHDRAW_ORDER_V2 = 1102

        /** The trade socket's command that changes an order. */
        const val CMD_REPLACE_ORDER = 1103

        private val api: TradeApi by lazy { NetworkManager.instance.create(TradeApi::class.java) }

        @JvmStatic
        fun get(): TradeApi = api
    }
}
