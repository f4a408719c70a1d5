/*
 * Edits and posts a community post. initViews fills the fields from the intent: an existing post
 * if given, otherwise prefilled content or a question. send reads the fields back and combines
 * them with the route's extras to build one create or update call. topicType, which subclasses can
 * override, decides whether the title field shows and is sent. On success the result goes to the
 * listener and the screen closes; on failure a toast shows the server's message and the editor
 * stays open.
 */
package com.melritec.libcomment.ui.activity

import android.view.View
import callback.RequestCallback2
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.common.base.MBaseActivity
import com.melritec.common.global.entity.HashTag
import com.melritec.common.global.entity.Stock
import com.melritec.common.utils.ToastUtils2
import com.melritec.core.uitls.JsonUtils
import com.melritec.libcomment.R
import com.melritec.libcomment.databinding.ActivityRichEditBinding
import com.melritec.libcomment.entity.ArticleCreateWrapper
import com.melritec.libcomment.util.CommentActions
import comment.api.SocialApi

/**
 * The long-post editor (/community/comment/long_rich_edit): a title and a body, posted under the
 * target the route names (target_id, target_type), with its hashtag, stock and the member asked
 * (ask_member_id); an "article" with an id is that post, edited. An empty body is not sent. The
 * post goes to CommentActions.addArticleListener, an edit also out as "topic_update".
 */
@Route(path = "/community/comment/long_rich_edit")
open class RichEditActivity : MBaseActivity<ActivityRichEditBinding>() {

    /** topic_type 1 a long post; the short editor's posts are 2, as the server's short posts. */
    protected open val topicType = 1

    /**
     * Parsed from the "article" extra's JSON; its id decides in send between updating that post
     * and creating a new one.
     */
    private var article: Article? = null

    override fun getLayoutId() = R.layout.activity_rich_edit

    override fun initDataBinding() {
    }

    override fun initViews() {
        article = intent.getStringExtra("article")?.let { JsonUtils.fromJson(it, Article::class.java) }
        mBinding.titleBar.titleBarTitle.setText(if (topicType == 1) R.string.comment_editor_post_title else R.string.comment_editor_tweet_title)
        mBinding.etTitle.visibility = if (topicType == 1) View.VISIBLE else View.GONE
        mBinding.etTitle.setText(article?.title)
        // The body prefers the edited post's text, then a "content" extra, then an "ask_question"
        // extra; if all are absent, the field stays empty.
        mBinding.etContent.setText(article?.description ?: intent.getStringExtra("content") ?: intent.getStringExtra("ask_question"))
        mBinding.titleBar.titleBarRightBtn.setOnClickListener { send() }
    }

    private fun send() {
        val body = mBinding.etContent.text.toString().trim()
        if (body.isEmpty()) {
            return
        }
        // For short posts (topicType 2) the title is null even if the hidden field holds text, so
        // no title is sent.
        val title = mBinding.etTitle.text.toString().trim().takeIf { topicType == 1 }
        val targetId = intent.getStringExtra("target_id")
        val targetType = intent.getStringExtra("target_type")
        // The hashtag extra is JSON for one HashTag; only its name is sent, as a one-element
        // array, and a missing tag or name leaves hashtags null.
        val hashtags = intent.getStringExtra("hashtag")?.let { JsonUtils.fromJson(it, HashTag::class.java)?.name }
            ?.let { arrayOf(it) }
        val counterIds = (intent.getSerializableExtra("stock") as? Stock)?.counter_id?.let { arrayOf(it) }
        // An empty member id counts as none, so mentions is null rather than an array holding "".
        val mentions = intent.getStringExtra("ask_member_id")?.takeIf { it.isNotEmpty() }?.let { arrayOf(it) }
        val id = article?.id
        val call = if (id != null) {
            SocialApi.api.updateTopicFull(id, topicType, 0, counterIds, title, body, null, mentions, targetType, targetId,
                0, null, false, null, null, null, hashtags)
        } else {
            SocialApi.api.createTopic(topicType, 0, counterIds, title, body, null, mentions, targetType, targetId,
                0, null, false, null, null, null, null, intent.getStringExtra("share"), null, hashtags, 0)
        }
        call.enqueue(object : RequestCallback2<ArticleCreateWrapper> {
            override fun onReqSuccess(result: ArticleCreateWrapper?) {
                val topic = result?.topic
                // Only an edit that returned a topic is broadcast, so open pages showing that post
                // can refresh it; new posts reach only the listener.
                if (id != null && topic != null) {
                    LiveEventBus.get("topic_update", Article::class.java).post(topic)
                }
                CommentActions.addArticleListener?.run {
                    onResult(topic)
                    onCompleted()
                }
                finish()
            }

            override fun onReqFailed(code: Int, message: String?) {
                ToastUtils2.showToast(message)
            }
        })
    }
}
