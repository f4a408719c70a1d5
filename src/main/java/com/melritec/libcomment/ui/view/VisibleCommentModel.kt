package com.melritec.libcomment.ui.view

/** A model of a comment list that stands for one comment (by id), found when scrolling to it. */
interface VisibleCommentModel {
    val commentId: String?
}
