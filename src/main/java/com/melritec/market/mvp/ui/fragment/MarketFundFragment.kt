package com.melritec.market.mvp.ui.fragment

import androidx.fragment.app.Fragment

/** The market tab's Funds page (tenant flag market_fund_tab); the first commit holds none of its content. */
class MarketFundFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = MarketFundFragment()
    }
}
