/*
 * Builds the mixed "all results" page of a global search as one Epoxy list: quotes, news, posts,
 * help articles, topics, stock lists, users, institutions, plus optional answer and question
 * cards. Every section's LiveData in the activity-scoped GlobalSearchViewModel feeds one observer,
 * so any change rebuilds the whole list from the current value of every section. Each section
 * builder caps its rows, puts a header at the front when it has rows, reports clicks, and reports
 * first exposures once per item using exposedIds. The finished model list goes through ResumeTask,
 * so it is applied to the controller only while the fragment is resumed.
 */
package com.melritec.market.mvp.ui.fragment

import android.graphics.Rect
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.melritec.android.mdnews.export.service.MdNewsService
import com.melritec.common.base.CallbackHolder
import com.melritec.common.base.MBaseFragment
import com.melritec.common.global.entity.SearchInstitution
import com.melritec.common.global.entity.SearchUser
import com.melritec.common.global.entity.Stock
import com.melritec.common.global.entity.StockListInfo
import com.melritec.common.kotlin.extends_.LiveDataUtils
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.manager.HelpCenterConfig
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.Router
import com.melritec.common.router.service.AccountService
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.uiLib.UserNavigator
import com.melritec.common.utils.track.TrackHelper
import com.melritec.common.utils.track.TrackUtils
import com.melritec.common.webview.StockDetailRouter
import com.melritec.core.uitls.LogUtils
import com.melritec.market.R
import com.melritec.market.databinding.FragSearchAllBinding
import com.melritec.market.mvp.model.entity.SearchNewsInfo
import com.melritec.market.mvp.model.event.SearchLocationEvent
import com.melritec.market.mvp.ui.adapter.HeaderCommunityModel
import com.melritec.market.mvp.ui.adapter.SearchNewsItemModel
import com.melritec.market.mvp.ui.adapter.SearchShareModel
import com.melritec.market.mvp.ui.adapter.SearchUserModel
import com.melritec.market.mvp.ui.adapter.StockCarouselModel
import com.melritec.market.mvp.ui.adapter.RecommendWordModel
import com.melritec.market.mvp.ui.adapter.StockSearchAllAdapterModel
import com.melritec.market.mvp.ui.utils.EmptySimpleEpoxyController
import com.melritec.market.mvp.ui.utils.FlexTagAdapter
import com.melritec.market.mvp.ui.widget.SearchHelpItemModel
import com.melritec.market.mvp.ui.widget.SearchHelpItemView
import com.melritec.market.mvp.ui.widget.SearchMainDolphinCardModel
import com.melritec.market.mvp.ui.widget.SearchPortAiModel
import com.melritec.market.mvp.ui.widget.SearchPortAiView
import com.melritec.market.mvp.ui.widget.SearchTopicModel
import com.melritec.market.mvvm.entity.SearchDolphinResult
import com.melritec.market.mvvm.entity.SearchHelpResult
import com.melritec.market.mvvm.entity.SearchQuestionResult
import com.melritec.market.mvvm.entity.SearchTopic
import com.melritec.market.mvvm.entity.SearchTopicTag
import com.melritec.market.mvvm.viewmodel.GlobalSearchViewModel
import com.melritec.watchlist.export.router.WatchListManagerService
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter
import lf.WatchListRouter
import androidx.lifecycle.ViewModelProvider
import skin.support.content.res.SkinCompatResources

class SearchAllFragment : MBaseFragment<FragSearchAllBinding>() {
    /**
     * Attached to the RecyclerView in initDataBinding; Epoxy only calls the visibility listeners
     * set on the models below while this tracker is attached.
     */
    private val visibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * Resolved on first use through the router; the hard cast throws if the navigation result is
     * not an AccountService. It is read from buildStockListModels to pass the night-mode flag into
     * each stock-list row.
     */
    val accountService: AccountService by lazy {
        RouteTable.instance.getAccountService().navigate().get() as AccountService
    }

    private val mdNewsService: MdNewsService by lazy {
        ARouter.getInstance().navigation(MdNewsService::class.java)
    }

    /**
     * Resolved lazily the same way; buildStockModels uses it to mark each quote row as followed or
     * not.
     */
    val watchListService: WatchListManagerService by lazy {
        WatchListRouter.instance.getWatchListManagerService().navigate().get() as WatchListManagerService
    }

    /**
     * Activity-scoped, so this fragment reads the same keyword, results and selected tab as the
     * other fragments of the search activity.
     */
    private lateinit var model: GlobalSearchViewModel
    private lateinit var epoxyController: EmptySimpleEpoxyController
    /**
     * Created in initDataBinding with this fragment as owner; refreshModels hands every rebuilt
     * model list to it instead of touching the controller directly.
     */
    private lateinit var mResumeTask: ResumeTask
    override fun getLayoutId(): Int {
        return R.layout.frag_search_all
    }

    /**
     * The order of steps matters. mResumeTask and model must exist before initObserver registers
     * observers, because any emission runs refreshModels, which uses both. The controller's
     * adapter is set only after the tracker is attached.
     */
    override fun initDataBinding() {
        mResumeTask = ResumeTask(this)
        model = ViewModelProvider(requireActivity()).get(GlobalSearchViewModel::class.java)
        epoxyController = EmptySimpleEpoxyController()
        epoxyController.setEmptyLayout(requireContext(), R.layout.empty_search_result)
        // The callback returns true only when the current keyword is non-empty, so an empty result
        // with a blank keyword is not reported to the controller as a real empty search.
        epoxyController.setPreShowEmptyCallBack { !TextUtils.isEmpty(model.keyword().value) }
        visibilityTracker.attach(mBinding.recycleViewAll)
        // With no item animator, replacing the whole model list on every refresh does not run
        // change animations on the rows that were rebound.
        mBinding.recycleViewAll.itemAnimator = null
        mBinding.recycleViewAll.adapter = epoxyController.adapter
    }

    private val adapterCallback = object : FlexTagAdapter.TagBinder<Any>() {
        override fun onBindItem(view: View?, data: Any?, position: Int) {
            val keyword = data as String
            val text = view?.findViewById<TextView>(android.R.id.text1)
            text?.text = keyword
            view?.setTag(R.id.item_index, position)
            view?.tag = data
        }

        override fun onItemClick(v: View?, position: Int, datas: MutableList<Any>?) {
            val index: Int = v?.getTag(R.id.item_index) as Int
            if (index != 0) {
                if (v == null || v.tag == null || v.tag !is String) {
                    return
                }
                val key = v.tag as String
                model.inputKeyword().value = key ?: ""
                LbTrackerManager.track("10008", 30, key)
            }
        }

        override fun getItemLayoutId(type: Int): Int {
            return if (type == 0) {
                R.layout.item_recommend_search_placeholder
            } else {
                R.layout.market_view_stock_search_recommend
            }
        }
    }
    /**
     * Ids are added by trackSearchExposure, not by clicks. Every exposure
     * listener skips ids already in this set, so each item is reported once per fragment instance.
     * Nothing in this class removes entries.
     */
    private val exposedIds = mutableSetOf<String>()

    /**
     * Holds at most one pending Runnable and runs it only while its owner is at least RESUMED.
     * Posting again before resume replaces the earlier task, so only the latest model list is
     * applied on resume. For example, three refreshes while paused lead to one setModels call with
     * the third list.
     */
    class ResumeTask(lifecycleOwner: LifecycleOwner) : LifecycleEventObserver {
        private var resumed = false
        private var pendingTask: Runnable? = null

        // Adding the observer in the constructor makes the lifecycle replay events up to its
        // current state, so `resumed` is correct right away when the owner is already resumed.
        init {
            lifecycleOwner.lifecycle.addObserver(this)
        }

        // Clears the task after running it, so a later resume does not apply the same list a
        // second time.
        private fun runPendingTask() {
            if (resumed) {
                pendingTask?.run()
                pendingTask = null
            }
        }

        // Runs the task at once when resumed; otherwise keeps it until onStateChanged sees a
        // resumed state.
        fun post(runnable: Runnable) {
            pendingTask = runnable
            runPendingTask()
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            val target = source.lifecycle.currentState
            // On destroy the observer unregisters itself and drops the pending task, so no
            // setModels runs against a destroyed fragment.
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                pendingTask = null
            }
            // Derived from the current state, not the event. ON_PAUSE leaves the state at STARTED,
            // so it sets false; ON_RESUME sets true and flushes any pending task.
            resumed = target.isAtLeast(Lifecycle.State.RESUMED)
            runPendingTask()
        }
    }

    override fun initObserver() {
        // One observer shared by all eleven sources. Sections arrive independently, so each
        // emission rebuilds every section from whatever values are present at that moment.
        val observer = Observer<Any?> {
            onSearchRefresh()
        }
        model.dolphinResult().observe(this, observer)
        model.helpResults().observe(this, observer)
        model.recommendWords().observe(this, observer)
        model.stocks().observe(this, observer)
        model.topics().observe(this, observer)
        model.topicTags().observe(this, observer)
        model.news().observe(this, observer)
        model.users().observe(this, observer)
        model.shareLists().observe(this, observer)
        model.institutions().observe(this, observer)
        model.questions().observe(this, observer)
    }

    override fun initViews() {
    }

    private fun onSearchRefresh() {
        LogUtils.info("searchrefresh", "SearchAllFragment")
        refreshModels()
    }

    /**
     * Click report for the "all" tab. The 0-based list index is sent 1-based: index 0 becomes "1".
     * Keyword, session id and search type are read from the view model at click time.
     */
    private fun trackSearchClick(
        itemType: String,
        itemId: String?,
        itemTitle: String?,
        index: Int,
    ) {
        TrackUtils.trackSearchClick(
            model.keyword().value,
            "全部",
            itemType,
            itemId,
            itemTitle,
            (index + 1).toString(),
            model.searchSessionId(),
            model.searchType(),
        )
    }


    /**
     * Exposure report. It does not check exposedIds itself; each caller checks first, and this
     * method then records the id so later visibility events for that id are skipped.
     */
    private fun trackSearchExposure(
        itemType: String,
        itemId: String?,
        itemTitle: String?,
        index: Int,
    ) {
        // A null showState counts as false, so it is sent as "0".
        val showState = model.showState().value == true
        TrackUtils.trackSearchExposureEvent(
            model.keyword().value,
            if (showState) "1" else "0",
            "全部",
            itemType,
            itemId,
            itemTitle,
            (index + 1).toString(),
            model.searchSessionId(),
            model.searchType(),
        )
        exposedIds.add(itemId ?: "")
    }


    /**
     * Reads every section once, with nulls turned into empty collections. It builds each section,
     * subject to tenant and app feature flags, and concatenates them in a fixed order: answer
     * card, recommended words, quotes, question card, news, posts, help, topics, stock lists,
     * users, institutions.
     */
    private fun refreshModels() {
        val dolphinAnswer = model.dolphinResult().value
        val helpList = model.helpResults().value
        val recommendWord = model.recommendWords().value ?: emptyArray()
        val stockList = model.stocks().value ?: emptyList()
        val topicTagList = model.topicTags().value ?: emptyList()
        val newsList = model.news().value ?: emptyList()
        val topicList = model.topics().value ?: emptyList()
        val shareList = model.shareLists().value ?: emptyList()
        val userList = model.users().value ?: emptyList()
        val institutionList = model.institutions().value ?: emptyList()
        val questionList = model.questions().value.orEmpty()

        // The answer card needs the tenant flag, a non-null result and a non-null profile; if any
        // of these is missing the card is left out.
        val dolphinAnswerModel = if (TenantConfigManager.getInstance().isFeatureEnabled("mainsearch_dolphin_card") && dolphinAnswer != null && dolphinAnswer.profile != null)
            buildDolphinCardModel(data = dolphinAnswer)
        else null

        val recommendModel = if (recommendWord.isNotEmpty())
            buildRecommendModels(recommendWord = recommendWord) else null

        // The question card needs both the tenant flag and the app flag to be on, and at least one
        // question.
        val portAiModelList: List<EpoxyModel<*>>? =
            if (TenantConfigManager.getInstance().isFeatureEnabled("search_portai_qa") &&
                AppConfigManager.getInstance().isFeatureOn("search_portai_qa") &&
                questionList.isNotEmpty()
            ) {
                buildPortAiModels(questionList)
            } else null

        val topicModelList: List<EpoxyModel<*>>? = if (helpList != null && helpList.isNotEmpty())
            buildHelpModels(helpList = helpList) else null

        // Quotes and institutions are built without a feature flag; their builders return empty
        // lists when there is no data.
        val stockModelList: List<EpoxyModel<*>> = buildStockModels(stockList)

        val newsModelList: List<EpoxyModel<*>> = if (TenantConfigManager.getInstance().isFeatureEnabled("mainsearch_news"))
            buildNewsModels(newsList = newsList) else ArrayList()

        val hotTopicModelList: List<EpoxyModel<*>> = if (TenantConfigManager.getInstance().isFeatureEnabled("mainsearch_community"))
            buildTopicModels(topicList) else ArrayList()

        val hotTopicTagModelList: List<EpoxyModel<*>> = if (TenantConfigManager.getInstance().isFeatureEnabled("mainsearch_community"))
            buildTopicTagModels(topicTagList) else ArrayList()

        val stocklistModels: List<EpoxyModel<*>> = if (TenantConfigManager.getInstance().isFeatureEnabled("search_main_stocklist"))
            buildStockListModels(shareList) else ArrayList()

        val userModelList: List<EpoxyModel<*>> = if (TenantConfigManager.getInstance().isFeatureEnabled("mainsearch_users"))
            buildUserModels(userList) else ArrayList()

        val institutionModelList: List<EpoxyModel<*>> = buildInstitutionModels(institutionList)

        // Sections that return an empty list add nothing, including no header, so empty sections
        // take no space.
        val finalModes = mutableListOf<EpoxyModel<*>>()
        if (dolphinAnswerModel != null) finalModes.add(dolphinAnswerModel)
        if (recommendModel != null) finalModes.add(recommendModel)
        finalModes.addAll(stockModelList)
        if (!portAiModelList.isNullOrEmpty()) finalModes.addAll(portAiModelList)
        finalModes.addAll(newsModelList)
        finalModes.addAll(hotTopicModelList)
        if (!topicModelList.isNullOrEmpty()) finalModes.addAll(topicModelList)
        finalModes.addAll(hotTopicTagModelList)
        if (TenantConfigManager.getInstance().isFeatureEnabled("search_main_stocklist")) {
            finalModes.addAll(stocklistModels)
        }
        finalModes.addAll(userModelList)
        finalModes.addAll(institutionModelList)
        LogUtils.info("SearchAllFragment", finalModes.size.toString())
        // setModels and the scroll run only through ResumeTask. The 50 ms delayed
        // scrollToPosition(0) follows each applied list, so a fresh result set is shown from its
        // top row.
        mResumeTask.post {
            epoxyController.setModels(finalModes)
            mBinding.recycleViewAll.postDelayed({
                mBinding.recycleViewAll.scrollToPosition(0)
            }, 50)
        }
    }

    /**
     * Shows at most the first 3 stock lists. The header's "more" listener exists only when there
     * are more than 3; with exactly 3 the header is not clickable.
     */
    private fun buildStockListModels(shareList: List<StockListInfo>): List<EpoxyModel<*>> {
        val stockListModelList = mutableListOf<EpoxyModel<*>>()
        val holdKey = model.keyword().value ?: ""
        // The exposure callback indexes the captured shareList, while the click handler re-reads
        // model.shareLists() at click time. Both rely on the shown rows being a prefix of the full
        // list, so a row's index is the same in both.
        val topicModelList = shareList
            .subList(0, shareList.size.coerceAtMost(3))
            .mapIndexed { index, item ->
                SearchShareModel().apply {
                    id("share_${item.id}")
                    setItem(item)
                    setPosition(index)
                    setNightMode(accountService.isNightMode())
                    setKeyWord(holdKey)
                    // The callback given to setItemClickListenerHolder reports exposure, not
                    // clicks. It stops early when the item's id is already in exposedIds.
                    setItemClickListenerHolder { position ->
                        if (exposedIds.contains(shareList.getOrNull(position)?.id)) {
                            return@setItemClickListenerHolder
                        }
                        trackSearchExposure(
                            "股单",
                            shareList.getOrNull(position)?.id,
                            shareList.getOrNull(position)?.title,
                            position
                        )
                    }
                    setItemClickListener {
                        // If the current value is null or not an ArrayList, the safe cast gives
                        // null and the click does nothing.
                        val items = model.shareLists().value as? ArrayList<StockListInfo>
                        items?.getOrNull(it)?.let { topic ->
                            RouteTable.instance.showSharelistDetail(topic.id, false).navigate()
                            val keyword = model.keyword().value ?: ""
                            model.saveSearchHistory(keyword)
                            trackSearchClick("股单", topic.id, topic.title, it)
                        }
                    }
                }
            }
        stockListModelList.addAll(topicModelList)
        if (stockListModelList.isNotEmpty()) {
            // Selecting tab index 4 through the shared view model; the header is inserted at index
            // 0 so it comes before the rows.
            val listener = if (shareList.size > 3) View.OnClickListener {
                model.selectedTab().value = 4
            } else null
            stockListModelList.add(
                0,
                buildHeaderModel(listener, getString(R.string.follow_tab_stock_list_title))
            )
        }
        return stockListModelList
    }

    /**
     * A single model that holds all recommended words. Its fixed id keeps it the same Epoxy item
     * across refreshes.
     */
    private fun buildRecommendModels(recommendWord: Array<String>): EpoxyModel<*> {
        return RecommendWordModel().apply {
            id("StockSearchAdapterModel")
            setTags(recommendWord)
        }
    }

    /**
     * The keyword is read when the model is built, so the card shows the keyword that was current
     * at the last refresh.
     */
    private fun buildDolphinCardModel(data: SearchDolphinResult): EpoxyModel<*> {
        return SearchMainDolphinCardModel().apply {
            id("SearchMainDolphinCardViewModel")
            setKeyWord(model.keyword().value)
            setDolphinResult(data)
        }
    }

    /**
     * The title doubles as the Epoxy id. Each section uses a different string resource, so the
     * headers keep distinct ids. A null listener gives a header with no "more" action.
     */
    private fun buildHeaderModel(onClick: View.OnClickListener?, title: String): HeaderCommunityModel {
        return HeaderCommunityModel().apply {
            id(title)
            setKeyWord(title)
            setClickListener(onClick)
        }
    }

    /**
     * Same shape as the other sections: up to 3 posts, a header at the front only when there is at
     * least one post, and a "more" action only when there are more than 3. Each row's read state
     * is looked up from mdNewsService at build time.
     */
    private fun buildTopicModels(topicList: List<SearchTopic>): List<EpoxyModel<*>> {
        val hotTopicModelList = mutableListOf<EpoxyModel<*>>()
        val holdKey = model.keyword().value ?: ""
        val topicModelList = topicList
            .subList(0, topicList.size.coerceAtMost(3))
            .mapIndexed { index, item ->
                SearchTopicModel().apply {
                    id("SearchTopicModel" + item.id)
                    setTopic(item)
                    setKeyWord(holdKey)
                    // The title falls back to the description when the title is empty, both here
                    // and in the click report.
                    setVisibilityChangedListener { position ->
                        if (exposedIds.contains(topicList.getOrNull(position)?.id)) {
                            return@setVisibilityChangedListener
                        }
                        trackSearchExposure(
                            "帖子",
                            topicList.getOrNull(position)?.id,
                            topicList.getOrNull(position)?.let {
                                if (TextUtils.isEmpty(it.title))
                                    it.description
                                else it.title
                            },
                            position
                        )
                    }
                    // Opening a post also marks it read in mdNewsService, saves the search keyword
                    // to history, and reports the click with the same title-or-description rule
                    // used for exposure.
                    setItemClickListener {
                        val items = model.topics().value as? ArrayList<SearchTopic>
                        items?.getOrNull(it)?.let { topic ->
                            RouteTable.instance.showTopicDetail(topic.id, "").navigate()
                            mdNewsService.markPostRead(topic.id, mdNewsService.getPostReadType())
                            val keyword = model.keyword().value ?: ""
                            model.saveSearchHistory(keyword)
                            val latestKeyword = model.keyword().value
                            latestKeyword?.let {
                                model.saveSearchHistory(latestKeyword)
                            }
                            val key = if (TextUtils.isEmpty(topic.title)) topic.description else topic.title
                            trackSearchClick("帖子", topic.id, key, it)
                            // model.topics() is one of the sources observed in initObserver, so a
                            // re-emission here reruns refreshModels. setRead then reads the read
                            // flag again and the post shows as read.
                            LiveDataUtils.notifyChanged(model.topics())
                            LbTrackerManager.track("10008", 26, topic.id)
                        }
                    }
                    setPosition(index)
                    setRead(mdNewsService.isPostRead(item.id, mdNewsService.getPostReadType()))
                }
            }
        hotTopicModelList.addAll(topicModelList)
        if (hotTopicModelList.isNotEmpty()) {
            // This action selects tab 3 and also posts SearchLocationEvent(3) on the default
            // EventBus, unlike the other sections' "more" actions.
            val listener = if (topicList.size > 3) View.OnClickListener {
                model.selectedTab().value = 3
                EventBus.getDefault().post(SearchLocationEvent(3))
                LbTrackerManager.track("10008", 29)
            } else null
            hotTopicModelList.add(
                0,
                buildHeaderModel(listener, getString(R.string.common_post))
            )
        }
        return hotTopicModelList
    }

    /**
     * Gives every item the same top and left spacing. An item at an odd layout position also gets
     * right spacing. Example with space 8: position 2 gets top 8 and left 8; position 3 gets top
     * 8, left 8 and right 8.
     */
    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.top = space // 设置上边和左边的间距
            outRect.left = space
            // 设置第一列和第二列之间的间距
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = space // 偶数列
            } else {
                outRect.right = space // 奇数列
            }
        }
    }

    /**
     * Help rows route clicks and visibility by row index through two callbacks. The click callback
     * reads the current helpResults value, while the visibility callback reads the captured
     * helpList. Unlike the other sections, the header always opens the help center, whatever the
     * number of results.
     */
    private fun buildHelpModels(helpList: List<SearchHelpResult>): List<EpoxyModel<*>> {
        val itemClickListener = CallbackHolder.Callback<Int> { position ->
            model.helpResults().value?.getOrNull(position)?.let { help ->
                Router.open(help.url)
                val keyWord = model.keyword().value
                model.saveSearchHistory(keyWord ?: "")
                trackSearchClick("帮助", help.id, help.title, position)
            }
        }
        // Skips items whose id is already in exposedIds; otherwise reports a first exposure for
        // that row.
        val visibilityChanged = CallbackHolder.Callback<Int> { position ->
            if (exposedIds.contains(helpList.getOrNull(position)?.id)) {
                return@Callback
            }
            trackSearchExposure(
                "帮助",
                helpList.getOrNull(position)?.id,
                helpList.getOrNull(position)?.title,
                position
            )
        }
        val topicModelList = mutableListOf<EpoxyModel<*>>()
        val holdKey = model.keyword().value ?: ""
        // Caps the section at 3 rows. 3.coerceAtMost(size) equals size.coerceAtMost(3), so a list
        // of 2 shows 2 rows.
        val items = helpList
            .subList(0, 3.coerceAtMost(helpList.size))
            .mapIndexed { index, item ->
                SearchHelpItemModel().apply {
                    id("SearchHelpItemViewModel_" + item.id)
                    setKeyWord(holdKey)
                    setHelp(item)
                    // The index captured in the loop is passed, not a position from the view, so a
                    // click always refers to the row's place among the first 3 results.
                    setClickListener {
                        itemClickListener.onCallback(index)
                    }
                    // visibility state 0 means the item became visible
                    setOnVisibilityChangedListener { _: SearchHelpItemModel?, _: SearchHelpItemView?, visibilityState: Int ->
                        if (visibilityState == 0) {
                            visibilityChanged.onCallback(index)
                        }
                    }
                }
            }
        topicModelList.addAll(items)
        if (topicModelList.isNotEmpty()) {
            val listener = View.OnClickListener {
                HelpCenterConfig.instance.openHelpCenter()
            }
            topicModelList.add(
                0, buildHeaderModel(listener, getString(R.string.market_params_help))
            )
        }
        return topicModelList
    }

    /**
     * Up to 3 users, built like the other capped sections. The "more" action selects tab 5 only
     * when there are more than 3 users.
     */
    private fun buildUserModels(userList: List<SearchUser>): List<EpoxyModel<*>> {
        val userModelList = mutableListOf<EpoxyModel<*>>()
        val holdKey = model.keyword().value ?: ""
        val stockModels =
            userList.subList(0, userList.size.coerceAtMost(3)).mapIndexed { index, item ->
                SearchUserModel().apply {
                    id("user_" + item.id)
                    setItem(item)
                    setPosition(index)
                    setKeyWord(holdKey)
                    // Resolves the user again from the current users value by position. It opens
                    // the member page and sends three reports: the generic event with source
                    // "all", the search click, and a user-search event.
                    setItemClickListener {
                        val items = model.users().value as? ArrayList<SearchUser>
                        items?.getOrNull(it)?.let { user ->
                            UserNavigator.navigateToMember(requireContext(), user.member_id)
                            val params: MutableMap<String?, String?> = HashMap()
                            params["source"] = "all"
                            LbTrackerManager.track("10008", 27, user.id, params)
                            trackSearchClick("用户", user.id, user.nickname, it)
                            TrackHelper.trackUserSearch("搜索用户", it, user.name, user.member_id)
                        }
                    }
                    // Uses the user's nickname as the exposure title, the same field used in the
                    // click report.
                    setVisibilityListener { position ->
                        if (exposedIds.contains(userList.getOrNull(position)?.id)) {
                            return@setVisibilityListener
                        }
                        trackSearchExposure(
                            "用户",
                            userList.getOrNull(position)?.id,
                            userList.getOrNull(position)?.nickname,
                            position
                        )
                    }
                }
            }
        userModelList.addAll(stockModels)
        if (userModelList.isNotEmpty()) {
            val listener = if (userList.size > 3) View.OnClickListener {
                model.selectedTab().value = 5
                LbTrackerManager.track("10008", 31)
            } else null
            userModelList.add(
                0,
                buildHeaderModel(listener, getString(R.string.common_user))
            )
        }
        return userModelList
    }

    /**
     * Always returns exactly two models when called: a header with no "more" action, then one card
     * that holds every question. refreshModels only calls this when the question list is
     * non-empty.
     */
    private fun buildPortAiModels(data: List<SearchQuestionResult>): List<EpoxyModel<*>> {
        val models = mutableListOf<EpoxyModel<*>>()
        models.add(
            buildHeaderModel(
                onClick = null,
                title = getString(R.string.market_search_port_ai_title)
            )
        )
        // Ignores positions outside the question list, so a stale position reports nothing.
        val itemClickListener = CallbackHolder.Callback<Int> { position ->
            val item = data.getOrNull(position) ?: return@Callback
            trackSearchClick("portai智能回答", item.id, item.question, position)
        }
        // When the card becomes visible, every question not yet in exposedIds is reported with its
        // own index. The card as a whole triggers this, so all questions are reported at once.
        val visibilityChanged = CallbackHolder.Action {
            data.forEachIndexed { index, item ->
                if (exposedIds.contains(item.id)) {
                    return@forEachIndexed
                }
                trackSearchExposure("portai智能回答", item.id, item.question, index)
            }
        }
        models.add(SearchPortAiModel().apply {
            id("SearchPortAiViewModel")
            setKeyWord(model.keyword().value)
            setQuestions(data)
            // The listener passed here forwards a position to itemClickListener, which sends the
            // click report for that question.
            setOnBoundListener(itemClickListener::onCallback)
            // visibility state 0 means the card became visible
            setOnVisibilityChangedListener { _: SearchPortAiModel?, _: SearchPortAiView?, visibilityState: Int ->
                if (visibilityState == 0) {
                    visibilityChanged.run()
                }
            }
        })
        return models
    }

    /**
     * Institutions reuse SearchUserModel with each entry's user as the row data. The id prefix
     * "institution_" keeps their Epoxy ids apart from the "user_" rows in the same list.
     */
    private fun buildInstitutionModels(institutionList: List<SearchInstitution>): List<EpoxyModel<*>> {
        val userModelList = mutableListOf<EpoxyModel<*>>()
        val holdKey = model.keyword().value ?: ""
        val stockModels =
            institutionList.subList(0, institutionList.size.coerceAtMost(3)).mapIndexed { index, item ->
                SearchUserModel().apply {
                    id("institution_" + item.id)
                    setItem(item.user)
                    setPosition(index)
                    setKeyWord(holdKey)
                    setItemClickListener {
                        val items = model.institutions().value as? ArrayList<SearchInstitution>
                        // The member page opens with the nested user's member_id, while the click
                        // report uses the institution entry's own id and title.
                        items?.getOrNull(it)?.let { user ->
                            UserNavigator.navigateToMember(requireContext(), user.user?.member_id)
                            val params: MutableMap<String?, String?> = HashMap()
                            params["source"] = "all"
                            LbTrackerManager.track("10008", 27, user.id, params)
                            trackSearchClick("机构追踪", user.id, user.title, it)
                        }
                    }
                    setVisibilityListener { position ->
                        if (exposedIds.contains(institutionList.getOrNull(position)?.id)) {
                            return@setVisibilityListener
                        }
                        trackSearchExposure(
                            "机构追踪",
                            institutionList.getOrNull(position)?.id,
                            institutionList.getOrNull(position)?.title,
                            position
                        )
                    }
                }
            }
        userModelList.addAll(stockModels)
        if (userModelList.isNotEmpty()) {
            // Selects tab 7 when there are more than 3 institutions. The tracking call matches the
            // one used in the users section.
            val listener = if (institutionList.size > 3) View.OnClickListener {
                model.selectedTab().value = 7
                LbTrackerManager.track("10008", 31)
            } else null
            userModelList.add(
                0,
                buildHeaderModel(listener, getString(R.string.common_insititution))
            )
        }
        return userModelList
    }

    /**
     * Quotes differ from the other sections. They show up to 6 items inside one carousel, the
     * header is added before the rows are built, and "more" appears only above 6. An empty list
     * returns no models at all.
     */
    private fun buildStockModels(stockList: List<Stock>): List<EpoxyModel<*>> {
        val stockModels = mutableListOf<EpoxyModel<*>>()
        if (stockList.isNotEmpty()) {
            val stockSize = stockList.size
            val listener =
                if (stockSize > 6) View.OnClickListener { view: View? ->
                    model.selectedTab().value = 1
                    LbTrackerManager.track("10008", 22)
                } else null
            val holdKey = model.keyword().value ?: ""
            stockModels.add(buildHeaderModel(listener, getString(R.string.common_stock_quote)))
            // The row models are not added to the page list directly; they become the carousel's
            // children, so the page gets exactly two models, the header and the carousel.
            val space: List<StockSearchAllAdapterModel> =
                stockList.subList(0, 6.coerceAtMost(stockList.size))
                    .mapIndexed { index, item ->
                        StockSearchAllAdapterModel().apply {
                            // A null counter_id gives the id "stockItem_".
                            id("stockItem_" + (item.counter_id ?: ""))
                            setData(item)
                            setKey(holdKey)
                            // The link color is read from the current skin each time the list is
                            // built, so a rebuild after a skin change uses the new color.
                            setColorSpan(ForegroundColorSpan(SkinCompatResources.getColor(context, R.color.link_text_color)))
                            // The followed state is taken from the watch-list service when the
                            // list is built.
                            setFavorite(watchListService.isCounterFollowed(item.counter_id))
                            setPosition(index)
                            setVisibilityChangedListener { position ->
                                if (exposedIds.contains(stockList.getOrNull(position)?.counter_id)) {
                                    return@setVisibilityChangedListener
                                }
                                trackSearchExposure(
                                    "股票",
                                    stockList.getOrNull(position)?.counter_id,
                                    stockList.getOrNull(position)?.name,
                                    position
                                )
                            }
                            setItemClickListener {
                                val items = model.stocks().value as? ArrayList<Stock>
                                items?.getOrNull(it)?.let { stock ->
                                    if (!QuoteCenterUtils.isWebDetailType(stock.type)) {
                                        if (QuoteCenterUtils.isSupported(stock.counter_id)) {
                                            RouteTable.instance.showStockDetail(
                                                0,
                                                arrayListOf<String?>(stock.counter_id)
                                            ).navigate()
                                        }
                                    } else {
                                        StockDetailRouter.open(stock.counter_id, stock.name)
                                    }
                                    val keyWord = model.keyword().value
                                    keyWord?.let {
                                        model.saveSearchHistory(keyWord)
                                    }
                                    val params: MutableMap<String?, String?> = HashMap(3)
                                    // 1-based order, matching trackSearchClick: a tap on the first
                                    // quote sends "1".
                                    params["stock_order"] = (it + 1).toString()
                                    params["search_query"] = model.keyword().value.toString()
                                    params["source"] = "all"
                                    LbTrackerManager.track(
                                        "10008",
                                        12,
                                        stock.counter_id,
                                        params
                                    )
                                    trackSearchClick("股票", stock.counter_id, stock.name, it)
                                }
                            }
                        }
                    }
            val carouselModel = StockCarouselModel()
            carouselModel.id("stock_ModelCommonCarouselModel")
            carouselModel.setModels(space)
            stockModels.add(carouselModel)
        }
        return stockModels
    }

    /**
     * Up to 3 news items. Each row's read flag is looked up from mdNewsService when it is built,
     * and the header's "more" action selects tab 2 only above 3 items.
     */
    private fun buildNewsModels(newsList: List<SearchNewsInfo>): List<EpoxyModel<*>> {
        val newsModelList = mutableListOf<EpoxyModel<*>>()
        val newsModels =
            newsList.subList(0, newsList.size.coerceAtMost(3)).mapIndexed { index, item ->
                SearchNewsItemModel().apply {
                    id("news_" + item.id)
                    setData(item)
                    readed(mdNewsService.isNewsRead(item.id))
                    position(index)
                    setItemClickListener {
                        // Marks the item read before opening it, saves the keyword only when it is
                        // not null, then reports both the generic event and the search click.
                        model.news().value?.getOrNull(it)?.let { news ->
                            mdNewsService.markNewsRead(news.id)
                            RouteTable.instance.showNewsDetail(news.id, 0, "").navigate()
                            val keyWord = model.keyword().value
                            if (keyWord != null) {
                                model.saveSearchHistory(keyWord)
                            }
                            // The news LiveData is observed in initObserver, so a re-emission
                            // rebuilds this section and readed() picks up the new read state.
                            LiveDataUtils.notifyChanged(model.news())
                            val params: MutableMap<String?, String?> = HashMap(3)
                            params["news_order"] = (it + 1).toString()
                            params["search_query"] = model.keyword().value.toString()
                            params["source"] = "all"
                            LbTrackerManager.track(
                                "10008",
                                24,
                                news.id,
                                params
                            )
                            // An empty title falls back to the description, the same rule used in
                            // the exposure report below.
                            val key =
                                if (TextUtils.isEmpty(news.title)) news.description else news.title
                            trackSearchClick("资讯", news.id, key, it)
                        }
                    }
                    setVisibilityChangedListener { position ->
                        if (exposedIds.contains(newsList.getOrNull(position)?.id)) {
                            return@setVisibilityChangedListener
                        }
                        trackSearchExposure(
                            "资讯",
                            newsList.getOrNull(position)?.id,
                            if (TextUtils.isEmpty(newsList.getOrNull(position)?.title))
                                newsList.getOrNull(position)?.description
                            else newsList.getOrNull(position)?.title,
                            position
                        )
                    }
                }
            }
        newsModelList.addAll(newsModels)
        if (newsModelList.isNotEmpty()) {
            val listener = if (newsList.size > 3) View.OnClickListener {
                model.selectedTab().value = 2
                LbTrackerManager.track("10008", 23)
            } else null
            newsModelList.add(
                0,
                buildHeaderModel(listener, getString(R.string.market_information))
            )
        }

        return newsModelList
    }

    /**
     * Topic tags are capped at 3 rows. A click on a hashtag entry opens the hashtag comment
     * container by hashtag_id; any other entry opens the post detail by id.
     */
    private fun buildTopicTagModels(topicTagList: List<SearchTopicTag>): List<EpoxyModel<*>> {
        val topicModelList = mutableListOf<EpoxyModel<*>>()
        val holdKey = model.keyword().value ?: ""
        val topicModels = topicTagList
            .subList(0, 3.coerceAtMost(topicTagList.size))
            .mapIndexed { index, item ->
                com.melritec.market.mvvm.adapter.SearchTopicTagModel().apply {
                    // The id joins hashtag_id and id, so a hashtag entry and a post entry with the
                    // same id stay apart.
                    id("SearchTopicTagModel" + item.hashtag_id + item.id)
                    setItem(item)
                    setKeyWord(holdKey)
                    setItemClickListener {
                        model.topicTags().value?.getOrNull(it)?.let { topicTag ->
                            if (topicTag.isHashTag()) {
                                RouteTable.instance.showCommentContainerByHashtagId(topicTag.hashtag_id).navigate()
                                LbTrackerManager.track(
                                    "10008",
                                    26,
                                    topicTag.hashtag_id
                                )

                            } else {
                                RouteTable.instance.showTopicDetail(topicTag.id, "").navigate()
                                LbTrackerManager.track("10008", 26, topicTag.id)
                            }
                            // A null keyword is saved as an empty string, unlike the news and
                            // quote sections, which skip saving when it is null.
                            val keyWord = model.keyword().value
                            model.saveSearchHistory(keyWord ?: "")
                            trackSearchClick("话题", topicTag.id, topicTag.title, it)
                        }
                    }
                    setPosition(index)
                    setVisibilityChangedListener { position: Int ->
                        if (exposedIds.contains(topicTagList.getOrNull(position)?.id)) {
                            return@setVisibilityChangedListener
                        }
                        trackSearchExposure(
                            "话题",
                            topicTagList.getOrNull(position)?.id,
                            topicTagList.getOrNull(position)?.title,
                            position
                        )
                    }
                }
            }
        topicModelList.addAll(topicModels)
        if (topicModelList.isNotEmpty()) {
            // Unlike the other sections, "more" here does not switch tabs; it opens a hashtag
            // search for the current keyword.
            val listener = if (topicTagList.size > 3) View.OnClickListener {
                RouteTable.instance
                    .showHashtagSearchKeyword(model.keyword().value ?: "").navigate()
                LbTrackerManager.track("10008", 29)
            } else null
            topicModelList.add(
                0,
                buildHeaderModel(listener, getString(R.string.common_topic))
            )
        }
        return topicModelList
    }
}
