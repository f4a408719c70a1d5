package com.melritec.libcomment.ui.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.android.mdcomment.export.entity.Article
import listener.CommonVisibleListener

/** The top news box of the featured feed: one line per post, each told to the payload listener as shown. */
class PostFeatureTopNewBoxView(context: Context) : LinearLayout(context) {
    var articles: ArrayList<Article>? = null
    var payload: CommonVisibleListener<Any>? = null

    init {
        orientation = VERTICAL
    }

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        removeAllViews()
        articles.orEmpty().forEachIndexed { index, article ->
            addView(TextView(context).apply { text = article.title })
            payload?.onVisible(article, index)
        }
    }
}
