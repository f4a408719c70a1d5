package com.melritec.android.mdcomment.export.entity

/** A security a member talks about (the stock talents row): its counter and name. */
data class TopicStockSecurity(
    var counter_id: String? = null,
    var name: String? = null,
)
