/*
 * Maps a watchlist group to the fragment that displays it and supplies a widget view.
 * createGroupFragment and getGroupFragmentClass run the same ordered checks, so the instance built
 * and the class reported for a group agree. The checks on the all, fund and holding names come
 * before the options, system and collect flags, and a group matching none of them gets
 * CustomWatchListFragment. Every built fragment gets its arguments from getGroupArguments.
 */
package com.melritec.watchlist.service

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.common.base.BaseBindingFragment
import com.melritec.common.global.entity.StockGroup
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.watchlist.export.router.WatchListWindowService
import com.melritec.watchlist.export.widget.WatchListWidget
import com.melritec.watchlist.ui.fragment.AllWatchListFragment
import com.melritec.watchlist.ui.fragment.CollectWatchListFragment
import com.melritec.watchlist.ui.fragment.CustomWatchListFragment
import com.melritec.watchlist.ui.fragment.FundWatchListFragment
import com.melritec.watchlist.ui.fragment.HoldingWatchListFragment
import com.melritec.watchlist.ui.fragment.OptionWatchListFragment
import com.melritec.watchlist.ui.fragment.SystemWatchListFragment
import com.melritec.watchlist.ui.widget.MarketMayFollowView

/**
 * ARouter instantiates this class for callers that ask for this path.
 */
@Route(path = "/watchlist/window/service")
class WatchListWindowServiceImpl : WatchListWindowService {

    override fun init(context: Context?) {

    }

    /**
     * Order decides the type when several tests match: for example, a group that is both options
     * and system gets OptionWatchListFragment, because isOptions is checked first.
     */
    override fun createGroupFragment(group: StockGroup): BaseBindingFragment<*> {
        val fragment = when {
            QuoteCenterUtils.isAllGroup(group.name) -> AllWatchListFragment()
            QuoteCenterUtils.isFundGroup(group.name) -> FundWatchListFragment()
            QuoteCenterUtils.isHoldingGroup(group.name) -> HoldingWatchListFragment()
            group.isOptions -> OptionWatchListFragment()
            group.checkIsSystem() -> SystemWatchListFragment()
            group.isCollect -> CollectWatchListFragment()
            else -> CustomWatchListFragment()
        }
        fragment.arguments = getGroupArguments(group)
        return fragment
    }

    /**
     * Must list the same checks in the same order as createGroupFragment, or a caller could
     * receive a class that differs from the fragment actually built.
     */
    override fun getGroupFragmentClass(group: StockGroup): Class<*> {
        return when {
            QuoteCenterUtils.isAllGroup(group.name) -> AllWatchListFragment::class.java
            QuoteCenterUtils.isFundGroup(group.name) -> FundWatchListFragment::class.java
            QuoteCenterUtils.isHoldingGroup(group.name) -> HoldingWatchListFragment::class.java
            group.isOptions -> OptionWatchListFragment::class.java
            group.checkIsSystem() -> SystemWatchListFragment::class.java
            group.isCollect -> CollectWatchListFragment::class.java
            else -> CustomWatchListFragment::class.java
        }
    }

    /**
     * Used by createGroupFragment, and public so callers working from getGroupFragmentClass can
     * attach the same arguments.
     */
    override fun getGroupArguments(group: StockGroup): Bundle {
        return Bundle().apply {
            putString("groupId", group.id)
        }
    }

    /**
     * The returned MarketMayFollowView is created with the caller's context.
     */
    override fun createWidget(context: Context): WatchListWidget {
        return MarketMayFollowView(context)
    }

}
