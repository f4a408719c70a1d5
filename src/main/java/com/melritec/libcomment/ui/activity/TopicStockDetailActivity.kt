/*
 * Shows the posts written about one stock as a scrolling list under a K-line chart of the stock
 * and its mention trend, and keeps the list and the chart in step. Route extras fill the public
 * fields. initViews then asks TopicStockDetailViewModel for the trend, the quote and the first
 * page of posts, and the observers in initObserver redraw the header, the chart and the Epoxy list
 * from the view model's LiveData. Scrolling the list updates the date label, the highlighted chart
 * day and the trend icon from the top post, while tapping or dragging a chart point calls
 * locateTopic to scroll to, or reload, the posts of that day. Like, comment, vote, delete and
 * follow events from LiveEventBus and EventBus are passed to the view model, so the list rebuilds
 * with the changed items.
 */
package com.melritec.libcomment.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melritec.android.libui.relativelayout.TopRefreshHeader
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.entity.LikeToggleResultWrapper
import com.melritec.android.mdcomment.export.entity.TopicVoteDisRunWrapper
import com.melritec.android.mdcomment.export.event.CommentCountEvent
import com.melritec.android.mdcomment.export.util.ArticleTrack
import com.melritec.common.dialog.ThirdShareDialog
import com.melritec.common.global.entity.OnUserFollowChangeEvent
import com.melritec.common.global.entity.StockDetail
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.kotlin.extends_.toSafeInt
import com.melritec.common.kotlin.extends_.toLongSafely
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.uiLib.epoxy.LoadMoreTipModel
import com.melritec.common.utils.RecyclerViewLocationUtil
import com.melritec.common.utils.ShareUtils
import com.melritec.common.utils.track.ExposureTask
import com.melritec.common.utils.track.ExposureTracker
import com.melritec.common.utils.track.UserTrack
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.DateUtils
import com.melritec.core.uitls.DensityUtils
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.libcomment.R
import com.melritec.libcomment.databinding.ActTopicStockDetailBinding
import com.melritec.libcomment.ui.KlinePeriodPopupWindow
import com.melritec.libcomment.ui.postershare.TopicStockShareData
import com.melritec.libcomment.ui.postershare.dialog.ShareCardTrendDialog
import com.melritec.libcomment.ui.view.TopicSafeNoteViewModel
import com.melritec.libcomment.ui.view.TopicStockItemView
import com.melritec.libcomment.ui.view.TopicTimeHeaderViewModel_
import com.melritec.libcomment.ui.view.topic.TopicArticleModel
import com.melritec.libcomment.ui.widget.TopNoMoreHeader
import com.melritec.libcomment.ui.widget.chart.getTopicKlinePeriod
import com.melritec.libcomment.util.LBTopicMakerEngine
import com.melritec.libcomment.util.ShareHelper
import com.melritec.libcomment.util.addArticleDivider
import com.melritec.libcomment.util.addTopicArticle
import com.melritec.libcomment.viewmodel.TopicStockDetailViewModel
import java.text.DecimalFormat
import java.util.Date
import share.ShareContent
import share.OnShareInfoReadyListener
import unnamed.onSingleClick

/**
 * Function: 个股讨论帖页面
 */

@Route(path = "/community/topic_stock_detail")
class TopicStockDetailActivity : com.melritec.common.base.MBaseActivity<ActTopicStockDetailBinding>(),
        com.melritec.libcomment.ui.OnKlinePeriodSelectListener {
    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "title")
    var title: String? = null

    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "targetType")
    var targetType: String? = null

    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "targetId")
    var targetId: String? = null

    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "article_id")
    var articleId: String? = null // 帖子ID

    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "counterId")
    var counterId: String? = null
    /**
     * Set by locateTopic when it has to reload a date range; the next non-null article list
     * scrolls to position 0 and clears it, so only that one reload jumps to the top.
     */
    private var scrollToTopOnLoad = false

    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "startAt")
    var startAt: String? = null // 起始时间

    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "trend")
    var trend: String? = null

    /**
     * Post at the top of the list as picked by the scroll listener, which is the only place that
     * sets it, so share() does nothing until a scroll has chosen a post.
     */
    private var currentArticle: Article? = null
    private val accountServiceLazy = lazy {
        ARouter.getInstance().navigation(AccountService::class.java)
    }

    private val viewModelLazy = lazy {
        getActivityViewModel(TopicStockDetailViewModel::class.java)
    }

    /**
     * Three decimals by default; initParams switches to two for counters that QuoteCenterUtils
     * reports as two-decimal prices.
     */
    private var priceFormat: DecimalFormat = NumberFormatUtils.getDecimalFormat(3)
    /**
     * Same DateUtils.YearMonthDay string form as post dates, so updateDateLabel can compare plain
     * strings to decide when to print the "today" label.
     */
    private var todayDate = DateUtils.YearMonthDay(System.currentTimeMillis())
    /**
     * Last day written to the date label; updateDateLabel returns early when the new day equals
     * it.
     */
    private var lastDateLabel: String? = ""

    private fun viewModelOf() = viewModelLazy.value
    private fun getAccountService() = accountServiceLazy.value

    override fun getLayoutId(): Int = R.layout.act_topic_stock_detail

    override fun getSensorPageName(): String = "lb_community_comments_detail"

    override fun initDataBinding() {
        mBinding.setLifecycleOwner(this)
    }

    override fun initObserver() {
        LiveEventBus.get("topic_delete", String::class.java).observe(this, Observer {
            onTopicDeleted(it)
        })
        LiveEventBus.get("article_like", LikeToggleResultWrapper::class.java).observe(this, Observer {
            onArticleLikeChanged(it)
        })
        LiveEventBus.get("comment_total_count", CommentCountEvent::class.java).observe(this, Observer {
            onCommentCountChanged(it)
        })
        viewModelOf().stockDetail.observe(this@TopicStockDetailActivity, Observer { stockDetail ->
            onStockDetailChanged(stockDetail)
        })
        viewModelOf().articleList.observe(this@TopicStockDetailActivity, Observer {
            onArticleListChanged(it)
        })
        viewModelOf().topicCount.observe(this@TopicStockDetailActivity, Observer {
            // Negative counts clear the text; resetTopicList posts -1 for exactly this while a new
            // period loads.
            if (it!! >= 0) {
                mBinding.tvTopicCount.text = TopicStockItemView.getTopicCountText(viewModelOf().klinePeriod, it)
            } else {
                mBinding.tvTopicCount.text = ""
            }
        })
        viewModelOf().hasMorePrevious.observe(this@TopicStockDetailActivity, Observer { hasMore ->
            if (hasMore) {
                val header = TopRefreshHeader(context)
                header.setPrimaryColor(skin.support.content.res.SkinCompatResources.getColor(context, R.color.bg_color))
                mBinding.refreshLayout.setRefreshHeader(header)
            } else {
                val topNoMoreHeader = TopNoMoreHeader(context)
                mBinding.refreshLayout.setRefreshHeader(topNoMoreHeader)
            }
        })
        viewModelOf().hasMoreNext.observe(this@TopicStockDetailActivity, Observer {
            // Inverted because the layout flag means "no more data": hasMoreNext false turns
            // load-more off.
            mBinding.refreshLayout.setNoMoreData(!it!!)
        })
        viewModelOf().klineDataLoaded.observe(this@TopicStockDetailActivity, Observer { isOpen ->
            onKlineDataLoaded(isOpen)
        })
        LiveEventBus.get("topic_vote_changed", TopicVoteDisRunWrapper::class.java)
            .observe(this, Observer {
                handleVoteChanged(it)
            })
    }

    /**
     * Runs only when the view model reports true. The chart height grows with the largest number
     * of type-1 milestones that share one timestamp.
     */
    private fun onKlineDataLoaded(isOpen: Boolean?) {
        if (isOpen != true) {
            return
        }
        val klineMilestoneList = viewModelOf().klineMilestones?.filter {
            it.type == 1
        }
        // Example: type-1 milestones at timestamps A, A, A, B form groups of 3 and 1, so trendLen
        // is 3.
        val mostTimestampList = klineMilestoneList?.groupBy { it.timestamp } // 根据timestamp分组
                ?.entries?.maxByOrNull { it.value.size } // 每组个数最多的一组
                ?.value
        val trendLen = mostTimestampList?.size ?: 0

        // Each stacked trend mark adds 12dp plus a 2dp gap between marks: trendLen 3 gives 90 + 36
        // + 4 = 130dp minimum and 170 + 36 + 4 = 210dp maximum.
        mBinding.klineLayout.setKlineViewMinHeight((90.dpToPx() + (12.dpToPx() * trendLen + 2.dpToPx() * (trendLen - 1))).toInt())
        mBinding.klineLayout.setKlineViewMaxHeight((170.dpToPx() + (12.dpToPx() * trendLen + 2.dpToPx() * (trendLen - 1))).toInt())

        mBinding.klineView.setMilestones(klineMilestoneList, trendLen)
        // startAt and trend come from route extras and may be null or unparsable; toLongSafely and
        // toSafeInt handle both before they reach the chart.
        mBinding.klineView.setData(counterId!!,
                viewModelOf().priceLine,
                viewModelOf().trendMention?.security_trends,
                startAt?.toLongSafely(),
                trend?.toSafeInt(),
                true
        )
    }

    private fun onTopicDeleted(deletedId: String?) {
        // Null or empty ids are ignored; otherwise the view model drops the post with that id.
        if (deletedId.isNullOrEmpty()) {
            return
        }
        viewModelOf().removeArticle(deletedId)
    }


    private fun onArticleLikeChanged(result: LikeToggleResultWrapper?) {
        viewModelOf().updateLike(result!!.target_id, result.isLiked, result.likeCount())
    }

    private fun onCommentCountChanged(event: CommentCountEvent?) {
        // Events without a target id are skipped, because the view model needs the id to find the
        // post whose count changes.
        if (event!!.targetId.isNullOrEmpty()) {
            return
        }
        viewModelOf().updateCommentCount(event!!.targetId!!, event.count)
    }

    private fun handleVoteChanged(wrapper: TopicVoteDisRunWrapper?) {
        viewModelOf().updateVote(wrapper!!)
    }

    private fun onStockDetailChanged(stockDetail: StockDetail?) {
        // Acts only when there is a quote and a counter id. The period derived from
        // first_kline_timestamp is stored first, so updateDateRange inside bindStockDetail and the
        // chart both read the new period.
        if (stockDetail != null && !TextUtils.isEmpty(counterId)) {
            viewModelOf().updateKlinePeriod(getTopicKlinePeriod(stockDetail.first_kline_timestamp))
            bindStockDetail(stockDetail)
            mBinding.klineView.setTopicKlinePeriod(viewModelOf().klinePeriod)
        }
    }

    /**
     * True until the first findTopicPosition call; while true, and when articleId is set, the
     * search matches that post by id instead of by day.
     */
    private var firstSearch = true

    private fun onArticleListChanged(articles: List<Article>?) {
        // Null emissions are ignored. Each new list ends any pull-down or load-more in progress
        // and rebuilds the Epoxy models from articleList.
        articles?.let {
            hideLoading()
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            mBinding.rvStockTopic.requestModelBuild()
            // A list that cannot scroll up is at its top, where the scroll listener may not fire,
            // so the date label is taken from the first post here.
            if (!CollectionUtils2.isEmpty(it) && mBinding.rvStockTopic.canScrollVertically(-1) == false) {
                updateDateLabel(getArticleDate(it[0]))
            }
            if (scrollToTopOnLoad) {
                mBinding.rvStockTopic.scrollToPosition(0)
                scrollToTopOnLoad = false
            }
        }
    }

    private fun initRecyclerView() {
        mBinding.rvStockTopic.setController(rvController)
        // Keeps the date label, chart highlight and trend icon in step with the post at the top of
        // the viewport.
        mBinding.rvStockTopic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var firstVisibleIndex = getFirstVisiblePosition(recyclerView)
                if (firstVisibleIndex < 0 || firstVisibleIndex >= rvController.adapter.itemCount) {
                    return
                }
                var itemModel = rvController.adapter.getModelAtPosition(firstVisibleIndex)
                // A day header at the top is skipped in favour of the model right after it, so the
                // post just below the header drives the label.
                if (itemModel is TopicTimeHeaderViewModel_) {
                    if (rvController.adapter.itemCount > firstVisibleIndex + 1) {
                        itemModel = rvController.adapter.getModelAtPosition(firstVisibleIndex + 1)
                    }
                }
                if (itemModel is TopicArticleModel) {
                    val article = itemModel.article
                    if (article != null && !TextUtils.isEmpty(article!!.id)) {
                        currentArticle = article
                        updateDateLabel(getArticleDate(article))
                        val stockStatus = LBTopicMakerEngine.getStockStatus(article.description_html, counterId)
                        // A status of 0 is stored and passed on as null, so the chart highlight
                        // and the share data get no trend; 1 and 2 select the up and down colours
                        // in updateTrendIconColor.
                        currentPosition = if (stockStatus == 0) null else stockStatus
                        highlightKlineDay(article.published_at?.toLongSafely() ?: 0L, if (stockStatus == 0) null else stockStatus)
                        updateTrendIconColor(stockStatus)
                    }
                }
            }
        })
        // The tracker reports visibility to each article model, which calls visibilityListener and
        // feeds exposure tracking.
        visibilityTracker.attach(mBinding.rvStockTopic)
    }

    /**
     * Guards against re-entry into locateTopic; the flag is set and cleared within the same call.
     */
    private var isLocating = false

    /**
     * Empty times and repeated days are skipped, so the text view is rewritten only when the top
     * post's day changes.
     */
    private fun updateDateLabel(itemTime: String?) {
        if (TextUtils.isEmpty(itemTime) || itemTime == lastDateLabel) {
            return
        }

        lastDateLabel = itemTime
        if (todayDate == itemTime) {
            mBinding.tvTopicDate.text = getString(R.string.core_today)
        } else {
            mBinding.tvTopicDate.text = lastDateLabel
        }
    }

    /**
     * Arguments are second timestamps from a chart point; a missing or zero start or end posts an
     * empty list instead. The list is searched first for a post on the start day, then on the
     * last-topic day. A hit scrolls there through RecyclerViewLocationUtil; a miss shows the
     * loading view and loads startAt..endAt, and scrollToTopOnLoad makes that result open at its
     * first post.
     */
    private fun locateTopic(lastTopicedAt: Long?, startAt: Long?, endAt: Long?) {
        if (isLocating) return
        isLocating = true
        if (lastTopicedAt == null || startAt == null || endAt == null || startAt == 0L || endAt == 0L) {
            viewModelOf().articleList.postValue(arrayListOf())
            isLocating = false
            return
        }
        val index = findTopicPosition(startAt).let { index ->
            if (index == -1) findTopicPosition(lastTopicedAt) else index
        }
        if (index != -1) {
            locationUtil.locate(index, mBinding.rvStockTopic)
        } else {
            showLoading()
            scrollToTopOnLoad = true
            viewModelOf().loadTopics(targetType, targetId, startAt, endAt)
        }
        isLocating = false
    }


    /**
     * Returns the index of the first matching article model among the current Epoxy models, or -1.
     * Second times are multiplied by 1000 before getDayStart, so both sides compare day starts in
     * milliseconds; a post without published_at counts as the day start of 0. The first call
     * matches articleId from the route by id, and firstSearch is cleared after that call whether
     * or not it found a match.
     */
    private fun findTopicPosition(topicTime: Long): Int {
        val topicDayStart = DateUtils.getDayStart(topicTime * 1000)
        val data = rvController.adapter.copyOfModels ?: return -1
        val index = data.indexOfFirst {
            if (it is TopicArticleModel) {
                val article = it.article
                val articleDayStart = article?.published_at?.let { it ->
                    return@let DateUtils.getDayStart(it.toLongSafely() * 1000)
                } ?: DateUtils.getDayStart(0)
                val isMatch = if (!articleId.isNullOrEmpty() && firstSearch) {
                    article?.id == articleId
                } else {
                    articleDayStart == topicDayStart
                }
                return@indexOfFirst isMatch
            } else {
                return@indexOfFirst false
            }
        }
        firstSearch = false
        return index
    }

    private fun highlightKlineDay(dailyStartTime: Long, trend: Int?) {
        mBinding.klineView.highlightDay(dailyStartTime, trend)
    }

    /**
     * The exposure key is the post id plus the activity name. A post that becomes visible queues
     * an exposure task; a post that leaves view while the list is still moving has its task
     * removed, while one that leaves view when the list is idle keeps it. Author exposure is
     * tracked only when the position is known.
     */
    private val visibilityListener = object : ArticleVisibilityListener {
        override fun onVisibilityChanged(position: Int?, article: Article, visible: Boolean) {
            val playCode = "${article.id}_TopicStockDetailActivity"
            if (visible) {
                trackManager.add(ExposureTask(playCode) {
                    onArticleExposure(article, position
                            ?: -1)
                })
            } else if (mBinding.rvStockTopic.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                trackManager.remove(playCode)
            }
            if (visible && position != null) {
                article.author?.let {
                    UserTrack.trackUserExposure(it, position)
                }
            }
        }
    }

    private val trackManager by lazy { ExposureTracker() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration pairs with the unregister in onDestroy and is what delivers
        // OnUserFollowChangeEvent to updateUserFollow.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        LiveEventBus
                .get("article_like", LikeToggleResultWrapper::class.java)
                .observe(this, Observer {
                    it?.let {
                        onArticleLiked(it)
                    }
                })
    }

    private fun onArticleLiked(result: LikeToggleResultWrapper) {
        viewModelOf().updateLike(result.target_id, result.isLiked, result.likeCount())
    }

    override fun initParams() {
        if (QuoteCenterUtils.isTwoDecimalPrice(counterId)) {
            priceFormat = NumberFormatUtils.getDecimalFormat(2)
        }
        // Publishes the route counter id to the view model, which reads it from counterIdData
        // rather than from this activity.
        viewModelOf().counterIdData.value = counterId
    }

    override fun initViews() {
        mBinding.titleBarBack.setOnClickListener {
            finish()
        }
        // Institute targets get no share button and 20dp of right padding on the condition button;
        // other targets keep a share button that calls share().
        if (targetType == "Institute") {
            mBinding.titleBarSpace.visibility = View.GONE
            mBinding.titleBarShare.visibility = View.GONE
            mBinding.titleBarCondition.setPadding(10.dpToPx().toInt(), 0, 20.dpToPx().toInt(), 0)
        } else {
            mBinding.titleBarSpace.visibility = View.INVISIBLE
            mBinding.titleBarShare.visibility = View.VISIBLE
            mBinding.titleBarCondition.setPadding(10.dpToPx().toInt(),
                    0, 0, 0
            )

            mBinding.titleBarShare.onSingleClick { share() }
        }

        mBinding.titleBarCondition.onSingleClick {
            // The popup receives the current period and the last trend's last-topic time,
            // multiplied by 1000 when DateUtils judges it to be in seconds.
            val trend = viewModelOf().trendMention?.security_trends?.lastOrNull()
            var timeLong = trend?.last_topiced_at?.toLongSafely() ?: 0L

            if (DateUtils.isSecondTimestamp(timeLong)) {
                timeLong *= 1000
            }

            // A negative y offset equal to the title bar's height places the popup's top over the
            // bar instead of below it.
            KlinePeriodPopupWindow(this@TopicStockDetailActivity, viewModelOf().klinePeriod, timeLong, this@TopicStockDetailActivity)
                    .showAsDropDown(mBinding.titleBarLayout, 0, -mBinding.titleBarLayout.measuredHeight)
        }

        mBinding.layoutStockInfo.setOnClickListener {
            if (QuoteCenterUtils.isValidCounterId(counterId)) {
                val groupSecurities = arrayListOf<String>()
                groupSecurities.add(counterId!!)
                RouteTable.instance.showStockDetail(0, groupSecurities).navigate()
            }
        }

        // 点云图点击事件
        mBinding.klineView.setDragPointCallback {
            if (!TextUtils.isEmpty(it?.last_topiced_at) && !TextUtils.isEmpty(it?.start_at) && !TextUtils.isEmpty(it?.end_at)) {
                locateTopic(it?.last_topiced_at?.toLongSafely(), it?.start_at?.toLongSafely(), it?.end_at?.toLongSafely())
            }
        }

        // Trend loading and detail mode on the chart need all three ids; the quote and the first
        // page of posts load regardless, with null bounds for the default range.
        if (!TextUtils.isEmpty(targetType) && !TextUtils.isEmpty(targetId) && !TextUtils.isEmpty(counterId)) {
            mBinding.klineView.setInDetail(true)
            viewModelOf().loadTrend(targetType!!, targetId!!, counterId!!)
        }

        initRefreshLayout()
        initRecyclerView()
        viewModelOf().loadStockInfo()
        viewModelOf().loadTopics(targetType, targetId, null, null)
    }

    private var currentPosition: Int? = null

    private fun updateTrendIconColor(stockStatus: Int) {
        // Status 1 uses the up colour, 2 the down colour, and anything else, including 0, the flat
        // colour.
        val color = when (stockStatus) {
            1 -> getAccountService().getUpColor()
            2 -> getAccountService().getDownColor()
            else -> getAccountService().getFlatColor()
        }
        DrawableCompat.setTint(mBinding.ivTrendStatus.drawable, color)
    }

    private val locationUtil by lazy { RecyclerViewLocationUtil() }

    private fun share() {
        // Requires the ids and a currentArticle. It builds share data from the quote, the yearly
        // topic count, the price line, the trends, the top post's time and its trend status, lets
        // ShareHelper fill in the share content, and opens the dialog from the listener callback.
        if (!TextUtils.isEmpty(targetType) && !TextUtils.isEmpty(targetId)
                && !TextUtils.isEmpty(counterId) && currentArticle != null) {
            val trendData = TopicStockShareData(targetType!!, targetId!!, counterId!!,
                    viewModelOf().stockDetail.value,
                    viewModelOf().trendMention?.year_topics_count ?: 0,
                    viewModelOf().priceLine,
                    viewModelOf().trendMention?.security_trends,
                    currentArticle?.published_at?.toLongSafely(),
                    currentPosition)

            val shareContent = ShareUtils.createShareContent()
            shareContent.title = "${getShareTitle()} ${context?.getString(R.string.topic_stock_share_timeline_desc) ?: ""}"
            ShareHelper.prepareShare(this, trendData, shareContent, object : OnShareInfoReadyListener {
                override fun onShareInfoReady(newShareInfo: ShareContent) {
                    showShareDialog(newShareInfo, trendData)
                }
            })
        }
    }

    private fun showShareDialog(shareInfo: ShareContent, trendData: TopicStockShareData) {
        val dialog = ThirdShareDialog.newInstance(shareInfo, false, false, false, true)
        // The card button opens a poster dialog for currentArticle as it stands at click time.
        dialog.setOnCardClickListener {
            ShareCardTrendDialog.newInstance(currentArticle, trendData).show(supportFragmentManager)
        }
        dialog.setExtraChannels(listOf(314))

        dialog.show(supportFragmentManager)
    }

    private fun getShareTitle(): String {
        val title = viewModelOf().stockDetail.value?.stock_name
        // Joins the route title and the stock name with " - " when both are present, e.g. "Title -
        // Name"; otherwise it uses whichever is non-empty, or an empty string.
        return if (!TextUtils.isEmpty(this.title) && !TextUtils.isEmpty(title)) {
            "${this.title} - $title"
        } else if (!TextUtils.isEmpty(this.title)) {
            this.title!!
        } else if (!TextUtils.isEmpty(title)) {
            title!!
        } else {
            ""
        }
    }

    /**
     * Picks the item treated as being at the top, using a 40dp threshold. If the first child's
     * bottom edge is more than 40dp down, it returns the first visible position. Otherwise, if the
     * second child's top is within 40dp, it returns the next position; else it returns -1, which
     * the scroll listener ignores. Example: first child bottom at 25dp and second child top at
     * 27dp returns first + 1.
     */
    private fun getFirstVisiblePosition(recyclerView: RecyclerView): Int {
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastTopIndex = linearLayoutManager.findFirstVisibleItemPosition()
        if (lastTopIndex < 0) return -1
        val view = linearLayoutManager.getChildAt(0) ?: return -1
        val decoratedBottom = linearLayoutManager.getDecoratedBottom(view)
        if (decoratedBottom > DensityUtils.dp2px(40F)) return lastTopIndex
        if (linearLayoutManager.getChildAt(1) != null) {
            val nextView = linearLayoutManager.getChildAt(1)!!
            val nextTop = linearLayoutManager.getDecoratedTop(nextView)
            if (nextTop < DensityUtils.dp2px(40F)) {
                return lastTopIndex + 1
            }
        }
        return -1
    }

    private fun getArticleDate(item: Article?): String {
        // A null article gives an empty string, which updateDateLabel ignores; a missing time
        // formats epoch zero.
        return if (item == null) {
            ""
        } else {
            DateUtils.YearMonthDay((item!!.published_at?.toLongSafely() ?: 0L) * 1000)
        }
    }

    private val visibilityTracker by lazy { EpoxyVisibilityTracker() }

    private val rvController by lazy {
        object : EpoxyController() {
            /**
             * Rebuilds from articleList on each requestModelBuild. Every post except the first
             * gets a divider before it. A day header is added when a dated post's day differs from
             * the previous dated post's day, but never before the first day, because the date
             * label shows that day. Posts with time 0 get no header and leave the tracked day
             * unchanged. Example: days D1, D1, D2 give post, divider, post, divider, header D2,
             * post.
             */
            override fun buildModels() {
                val dataList = viewModelOf().articleList.value
                if (dataList != null) {
                    var lastTimeStr = ""
                    dataList.forEachIndexed { index, articleDataItem ->
                        if (index != 0) {
                            addArticleDivider(index)
                        }
                        val publishTime = articleDataItem.published_at?.toLongSafely() ?: 0L
                        if (publishTime != 0L) {
                            val timeStr = DateUtils.YearMonthDay(publishTime * 1000)
                            if (lastTimeStr != timeStr) {
                                if (lastTimeStr != "") {
                                    TopicTimeHeaderViewModel_().let {
                                        it.id("${articleDataItem.id}_${timeStr}")
                                        it.setTimeText(timeStr)
                                        add(it)
                                    }
                                }
                                lastTimeStr = timeStr
                            }
                        }
                        addTopicArticle(
                                articleDataItem
                                , index
                                , isPinned = false
                                , replyClickListener = View.OnClickListener {
                            onArticleClick(articleDataItem, index)
                        }
                                , source = "TopicStockDetail"
                                , counterId = counterId ?: ""
                                , visibilityListener = visibilityListener
                        )

                    }
                }

                // The footer appears only when there are posts. It is a safety note when the view
                // model reports no next page; otherwise it is a load-more tip, shown only while
                // the layout is not loading, whose click starts autoLoadMore.
                if (viewModelOf().articleList.value?.size ?: 0 > 0) {
                    if (viewModelOf().hasMoreNext.value == false) {
                        TopicSafeNoteViewModel().let {
                            it.id("topic_safe_note")
                            add(it)
                        }
                    } else {
                        if (mBinding.refreshLayout.isLoading == false) {
                            LoadMoreTipModel()
                                    .let {
                                        it.id("topic_load_more_tip")
                                        it.tipRes(R.string.common_load_more_tip)
                                        it.clickListener {
                                            mBinding.refreshLayout.autoLoadMore()
                                        }
                                        add(it)
                                    }
                        }
                    }
                }
            }
        }
    }

    private fun hideLoading() {
        mBinding.loadingView.visibility = View.GONE
        mBinding.refreshLayout.visibility = View.VISIBLE
    }

    private fun showLoading() {
        // INVISIBLE keeps the list's layout space while the loading view covers the reload started
        // by locateTopic.
        mBinding.refreshLayout.visibility = View.INVISIBLE
        mBinding.loadingView.visibility = View.VISIBLE
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
    }

    /**
     * Pull-down loads older posts only when hasMorePrevious is true; otherwise it finishes at once
     * so the header does not keep spinning.
     */
    private fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val hasMore = viewModelOf().hasMorePrevious.value
        if (hasMore != true) {
            mBinding.refreshLayout.finishRefresh()
            return
        }
        viewModelOf().loadPrevious(targetType, targetId)
    }

    private fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // The rebuild re-evaluates the footer against the layout's loading state before the next
        // page is requested.
        rvController.requestModelBuild()
        viewModelOf().loadNext(targetType, targetId)
    }

    private fun onArticleClick(article: Article?, index: Int) {
        article ?: return
        ArticleTrack.trackClick(article, "观点视图", null, position = index, counterId = counterId)
    }

    private fun onArticleExposure(article: Article?, index: Int) {
        article ?: return
        ArticleTrack.trackExposure(article, "观点视图", null, position = index, counterId = counterId)
    }

    /**
     * Choosing the current period again does nothing. Otherwise the period is stored, the list,
     * count and date label are cleared, the chart is told, and posts reload for the last 30, 180
     * or 365 days as second timestamps. Example: "6M" loads from today minus 180 days up to now,
     * with both times divided by 1000.
     */
    override fun onKlinePeriodSelected(klinePeriod: String) {
        if (viewModelOf().klinePeriod == klinePeriod) {
            return
        }
        viewModelOf().updateKlinePeriod(klinePeriod)

        resetTopicList()
        mBinding.klineView.setTopicKlinePeriod(klinePeriod)
        val dayPeriod = when (klinePeriod) {
            "1M" -> 30
            "6M" -> 180
            else -> 365
        }
        val todayDate = Date()
        val startDate = DateUtils.minusDays(todayDate, dayPeriod)
        viewModelOf().loadTopics(targetType, targetId, startDate.time / 1000, todayDate.time / 1000)
    }

    private fun resetTopicList() {
        // -1 makes the topicCount observer blank the count; the date range text follows the new
        // period.
        viewModelOf().topicCount.postValue(-1)
        viewModelOf().articleList.postValue(emptyList())
        mBinding.tvTopicDate.text = ""
        updateDateRange()
    }

    private fun bindStockDetail(stockDetail: StockDetail?) {
        // Blank names and prices show "--". The change rate comes from prev_close and last_done,
        // each "0" when missing, and its sign picks the up, down or flat colour for both the price
        // and the rate.
        val counterId = stockDetail?.counter_id
        mBinding.tvStockName.text = when {
            TextUtils.isEmpty(stockDetail?.stock_name) -> "--"
            else -> stockDetail?.stock_name
        }

        val marketTag = QuoteCenterUtils.getMarketTag(counterId)
        QuoteCenterUtils.setMarketTag(mBinding.tvMarket, marketTag, 16f)

        mBinding.tvLastDone.text = when {
            TextUtils.isEmpty(stockDetail?.last_done) -> "--"
            else -> stockDetail?.last_done
        }

        val value = QuoteCenterUtils.getChangeRate(
                (stockDetail?.prev_close ?: "0"),
                (stockDetail?.last_done ?: "0")
        )

        val stockColor = when {
            value > 0 -> getAccountService()!!.getUpColor()
            value < 0 -> getAccountService()!!.getDownColor()
            else -> getAccountService()!!.getFlatColor()
        }

        mBinding.tvLastDone.setTextColor(stockColor)
        mBinding.tvChangeRate.setTextColor(stockColor)
        mBinding.tvChangeRate.text = QuoteCenterUtils.formatChangeRate(value)

        updateDateRange()
    }

    /**
     * The start date shown is today minus 30, 180 or 365 days for the period, the same span that
     * onKlinePeriodSelected loads.
     */
    private fun updateDateRange() {
        val period = viewModelOf().klinePeriod
        val days = when (period) {
            "1M" -> 30
            "6M" -> 180
            else -> 365
        }

        val date = DateUtils.daysAgo(days)
        mBinding.tvStartDate.text = DateUtils.formatDate(date)
        mBinding.tvEndDate.text = DateUtils.formatDate(Date())
    }

    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun updateUserFollow(onUserFollowChangeEvent: OnUserFollowChangeEvent) {
        // Failed follow changes are ignored; successful ones update the follow state of that
        // member's posts in the view model.
        if (!onUserFollowChangeEvent.isSuccess) {
            return
        }
        viewModelOf().updateFollow(onUserFollowChangeEvent.member_id, onUserFollowChangeEvent.isFollowing)
    }
}
