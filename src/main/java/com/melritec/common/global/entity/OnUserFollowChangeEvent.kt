package com.melritec.common.global.entity

/** A follow request for a member finished: whether it went through and the state it left. */
class OnUserFollowChangeEvent(val memberId: String?, val success: Boolean, val isFollowing: Boolean)
