package com.melritec.android.mdcomment.export.event

/** The author unfolded a folded comment of a post. */
class CommentUnFoldEvent(val targetId: String?, val commentId: String?)
