package com.melritec.libcomment.entity

import com.melritec.android.mdcomment.export.entity.Comment

/** A page of a target's comments: the comments (with their first replies), the total and whether more follow. */
class CommentWrapper(
    var comments: List<Comment>? = null,
    var total: Int = 0,
    var has_next: Boolean = false,
    /** Whether the target has comments folded by its author. */
    var has_folded: Boolean = false,
)
