package com.melritec.libcomment.ui.postershare

import com.melritec.android.mdcomment.export.entity.TopicStockPriceLine
import com.melritec.android.mdcomment.export.entity.TopicStockTrend
import com.melritec.common.global.entity.StockDetail

/** What a share of a stock's discussion carries: the target, the stock, its chart and the post's day (seconds) and trend. */
data class TopicStockShareData(
    val targetType: String,
    val targetId: String,
    val counterId: String,
    val stockDetail: StockDetail?,
    val yearTopicsCount: Int,
    val priceLine: TopicStockPriceLine?,
    val trends: List<TopicStockTrend>?,
    val publishedAt: Long?,
    val trend: Int?,
)
