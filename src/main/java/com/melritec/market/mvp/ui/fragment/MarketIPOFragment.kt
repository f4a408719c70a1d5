/*
 * Fetches the IPO timeline for the market and tab in the arguments, together with the account
 * channel, and shows each entry as a row typed by its stage number. The list and adapter are set
 * up before the request. The reply fills the adapter in one go, and an empty-state view shows when
 * it brings no entries.
 */
package com.melritec.market.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.RequestCallback2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.common.router.RouteTable
import com.melritec.market.R
import com.melritec.market.api.StockApi
import com.melritec.market.mvp.model.entity.IPOTimelineList
import com.melritec.market.mvp.ui.adapter.IpoTimelineMultiItem

/**
 * The IPO page's list (NewStockDetailActivity, /market/ipo): the market's IPOs from the IPO timeline
 * (StockApi.getIpoTimeline; the tab is sent as its flag), each row by its stage: subscribing, waiting
 * to list, listed.
 */
class MarketIPOFragment : Fragment() {

    /**
     * Created with the fragment, so a recreated view reattaches the same adapter and requests the
     * list again.
     */
    private val adapter = IpoAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.market_fragment_ipo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rv_ipo)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Null if the account service or its result is null; sent as is.
        val channel = RouteTable.instance.getAccountService().navigate().get()?.accountChannel
        StockApi.service.getIpoTimeline("", arguments?.getString("market").orEmpty(), channel, arguments?.getString("tab").orEmpty())
            .enqueue(object : RequestCallback2<IPOTimelineList> {
                override fun onReqSuccess(result: IPOTimelineList?) {
                    // The reply can arrive after the fragment has left its host, and it is dropped
                    // then.
                    if (!isAdded) return
                    // A null result or list gives an empty list, which replaces the rows and shows
                    // the empty view.
                    adapter.setNewData(result?.list.orEmpty().map { item ->
                        IpoTimelineMultiItem().apply {
                            timelineItem = item
                            // Stage 1 becomes TYPE_ONE, shown as subscribing, and 2 becomes
                            // TYPE_TWO, waiting to list. Any other value, 0 or 3 alike, becomes
                            // TYPE_THREE, shown as listed.
                            itemTypeValue = when (item.stage) {
                                1 -> IpoTimelineMultiItem.TYPE_ONE
                                2 -> IpoTimelineMultiItem.TYPE_TWO
                                else -> IpoTimelineMultiItem.TYPE_THREE
                            }
                        }
                    })
                    // Checked after setNewData, so it reflects the rows just set.
                    view.findViewById<View>(R.id.tv_ipo_empty).visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                }
            })
    }

    /** A row: name, code, stage, offer price and the stage's date. */
    private class IpoAdapter : BaseQuickAdapter<IpoTimelineMultiItem, BaseViewHolder>(R.layout.market_item_ipo, ArrayList()) {
        /**
         * Picks the stage string by the item's type and fills the row's five text views from the
         * timeline entry; the code field shows counter_id.
         */
        override fun convert(helper: BaseViewHolder, item: IpoTimelineMultiItem) {
            val ipo = item.timelineItem
            val stage = when (item.itemType) {
                IpoTimelineMultiItem.TYPE_ONE -> R.string.market_ipo_subscribing
                IpoTimelineMultiItem.TYPE_TWO -> R.string.market_ipo_to_list
                else -> R.string.market_ipo_listed
            }
            helper.itemView.findViewById<TextView>(R.id.tv_ipo_name).text = ipo.name
            helper.itemView.findViewById<TextView>(R.id.tv_ipo_code).text = ipo.counter_id
            helper.itemView.findViewById<TextView>(R.id.tv_ipo_stage).setText(stage)
            helper.itemView.findViewById<TextView>(R.id.tv_ipo_price).text = ipo.price
            helper.itemView.findViewById<TextView>(R.id.tv_ipo_date).text = ipo.date
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(market: String?, tab: String?) = MarketIPOFragment().apply {
            arguments = Bundle().apply {
                putString("market", market)
                putString("tab", tab)
            }
        }
    }
}
