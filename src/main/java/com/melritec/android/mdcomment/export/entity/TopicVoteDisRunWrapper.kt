package com.melritec.android.mdcomment.export.entity

/** A post's vote after a submit, posted as "topic_vote_changed". */
data class TopicVoteDisRunWrapper(
    var topic_id: String? = null,
    var vote: TopicVote? = null,
)
