package com.melritec.libcomment.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.libcomment.R

/** The end of a comment list on brands that sign it with the community's name. */
class CommentListBottomLongPortPlaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun afterPropsSet() {
        setText(R.string.comment_brand_footer)
    }
}
