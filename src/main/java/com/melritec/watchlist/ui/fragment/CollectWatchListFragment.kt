/*
 * Locks the shared list fragment to the collect type and sets an empty state showing the
 * shared-group image and text. The create button is hidden, so an empty collect group offers no
 * add action.
 */
package com.melritec.watchlist.ui.fragment

import android.view.View
import com.melritec.common.eventbus.BindEventBus
import skin.support.content.res.SkinCompatResources

/**
 * @Description 收藏组
 */
@BindEventBus
class CollectWatchListFragment : StockWatchListFragment() {
    override fun getWatchListType(): WatchListType {
        return WatchListType.TYPE_COLLECT
    }

    override fun initEmptyView() {
        binding.ivDataEmpty.setImageResource(
                SkinCompatResources.getTargetResId(
                        context,
                        com.melritec.watchlist.R.mipmap.common_list_empty
                )
        )
        binding.tvDataEmpty.setText(com.melritec.watchlist.R.string.market_share_group_empty)
        binding.tvCreateStockList.setVisibility(View.GONE)
    }
}
