package com.melritec.market.mvp.model.entity

/** A security members also watch: its counter, name, code, change (a share) and how many members watch it. */
data class MarketShowLike(
    var counter_id: String? = null,
    var name: String? = null,
    var code: String? = null,
    var chg: String? = null,
    var like_count: Int = 0,
)
