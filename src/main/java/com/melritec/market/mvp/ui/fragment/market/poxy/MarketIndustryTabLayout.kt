package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import com.airbnb.epoxy.Carousel

/** A row of industry tabs, scrolled sideways. */
class MarketIndustryTabLayout(context: Context) : Carousel(context) {

    /** The row left the list: its tabs' views are let go. */
    fun onUnbound() = clear()
}
