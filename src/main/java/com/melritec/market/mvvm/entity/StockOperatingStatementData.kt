package com.melritec.market.mvvm.entity

/** A counter's operating statements (`/v2/stock-info/operatinglist`): a page of them and how many there are. */
class StockOperatingStatementData {
    var list: List<StockOperatingStatementBean>? = null
    var total: Int = 0
}
