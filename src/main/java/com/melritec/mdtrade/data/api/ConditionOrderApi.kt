package com.melritec.mdtrade.data.api

import com.melritec.core.network.ApiCall
import com.melritec.core.network.NetworkManager
import com.melritec.core.network.annotation.IsTrade
import com.melritec.core.network.annotation.POST
import com.melritec.core.network.annotation.Param

/**
 * The condition order page's requests (DealModel): place a conditional order, change one that has
 * not triggered yet.
 */
interface ConditionOrderApi {

    /** Places a conditional order; side is Buy or Sell. */
    @POST("/v1/trade/order/submit")
    @IsTrade(true)
    fun submitConditionOrder(
        @Param("counter_id") counterId: String?,
        @Param("side") side: String?,
        @Param("quantity") quantity: String?,
        @Param("price") price: String?,
        @Param("order_type") orderType: String?,
        @Param("time_in_force") timeInForce: String?,
        @Param("expire_date") expireDate: String?,
        @Param("remark") remark: String?,
        @Param("leverage_ratio") leverageRatio: Boolean
    ): ApiCall<Void>

    /** Changes a conditional order's price and quantity. */
    @POST("/v1/trade/trigger_order/replace")
    @IsTrade(true)
    fun modifyConditionOrder(
        @Param("order_id") orderId: String?,
        @Param("quantity") quantity: String?,
        @Param("price") price: String?,
        @Param("order_type") orderType: String?,
        @Param("time_in_force") timeInForce: String?,
        @Param("expire_date") expireDate: String?,
        @Param("remark") remark: String?,
        @Param("leverage_ratio") leverageRatio: Boolean
    ): ApiCall<Void>

    companion object {
        private val api: ConditionOrderApi by lazy { NetworkManager.instance.create(ConditionOrderApi::class.java) }

        @JvmStatic
        fun get(): ConditionOrderApi = api
    }
}
