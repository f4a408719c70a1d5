package com.melritec.libcomment.entity.community.target

/** The target of a community notification when its "_type" names a Order. */
data class CommunityTargetOrder(
    var id: String? = null,
    var counter_id: String? = null,
)
