/*
 * Rebuilds the list of choices on each setVoteData call and, while the vote is not yet submitted,
 * sends a tapped choice through SocialApi. On success it redraws from a copy of the article
 * carrying the returned vote, but only when the view still shows that article, and then posts the
 * result on LiveEventBus. On failure it shows the server's message as a toast.
 */
package com.melritec.libcomment.ui.view.topic

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import callback.RequestCallback2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.TopicVoteDisRunWrapper
import com.melritec.common.utils.ToastUtils2
import com.melritec.libcomment.R
import comment.api.SocialApi

/**
 * The vote of a post in a list: its choices with their counts once the member has voted; before
 * that a tap on a choice submits it, and the post's new vote goes to the pages showing it
 * ("topic_vote_changed").
 */
class TopicItemVoteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * The article shown last; the request callback compares its id to tell whether the view has
     * moved on to another post.
     */
    private var boundArticle: Article? = null

    fun setVoteData(article: Article?) {
        boundArticle = article
        val vote = article?.vote
        val options = findViewById<LinearLayout>(R.id.ll_vote_options)
        // Choices are rebuilt from scratch on each call, so they never pile up on a reused view.
        options.removeAllViews()
        findViewById<TextView>(R.id.tv_vote_count).text =
            context.getString(R.string.community_vote_count, vote?.submitteds_count ?: "0")
        vote?.options?.forEach { option ->
            options.addView(TextView(context).apply {
                // Counts appear only once the vote is submitted; a missing count shows as "0".
                text = if (vote.submitted) "${option.title}  ${option.submitteds_count ?: "0"}" else option.title
                isSelected = option.submitted
                if (!vote.submitted && article != null) setOnClickListener { submit(article, option.id) }
            })
        }
    }

    private fun submit(article: Article, optionId: String?) {
        SocialApi.api.submitVote(article.vote?.id, arrayOf(optionId)).enqueue(object : RequestCallback2<TopicVoteDisRunWrapper> {
            override fun onReqSuccess(result: TopicVoteDisRunWrapper?) {
                // A null result ends here. A missing topic_id is filled in from the article's id,
                // so for article id A, a result with topic_id null is posted with topic_id A.
                val changed = result?.copy(topic_id = result.topic_id ?: article.id) ?: return
                if (boundArticle?.id == article.id) setVoteData(article.copy(vote = changed.vote))
                LiveEventBus.get("topic_vote_changed", TopicVoteDisRunWrapper::class.java).post(changed)
            }

            override fun onReqFailed(code: Int, message: String?) {
                ToastUtils2.showToast(message)
            }
        })
    }
}
