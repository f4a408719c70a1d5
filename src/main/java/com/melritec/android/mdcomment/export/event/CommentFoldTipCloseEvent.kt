package com.melritec.android.mdcomment.export.event

/** The author closed the tip about folding comments. */
class CommentFoldTipCloseEvent
