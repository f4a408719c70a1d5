package com.melritec.libcomment.entity

import com.melritec.android.mdcomment.export.entity.Comment

/** The comment the server made from a createComment call. */
data class CommentCreateWrapper(
    var comment: Comment? = null,
)
