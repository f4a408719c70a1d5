/*
 * Asks the trade API for a buy-limit estimate and hands the answer to a BuyLimitRequester
 * listener. The request is named by cacheKeyPrefix joined to the call's own cache key. The
 * listener decides through shouldSend whether the call goes out at all. On success the same key
 * comes back with the result, and on failure only the message is passed on.
 */
package com.melritec.android.mdtrade.export.respository

import com.melritec.android.mdtrade.export.entity.BuyLimit
import com.melritec.mdtrade.data.api.TradeApi
import callback.RequestCallback2

/**
 * Buy-limit estimates over HTTP (the trade API).
 */
class HttpBuyLimitStrategy : BuyLimitStrategy {

    override fun isSupported(): Boolean = true

    override fun estimateBuyLimit(
        submitPrice: String?,
        counterId: String?,
        market: String?,
        settlementCurrency: String?,
        orderId: String?,
        orderIdStr: String?,
        action: Int?,
        orderType: String?,
        fractionalShares: Boolean?,
        cacheKeyPrefix: String?,
        requestListener: BuyLimitRequester.BuyLimitRequestListener
    ) {
        // When both are given, orderIdStr is sent in place of orderId, and the call is built with
        // disableCache before its key is read.
        val call = TradeApi.get().estimateBuyLimit(
            submitPrice, counterId, market, settlementCurrency, orderIdStr ?: orderId, action, orderType, fractionalShares
        ).disableCache()
        val cacheKey = "$cacheKeyPrefix-${call.cacheKey}"
        // This check comes before enqueue, so a key the listener turns down sends nothing and
        // never calls back.
        if (!requestListener.shouldSend(cacheKey)) return
        call.enqueue(object : RequestCallback2<BuyLimit> {
            override fun onReqSuccess(result: BuyLimit?) {
                requestListener.onBuyLimit(cacheKey, result)
            }

            override fun onReqFailed(code: Int, message: String?) {
                requestListener.onError(message)
            }
        })
    }

    override fun getChannelName(): String = "HTTP"
}
