package com.melritec.android.mdmarket.export.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import lb.quote.gateway.QuoteDepthOuterClass

/**
 * The stock page's shared state for its trade actions (one per activity): the counter's latest
 * order book, which the order panels price from.
 */
class StockActionViewModel : ViewModel() {
    val depth = MutableLiveData<QuoteDepthOuterClass.QuoteDepth?>()
}
