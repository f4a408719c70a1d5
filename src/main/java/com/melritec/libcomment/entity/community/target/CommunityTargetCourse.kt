package com.melritec.libcomment.entity.community.target

/** The target of a community notification when its "_type" names a Course. */
data class CommunityTargetCourse(
    var id: String? = null,
    var title: String? = null,
)
