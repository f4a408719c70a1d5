package com.melritec.libcomment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.RequestCallback2
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.TopicActivityFeaturedWrapper
import com.melritec.common.router.RouteTable
import com.melritec.common.utils.ToastUtils2
import com.melritec.libcomment.R
import com.melritec.libcomment.databinding.FrgCircleListBinding
import comment.api.SocialApi

/**
 * The community tab of the main screen (/community/comment_circle_fragment): the posts of the
 * featured activity feed; a tap opens the post.
 */
@Route(path = "/community/comment_circle_fragment")
class CommentCircleFragment : Fragment() {

    private val articles = ArrayList<Article>()
    private val adapter = ArticleAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FrgCircleListBinding.inflate(inflater, container, false)
        val list = binding.root.findViewById<RecyclerView>(R.id.rv_circle)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SocialApi.api.getFeaturedActivities(false, false, PAGE_SIZE, null)
            .enqueue(object : RequestCallback2<TopicActivityFeaturedWrapper> {
                override fun onReqSuccess(result: TopicActivityFeaturedWrapper?) {
                    articles.clear()
                    result?.activities?.forEach { activity -> (activity.target as? Article)?.let { articles.add(it) } }
                    adapter.notifyDataSetChanged()
                }

                override fun onReqFailed(code: Int, message: String?) {
                    ToastUtils2.showToast(message)
                }
            })
    }

    private inner class ArticleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val article = articles[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = article.title ?: article.description
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = article.description
            holder.itemView.setOnClickListener { RouteTable.instance.showTopicDetail(article.id, "feed").navigate() }
        }

        override fun getItemCount(): Int = articles.size
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
