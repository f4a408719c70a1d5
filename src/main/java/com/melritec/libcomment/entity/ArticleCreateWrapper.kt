package com.melritec.libcomment.entity

import com.melritec.android.mdcomment.export.entity.Article

/** The post the server made or changed from a createTopic/updateTopic call. */
class ArticleCreateWrapper(
    var topic: Article? = null,
)
