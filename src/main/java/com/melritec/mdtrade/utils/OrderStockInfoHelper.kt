package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import java.util.concurrent.ConcurrentHashMap

/** The counters' trading info as the member last refreshed it on a ticket (pull to refresh), by counter id. */
object OrderStockInfoHelper {
    private val refreshed = ConcurrentHashMap<String, OrderStockInfo>()

    @JvmStatic
    fun onStockInfoRefreshed(info: OrderStockInfo?) {
        val counterId = info?.counter_id ?: return
        refreshed[counterId] = info
    }
}
