package com.melritec.common.global.entity.js

import com.melritec.common.global.entity.HashTag

/** A web page's request to share a hashtag. */
data class JsBridgeShowShareHashTag(
    var title: String? = null,
    var description: String? = null,
    var url: String? = null,
    var hashtag: HashTag? = null,
)
