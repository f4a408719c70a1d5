package com.melritec.android.mdcomment.export.entity

/** How a stock was mentioned in a target's posts: the mentions by day span, and this year's post count. */
class TopicStockTrendMention {
    var year_topics_count: Int = 0
    var security_trends: List<TopicStockTrend>? = null
}

/**
 * One dot of the stock's discussion chart: the posts of a span (start_at..end_at, seconds), the
 * last one at last_topiced_at, and their trend (1 bullish, 2 bearish, else neutral).
 */
class TopicStockTrend {
    var counter_id: String? = null
    var trend: Int = 0
    var topics_count: Int = 0
    var start_at: String? = null
    var end_at: String? = null
    var last_topiced_at: String? = null
}
