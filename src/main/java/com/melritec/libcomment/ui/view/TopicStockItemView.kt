package com.melritec.libcomment.ui.view

import appcontext.AppContextHolder
import com.melritec.libcomment.R

/** Texts of the stock discussion's heading. */
object TopicStockItemView {

    /** The count of posts in the chart's period, e.g. "12 posts in 6 months". */
    @JvmStatic
    fun getTopicCountText(period: String, count: Int): String {
        val context = AppContextHolder.getContext()
        val label = when (period) {
            "1M" -> R.string.topic_stock_period_1m
            "6M" -> R.string.topic_stock_period_6m
            else -> R.string.topic_stock_period_1y
        }
        return context.getString(R.string.topic_stock_count, count, context.getString(label))
    }
}
