package com.melritec.libcomment.util

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.common.global.entity.Stock
import com.melritec.common.uiLib.epoxy.DividerModel
import com.melritec.libcomment.ui.activity.ArticleVisibilityListener
import com.melritec.libcomment.ui.view.topic.TopicArticleModel

/** Adds a post of a list (see [TopicArticleModel]), shared with the stock of [counterId] when given; a pinned post gets its own id space. */
fun EpoxyController.addTopicArticle(
    article: Article,
    index: Int,
    isPinned: Boolean = false,
    replyClickListener: View.OnClickListener? = null,
    source: String = "",
    counterId: String = "",
    visibilityListener: ArticleVisibilityListener? = null,
    collectCancelTopic: ((Article) -> Unit)? = null,
) {
    val stock = if (counterId.isEmpty()) null else Stock().also { it.counter_id = counterId }
    TopicArticleModel(article, index, source, replyClickListener, visibilityListener, stock, collectCancelTopic)
        .id(if (isPinned) "pinned_${article.id}" else "article_${article.id}_$counterId")
        .addTo(this)
}

/** The line between two posts of a list. */
fun EpoxyController.addArticleDivider(index: Int) {
    DividerModel().id("article_divider_$index").addTo(this)
}
