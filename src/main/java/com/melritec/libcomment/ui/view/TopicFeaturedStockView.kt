package com.melritec.libcomment.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.android.mdcomment.export.entity.TopicStock

/** A featured stock of the feed: its rank and name, the first ones highlighted. */
class TopicFeaturedStockView(context: Context) : AppCompatTextView(context) {
    var stock: TopicStock? = null
    var rank = 0
    var highlighted = false

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        text = listOfNotNull("$rank", stock?.name).joinToString(" ")
        isSelected = highlighted
    }
}
