package com.melritec.market.mvp.ui.fragment

import androidx.fragment.app.Fragment

/** The market tab's virtual assets page (shown where the app config shows them); the first commit holds none of its content. */
class MarketFictitiousAssetsFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = MarketFictitiousAssetsFragment()
    }
}
