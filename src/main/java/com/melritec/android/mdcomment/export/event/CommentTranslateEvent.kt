package com.melritec.android.mdcomment.export.event

/** A comment's translation was loaded, or the original shown again. */
class CommentTranslateEvent(val commentId: String?, val content: String?, val isShowTranslate: Boolean)
