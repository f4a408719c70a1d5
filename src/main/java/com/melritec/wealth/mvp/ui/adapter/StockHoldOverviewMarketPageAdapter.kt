package com.melritec.wealth.mvp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melritec.wealth.mvp.ui.fragment.MarketHoldingsPageFragment

/** The pages under a market's account card: its holdings, then its orders of today. */
class StockHoldOverviewMarketPageAdapter(fm: FragmentManager, private val market: String) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    override fun getItem(position: Int): Fragment = MarketHoldingsPageFragment.create(market, position == 1)
}
