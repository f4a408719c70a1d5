/*
 * The Discover page shows one fixed set of sections, one for each DiscoverModule that has a view
 * model.
 */
package com.melritec.market.mvp.ui.fragment.market

import android.os.Bundle
import android.view.View
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.android.mdmarket.export.market.DiscoverModule
import com.melritec.android.mdmarket.export.market.MarketModuleManager

/** The market tab's Discover page: the discover sections, for all markets. */
class MarketDiscoverFragment : MarketSectionsFragment() {

    /**
     * The market argument is ignored, so the list follows DiscoverModule order alone.
     */
    override fun sectionClasses(market: String): List<Class<BaseMarketEpoxyViewModel>> =
        DiscoverModule.values().mapNotNull { MarketModuleManager.getViewModelFromDiscover(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Showing "ALL" keys each section in the store as "ALL:" plus its class name.
        show("ALL")
    }

    companion object {
        @JvmStatic
        fun newInstance() = MarketDiscoverFragment()
    }
}
