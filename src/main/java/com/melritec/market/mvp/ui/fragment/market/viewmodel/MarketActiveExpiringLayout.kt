package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.content.Context
import com.airbnb.epoxy.Carousel

/** The row of options expiring today, scrolled sideways. */
class MarketActiveExpiringLayout(context: Context) : Carousel(context) {

    /** The row left the list: its options' views are let go. */
    fun onViewRecycled() = clear()
}
