package com.melritec.libcomment.ui.view.topic

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.VisibilityState
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.event.CommentCountEvent
import com.melritec.common.router.RouteTable
import com.melritec.common.utils.LiveEventBusUtils
import com.melritec.libcomment.R
import com.melritec.libcomment.ui.activity.ArticleVisibilityListener
import com.melritec.libcomment.util.CommentActions
import com.melritec.libcomment.util.LBTopicMakerEngine

/**
 * A post in a list: its author, its text, and its like and comment buttons. A tap on the post
 * opens it (/community/topic_detail); like toggles the like (the list follows the "article_like"
 * event); comment opens the comment box, and a sent comment is counted ("comment_total_count").
 */
class TopicArticleModel(
    val article: Article?,
    private val position: Int,
    private val source: String,
    private val replyClickListener: View.OnClickListener?,
    private val visibilityListener: ArticleVisibilityListener?,
) : EpoxyModel<View>() {

    override fun getDefaultLayout(): Int = R.layout.community_item_topic_article

    override fun bind(view: View) {
        val article = article ?: return
        val context = view.context
        view.findViewById<TextView>(R.id.tv_topic_author).text = (article.author ?: article.user)?.name
        view.findViewById<TextView>(R.id.tv_topic_text).text =
            LBTopicMakerEngine.buildSpannable(context, listOfNotNull(article.title, article.description).filter { it.isNotEmpty() }.joinToString("\n"))
        view.findViewById<TextView>(R.id.tv_topic_like).apply {
            text = context.getString(if (article.liked) R.string.topic_liked_count else R.string.topic_like_count, article.likes_count)
            setOnClickListener { CommentActions.likeTopic(article) }
        }
        view.findViewById<TextView>(R.id.tv_topic_comment).apply {
            text = context.getString(R.string.topic_comment_count, article.comments_count)
            setOnClickListener {
                CommentActions.alertTopicAddedInputMsgDialog(context, article) {
                    LiveEventBusUtils.postEvent("comment_total_count", CommentCountEvent(article.id, article.comments_count + 1))
                }
            }
        }
        view.setOnClickListener {
            replyClickListener?.onClick(it)
            RouteTable.instance.showTopicDetail(article.id, source).navigate()
        }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: View) {
        val article = article ?: return
        when (visibilityState) {
            VisibilityState.VISIBLE -> visibilityListener?.onVisibilityChanged(position, article, true)
            VisibilityState.INVISIBLE -> visibilityListener?.onVisibilityChanged(position, article, false)
        }
    }

    override fun equals(other: Any?): Boolean = other is TopicArticleModel && super.equals(other) &&
        other.article?.id == article?.id && other.article?.liked == article?.liked &&
        other.article?.likes_count == article?.likes_count && other.article?.comments_count == article?.comments_count

    override fun hashCode(): Int = 31 * super.hashCode() + (article?.id?.hashCode() ?: 0)
}
