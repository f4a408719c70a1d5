package com.melritec.android.mdcomment.export.entity

/** The community's figures of a stock: how many members follow (star) it. */
class TopicStockTrendData {
    var stock_star_count: Int = 0
}
