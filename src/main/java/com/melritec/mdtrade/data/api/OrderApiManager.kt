package com.melritec.mdtrade.data.api

import com.melritec.core.network.ApiCall
import com.melritec.core.network.NetworkManager
import com.melritec.core.network.annotation.GET
import com.melritec.core.network.annotation.IsTrade
import com.melritec.core.network.annotation.Param
import com.melritec.mdtrade.data.entity.OrderNextDay

/**
 * The order check's trade queries.
 */
object OrderApiManager {

    interface Service {
        /** Whether a day order of the counter placed now is for the next trading day. */
        @GET("/v1/trade/order/next_day")
        @IsTrade(true)
        fun getOrderNextDay(@Param("counter_id") counterId: String?): ApiCall<OrderNextDay?>
    }

    private val api: Service by lazy { NetworkManager.instance.create(Service::class.java) }

    @JvmStatic
    fun getService(): Service = api
}
