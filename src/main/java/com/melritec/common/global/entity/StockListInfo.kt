package com.melritec.common.global.entity

/** A shared stock list (sharelist). */
data class StockListInfo(
    var id: String? = null,
    var name: String? = null,
    var description: String? = null,
    var title: String? = null,
) : BaseTopicActivityTarget
