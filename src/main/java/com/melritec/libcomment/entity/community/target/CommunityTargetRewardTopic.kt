package com.melritec.libcomment.entity.community.target

/** The target of a community notification when its "_type" names a RewardTopic. */
data class CommunityTargetRewardTopic(
    var id: String? = null,
    var title: String? = null,
)
