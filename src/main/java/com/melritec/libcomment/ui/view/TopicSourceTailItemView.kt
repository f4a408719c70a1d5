package com.melritec.libcomment.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.router.Router
import com.melritec.libcomment.ui.widget.SourceTailItem

/** The sources named at the tail of a post, one line each; a tap opens the source's link. */
class TopicSourceTailItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun setData(data: List<SourceTailItem>?) {
        removeAllViews()
        data.orEmpty().forEach { item ->
            addView(TextView(context).apply {
                text = item.title
                setOnClickListener { item.link?.let { Router.open(it) } }
            })
        }
    }
}
