package com.melritec.libcomment.ui.fragment

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.melritec.libcomment.util.CommentActions
import com.melritec.libcomment.util.buildCommentList
import com.melritec.libcomment.viewmodel.TopicArticleNewDetailState

/**
 * The post page's list: a short post's own text first (a long post shows in the web view above
 * the list), then its comments. A tap on a comment replies to it, a long press reports it, the
 * empty list opens the input for the post, "more replies" shows five more of a comment's replies.
 */
fun EpoxyController.buildTopicArticleModels(state: TopicArticleNewDetailState, fragment: TopicArticleNewDetailFragment) {
    val article = state.article ?: return
    if (!article.isTopicPost) {
        buildArticleModels(state)
    }
    if (!article.isCommentOpen) return
    buildCommentList(
        context = fragment.context,
        targetId = article.id,
        targetType = "Topic",
        comments = state.comments,
        total = state.commentCount,
        isAuthor = article.isSelf,
        hasFoldedComments = state.hasFoldedComments,
        naviToCommentListener = { fragment.onCollapse() },
        viewMoreListener = { parentId ->
            state.comments.firstOrNull { it.id == parentId }?.let { it.showChildCommentCount += 5 }
            requestModelBuild()
        },
        replyClickListener = { comment -> fragment.showCommentInputDialogFor(comment) },
        longClickListener = { comment -> CommentActions.alertReportDialog(fragment.context, comment.id, "Comment") },
        replyTo = state.replyTo,
        commentSort = state.commentSort,
        noMoreData = state.has_next == false,
    )
}

/** A short post's title and text (its HTML's text when it has one, which a translation replaces). */
fun EpoxyController.buildArticleModels(state: TopicArticleNewDetailState) {
    val article = state.article ?: return
    val text = article.description_html?.takeIf { it.isNotEmpty() }
        ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim() } ?: article.description
    add(ArticleTextModel(article.title, text).apply { id("article_text_${article.id}") })
}

private class ArticleTextModel(private val title: String?, private val text: String?) : EpoxyModel<TextView>() {
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = TextView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(48, 24, 48, 24)
    }

    override fun bind(view: TextView) {
        view.text = listOfNotNull(title, text).filter { it.isNotEmpty() }.joinToString("\n\n")
    }

    override fun equals(other: Any?) = other is ArticleTextModel && super.equals(other) && title == other.title && text == other.text

    override fun hashCode() = 31 * super.hashCode() + (title + text).hashCode()
}
