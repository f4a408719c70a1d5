/*
 * Button whose listener is stored by setItemClickListener and applied, with its fixed title, only
 * in afterPropsSet.
 */
package com.melritec.libcomment.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.libcomment.R

/** The button under a post's comments that lists the comments its author folded. */
class CommentFoldButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var itemClickListener: View.OnClickListener? = null

    fun setItemClickListener(listener: View.OnClickListener?) {
        itemClickListener = listener
    }

    fun afterPropsSet() {
        setText(R.string.comment_fold_list_title)
        // Applied here, so a null listener removes any click handler left from an earlier bind.
        setOnClickListener(itemClickListener)
    }
}
