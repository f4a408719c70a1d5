package com.melritec.libcomment.entity

import com.melritec.android.mdcomment.export.entity.Article

/** A page of a stock's discussion posts (newest first), their count in the range, and whether pages lie before or after it. */
class TopicStockDataWrapper {
    var articles: List<Article>? = null
    var count: Int = 0
    var has_previous: Boolean = false
    var has_next: Boolean = false
}
