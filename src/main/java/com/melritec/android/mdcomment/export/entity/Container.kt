package com.melritec.android.mdcomment.export.entity

/** A community subject (container) the member can star. */
data class Container(
    var id: String? = null,
    var name: String? = null,
    var hashtag_id: String? = null,
    var is_star: Boolean? = null,
)
