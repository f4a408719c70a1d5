/*
 * A watchlist widget inflated from its own layout, with a slogan and an add-stock entry. refresh
 * shows the slogan only when the manager has no followed counter ids, and posts the same flag on
 * the live event bus for listeners elsewhere. The host sets the add-stock click and its
 * visibility.
 */
package com.melritec.watchlist.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melritec.watchlist.R
import com.melritec.watchlist.export.widget.WatchListWidget
import com.melritec.watchlist.utils.WatchListManager
import unnamed.setVisible

/**
 * The follow prompt under a watchlist: a slogan while the member follows nothing (its showing is
 * posted as "follow_slogan_marketmayfollowview_show") and the add-stock entry.
 */
open class MarketMayFollowView(context: Context?) : WatchListWidget(context!!) {
    private val slogan: TextView
    private val addStock: View

    init {
        // The layout is inflated into this view itself (attach true), so the children found by id
        // below are its own.
        LayoutInflater.from(context).inflate(R.layout.watchlist_view_may_follow, this, true)
        slogan = findViewById(R.id.tv_follow_slogan)
        addStock = findViewById(R.id.tv_add_stock)
        slogan.setText(R.string.watchlist_may_follow_slogan)
    }

    fun setOnAddStockClickListener(listener: (View) -> Unit) {
        addStock.setOnClickListener(listener)
    }

    fun setAddStockListVisible(visible: Boolean) {
        addStock.setVisible(visible)
    }

    override fun refresh() {
        val show = WatchListManager.instance.followedCounterIds.isEmpty()
        slogan.setVisible(show)
        LiveEventBus.get("follow_slogan_marketmayfollowview_show", Boolean::class.javaObjectType).post(show)
    }
}
