/*
 * Pairs a tab indicator with a ViewPager whose pages are group fragments from the window service.
 * It keeps the current page, the tab, and the group marked selected in the manager service in
 * step, along with the news drawer when there is one. Group-list callbacks from the manager
 * re-read the groups on the main thread through showGroups. Callbacks are registered in
 * onViewCreated and removed in onDestroyView.
 */
package com.melritec.watchlist.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melritec.android.libui.tab.TabPageIndicator
import com.melritec.android.mdnews.export.inter.OptionalDynamicDrawerProvider
import com.melritec.common.global.entity.StockGroup
import com.melritec.common.router.RouterPaths
import com.melritec.watchlist.R
import com.melritec.watchlist.export.router.WatchListManagerService
import com.melritec.watchlist.export.router.WatchListWindowService
import db.PreferenceKeys
import lf.WatchListRouter
import watchlistcallback.FollowListCallBack
import watchlistcallback.StockListCallBack

/**
 * The main screen's Home tab: a page per watchlist group (made by the window service), the group
 * shown kept as the selected one, and, when watchlist news is not a news-tab tab, the news drawer
 * under the pages.
 */
@Route(path = RouterPaths.MarketPaths.marketFollowTab)
class FollowTabFragment : Fragment() {

    private val service by lazy { WatchListRouter.instance.getWatchListManagerService().navigate().get() as WatchListManagerService }
    private val windowService by lazy { ARouter.getInstance().navigation(WatchListWindowService::class.java) }
    private var drawer: OptionalDynamicDrawerProvider? = null
    private var groups: List<StockGroup> = emptyList()
    private lateinit var tabs: TabPageIndicator
    private lateinit var pager: ViewPager

    /**
     * view?.post runs the refresh on the main thread and drops a callback that arrives once the
     * view is gone.
     */
    private val followListCallBack = FollowListCallBack { _, _ -> view?.post { showGroups() } }

    /** Told when a group is created, renamed or deleted (the follow list hears none of these). */
    private val stockListCallBack = StockListCallBack { view?.post { showGroups() } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.watchlist_fragment_follow_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tabs = view.findViewById(R.id.tab_groups)
        pager = view.findViewById(R.id.vp_groups)
        pager.adapter = GroupPagerAdapter()
        tabs.setPagerAdapter(pager.adapter)
        tabs.setOnTabChangeListener { pager.currentItem = it }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabs.setCurrentItem(position)
                // A position with no group, such as on an empty list, stops here without selecting
                // anything.
                val groupId = groups.getOrNull(position)?.id ?: return
                service.selectGroup(groupId)
                drawer?.onGroupSelected(groupId)
            }
        })
        if (PreferenceKeys.isNewsWatchlistEntrance()) {
            drawer = (ARouter.getInstance().build(RouterPaths.NewsSinglePaths.optionalDynamicDrawer).navigation() as OptionalDynamicDrawerProvider).also {
                // Maps a group picked in the drawer to its page; an unknown id makes indexOfFirst
                // return -1, which is clamped to the first page.
                it.setGroupChangeListener { groupId -> pager.currentItem = groups.indexOfFirst { g -> g.id == groupId }.coerceAtLeast(0) }
                it.showIn(childFragmentManager, R.id.fl_news_drawer)
            }
        }
        service.registerFollowListCallBack(viewLifecycleOwner, followListCallBack)
        service.registerStockListCallBack(viewLifecycleOwner, stockListCallBack)
        // The first call fills the pager, because groups starts empty and any non-empty list
        // differs from it.
        showGroups()
    }

    override fun onResume() {
        super.onResume()
        service.refreshData()
    }

    override fun onDestroyView() {
        service.unregisterFollowListCallBack(followListCallBack)
        service.unregisterStockListCallBack(stockListCallBack)
        super.onDestroyView()
    }

    private fun showGroups() {
        val latest = service.getGroupList()
        // Compares (id, name) pairs, so a reorder, rename, add or delete rebuilds the pager, while
        // changes to a group's other fields are ignored. Example: [(a,All),(b,US)] against
        // [(a,All),(b,USA)] differs and triggers a rebuild.
        if (view == null || latest.map { it.id to it.name } == groups.map { it.id to it.name }) return
        groups = latest
        // Together with getItemPosition returning POSITION_NONE, this makes the pager recreate
        // every page rather than keep fragments tied to old positions.
        pager.adapter!!.notifyDataSetChanged()
        tabs.setPagerAdapter(pager.adapter)
        tabs.setCurrentItem(pager.currentItem)
        drawer?.updateStockGroups(groups, false)
        // The current index may now point to a different group, so that group is selected again;
        // on an empty list nothing is selected.
        groups.getOrNull(pager.currentItem)?.id?.let { groupId ->
            service.selectGroup(groupId)
            drawer?.onGroupSelected(groupId)
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible group page is resumed.
     */
    private inner class GroupPagerAdapter : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = groups.size

        override fun getItem(position: Int): Fragment = windowService.createGroupFragment(groups[position])

        override fun getPageTitle(position: Int): CharSequence = groups[position].name.orEmpty()

        override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE
    }
}
