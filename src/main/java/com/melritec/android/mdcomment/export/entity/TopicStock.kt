package com.melritec.android.mdcomment.export.entity

import com.melritec.common.global.entity.BaseTopicActivityTarget

/** A security target of the activity feed. */
data class TopicStock(
    var counter_id: String? = null,
    var name: String? = null,
    var code: String? = null,
) : BaseTopicActivityTarget
