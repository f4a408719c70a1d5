package com.melritec.android.mdcomment.export.entity

/** The source link a news post of the feed was carried from (its news page reads it from there). */
data class TopicLinkInfo(
    var url: String? = null,
)
