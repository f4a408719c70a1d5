/*
 * Row whose text, click listener and paddings are each set by their own setter.
 */
package com.melritec.libcomment.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** The row under a comment's replies that shows more of them. */
class CommentListChildMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setMoreText(moreText: String?) {
        text = moreText
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * Each padding setter changes one relative side and keeps the other three, so they can run in
     * any order; a null value sets that side to 0.
     */
    fun setPaddingStart(start: Int?) {
        setPaddingRelative(start ?: 0, paddingTop, paddingEnd, paddingBottom)
    }

    fun setPaddingTop(top: Int?) {
        setPaddingRelative(paddingStart, top ?: 0, paddingEnd, paddingBottom)
    }

    fun setPaddingBottom(bottom: Int?) {
        setPaddingRelative(paddingStart, paddingTop, paddingEnd, bottom ?: 0)
    }
}
