package com.melritec.android.mdcomment.export.entity

/** The vote attached to a post. */
data class TopicVote(
    var id: String? = null,
    var submitteds_count: String? = null,
    var submitted: Boolean = false,
)
