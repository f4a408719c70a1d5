package com.melritec.android.mdcomment.export.entity

/** A stock guessing result to share. */
data class GuessShareInfo(
    var counter_id: String? = null,
    var title: String? = null,
    var result: String? = null,
)
