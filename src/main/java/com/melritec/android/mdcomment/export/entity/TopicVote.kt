package com.melritec.android.mdcomment.export.entity

/** The vote attached to a post. */
data class TopicVote(
    var id: String? = null,
    var submitteds_count: String? = null,
    var submitted: Boolean = false,
    /** The choices, each with its count (the vote row under a post lists them). */
    var options: List<TopicVoteOption>? = null,
)

/** One choice of a vote; submitted when the member picked it. */
data class TopicVoteOption(
    var id: String? = null,
    var title: String? = null,
    var submitteds_count: String? = null,
    var submitted: Boolean = false,
)
