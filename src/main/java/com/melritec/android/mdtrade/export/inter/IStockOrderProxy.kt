package com.melritec.android.mdtrade.export.inter

/** What the stock detail page's order list asks of the order service's rows (createOrderAdapter). */
interface IStockOrderProxy {

    /** Whether the rows offer changing an order's limit price (not for counters that trade without one). */
    fun setLimitEnabled(enabled: Boolean)

    /** The list was hidden: the rows' price keyboard closes. */
    fun onHidden()
}
