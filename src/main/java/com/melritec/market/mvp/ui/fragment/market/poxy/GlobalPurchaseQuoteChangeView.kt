package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter

/** A security's change today (from the quote held for quoteCode), or nothing when no quote is held. */
class GlobalPurchaseQuoteChangeView(context: Context) : AppCompatTextView(context) {
    var quoteCode: String? = null

    fun afterPropsSet() {
        val stock = quoteCode?.let { QuoteDataCenter.getInstance().getStock(it) }
        text = stock?.let { QuoteCenterUtils.formatPercent(QuoteCenterUtils.getChangeRate(it.prev_close, it.last_done)) }
    }
}
