package com.melritec.android.mdcomment.export.entity

/** A news item to share from a web page. */
data class NewsShareEntity(
    var id: String? = null,
    var title: String? = null,
    var url: String? = null,
)
