package com.melritec.android.mdtrade.export.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The stock detail page's section of a counter's grid (strategy) orders, made by the order
 * service.
 */
abstract class StockDetailGridOrderProviderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Shows the counter's grid orders; onVisible says whether there are any to show. */
    abstract fun bindCounter(counterId: String?, onVisible: (Boolean) -> Unit)

    /** Reloads the orders. */
    abstract fun loadData()
}
