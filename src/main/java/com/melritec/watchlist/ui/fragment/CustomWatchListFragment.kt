/*
 * Locks the shared list fragment to the custom group type. When the group is empty, it shows an
 * add-stock button that opens the add-stock route for currentGroup and records a tracker event and
 * an autotrack click.
 */
package com.melritec.watchlist.ui.fragment

import android.view.View
import com.melritec.common.eventbus.BindEventBus
import com.melritec.common.tracker.LbTrackerManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import da.AppServiceLocator
import skin.support.content.res.SkinCompatResources

/**
 * @Description 自定义自选股组
 */
@BindEventBus
class CustomWatchListFragment : StockWatchListFragment() {
    @SensorsDataInstrumented
    private fun onEmptyButtonClick(view: View) {
        // Routes with currentGroup as it stands, without reloading it from the manager by id.
        AppServiceLocator.instance.addStockRoute(currentGroup).navigate()
        // Uses the same event id and code as the create button in the all-stocks fragment.
        LbTrackerManager.trackEvent("10000", 13)
        // Together with the SensorsDataInstrumented annotation, reports this view click to the
        // autotrack SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun getWatchListType(): WatchListType {
        return WatchListType.TYPE_CUSTOM
    }

    override fun initEmptyView() {
        binding.ivDataEmpty.setImageResource(
                SkinCompatResources.getTargetResId(
                        context,
                        com.melritec.watchlist.R.mipmap.common_list_empty
                )
        )
        binding.tvDataEmpty.setText(com.melritec.watchlist.R.string.market_follow_list_empty)
        binding.tvCreateStockList.setText(com.melritec.watchlist.R.string.common_add_self_select_stock)
        // Set to visible explicitly here, while the collect fragment sets the same binding view to
        // GONE.
        binding.tvCreateStockList.setVisibility(View.VISIBLE)
        binding.tvCreateStockList.setOnClickListener {
            onEmptyButtonClick(it)
        }
    }
}
