/*
 * Runs a pull-up drawer over a watchlist screen. The drawer's header shows a marquee of news for
 * the selected stock group, and its body holds one ViewPager page per group. The host passes in
 * the content view, the container, the listeners and the group list through the provider
 * interface. updateStockGroups builds the pages and tabs, and onGroupSelected moves the pager to a
 * group and refreshes that group's data. EventBus events on the main thread refresh the marquee,
 * the drawer's visibility and the chat icon. Drawer callbacks switch the header between its
 * open-handle and marquee layouts, and drawer state plus pause/resume drive stay-time tracking.
 */
package com.melritec.libnews.ui.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import chatguide.ChatGptGuideHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.android.libui.drawer.VerticalDrawerLayout
import com.melritec.android.libui.tabindicator.LBTabSegment
import com.melritec.android.mdcomment.export.uilib.widget.ChatGptGuideWatchListProxy
import com.melritec.android.mdcomment.export.uilib.widget.ChatGptIconView
import com.melritec.android.mdnews.export.inter.DrawerVisibilityListener
import com.melritec.android.mdnews.export.inter.OptionalDynamicDrawerProvider
import com.melritec.common.base.LazyBaseFragment
import com.melritec.common.di.component.AppComponent
import com.melritec.common.global.entity.LoadNewsFinish
import com.melritec.common.global.entity.LoadSocialProfileFinish
import com.melritec.common.global.entity.OptionalListScrolling
import com.melritec.common.global.entity.StockGroup
import com.melritec.common.global.entity.UpdateMarqueeView
import com.melritec.common.kotlin.extends_.dp2px
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.utils.track.ApiCall
import com.melritec.common.utils.track.StayTracker
import com.melritec.common.utils.trackdata.SensorTracker
import com.melritec.core.uitls.CollectionUtils
import com.melritec.libnews.R
import com.melritec.libnews.ui.widget.DrawerMarqueeView
import com.melritec.libnews.ui.widget.FollowNewsVoiceView
import com.melritec.watchlist.export.router.WatchListManagerService
import db.PreferenceKeys
import lf.WatchListRouter
import events.DrawerStateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skin.support.content.res.SkinCompatResources
import unnamed.showOrHide
import skinview.SkinViewUtils

/**
 * Registered with ARouter under this path, so the news module can be reached as an
 * OptionalDynamicDrawerProvider without a direct class reference.
 */
@Route(path = "/news_single/optional_dynamic_drawer", name = "provider service for news module")
class OptionalDynamicDrawerFragment : LazyBaseFragment<BasePresenter<*, *>>(), OptionalDynamicDrawerProvider {

    /**
     * Rebuilt whenever updateStockGroups gets a non-empty list it does not skip. onGroupSelected
     * uses its group ids to turn a group id into a page index.
     */
    private var tabAdapter: TabPageAdapter? = null

    /**
     * The host's content container. Its bottom padding is set to 44dp while the drawer is visible
     * and to 0 otherwise.
     */
    private var contentView: View? = null
    private var containerView: FrameLayout? = null
    /**
     * Created in setupChatGptProxy during initViews, so calls made through ?. before then do
     * nothing.
     */
    private var chatGptProxy: ChatGptGuideWatchListProxy? = null

    /**
     * Last value read from PreferenceKeys in updateDrawerVisibility; trackDrawerState does nothing
     * while it is false.
     */
    private var enabled = false
    /**
     * True between StayTracker.start and the matching stop, so a close only stops a session that
     * was started.
     */
    private var tracking = false
    /**
     * A copy of the last group list. It is stored even before the fragment is added, so initViews
     * can apply it later.
     */
    private var stockGroups: List<StockGroup>? = null
    /**
     * Last id accepted by onGroupSelected; updateStockGroups uses it to pick the initial tab.
     */
    private var currentGroupId: String? = null
    /**
     * Counter ids of the group last checked in updateCounterIds; a change causes the current page
     * to reload.
     */
    private var cachedCounterIds: List<String?>? = null
    private var visibilityListener: DrawerVisibilityListener? = null
    private var groupChangeListener: com.melritec.android.mdnews.export.inter.GroupChangeListener? = null
    /**
     * Resolved once, when the fragment is constructed, through the watchlist router.
     */
    private val watchListService: WatchListManagerService =
        WatchListRouter.instance.getWatchListManagerService().navigate().get()

    /**
     * Each lazy view lookup caches its first result, including null. A getter must therefore first
     * run after mRootView is set, or it keeps returning null.
     */
    private val drawerLayoutLazy = lazy {
        mRootView?.findViewById<VerticalDrawerLayout?>(R.id.market_scroll_new_layout)
    }
    private val openHandleLazy = lazy { mRootView?.findViewById<View?>(R.id.market_tv_open_handle) }
    private val tabSegmentLazy = lazy { mRootView?.findViewById<LBTabSegment?>(R.id.segment_tab) }
    private val openLayoutLazy = lazy { mRootView?.findViewById<RelativeLayout?>(R.id.rl_open) }
    private val closeLayoutLazy = lazy { mRootView?.findViewById<RelativeLayout?>(R.id.rl_close) }
    private val titleViewLazy = lazy { mRootView?.findViewById<TextView?>(R.id.tv_drawer_title) }
    private val voiceViewLazy = lazy { mRootView?.findViewById<FollowNewsVoiceView?>(R.id.news_voice_view) }
    private val marqueeViewLazy = lazy {
        mRootView?.findViewById<DrawerMarqueeView?>(R.id.drawer_marquee_view)
    }
    private val dividerViewLazy = lazy {
        mRootView?.findViewById<View?>(R.id.market_vv_divider)
    }
    private val chatIconViewLazy = lazy {
        mRootView?.findViewById<ChatGptIconView?>(R.id.iv_chat_icon)
    }
    private val viewPagerLazy =
        lazy { mRootView?.findViewById<ViewPager?>(R.id.view_pager) }

    /**
     * Reads from the visible page, so the result changes with the pager position; it is null when
     * there is no such page.
     */
    private fun getArticles() = getCurrentGroupFragment()?.getArticleList()

    private fun getChatIconView(): ChatGptIconView? {
        return chatIconViewLazy.value
    }

    private fun getCloseLayout(): RelativeLayout? {
        return closeLayoutLazy.value
    }

    /**
     * Asks the TabPageAdapter for the fragment at the pager's currentItem. Returns null if there
     * is no pager, the adapter is not a TabPageAdapter, or the item is not an
     * OptionalDynamicGroupFragment.
     */
    private fun getCurrentGroupFragment(): OptionalDynamicGroupFragment? {
        return getViewPager()?.let {
            val current = it.currentItem
            val adapter = it.adapter
            val pageAdapter =
                if (adapter is TabPageAdapter) adapter else null
            var fragment: Fragment? = null
            if (pageAdapter != null) {
                fragment = pageAdapter.getItem(current)
            }
            if (fragment is OptionalDynamicGroupFragment) fragment else null
        }
    }

    private fun getDividerView(): View? {
        return dividerViewLazy.value
    }

    private fun getDrawerLayout(): VerticalDrawerLayout? {
        return drawerLayoutLazy.value
    }

    private fun getLiveEntities() = getCurrentGroupFragment()?.getLiveList()

    private fun getMarqueeView(): DrawerMarqueeView? {
        return marqueeViewLazy.value
    }

    private fun getOpenHandleView(): View? {
        return openHandleLazy.value
    }

    private fun getOpenLayout(): RelativeLayout? {
        return openLayoutLazy.value
    }

    private fun getOtherArticles() = getCurrentGroupFragment()?.getOtherArticleList()

    private fun getTabSegment(): LBTabSegment? {
        return tabSegmentLazy.value
    }

    private fun getTitleView(): TextView? {
        return titleViewLazy.value
    }

    private fun getViewPager(): ViewPager? {
        return viewPagerLazy.value
    }

    private fun getVoiceView(): FollowNewsVoiceView? {
        return voiceViewLazy.value
    }

    /**
     * Lets other subscribers on the default bus react to the drawer opening or closing.
     */
    private fun postDrawerEvent(opened: Boolean) {
        org.greenrobot.eventbus.EventBus.getDefault().post(DrawerStateEvent(opened))
    }

    /**
     * While the hint animation runs, only the title is shown and the marquee is left as it is.
     * Otherwise the title is hidden and the marquee gets all three lists when articles exist. With
     * null or empty articles, the marquee is bound with nulls to clear it.
     */
    private fun refreshMarquee() {
        // guide animation is running
        guide?.let {
            if (it.isRunning()) {
                getTitleView()?.showOrHide(true)
                return
            }
        }
        val articles = getArticles()
        if (!articles.isNullOrEmpty()) {
            getTitleView()?.showOrHide(false)
            getMarqueeView()?.bindData(getArticles(), getLiveEntities(), getOtherArticles())
        } else {
            getTitleView()?.showOrHide(true)
            getMarqueeView()?.bindData(null, null, null)
        }
    }

    /**
     * Header state after the drawer closes or the hint ends: the close layout replaces the open
     * layout. The title is shown only when there are no articles. With articles, the marquee is
     * shown, restarted and rebound.
     */
    private fun refreshOpenedState() {
        val shouldShowClosedState = getArticles().isNullOrEmpty()
        getTitleView()?.showOrHide(shouldShowClosedState)
        getOpenLayout()?.showOrHide(false)
        getCloseLayout()?.showOrHide(true)
        if (!shouldShowClosedState) {
            getMarqueeView()?.showOrHide(true)
            getMarqueeView()?.resumeFlipping()
            getMarqueeView()?.bindData(getArticles(), getLiveEntities(), getOtherArticles())
        } else {
            getMarqueeView()?.showOrHide(false)
        }
        chatGptProxy?.dismiss()
    }

    /**
     * containerView is read once here, so a container set after initViews does not reach the
     * proxy. The current group id is pushed right away in case onGroupSelected already ran.
     */
    private fun setupChatGptProxy() {
        val chatContainerView = mRootView?.findViewById<ChatGptIconView>(R.id.iv_chat_icon_bar)
        val bubbleView = mRootView?.findViewById<View>(R.id.iv_chat_icon_bubble)
        chatGptProxy = ChatGptGuideWatchListProxy(
            this,
            containerView,
            chatContainerView,
            getChatIconView(),
            bubbleView,
            { ChatGptGuideHelper.shouldShowGuide() },
        )
        chatGptProxy?.onGroupIdChanged(currentGroupId)
    }

    /**
     * Added after the listener in initViews, so both listeners receive each callback. Every slide
     * step reloads the chat proxy.
     */
    private fun setupDrawerListener() {
        getDrawerLayout()?.addDrawerListener(object : VerticalDrawerLayout.DrawerListener {
            override fun onDragStart() {
            }

            override fun onSlide(top: Int) {
                chatGptProxy?.reload()
            }

            override fun onOpen() {
            }

            override fun onClose() {
            }

            // Tracking runs before the event is posted, so StayTracker is already started or
            // stopped when subscribers react.
            override fun onStateChanged(openClose: Boolean) {
                trackDrawerState(openClose)
                postDrawerEvent(openClose)
            }
        })
    }

    /**
     * Used while the user drags the drawer: the open-handle layout and title are shown, the tabs
     * and close layout are hidden, and the marquee stops.
     */
    private fun showClosedState() {
        getTitleView()?.showOrHide(true)
        getOpenLayout()?.showOrHide(true)
        getCloseLayout()?.showOrHide(false)
        getTabSegment()?.showOrHide(false)
        getMarqueeView()?.stopFlipping()
    }

    /**
     * Used once the drawer is open: the tabs replace the title, the marquee stops, and the chat
     * proxy is destroyed.
     */
    private fun showCollapsedState() {
        getTitleView()?.showOrHide(false)
        getOpenLayout()?.showOrHide(true)
        getCloseLayout()?.showOrHide(false)
        getTabSegment()?.showOrHide(true)
        getMarqueeView()?.stopFlipping()
        chatGptProxy?.destroy()
    }

    /**
     * Closing stops a running session. Opening starts one only if the drawer really is open.
     * Example: onResume with a collapsed drawer passes true but isOpened() is false, so nothing
     * starts. A later drag to open fires onStateChanged(true) and starts the session, and onPause
     * stops it.
     */
    private fun trackDrawerState(opened: Boolean) {
        if (enabled) {
            if (!opened && tracking) {
                StayTracker.stop()
                tracking = false
            } else if (opened && getDrawerLayout()?.isOpened() == true) {
                tracking = true
                StayTracker.start()
            }
        }
    }

    /**
     * Hint animator, created at most once in onLoadNewsFinish. While it runs, refreshMarquee only
     * shows the title.
     */
    private var guide: DrawerHintAnimator? = null

    /**
     * Sets the marquee text color again from the current skin, the same way initViews does.
     */
    override fun applySkin() {
        super.applySkin()
        getMarqueeView()?.setTextColor(
            SkinCompatResources.getColor(
                activity,
                R.color.text_color_1
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.news_fragmen_optional_dynamic_drawer
    }

    override fun getSensorPageName(): String {
        return "lb_stock_watchlist_drawer"
    }

    override fun setContainerView(containerView: FrameLayout?) {
        this.containerView = containerView
    }

    override fun setVisibilityListener(listener: DrawerVisibilityListener) {
        this.visibilityListener = listener
    }

    override fun setGroupChangeListener(listener: com.melritec.android.mdnews.export.inter.GroupChangeListener) {
        this.groupChangeListener = listener
    }

    override fun setContentView(viewContentContainer: View?) {
        this.contentView = viewContentContainer
    }

    /**
     * EventBus throws when one subscriber registers twice, so unregistering first lets initParams
     * run more than once.
     */
    override fun initParams(bundle: Bundle?) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun initViews() {
        getTitleView()?.let { SkinViewUtils.applyTextStyle(it) }
        // The voice view is shown only when the tenant enables the news_audio_player feature.
        getVoiceView()?.showOrHide(TenantConfigManager.getInstance().isFeatureEnabled("news_audio_player"))
        // set the click listener
        getOpenHandleView()?.setOnClickListener {
            getDrawerLayout()?.openDrawer()
        }
        getDrawerLayout()?.setCloseOnEdge(false)
        getDrawerLayout()?.addDrawerListener(object : VerticalDrawerLayout.DrawerListener {
            // Reacts only to user dragging, not to settling or the hint animation. The hint is
            // stopped so it cannot fight the drag.
            override fun onSlide(top: Int) {
                getDrawerLayout()?.let {
                    if (it.isDragging()) {
                        showClosedState()
                        guide?.stop()
                    }
                }
            }

            // Page show and hide are reported to SensorTracker under the sensor page name, paired
            // with the open and close callbacks.
            override fun onOpen() {
                SensorTracker.trackPageShow(sensorPageName, sensorPageName)
                showCollapsedState()
            }

            override fun onClose() {
                SensorTracker.trackPageHide(sensorPageName)
                refreshOpenedState()
            }
        })
        getMarqueeView()?.setTextColor(
            SkinCompatResources.getColor(
                activity,
                R.color.text_color_1
            )
        )
        getMarqueeView()?.setLivesDrawable(R.mipmap.market_mv_follow_dynamic_left_icon)
        getMarqueeView()?.setNewsDrawable(R.mipmap.market_mv_follow_dynamic_left_icon)
        // The drawer listener and proxy are set up after the views are configured. The proxy is
        // then told whether the drawer starts open; the value is null if there is no drawer.
        setupDrawerListener()
        setupChatGptProxy()
        chatGptProxy?.setDrawerOpen(getDrawerLayout()?.isOpened())

        // The tabs and the pager keep each other in sync. A tab click reports the group and then,
        // through setCurrentItem, onPageSelected reports it again. So groupChangeListener can get
        // the same id twice.
        getTabSegment()?.setOnTabChangeListener(object : com.melritec.android.libui.tabindicator.OnTabChangeListener() {
            override fun onTabChanged(position: Int) {
                getViewPager()?.setCurrentItem(position)
                stockGroups?.let { groups ->
                    val group = groups.safeGet(position)
                    // safeGet gives a nullable group, so a position with no group id sends no
                    // callback.
                    group?.id?.let { groupChangeListener?.onGroupChanged(it) }
                }
            }
        })

        getViewPager()?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                getTabSegment()?.setCurrentItem(position)
                stockGroups?.let { groups ->
                    val group = groups.safeGet(position)
                    group?.id?.let { groupChangeListener?.onGroupChanged(it) }
                }
            }
        })

        // Applies groups that arrived before the fragment was added. It is forced so the duplicate
        // check cannot skip it.
        stockGroups?.let {
            updateStockGroups(it, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initParams.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * The same id is ignored. An id that is not in the adapter, or that arrives before any adapter
     * exists, only updates currentGroupId and the proxy; the pager stays where it is.
     */
    override fun onGroupSelected(curGroupId: String?) {
        if (currentGroupId == curGroupId) {
            return
        }

        currentGroupId = curGroupId
        chatGptProxy?.onGroupIdChanged(curGroupId)

        tabAdapter?.getGroupIds()?.indexOf(curGroupId)?.takeIf { it >= 0 }?.let { position ->
            getViewPager()?.setCurrentItem(position)
            refreshMarquee()
            val group = curGroupId?.let { watchListService.findGroupById(curGroupId) }
            // The group's name plus a suffix string. If the group is not found, only the suffix
            // remains.
            getTitleView()?.text =
                (group?.name ?: "") + resources.getString(R.string.news_follow_dynamic_new)
            // The page reloads only when the group's counter ids differ from the cached ones, so
            // reselecting an unchanged group does not fetch again.
            if (updateCounterIds(curGroupId)) {
                val fragment = tabAdapter?.getItem(position)
                if (fragment is OptionalDynamicGroupFragment) {
                    fragment.refreshData()
                }
            }
        }
    }

    /**
     * A null id never counts as a change. If no group is found, its ids are compared as null and
     * null is cached.
     */
    private fun updateCounterIds(curGroupId: String?): Boolean {
        if (curGroupId == null) {
            return false
        }
        val group = watchListService.findGroupById(curGroupId)
        if (!CollectionUtils.isEqual(this.cachedCounterIds, group?.counter_ids)) {
            this.cachedCounterIds = group?.counter_ids
            return true
        }
        return false
    }

    /**
     * commitAllowingStateLoss lets the transaction commit even after the host saved its state, at
     * the risk of losing it on restore.
     */
    override fun showIn(fragmentManager: FragmentManager, @IdRes containerViewId: Int) {
        fragmentManager.beginTransaction()
            .replace(containerViewId, this, "OptionalDynamicDrawerFragment")
            .commitAllowingStateLoss()
    }

    /**
     * The marquee always refreshes. The hint is built only once, only when the ChatGPT guide is
     * not due, and only when the current page has articles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadNewsFinish(event: LoadNewsFinish) {
        refreshMarquee()

        if (guide != null) {
            // already inited
            return
        }

        if (ChatGptGuideHelper.shouldShowGuide()) {
            // 展示了chatgpt的引导指示器
            return
        }

        getArticles()?.let { articles ->
            if (articles.isNotEmpty()) {
                guide = DrawerHintAnimator()
                guide?.apply {
                    setDrawerLayout(getDrawerLayout())
                    setListener(object : DrawerHintAnimator.DrawerAnimationListener {
                        override fun onBeforeAnimate() {
                            // INVISIBLE keeps the close layout's space, so the header does not
                            // shift while the hint plays.
                            getCloseLayout()?.visibility = View.INVISIBLE
                        }

                        override fun onAnimationEnd() {
                            // When the hint ends, the header goes back to the normal closed-drawer
                            // state.
                            refreshOpenedState()
                        }
                    })
                    show()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops any stay session, ends the API page and pauses the marquee; onResume reverses each
        // of these.
        trackDrawerState(false)
        ApiCall.onPageEnd()
        getMarqueeView()?.stopFlipping()
    }

    override fun onResume() {
        super.onResume()
        // Visibility is updated first so that enabled is current before trackDrawerState reads it.
        updateDrawerVisibility()
        trackDrawerState(true)
        ApiCall.onPageStart("\u81ea\u9009\u52a8\u6001")
        getMarqueeView()?.resumeFlipping()
    }

    override fun setupComponent(appComponent: AppComponent) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMarqueeView(event: UpdateMarqueeView) {
        refreshMarquee()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadSocialProfileFinished(event: LoadSocialProfileFinish) {
        updateDrawerVisibility()
    }

    /**
     * Without force, the lists are compared by the string of their ids. Example: old [a, b] and
     * new [a, b] with renamed groups is skipped, but [b, a] is applied. An empty list hides the
     * drawer and leaves the adapter as it was.
     */
    override fun updateStockGroups(stockGroups: List<StockGroup>, forceRefresh: Boolean) {
        if (!isAdded) {
            // fragment not added
            this.stockGroups = stockGroups.toList()
            return
        }

        if (!forceRefresh) {
            // filter duplicate items
            val oldIds = this.stockGroups?.map { it.id }?.toString()
            val newIds = stockGroups.map { it.id }.toString()
            if (oldIds == newIds) {
                return
            }
        }
        this.stockGroups = stockGroups.toList()
        val ids = stockGroups.mapTo(mutableListOf()) { it.id }
        if (ids.isNotEmpty()) {
            // Each accepted list gets a new adapter on childFragmentManager. The selection is kept
            // by looking up currentGroupId, and it falls back to the first tab when that id is
            // gone.
            tabAdapter = TabPageAdapter(childFragmentManager, ids)
            getViewPager()?.adapter = tabAdapter
            val names = stockGroups.mapTo(mutableListOf()) { it.name }
            val index = stockGroups.indexOfFirst { it.id == currentGroupId }
            val realIndex = if (index >= 0) index else 0
            getTabSegment()?.setTabs(names, realIndex)
            getViewPager()?.currentItem = realIndex
            getTitleView()?.text =
                (names.getOrNull(realIndex) ?: "") + resources.getString(R.string.news_follow_dynamic_new)
            updateDrawerVisibility()
        } else {
            getDrawerLayout()?.visibility = View.GONE
        }
    }

    /**
     * Three outcomes: when disabled, the drawer is hidden, the listener gets false and the padding
     * is 0. When enabled with an empty watchlist cache, the drawer is hidden with padding 0.
     * Otherwise the drawer is shown with 44dp padding.
     */
    private fun updateDrawerVisibility() {
        enabled = PreferenceKeys.isNewsWatchlistEntrance()
        if (!enabled) {
            // 如果没有开启,就直接隐藏
            getDrawerLayout()?.visibility = View.GONE
            visibilityListener?.onVisibilityChanged(false)
            contentView?.let {
                it.setPadding(
                    it.paddingLeft,
                    it.paddingTop,
                    it.paddingRight,
                    0
                )
            }
        } else {
            val isWatchedEmpty = watchListService.getStockListCache().isEmpty()
            if (!isWatchedEmpty) {
                contentView?.let {
                    it.setPadding(
                        it.paddingLeft,
                        it.paddingTop,
                        it.paddingRight,
                        44.dp2px()
                    )
                }
                getDrawerLayout()?.visibility = View.VISIBLE
            } else {
                getDrawerLayout()?.visibility = View.GONE
                contentView?.let {
                    it.setPadding(
                        it.paddingLeft,
                        it.paddingTop,
                        it.paddingRight,
                        0
                    )
                }
            }
            // The listener gets the drawer's actual visibility, so it receives false when the
            // drawer view cannot be found.
            visibilityListener?.onVisibilityChanged(getDrawerLayout()?.visibility == View.VISIBLE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOptionalListScrolling(event: OptionalListScrolling) {
        val chatGpt = getChatIconView() ?: return
        // Dims the chat icon while the watchlist scrolls and restores it when scrolling stops.
        chatGpt.alpha = if (event.scrolling) 0.6f else 1f
    }

    override fun setupBackKey(view: View) {
        view.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Back closes an open drawer and consumes the key. Otherwise it returns false so
                // normal back handling goes on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (getDrawerLayout()?.isOpened() == true) {
                        getDrawerLayout()?.closeDrawer()
                        return true
                    }
                }
                return false
            }
        })
    }
}
