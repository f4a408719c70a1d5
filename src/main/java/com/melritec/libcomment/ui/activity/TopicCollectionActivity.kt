package com.melritec.libcomment.ui.activity

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.base.MBaseActivity
import com.melritec.libcomment.R
import com.melritec.libcomment.databinding.ActivityTopicCollectionBinding
import com.melritec.libcomment.util.addTopicArticle
import com.melritec.libcomment.viewmodel.TopicCollectionViewModel

/**
 * A topic collection (/profile/collection, "collectionId"): its name, its posts ten at a time (the
 * next page once the list is scrolled to its end), a tap opens a post, and a post's more menu takes
 * it out of the collection (TopicCollectionViewModel).
 */
@Route(path = "/profile/collection")
class TopicCollectionActivity : MBaseActivity<ActivityTopicCollectionBinding>() {

    private val viewModel by lazy { ViewModelProvider(this).get(TopicCollectionViewModel::class.java) }

    /** A next page was asked for; once one comes back empty the list is at its end. */
    private var paged = false
    private var atEnd = false

    override fun getLayoutId() = R.layout.activity_topic_collection

    override fun initDataBinding() {
    }

    override fun initViews() {
        val id = intent.getStringExtra("collectionId")
        viewModel.collectionId = id
        viewModel.collectionInfo.observe(this) { mBinding.titleBar.titleBarTitle.text = it?.name }
        viewModel.articles.observe(this) { mBinding.rvCollection.requestModelBuild() }
        viewModel.hasMore.observe(this) { more -> atEnd = paged && !more }
        mBinding.rvCollection.withModels {
            viewModel.articles.value?.forEachIndexed { index, article ->
                addTopicArticle(article, index, source = "collection", collectCancelTopic = { viewModel.removeArticle(id, it.id) })
            }
        }
        mBinding.rvCollection.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy >= 0 && !atEnd && viewModel.loading.value == true && !recyclerView.canScrollVertically(1)) {
                    paged = true
                    viewModel.loadArticles(id, true)
                }
            }
        })
        viewModel.loadCollectionDetail(id)
        viewModel.loadArticles(id)
    }
}
