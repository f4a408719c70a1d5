package com.melritec.android.mdmarket.export.manager

import com.melritec.market.mvp.model.data.KLineDataCenter

/** The market module's state the stock detail pages share. */
object MdMarketManager {
    /** A stock detail page closed: its chart data caches (minute, K-line, five-day) are dropped. */
    fun clear() {
        val center = KLineDataCenter.getInstance()
        center.sourceMinuteCache.clear()
        center.sourceKlineCache.clear()
        center.sourceFiveDayCache.clear()
    }
}
