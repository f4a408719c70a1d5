package com.melritec.libcomment.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.libcomment.R

/** The end of a comment list: "no more comments" once all are loaded. */
class CommentListBottomPlaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var noMore = false

    fun setNoMore(noMore: Boolean) {
        this.noMore = noMore
    }

    fun afterPropsSet() {
        text = if (noMore) context.getString(R.string.comment_no_more) else null
    }
}
