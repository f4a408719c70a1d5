package com.melritec.android.mdtrade.export.api

import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.common.quoteCenter.quotews.WebSocketCall
import com.melritec.core.network.ApiCall
import com.melritec.core.network.NetworkManager
import com.melritec.core.network.annotation.Cmd
import com.melritec.core.network.annotation.CmdType
import com.melritec.core.network.annotation.GET
import com.melritec.core.network.annotation.Param
import com.melritec.core.network.annotation.PBParam
import lb.order.connect.OrderPB

/**
 * The order ticket's requests to the trade service (over the trade websocket, command type 1).
 */
interface ApiProvider {

    /** How much can be bought (or sold short) at the price. */
    @Cmd(CMD_ESTIMATE_BUY_LIMIT)
    @CmdType(1)
    fun estimateAvailableBuyLimit(@PBParam request: OrderPB.EstimateAvailableBuyLimitRequest): WebSocketCall<OrderPB.EstimateAvailableBuyLimitResponse>

    /** The counter's trading info for the order ticket: lot size, settlement currency, channels. */
    @GET("/v1/trade/stock_info")
    fun getOrderStockInfo(@Param("counter_id") counterId: String?, @Param("order_type") orderType: String?,
                          @Param("channel") channel: String?): ApiCall<OrderStockInfo>

    /** The account's cash for trading the counter in the currency (the fee preview; path assumed). */
    @GET("/v1/trade/asset_detail")
    fun getTradeAssetDetail(@Param("counter_id") counterId: String?, @Param("currency") currency: String?): ApiCall<com.melritec.android.mdtrade.export.entity.TradeAssetDetail>

    /** The counter's extra quote info for the condition order page (paths assumed). */
    @GET("/v1/quote/extra_info")
    fun getQuoteExtraInfo(@Param("counter_id") counterId: String?, @Param("tenant_id") tenantId: String?): ApiCall<Map<String, Any>>

    @GET("/v1/quote/market_extra_info")
    fun getMarketQuoteExtraInfo(@Param("market") market: String?, @Param("counter_id") counterId: String?,
                                @Param("tenant_id") tenantId: String?, @Param("channel") channel: String?): ApiCall<Map<String, Any>>

    companion object {
        /** The trade socket's command that estimates the buy limit. */
        const val CMD_ESTIMATE_BUY_LIMIT = 1101

        private val api: ApiProvider by lazy { NetworkManager.instance.create(ApiProvider::class.java) }

        @JvmStatic
        fun get(): ApiProvider = api
    }
}
