package com.melritec.libcomment.entity

import com.melritec.common.global.entity.User

/** The members recommended to follow on a security's page (those who discuss it). */
class TopicStockRecommendMemberWrapper {
    var members: List<User>? = null
}
