package com.melritec.common.global.entity

/** A live broadcast in the activity feed. */
data class LiveModel(
    var id: String? = null,
    var title: String? = null,
    var cover: String? = null,
    var start_at: String? = null,
    var end_at: String? = null,
    var status: Int = 0,
    var url: String? = null,
) : BaseTopicActivityTarget
