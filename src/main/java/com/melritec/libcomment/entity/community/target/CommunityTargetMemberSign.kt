package com.melritec.libcomment.entity.community.target

/** The target of a community notification when its "_type" names a MemberSign. */
data class CommunityTargetMemberSign(
    var id: String? = null,
    var sign: String? = null,
)
