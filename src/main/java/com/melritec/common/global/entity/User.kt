package com.melritec.common.global.entity

/** A community member as the social API sends it. */
data class User(
    var id: String? = null,
    var member_id: String? = null,
    var name: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var description: String? = null,
    var isFollower: Boolean = false,
    var isFollowing: Boolean = false,
    /** A media account or a virtual (agent) account: each has its own page. */
    var isMedia: Boolean = false,
    var isVirtual: Boolean = false,
    /** The badges the member wears next to the name. */
    var wear_badges: List<BadgeItem>? = null,
) : BaseTopicActivityTarget
