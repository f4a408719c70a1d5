/*
 * Gives the Markets page one tab per supported market, titled by market name. The page shows the
 * sections of whichever market's tab is selected.
 */
package com.melritec.market.mvp.ui.fragment.market

import android.os.Bundle
import android.view.View
import com.melritec.android.libui.tab.TabPageIndicator
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.android.mdmarket.export.market.MarketModuleManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.market.R

/** The market tab's Markets page: a tab per market of the tenant, each showing that market's sections. */
class MarketAllNewFragment : MarketSectionsFragment() {

    /**
     * A market's sections are its supported modules mapped to view model classes, skipping any
     * module that has none.
     */
    override fun sectionClasses(market: String): List<Class<BaseMarketEpoxyViewModel>> =
        MarketModuleManager.getMarketSupportModule(market).mapNotNull { MarketModuleManager.getViewModelFromMarket(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val markets = MarketModuleManager.getSupportMarkets()
        // With no supported markets, the tabs keep their layout state and no sections are shown.
        if (markets.isEmpty()) return
        val tabs = view.findViewById<TabPageIndicator>(R.id.market_tabs)
        tabs.visibility = View.VISIBLE
        tabs.setPagerAdapter(*markets.map { QuoteCenterUtils.getMarketName(it) }.toTypedArray())
        // The tab index maps straight into markets, since the titles were built from that list in
        // the same order.
        tabs.setOnTabChangeListener { show(markets[it]) }
        // The first market is shown at once, before any tab change.
        show(markets[0])
    }

    companion object {
        @JvmStatic
        fun newInstance() = MarketAllNewFragment()
    }
}
