package com.melritec.libcomment.entity

/** Result of blocking or unblocking a member. */
data class UserBlockWrapper(
    var member_id: String? = null,
    var blocked: Boolean = false,
)
