/*
 * Shows one page of the featured community feed in an Epoxy-driven list. onCreateView wires the
 * list to the controller. onViewCreated requests up to PAGE_SIZE activities, keeps the targets it
 * can draw in items, and asks the controller to rebuild. buildModels then turns each kept item
 * into one or two models by its type. A failed request leaves the earlier items in place and shows
 * the server's message.
 */
package com.melritec.libcomment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.RequestCallback2
import com.airbnb.epoxy.EpoxyController
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.TopicActivityFeaturedWrapper
import com.melritec.android.mdcomment.export.entity.TopicTarget
import com.melritec.common.global.entity.BaseTopicActivityTarget
import com.melritec.common.global.entity.LiveModel
import com.melritec.common.utils.ToastUtils2
import com.melritec.libcomment.R
import com.melritec.libcomment.databinding.FrgCircleListBinding
import com.melritec.libcomment.ui.view.topic.TopicItemLiveViewModel
import com.melritec.libcomment.ui.view.topic.TopicItemNewsViewModel
import com.melritec.libcomment.ui.view.topic.TopicItemVoteViewModel
import com.melritec.libcomment.util.addTopicArticle
import comment.api.SocialApi

/**
 * The community tab of the main screen (/community/comment_circle_fragment): the posts of the
 * featured activity feed, each with its action bar (TopicArticleModel), the vote of a post under it (TopicItemVoteViewModel), its lives
 * (TopicItemLiveViewModel) and news posts (TopicItemNewsViewModel); a tap opens the post, the live or the news.
 */
@Route(path = "/community/comment_circle_fragment")
class CommentCircleFragment : Fragment() {

    /** The feed's posts and lives, in its order. */
    private val items = ArrayList<Any>()
    /**
     * Reads items at each build, so items must be filled before requestModelBuild is called.
     */
    private val controller = object : EpoxyController() {
        override fun buildModels() {
            items.forEachIndexed { index, item ->
                when (item) {
                    is Article -> {
                        addTopicArticle(item, index, source = "feed")
                        // A post with a vote gets a second model right after it; the "vote_",
                        // "live_" and "news_" id prefixes keep a post, a live and a news item with
                        // the same id from clashing in Epoxy.
                        if (item.vote != null) TopicItemVoteViewModel().id("vote_${item.id}").setVoteData(item).addTo(this)
                    }
                    is LiveModel -> TopicItemLiveViewModel().id("live_${item.id}").setLiveData(item).addTo(this)
                    is TopicTarget -> TopicItemNewsViewModel().id("news_${item.id}").pageName("feed").target(item).addTo(this)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FrgCircleListBinding.inflate(inflater, container, false)
        val list = binding.root.findViewById<RecyclerView>(R.id.rv_circle)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = controller.adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SocialApi.api.getFeaturedActivities(false, false, PAGE_SIZE, null)
            .enqueue(object : RequestCallback2<TopicActivityFeaturedWrapper> {
                override fun onReqSuccess(result: TopicActivityFeaturedWrapper?) {
                    // The feed is replaced, not appended, so each reply shows only its own page.
                    items.clear()
                    // Only posts, lives and targets of type post are kept; any other target, or an
                    // activity without one, is skipped, since buildModels draws only these three.
                    result?.activities?.forEach { activity ->
                        activity.target?.takeIf { it is Article || it is LiveModel || (it is TopicTarget && it._type == BaseTopicActivityTarget.post) }?.let { items.add(it) }
                    }
                    controller.requestModelBuild()
                }

                override fun onReqFailed(code: Int, message: String?) {
                    ToastUtils2.showToast(message)
                }
            })
    }

    companion object {
        /**
         * The feed is requested once with this size; no further page is fetched.
         */
        private const val PAGE_SIZE = 20
    }
}
