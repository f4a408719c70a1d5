/*
 * Hosts the post detail fragment in a single container and passes the route's string extras
 * through unchanged; without an id the page closes at once.
 */
package com.melritec.libcomment.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.base.MBaseActivity
import com.melritec.libcomment.R
import com.melritec.libcomment.databinding.ActTopicArticleNewDetailBinding
import com.melritec.libcomment.ui.fragment.TopicArticleNewDetailFragment

/**
 * The page of a post (/community/topic_detail): holds the post fragment, made from the route's
 * extras (id, from, edit, replyTo, is_cold_start).
 */
@Route(path = "/community/topic_detail")
class TopicArticleNewDetailActivity : MBaseActivity<ActTopicArticleNewDetailBinding>() {

    override fun getLayoutId() = R.layout.act_topic_article_new_detail

    override fun initDataBinding() {
    }

    override fun initViews() {
        // After a recreation the fragment manager restores the fragment itself, so adding another
        // here would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.fl_topic_detail_container) != null) return
        val id = intent.getStringExtra("id")
        if (id.isNullOrEmpty()) {
            finish()
            return
        }
        val fragment = TopicArticleNewDetailFragment.newInstance(
            id, intent.getStringExtra("from"), intent.getStringExtra("edit"),
            intent.getStringExtra("replyTo"), intent.getStringExtra("is_cold_start")
        )
        // commitNow adds the fragment synchronously, so it exists before initViews returns.
        supportFragmentManager.beginTransaction().replace(R.id.fl_topic_detail_container, fragment).commitNow()
    }
}
