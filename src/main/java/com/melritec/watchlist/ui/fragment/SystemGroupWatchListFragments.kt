/*
 * Four concrete group pages that differ only in the WatchListType they report. All share one empty
 * view, set up in SystemKindWatchListFragment, with the skin's empty image, a fixed message and
 * the create button hidden.
 */
package com.melritec.watchlist.ui.fragment

import com.melritec.common.eventbus.BindEventBus
import skin.support.content.res.SkinCompatResources
import unnamed.setVisible

/** The system groups' pages (funds, holdings, options, the server's other system groups): an empty view without the add button. */
abstract class SystemKindWatchListFragment : StockWatchListFragment() {
    override fun initEmptyView() {
        // getTargetResId resolves the image to the active skin's variant, so the empty picture
        // follows the current skin.
        binding.ivDataEmpty.setImageResource(
            SkinCompatResources.getTargetResId(context, com.melritec.watchlist.R.mipmap.common_list_empty))
        binding.tvDataEmpty.setText(com.melritec.watchlist.R.string.market_follow_list_empty)
        binding.tvCreateStockList.setVisible(false)
    }
}

@BindEventBus
class FundWatchListFragment : SystemKindWatchListFragment() {
    override fun getWatchListType() = WatchListType.TYPE_FUND
}

@BindEventBus
class HoldingWatchListFragment : SystemKindWatchListFragment() {
    override fun getWatchListType() = WatchListType.TYPE_HOLDING
}

@BindEventBus
class OptionWatchListFragment : SystemKindWatchListFragment() {
    override fun getWatchListType() = WatchListType.TYPE_OPTION
}

@BindEventBus
class SystemWatchListFragment : SystemKindWatchListFragment() {
    override fun getWatchListType() = WatchListType.TYPE_SYSTEM
}
