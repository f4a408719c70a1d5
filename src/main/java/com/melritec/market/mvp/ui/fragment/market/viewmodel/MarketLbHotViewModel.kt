/*
 * Loads one hot list at a time for mMarket and shows it as a single MarketLbHotModel carrying both
 * tab titles. loadData asks the server for the type at the current index; the success callback
 * stores the result and asks the host to rebuild, and buildModel then draws it. A tab click sets
 * current and reloads, so the previous list stays on screen until the new one arrives.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import appcontext.AppContextHolder
import callback.RequestCallback2
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.market.R
import com.melritec.market.api.MarketApi
import com.melritec.market.mvp.model.entity.HotListBean
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketLbHotModel

/** A market page's hot lists (most active, most watched) from the server; a tab shows its list. */
class MarketLbHotViewModel : BaseMarketEpoxyViewModel() {
    /**
     * Titles are in the same order as TYPES, so one index picks the matching title and request
     * type.
     */
    private val tabs = arrayListOf(
        AppContextHolder.getApplication().getString(R.string.market_lb_hot_active),
        AppContextHolder.getApplication().getString(R.string.market_lb_hot_watched),
    )
    private var current = 0
    private var hotList: HotListBean? = null

    override fun buildModel(controller: EpoxyController?) {
        val list = hotList ?: return
        // A null or empty list, or no controller, adds no model.
        if (list.list.isNullOrEmpty() || controller == null) return
        controller.add(MarketLbHotModel().withId("market_lb_hot_$mMarket")
            .hotTab(tabs)
            .currentIndex(current)
            .hotList(list)
            .clickListener { tab ->
                current = tabs.indexOf(tab).coerceAtLeast(0)
                // current was just set from the tapped title; a title not found in tabs gives -1,
                // which the clamp turns into the first tab.
                loadData(true)
            }
            .onVisibilityStateChanged { _, _, state -> updateModelVisibleState(state) })
    }

    override fun loadData(forceLoad: Boolean) {
        val type = TYPES[current]
        MarketApi.service.getHotList(mMarket, type).enqueue(object : RequestCallback2<HotListBean> {
            override fun onReqSuccess(result: HotListBean?) {
                // Drops a reply whose type no longer matches the current tab, e.g. an "active"
                // reply arriving after the user switched to "watched".
                if (type != TYPES[current]) return
                hotList = result
                requestBuildModelCallBack?.invoke()
            }
        })
    }

    companion object {
        private val TYPES = listOf("active", "watched")
    }
}
