/*
 * Each implementation delivers its estimate through the given listener rather than a return value.
 * isSupported and getChannelName let a caller pick among transports and name the one used.
 */
package com.melritec.android.mdtrade.export.respository

/**
 * One transport for buy-limit estimates (see OrderGateway).
 */
interface BuyLimitStrategy {

    fun isSupported(): Boolean

    fun estimateBuyLimit(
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
    )

    fun getChannelName(): String
}
