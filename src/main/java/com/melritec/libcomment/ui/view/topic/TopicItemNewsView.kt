package com.melritec.libcomment.ui.view.topic

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.android.mdcomment.export.entity.TopicLinkInfo
import com.melritec.android.mdcomment.export.entity.TopicTarget
import com.melritec.common.router.RouteTable
import com.melritec.libcomment.R

/** A news post in the activity feed: its title and summary; a tap opens its news page (/news/detail). */
class TopicItemNewsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var pageName: String? = null
    var target: TopicTarget? = null
    var linkInfo: TopicLinkInfo? = null

    /** Shows the post once the model has set its props. */
    fun afterPropsSet() {
        val news = target
        findViewById<TextView>(R.id.tv_news_title).text = news?.title
        findViewById<TextView>(R.id.tv_news_summary).text = news?.description
        setOnClickListener {
            news?.id ?: return@setOnClickListener
            RouteTable.instance.showNewsDetail(news.id, 0, linkInfo?.url ?: news.detail_url).navigate()
        }
    }
}
