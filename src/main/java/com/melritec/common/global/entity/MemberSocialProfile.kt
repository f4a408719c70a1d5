package com.melritec.common.global.entity

/** A member's social profile. */
data class MemberSocialProfile(
    var member_id: String? = null,
    var name: String? = null,
    var avatar: String? = null,
)
