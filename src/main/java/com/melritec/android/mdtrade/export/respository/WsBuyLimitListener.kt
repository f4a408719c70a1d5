/*
 * Wraps a BuyLimitRequestListener and forwards shouldSend, onError, onBuyLimit and onMlegQuantity
 * to it unchanged, so the submitHttp retry reports to the same listener the WS request used.
 */
package com.melritec.android.mdtrade.export.respository

import com.melritec.android.mdtrade.export.entity.BuyLimit
import com.melritec.android.mdtrade.export.entity.MlegAvailableOpenQuantity

class WsBuyLimitListener(private val requestListener: BuyLimitRequester.BuyLimitRequestListener) :
    BuyLimitRequester.BuyLimitRequestListener {

    override fun shouldSend(cacheKey: String?) = requestListener.shouldSend(cacheKey)

    override fun onError(message: String?) = requestListener.onError(message)

    override fun onBuyLimit(cacheKey: String?, buyLimit: BuyLimit?) {
        requestListener.onBuyLimit(cacheKey,buyLimit)
    }

    override fun onMlegQuantity(cacheKey: String?, data: MlegAvailableOpenQuantity?) =
        requestListener.onMlegQuantity(cacheKey, data)
}
