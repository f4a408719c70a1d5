/*
 * Epoxy model for one post in a list, bound into community_item_topic_article. bind fills the
 * author name and text, sets up the action bar with the page name, share target and cancel
 * callback, and sets a tap that runs the reply listener and opens the post's detail page.
 * Visibility changes are reported with the list position fixed at construction. Equality uses only
 * the id, the liked state, and the like and comment counts.
 */
package com.melritec.libcomment.ui.view.topic

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.VisibilityState
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.common.router.RouteTable
import com.melritec.libcomment.R
import com.melritec.libcomment.ui.activity.ArticleVisibilityListener
import com.melritec.common.global.entity.Stock
import com.melritec.libcomment.util.LBTopicMakerEngine

/**
 * A post in a list: its author, its text, and its action bar (TopicItemActionBottomView: like,
 * comment, share, more; a share goes with [shareStock]). A tap on the post opens it
 * (/community/topic_detail); the list follows a like by the "article_like" event.
 */
class TopicArticleModel(
    val article: Article?,
    private val position: Int,
    private val source: String,
    private val replyClickListener: View.OnClickListener?,
    private val visibilityListener: ArticleVisibilityListener?,
    private val shareStock: Stock? = null,
    private val collectCancelTopic: ((Article) -> Unit)? = null,
) : EpoxyModel<View>() {

    override fun getDefaultLayout(): Int = R.layout.community_item_topic_article

    override fun bind(view: View) {
        // With a null article, bind sets nothing, and onVisibilityStateChanged reports nothing.
        val article = article ?: return
        val context = view.context
        // Uses the author's name, falling back to the user's when author is null.
        view.findViewById<TextView>(R.id.tv_topic_author).text = (article.author ?: article.user)?.name
        // Title and description are joined by a newline after dropping null and empty parts, e.g.
        // title "Hi" and an empty description give "Hi".
        view.findViewById<TextView>(R.id.tv_topic_text).text =
            LBTopicMakerEngine.buildSpannable(context, listOfNotNull(article.title, article.description).filter { it.isNotEmpty() }.joinToString("\n"))
        // All four props are set before bindArticle is called.
        view.findViewById<TopicItemActionBottomView>(R.id.topic_action_bar).apply {
            pageName = source
            shareStock = this@TopicArticleModel.shareStock
            collectCancelTopic = this@TopicArticleModel.collectCancelTopic
            data = article
            bindArticle()
        }
        view.setOnClickListener {
            // On every tap the reply listener runs first, then the detail page opens with the
            // post's id and this model's source.
            replyClickListener?.onClick(it)
            RouteTable.instance.showTopicDetail(article.id, source).navigate()
        }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: View) {
        val article = article ?: return
        // Only VISIBLE and INVISIBLE are reported, as true and false; other states are ignored.
        when (visibilityState) {
            VisibilityState.VISIBLE -> visibilityListener?.onVisibilityChanged(position, article, true)
            VisibilityState.INVISIBLE -> visibilityListener?.onVisibilityChanged(position, article, false)
        }
    }

    /**
     * A change to the text or author leaves models equal, so Epoxy does not rebind for it; a
     * change to liked or to a count does.
     */
    override fun equals(other: Any?): Boolean = other is TopicArticleModel && super.equals(other) &&
        other.article?.id == article?.id && other.article?.liked == article?.liked &&
        other.article?.likes_count == article?.likes_count && other.article?.comments_count == article?.comments_count

    /**
     * Hashes only the id, which equal models share.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + (article?.id?.hashCode() ?: 0)
}
