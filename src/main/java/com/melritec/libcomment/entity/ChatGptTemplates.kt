package com.melritec.libcomment.entity

import com.melritec.common.global.entity.ChatGptTemplate

/** The AI question templates for a target; the first one is shown. */
data class ChatGptTemplates(
    var list: List<ChatGptTemplate>? = null,
)
