package com.melritec.market.mvp.model.entity

import com.melritec.common.global.entity.StockIndex

/** The indices of one market group, as the market page's index section shows them. */
data class MarketStockIndex(val stockIndices: List<StockIndex>, val market: String)
