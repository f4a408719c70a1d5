package com.melritec.libcomment.entity.community.target

/** The target of a community notification when its "_type" names a FeatureUser. */
data class CommunityTargetFeatureUser(
    var id: String? = null,
    var name: String? = null,
)
