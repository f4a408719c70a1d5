package com.melritec.libcomment.entity.community.target

/** The target of a community notification when its "_type" names a ShareList. */
data class CommunityTargetShareList(
    var id: String? = null,
    var name: String? = null,
)
