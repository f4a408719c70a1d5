package com.melritec.common.global.entity

/** A badge a member has earned or can earn. */
data class BadgeItem(
    var id: String? = null,
    var member_badge_id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var description: String? = null,
    var wear: Int = 0,
)
