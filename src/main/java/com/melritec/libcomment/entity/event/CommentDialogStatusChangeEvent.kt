package com.melritec.libcomment.entity.event

/**
 * The comment input's keyboard opened or closed; memoryKey names the draft ("<page>-<commentId>"
 * or "<page>-<commentId>-<childId>").
 */
class CommentDialogStatusChangeEvent(val isKeyboardOpened: Boolean, val memoryKey: String?)
