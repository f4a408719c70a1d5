package com.melritec.libcomment.entity

/** Result of following a member: the follow and special-follow states. */
data class FollowUserWrapper(
    var following_id: String? = null,
    var is_follow: Boolean = false,
    var is_follow_special: Boolean = false,
)
