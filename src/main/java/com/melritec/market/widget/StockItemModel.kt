package com.melritec.market.widget

/** A value column of a stock row: the value and under it a sub-value (unless singleLine), coloured by the sub-value's sign when colored. */
class StockItemModel {
    var value: String? = null
    var subValue: String? = null
    var singleLine = false
    var colored = false
}
