package com.melritec.android.mdmarket.export.util

import com.melritec.common.utils.trackdata.SensorTracker

/** The order ticket's settings and controls used, sent with the counter they concern. */
object TradeReporter {
    @JvmStatic
    fun reportNormal(category: String, element: String?, counterId: String?, stockName: String?, data: Map<String, String>?) {
        val props = hashMapOf<String, Any>("category" to category, "element" to (element ?: ""),
            "counter_id" to (counterId ?: ""), "stock_name" to (stockName ?: ""))
        data?.let { props.putAll(it) }
        SensorTracker.track("trade_order_setting", props)
    }
}
