package com.melritec.libcomment.entity.community.target

/** The target of a community notification when its "_type" names a Comment. */
data class CommunityTargetComment(
    var id: String? = null,
    var body: String? = null,
)
