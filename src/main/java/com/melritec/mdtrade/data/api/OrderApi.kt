package com.melritec.mdtrade.data.api

import com.melritec.android.mdtrade.export.entity.GridOrder
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.common.global.entity.FPageResult
import com.melritec.core.network.ApiCall
import com.melritec.core.network.NetworkManager
import com.melritec.core.network.annotation.GET
import com.melritec.core.network.annotation.IsTrade
import com.melritec.core.network.annotation.POST
import com.melritec.core.network.annotation.Param

/**
 * The trade API's order queries.
 */
interface OrderApi {

    /**
     * One page of the account's orders.
     *
     * @param type 0 the day's orders, else the history
     */
    @GET("/v1/trade/order/list")
    @IsTrade(true)
    fun getOrderList(
        @Param("page") page: Int,
        @Param("limit") limit: Int,
        @Param("type") type: Int,
        @Param("counter_id") counterId: String?,
        @Param("action") action: String?,
        @Param("start_at") startAt: String?,
        @Param("end_at") endAt: String?,
        @Param("status") status: String?,
        @Param("account_channel") accountChannel: String?,
        @Param("market") market: String?,
        @Param("currency") currency: String?,
        @Param("sort") sort: String?
    ): ApiCall<FPageResult<Order>>

    /** The counter's grid orders. */
    @GET("/v1/trade/grid_order/list")
    @IsTrade(true)
    fun getGridOrders(@Param("counter_id") counterId: String?): ApiCall<FPageResult<GridOrder>>

    /** One order: as placed (order) and as it now stands after any change (current_order). */
    @GET("/v1/trade/order/detail")
    @IsTrade(true)
    fun getOrderDetail(
        @Param("order_id") orderId: String?,
        @Param("id") id: String?,
        @Param("account_channel") accountChannel: String?,
        @Param("aaid") aaid: String?,
        @Param("org_id") orgId: String?,
        @Param("is_attached") isAttached: Boolean
    ): ApiCall<OrderCompose>

    @GET("/v1/trade/grid_order/detail")
    @IsTrade(true)
    fun getGridOrderDetail(@Param("order_id") orderId: String): ApiCall<GridOrder>

    /** Pauses a running grid order; answers the order as it now stands. */
    @POST("/v1/trade/grid_order/pause")
    @IsTrade(true)
    fun pauseGridOrder(@Param("order_id") orderId: String?): ApiCall<GridOrder>

    /** Runs a paused grid order again. */
    @POST("/v1/trade/grid_order/restart")
    @IsTrade(true)
    fun restartGridOrder(@Param("order_id") orderId: String?): ApiCall<GridOrder>

    /** Ends a grid order. */
    @POST("/v1/trade/grid_order/cancel")
    @IsTrade(true)
    fun cancelGridOrder(@Param("order_id") orderId: String?): ApiCall<GridOrder>

    companion object {
        private val api: OrderApi by lazy { NetworkManager.instance.create(OrderApi::class.java) }

        @JvmStatic
        fun getInstance(): OrderApi = api
    }
}
