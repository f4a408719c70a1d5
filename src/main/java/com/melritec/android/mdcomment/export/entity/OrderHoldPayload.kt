package com.melritec.android.mdcomment.export.entity

/** media_kind 2 payload of an article: a shared holding. */
data class OrderHoldPayload(
    var counter_id: String? = null,
    var name: String? = null,
    var profit_rate: String? = null,
)
