package com.melritec.market.mvp.ui.utils

import com.melritec.android.libui.guideview.GuideStorage
import com.melritec.common.quoteCenter.QuoteCenterUtils

/** When the stock detail page may offer the overview guide: on stocks, at most once a day. */
object OverviewGuideUtil {
    private const val OFFERED_AT = "stock_detail_overview_guide_offered_at"
    private const val DAY = 24 * 60 * 60 * 1000L

    /** Only a stock's page has the overview tab the guide points at. */
    @JvmStatic
    fun canShowForStock(counterId: String?, time: Long): Boolean = QuoteCenterUtils.isStockCounter(counterId)

    /** A day has passed since the guide was last offered (time in ms). */
    @JvmStatic
    fun canShowNow(time: Long): Boolean {
        val last = GuideStorage.holder.getInstance().getString(OFFERED_AT)?.toLongOrNull() ?: 0L
        return time - last >= DAY
    }

    @JvmStatic
    fun markOffered(time: Long) {
        GuideStorage.holder.getInstance().putString(OFFERED_AT, time.toString())
    }
}
