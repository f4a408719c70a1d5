package com.melritec.libcomment.entity

/** media_kind 1 payload of an article: the trade points of an order. */
data class OrderPointPayLoad(
    var counter_id: String? = null,
    var name: String? = null,
    var action: Int = 0,
    var price: String? = null,
)
