/*
 * Builds a flat row list for FundDistributionAdapter from the portfolio. Each market gets a header
 * row carrying all its sorted holds and, if that market's card is expanded, one row per hold. One
 * funds row comes last when any fund holds exist. The list is rebuilt from scratch on each
 * portfolio change, each expand or collapse event on the EventBus, and each request through the
 * adapter's callback.
 */
package com.melritec.wealth.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melritec.common.dataCenter.base.DataCenterBase
import com.melritec.common.global.entity.StockHold
import com.melritec.wealth.mvp.model.entity.FundDistributionBean
import com.melritec.wealth.mvp.ui.adapter.FundDistributionAdapter
import com.melritec.wealth.mvp.widget.StockHoldListSortHeaderView
import com.melritec.wealth.service.wealthdata.WealthDataManager
import com.melritec.wealth.util.ColumnWidthHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tf.ExpandChangedEvent
import tf.StockHoldExpandEvent

/**
 * The holdings pager's Portfolio page (StockHoldFragmentAdapter; not in the first commit): the
 * fund distribution, per market a card of its holdings (FundDistributionAdapter's header) and,
 * while the card is expanded, its holds' rows in the sort the header chose; then the funds' card.
 */
class PortfolioDistributionFragment : Fragment(), DataCenterBase.DataChangeListener {
    private lateinit var adapter: FundDistributionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The adapter gets the child fragment manager and a callback that rebuilds all rows
        // through show.
        adapter = FundDistributionAdapter(childFragmentManager) { show() }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@PortfolioDistributionFragment.adapter
            addOnLayoutChangeListener { v, left, _, right, _, oldLeft, _, oldRight, _ ->
                if (right - left != oldRight - oldLeft) {
                    this@PortfolioDistributionFragment.adapter.setTotalWidth(v.width - v.paddingLeft - v.paddingRight)
                    // Posted rather than called inside the listener, since RecyclerView rejects
                    // data-set notifications while it is computing a layout.
                    v.post { this@PortfolioDistributionFragment.adapter.notifyDataSetChanged() }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WealthDataManager.getInstance().addWatcher(this)
        // Registered with the view and unregistered in onDestroyView, so expand events only
        // rebuild a live list.
        EventBus.getDefault().register(this)
        show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WealthDataManager.getInstance().removeWatcher(this)
        EventBus.getDefault().unregister(this)
    }

    override fun onDataUpdate(meta: Boolean) = show()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExpand(event: StockHoldExpandEvent) = show()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFundsExpand(event: ExpandChangedEvent) = show()

    private fun show() {
        if (view == null) return
        val rows = ArrayList<FundDistributionBean>()
        // groupBy keeps markets in the order of their first hold, so the cards follow the
        // portfolio's hold order.
        WealthDataManager.getInstance().stockHolds.groupBy { it.market }.forEach { (market, holds) ->
            val sorted = StockHoldListSortHeaderView.sort(MODULE, holds)
            rows += FundDistributionBean(FundDistributionBean.TYPE_STOCK_HEADER).apply {
                stockSummary = FundDistributionBean.StockSummary(market, sorted.toMutableList())
            }
            // Each market has its own expand key, so markets expand and collapse independently.
            if (ColumnWidthHelper.isExpanded(ColumnWidthHelper.getExpandKey(market = market))) {
                sorted.forEach { hold: StockHold? ->
                    rows += FundDistributionBean(FundDistributionBean.TYPE_STOCK).apply { stock = FundDistributionBean.Stock(market, hold) }
                }
            }
        }
        val data = WealthDataManager.getInstance()
        // No fund holds means no funds card at all.
        if (data.utHolds.isNotEmpty()) {
            rows += FundDistributionBean(FundDistributionBean.TYPE_UT).apply { ut = FundDistributionBean.UT(data.utSummary, data.utHolds) }
        }
        adapter.setNewData(rows)
    }

    companion object {
        private const val MODULE = "stock_hold"

        fun createFragment() = PortfolioDistributionFragment()
    }
}
