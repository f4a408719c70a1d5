/*
 * Keeps the stock discussion page's data in LiveData that the page observes, filled by callback
 * requests. The quote and post requests read the counter id from counterIdData. The chart's
 * mentions, price line and marks sit in plain fields and are announced by klineDataLoaded. Posts
 * page both ways from the ends of the current list, and the edit methods rewrite that list and set
 * it again so observers redraw.
 */
package com.melritec.libcomment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.AppApi
import callback.RequestCallback2
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.TopicStockPriceLine
import com.melritec.android.mdcomment.export.entity.TopicStockTrendMention
import com.melritec.android.mdcomment.export.entity.TopicVoteDisRunWrapper
import com.melritec.common.global.entity.StockDetail
import com.melritec.libcomment.entity.StockKlineMineInfo
import com.melritec.libcomment.entity.TopicStockDataWrapper
import comment.api.SocialApi

/**
 * The stock discussion page's data (/community/topic_stock_detail): the stock's quote, its
 * mention chart (mentions, price line, marks) and its posts, newest first, paged both ways by id.
 */
class TopicStockDetailViewModel : ViewModel() {

    val counterIdData = MutableLiveData<String?>()
    val stockDetail = MutableLiveData<StockDetail?>()
    val articleList = MutableLiveData<List<Article>>()
    val topicCount = MutableLiveData<Int>()
    val hasMorePrevious = MutableLiveData<Boolean>()
    val hasMoreNext = MutableLiveData<Boolean>()
    val klineDataLoaded = MutableLiveData<Boolean>()

    var klinePeriod: String = "1Y"
        private set
    var trendMention: TopicStockTrendMention? = null
    var priceLine: TopicStockPriceLine? = null
    var klineMilestones: List<StockKlineMineInfo.Milestone>? = null

    /**
     * Read at each request, so it follows the latest value of counterIdData.
     */
    private val counterId get() = counterIdData.value

    fun updateKlinePeriod(period: String) {
        klinePeriod = period
    }

    fun loadStockInfo() {
        AppApi.api.getStockDetail(counterId).enqueue(object : RequestCallback2<StockDetail> {
            override fun onReqSuccess(result: StockDetail?) {
                stockDetail.value = result
            }

            // A failed quote leaves the last stockDetail in place.
            override fun onReqFailed(code: Int, message: String?) {
            }
        })
    }

    /** The mentions, then the year's price line, then the marks; the chart is told once all three are in. */
    fun loadTrend(targetType: String, targetId: String, counterId: String) {
        // The three requests run one after another, each started from the previous one's success;
        // counterId here is the parameter, not counterIdData.
        SocialApi.api.getMentionSecurities(targetType, targetId, counterId).enqueue(object : RequestCallback2<TopicStockTrendMention> {
            override fun onReqSuccess(result: TopicStockTrendMention?) {
                trendMention = result
                // Seconds, not milliseconds: now minus 365 × 24 × 3600 = 31,536,000 seconds, a
                // fixed 365 days.
                val yearAgo = System.currentTimeMillis() / 1000 - 365L * 24 * 3600
                SocialApi.api.getPriceLine(counterId, "day", yearAgo).enqueue(object : RequestCallback2<TopicStockPriceLine> {
                    override fun onReqSuccess(result: TopicStockPriceLine?) {
                        priceLine = result
                        // Ends with klineDataLoaded true whether or not the marks arrive, keeping
                        // the older klineMilestones on failure; a failed mention or price request
                        // sets it false instead.
                        SocialApi.api.getActivityKlines(1, counterId).enqueue(object : RequestCallback2<StockKlineMineInfo> {
                            override fun onReqSuccess(result: StockKlineMineInfo?) {
                                klineMilestones = result?.milestones
                                klineDataLoaded.value = true
                            }

                            override fun onReqFailed(code: Int, message: String?) {
                                klineDataLoaded.value = true
                            }
                        })
                    }

                    override fun onReqFailed(code: Int, message: String?) {
                        klineDataLoaded.value = false
                    }
                })
            }

            override fun onReqFailed(code: Int, message: String?) {
                klineDataLoaded.value = false
            }
        })
    }

    /** The posts between startAt and endAt (seconds; null for the newest), replacing the list. */
    fun loadTopics(targetType: String?, targetId: String?, startAt: Long?, endAt: Long?) {
        // Also resets the total count and both paging flags from the same page.
        load(targetType, targetId, startAt, endAt, null, null) { page ->
            topicCount.value = page.count
            hasMorePrevious.value = page.has_previous
            hasMoreNext.value = page.has_next
            page.articles.orEmpty()
        }
    }

    /** The page of newer posts, put before the list. */
    fun loadPrevious(targetType: String?, targetId: String?) {
        // The newest loaded post's id bounds the request; with no posts loaded nothing is sent.
        val first = articleList.value?.firstOrNull()?.id ?: return
        load(targetType, targetId, null, null, first, null) { page ->
            hasMorePrevious.value = page.has_previous
            page.articles.orEmpty() + articleList.value.orEmpty()
        }
    }

    /** The page of older posts, put after the list. */
    fun loadNext(targetType: String?, targetId: String?) {
        // The oldest loaded post's id bounds the request; with no posts loaded nothing is sent.
        val last = articleList.value?.lastOrNull()?.id ?: return
        load(targetType, targetId, null, null, null, last) { page ->
            hasMoreNext.value = page.has_next
            articleList.value.orEmpty() + page.articles.orEmpty()
        }
    }

    private fun load(targetType: String?, targetId: String?, startAt: Long?, endAt: Long?, minId: String?, maxId: String?,
                     merge: (TopicStockDataWrapper) -> List<Article>) {
        // Callers pass either the time range or one id bound, with the rest null; PAGE_SIZE posts
        // are asked for.
        SocialApi.api.getSecurityArticles(targetType, targetId, counterId, startAt, endAt, minId, maxId, null, PAGE_SIZE)
            .enqueue(object : RequestCallback2<TopicStockDataWrapper> {
                override fun onReqSuccess(result: TopicStockDataWrapper?) {
                    // A null body is merged as a default wrapper, so merge still runs and the list
                    // is always set.
                    articleList.value = merge(result ?: TopicStockDataWrapper())
                }

                override fun onReqFailed(code: Int, message: String?) {
                    // A failure sets the current list again (empty if there is none), so observers
                    // still get a value.
                    articleList.value = articleList.value.orEmpty()
                }
            })
    }

    fun removeArticle(id: String) = change { list -> list.filter { it.id != id } }

    /**
     * Edits the articles in place; setting the same list again still notifies observers, since
     * LiveData does not compare values.
     */
    fun updateLike(id: String?, liked: Boolean, count: Int) = change { list ->
        list.onEach { if (it.id == id) { it.liked = liked; it.likes_count = count } }
    }

    fun updateCommentCount(id: String, count: Int) = change { list ->
        list.onEach { if (it.id == id) it.comments_count = count }
    }

    fun updateVote(wrapper: TopicVoteDisRunWrapper) = change { list ->
        list.onEach { if (it.id == wrapper.topic_id) it.vote = wrapper.vote }
    }

    /**
     * Matches on memberId, so every post by that member is updated; posts without an author are
     * skipped.
     */
    fun updateFollow(memberId: String?, following: Boolean) = change { list ->
        list.onEach { if (it.memberId == memberId) it.author?.isFollowing = following }
    }

    private fun change(edit: (List<Article>) -> List<Article>) {
        // Does nothing until a list has been loaded.
        val list = articleList.value ?: return
        articleList.value = edit(list)
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
