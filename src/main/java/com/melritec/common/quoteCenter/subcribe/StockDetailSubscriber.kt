package com.melritec.common.quoteCenter.subcribe

import android.content.Context
import com.melritec.common.global.entity.StockDetail

/** Told each new detail of a subscribed stock, or why it could not be had. */
interface StockDetailSubscriber {
    fun onStockDetailUpdate(stockDetail: StockDetail)

    fun onError(failMessage: String, failCode: Int)

    /** The screen the subscription belongs to (null: not bound to one). */
    fun getSubscriberContext(): Context? = null
}
