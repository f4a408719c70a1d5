package com.melritec.wealth.mvp.model.entity

import com.melritec.common.global.entity.StockHold
import com.melritec.common.global.entity.WUTHold

/**
 * One row of the fund distribution list (FundDistributionAdapter): a market's holdings header
 * (stockSummary), one of its holds (stock) or the funds' card (ut). type is the row's view type.
 */
class FundDistributionBean(val type: Int) {
    var stock: Stock? = null
    var stockSummary: StockSummary? = null
    var ut: UT? = null

    class Stock(val market: String?, val stockHold: StockHold?)

    class StockSummary(val market: String?, val stockHoldList: MutableList<StockHold?>?)

    class UT(val dataItem: UTDataItem?, val holdList: List<WUTHold?>?)

    companion object {
        const val TYPE_STOCK = 0
        const val TYPE_UT = 1
        const val TYPE_STOCK_HEADER = 3
    }
}
