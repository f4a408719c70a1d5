package com.melritec.libshare.entity

/** How a kind of content is shared to the mini program: its account, page path and web fallback (":id" is the content's id). */
data class MiniProgramConfig(
    var userName: String? = null,
    var path: String? = null,
    var webpageUrl: String? = null,
)
