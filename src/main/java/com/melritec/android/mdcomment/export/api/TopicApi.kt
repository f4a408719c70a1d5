/*
 * Gives Java and Kotlin callers one static way to request a stock's community trend, sending the
 * counter id as counter_id.
 */
package com.melritec.android.mdcomment.export.api

import com.melritec.android.mdcomment.export.entity.TopicStockTrendData
import com.melritec.core.network.ApiCall
import com.melritec.core.network.NetworkManager
import com.melritec.core.network.annotation.GET
import com.melritec.core.network.annotation.Param

/** The community's figures of a stock (how many members follow it). */
object TopicApi {
    /**
     * Built on first use, so no network proxy exists until a trend is first requested.
     */
    private val service: Service by lazy { NetworkManager.instance.create(Service::class.java) }

    @JvmStatic
    fun getStockTrend(counterId: String): ApiCall<TopicStockTrendData> = service.getStockTrend(counterId)

    interface Service {
        @GET("/v1/social/stock/trend")
        fun getStockTrend(@Param("counter_id") counterId: String): ApiCall<TopicStockTrendData>
    }
}
