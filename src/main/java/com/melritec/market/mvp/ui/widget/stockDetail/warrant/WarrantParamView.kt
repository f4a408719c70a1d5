package com.melritec.market.mvp.ui.widget.stockDetail.warrant

import com.melritec.android.mdmarket.export.view.StockFlagView.EmptyClickListener
import com.melritec.common.global.entity.StockDetail
import com.melritec.common.quoteCenter.entity.WarrantDetail

/**
 * A warrant's parameter popup (warrant, bull/bear, inline): shows the warrant's fields, then the
 * figures measured against its underlying's quote; a tap on it goes to the listener.
 */
interface WarrantParamView {
    fun bindWarrantDetail(warrantDetail: WarrantDetail)

    fun updateRelatedPrices(warrantDetail: WarrantDetail?, stockDetail: StockDetail?)

    fun setEmptyClickListener(listener: EmptyClickListener)
}
