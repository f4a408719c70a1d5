/*
 * Loads, for one watchlist group, the news of its stocks, a few other news not already among them,
 * and the lives of those stocks, then lists the news titles as tappable rows in a scrolling
 * column. The three requests run one after another, each started from the previous one's success,
 * and the three lists are stored together just before the rows are rebuilt. The drawer reads the
 * lists through the getters and learns from a LoadNewsFinish event that they are ready. Every view
 * creation starts a fresh load.
 */
package com.melritec.libnews.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.api.AppApi
import callback.RequestCallback2
import com.alibaba.fastjson.JSON
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdnews.export.entity.LiveEntity
import com.melritec.common.global.entity.LoadNewsFinish
import com.melritec.common.router.RouteTable
import com.melritec.core.uitls.DensityUtils
import com.melritec.watchlist.export.router.WatchListManagerService
import lf.WatchListRouter
import org.greenrobot.eventbus.EventBus

/**
 * One page of the watchlist news drawer: the news and lives about the stocks of one watchlist
 * group (and a few other news), listed; a tap opens the article. LoadNewsFinish tells the drawer
 * when the news are in.
 */
class OptionalDynamicGroupFragment : Fragment() {

    /**
     * Null until the first load completes; the getters return these as they stand.
     */
    private var articles: List<Article>? = null
    private var lives: List<LiveEntity>? = null
    private var others: List<Article>? = null
    /**
     * Set only while the view exists, so show can detect a destroyed view and skip the rebuild.
     */
    private var list: LinearLayout? = null

    fun getArticleList() = articles

    fun getLiveList() = lives

    fun getOtherArticleList() = others

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        list = rows
        return ScrollView(requireContext()).apply { addView(rows) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        list = null
    }

    /** Loads the group's news and lives again (its stocks may have changed). */
    fun refreshData() {
        val service: WatchListManagerService = WatchListRouter.instance.getWatchListManagerService().navigate().get()
        // A missing group id becomes an empty string, and an unknown group gives no ids at all.
        val counterIds = service.findGroupById(requireArguments().getString(KEY_GROUP_ID).orEmpty())?.counter_ids.orEmpty()
        // With no stocks the page shows empty lists at once, without any request.
        if (counterIds.isEmpty()) {
            articles = emptyList()
            lives = emptyList()
            others = emptyList()
            show()
            return
        }
        val joined = counterIds.joinToString(",")
        AppApi.api.getNewsList(joined, 1, 20).enqueue(object : RequestCallback2<String> {
            override fun onReqSuccess(result: String?) {
                val found = JSON.parseObject(result).getJSONArray("list")?.toJavaList(Article::class.java).orEmpty()
                AppApi.api.getNewsList(null, 1, 20).enqueue(object : RequestCallback2<String> {
                    override fun onReqSuccess(result: String?) {
                        val ids = found.map { it.id }.toSet()
                        // Other news are the second list minus any id already found, cut to
                        // OTHER_COUNT; for example found ids {1, 2} and a list 2, 5, 1, 7, 8 give
                        // 5, 7, 8.
                        val other = JSON.parseObject(result).getJSONArray("list")?.toJavaList(Article::class.java).orEmpty()
                            .filter { it.id !in ids }.take(OTHER_COUNT)
                        loadLives(joined, found, other)
                    }
                })
            }
        })
    }

    /** The lives, then all of the page's lists at once (the drawer reads them together). */
    private fun loadLives(counterIds: String, found: List<Article>, other: List<Article>) {
        AppApi.api.getLiveList(counterIds).enqueue(object : RequestCallback2<String> {
            override fun onReqSuccess(result: String?) {
                lives = JSON.parseObject(result).getJSONArray("list").toJavaList(LiveEntity::class.java)
                articles = found
                others = other
                show()
            }

            // When the lives request fails, lives keeps its earlier value (null on the first load)
            // while the news are still stored and shown.
            override fun onReqFailed(code: Int, message: String?) {
                articles = found
                others = other
                show()
            }
        })
    }

    private fun show() {
        // After onDestroyView this returns before posting LoadNewsFinish, so the drawer is not
        // told.
        val rows = list ?: return
        rows.removeAllViews()
        // Only the group's own news become rows; lives and other news are left to readers of the
        // getters.
        articles.orEmpty().forEach { article ->
            rows.addView(TextView(requireContext()).apply {
                text = article.title
                val pad = DensityUtils.dp2px(12f)
                setPadding(pad, pad, pad, pad)
                setOnClickListener { RouteTable.instance.showNewsDetail(article.id, 0, null).navigate() }
            })
        }
        EventBus.getDefault().post(LoadNewsFinish())
    }

    companion object {
        private const val KEY_GROUP_ID = "group_id"
        private const val OTHER_COUNT = 3

        /**
         * The group id travels in the arguments, which the fragment manager restores when it
         * recreates the fragment.
         */
        fun newInstance(groupId: String) = OptionalDynamicGroupFragment().apply {
            arguments = Bundle().apply { putString(KEY_GROUP_ID, groupId) }
        }
    }
}
