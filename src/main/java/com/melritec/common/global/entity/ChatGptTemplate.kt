package com.melritec.common.global.entity

/** An AI question template offered for a target. */
data class ChatGptTemplate(
    var id: String? = null,
    var title: String? = null,
    var question: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var scence: String? = null,
    var scence_target_id: String? = null,
)
