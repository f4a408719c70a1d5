package com.melritec.android.mdmarket.export.util

import com.melritec.common.utils.trackdata.SensorTracker

/** Clicks on the market pages' controls, sent with the counter they concern. */
object MarketClickTracker {
    @JvmStatic
    fun trackClick(section: String, element: String, counterId: String?, stockName: String?) {
        SensorTracker.track("market_click", hashMapOf<String, Any>(
            "section" to section, "element" to element,
            "counter_id" to (counterId ?: ""), "stock_name" to (stockName ?: "")))
    }
}
