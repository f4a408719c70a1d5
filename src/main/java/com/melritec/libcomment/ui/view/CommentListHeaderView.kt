package com.melritec.libcomment.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** The heading of a comment list: its title. */
class CommentListHeaderView(context: Context) : AppCompatTextView(context) {
    var title: String? = null

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        text = title
    }
}
