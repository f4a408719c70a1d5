package com.melritec.libcomment.entity.community

/** A member as a community notification names it (sent as "User" or "CommonProfile"). */
data class CommunityUser(
    var member_id: String? = null,
    var name: String? = null,
    var avatar: String? = null,
)
