/*
 * Stock detail subscriber base whose error callback only logs the message and code; subclasses
 * implement the other callbacks.
 */
package com.melritec.common.quoteCenter.subcribe

import com.melritec.core.uitls.LogUtils

abstract class SimpleStockDetailCallback : StockDetailSubscriber{
    override fun onError(failMessage: String, failCode: Int) {
        LogUtils.i("SimpleQuerySubscribeStockDetailCallback",
            "onError $failMessage  $failCode"
        )
    }
}
