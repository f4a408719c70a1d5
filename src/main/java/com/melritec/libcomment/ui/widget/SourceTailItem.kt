package com.melritec.libcomment.ui.widget

/** A source named at the tail of a post: its title and link. */
data class SourceTailItem(
    var title: String? = null,
    var link: String? = null,
)
