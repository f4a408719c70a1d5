package com.melritec.libcomment.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** What the comment list shows without comments: a tip that opens the comment input when tapped. */
class CommentListEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setEmptyTip(tip: CharSequence?) {
        text = tip
    }

    fun setNaviToCommentListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
