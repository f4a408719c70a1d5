/*
 * Shows the all-stocks watch list tab and decides when to add a market-follow view to the list
 * adapter's footer. On each data refresh, refreshFollowView reads the current group's stock count,
 * the special group's counter_ids and the number of custom groups. It then either hides the follow
 * view and turns the adapter's empty view back on, or attaches and shows the follow view. The
 * follow view is created lazily, but it can only be placed once a host passes a callback to
 * setFollowViewCallback, which also forces a refresh. An event bus flag turns swipe-to-refresh on
 * or off and reloads the list.
 */
package com.melritec.watchlist.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melritec.common.eventbus.BindEventBus
import com.melritec.common.global.entity.BaseStock
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.watchlist.ui.widget.MarketUnNestMayFollowView
import com.melritec.watchlist.utils.WatchListManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import global.longbridge.libpierui.adapter.BaseBindingAdapter
import da.AppServiceLocator
import skin.support.content.res.SkinCompatResources
import unnamed.removeFromParent
import unnamed.setVisible

@BindEventBus
class AllWatchListFragment : StockWatchListFragment() {

    // 关注市场视图
    private var marketFollowView: MarketUnNestMayFollowView? = null
    /**
     * Supplied by the host. Until it is set, the follow view can be created but is never placed in
     * the footer.
     */
    private var followViewCallback : ((View) -> Unit)? = null

    @SensorsDataInstrumented
    private fun onAddStockClick(view: View) {
        // With no current group id nothing navigates, but the click is still tracked below.
        getCurrentGroupId()?.let {
            // Reloads currentGroup from the manager so the add-stock route gets the latest data
            // for that id.
            updateStockGroup(WatchListManager.instance.getGroupById(it))
            AppServiceLocator.instance.addStockRoute(currentGroup).navigate()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCreateStockClick(view: View) {
        AppServiceLocator.instance.addStockRoute(currentGroup).navigate()
        // Uses the same event id and code as the empty-state button in the custom group fragment.
        LbTrackerManager.trackEvent("10000", 13)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 创建关注市场视图，已创建时通过回调将其添加到列表的Footer
     */
    private fun attachFollowViewToFooter() {
        var followView = marketFollowView
        if (followView == null) {
            // The first call creates the view, then goes on to attach it.
            followView = MarketUnNestMayFollowView(context).apply {
                setOnAddStockClickListener {
                    onAddStockClick(it)
                }
            }
            marketFollowView = followView
        }
        // Creation happens even without a callback, so a later setFollowViewCallback call can
        // attach the view that already exists.
        val callback = followViewCallback ?: return
        val footerLayout = listAdapter?.footerLayout ?: return
        // Repeated refreshes return here once the view is in the footer, so it is never added
        // twice.
        if (footerLayout.indexOfChild(followView) != -1) {
            return
        }
        // A view can have only one parent, so it is detached from any earlier container before the
        // host places it.
        followView.removeFromParent()
        callback.invoke(followView)
    }

    /**
     * 刷新关注市场视图
     */
    private fun refreshFollowView(resume: Boolean, refreshData: Boolean) {
        // Threshold below which the follow view is shown even when the group already has stocks.
        val minFollowedStockNum = AppConfigManager.getInstance().newGuideCondition
        // 当前全部标的数
        val totalNum = WatchListManager.instance.getStockCount(currentGroup?.id)
        // 自选股组中已添加标的
        val selectStocks = WatchListManager.instance.getAllGroups().firstOrNull {
            QuoteCenterUtils.isSpecialGroupName(it.name)
        }
        // 自选股组中添加标的数量
        val selectStockSize = selectStocks?.counter_ids?.size ?: 0
        // 自选股组中是否有股票
        val hasSelectedStock = selectStockSize > 0
        // 自定义组数量
        val customGroupNum = WatchListManager.instance.getAllGroups().count { it.isCustom }
        // For example, with totalNum 0 and 2 custom groups, the add-stock list is shown. With
        // totalNum 3 and a threshold of 5, showAddStockList is false but showMarketFollow is true.
        val showAddStockList = 0 >= totalNum && (customGroupNum > 0 || hasSelectedStock)
        val showMarketFollow = showAddStockList || (totalNum < minFollowedStockNum)
        if (!showMarketFollow) {
            // Hiding the follow view restores the adapter's empty view for an empty list.
            listAdapter?.isUseEmpty(true)
            marketFollowView?.setVisible(false)
            return
        }
        attachFollowViewToFooter()
        // Reloads the follow view's content only when onRefreshData reports a stock change, or on
        // the first callback setup.
        if (refreshData) {
            marketFollowView?.refresh()
        }
        // Turns the empty view off so it and the follow view do not appear at the same time.
        listAdapter?.isUseEmpty(false)
        marketFollowView?.setAddStockListVisible(showAddStockList)
        marketFollowView?.setVisible(true)
    }

    override fun getWatchListType(): WatchListType {
        return WatchListType.TYPE_ALL
    }

    override fun onRefreshData(resume: Boolean, stockChange: Boolean) {
        super.onRefreshData(resume, stockChange)
        refreshFollowView(resume, stockChange)
    }

    override fun setFollowViewCallback(call: (View) -> Unit) {
        super.setFollowViewCallback(call)
        followViewCallback = call
        // Forces a refresh with data so the new callback receives the follow view at once.
        refreshFollowView(true, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // javaObjectType makes the observer receive a boxed Boolean, and the observation is bound
        // to this fragment's lifecycle.
        LiveEventBus.get("follow_slogan_marketmayfollowview_show", Boolean::class.javaObjectType)
                .observe(this, Observer {
                    onFollowSloganShow(it)
                })
    }

    private fun onFollowSloganShow(show: Boolean) {
        // Swipe-to-refresh stays disabled while the slogan is shown.
        this.isSwipeRefreshEnabled = !show
        refreshList()
    }

    override fun initEmptyView() {
        binding.ivDataEmpty.setImageResource(
                SkinCompatResources.getTargetResId(context, com.melritec.watchlist.R.mipmap.common_list_empty))
        binding.tvDataEmpty.setText(com.melritec.watchlist.R.string.market_follow_list_empty)
        binding.tvCreateStockList.setText(com.melritec.watchlist.R.string.common_add_self_select_stock)
        binding.tvCreateStockList.setVisible(true)
        binding.tvCreateStockList.setOnClickListener {
            onCreateStockClick(it)
        }
    }

    override fun createAdapter(): BaseBindingAdapter<out ViewDataBinding, BaseStock> {
        return super.createAdapter().apply {
            // Both flags are true so header and footer layouts stay enabled alongside the empty
            // view.
            setHeaderFooterEmpty(true, true)
        }
    }
}
