package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

/** A page of the industry section: the rows of one ranking, one under another. */
class MarketIndustryCycleView(context: Context) : Carousel(context) {
    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    override fun getSnapHelperFactory(): SnapHelperFactory? = null
}
