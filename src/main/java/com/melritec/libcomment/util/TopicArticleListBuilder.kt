package com.melritec.libcomment.util

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.common.uiLib.epoxy.DividerModel
import com.melritec.libcomment.ui.activity.ArticleVisibilityListener
import com.melritec.libcomment.ui.view.topic.TopicArticleModel

/** Adds a post of a list (see [TopicArticleModel]); a pinned post gets its own id space. */
fun EpoxyController.addTopicArticle(
    article: Article,
    index: Int,
    isPinned: Boolean = false,
    replyClickListener: View.OnClickListener? = null,
    source: String = "",
    counterId: String = "",
    visibilityListener: ArticleVisibilityListener? = null,
) {
    TopicArticleModel(article, index, source, replyClickListener, visibilityListener)
        .id(if (isPinned) "pinned_${article.id}" else "article_${article.id}_$counterId")
        .addTo(this)
}

/** The line between two posts of a list. */
fun EpoxyController.addArticleDivider(index: Int) {
    DividerModel().id("article_divider_$index").addTo(this)
}
