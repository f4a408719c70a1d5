package com.melritec.android.mdtrade.export.respository

import com.melritec.android.mdtrade.export.entity.BuyLimit
import com.melritec.android.mdtrade.export.entity.MlegAvailableOpenQuantity

/**
 * A source of buy-limit estimates for the order ticket.
 */
interface BuyLimitRequester {

    /**
     * Receives the estimates. shouldSend lets the caller drop a request whose answer it already
     * holds (by cache key).
     */
    interface BuyLimitRequestListener {
        fun shouldSend(cacheKey: String?): Boolean = true
        fun onError(message: String?) {}
        fun onBuyLimit(cacheKey: String?, buyLimit: BuyLimit?)
        fun onMlegQuantity(cacheKey: String?, data: MlegAvailableOpenQuantity?) {}
    }
}
