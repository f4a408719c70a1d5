package com.melritec.android.mdcomment.export.entity

import com.melritec.common.global.entity.BaseTopicActivityTarget

/** A post, event, course or live target of the activity feed, as sent under its "_type". */
data class TopicTarget(
    var id: String? = null,
    var _type: String? = null,
    var title: String? = null,
    var description: String? = null,
    var cover: String? = null,
    var start_at: String? = null,
    var end_at: String? = null,
    var status: Int = 0,
    var detail_url: String? = null,
) : BaseTopicActivityTarget
