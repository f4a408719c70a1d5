/*
 * Routes buy-limit estimate requests to one of two strategies, one keyed by ByteArrayBody.WS and
 * one by ByteArrayBody.HTTP, which are both built once per gateway instance. The gateway is a
 * process-wide singleton that is reached only through getInstance, because the constructor is
 * private. submit checks TradeRules on every call to choose the handler, so a change to that flag
 * applies from the next submit onward. submitHttp and submitWs skip that check and go straight to
 * one strategy.
 */
package com.melritec.android.mdtrade.export.respository

import com.melritec.android.mdtrade.export.util.TradeRules

class OrderGateway private constructor() {
    /**
     * Holds exactly two entries, one per transport, so a lookup by either ByteArrayBody constant
     * finds a strategy.
     */
    private val handlers: Map<ByteArrayBody, BuyLimitStrategy> = mapOf(
        ByteArrayBody.WS to WsBuyLimitStrategy(),
        ByteArrayBody.HTTP to HttpBuyLimitStrategy()
    )

    /**
     * Rewritten on every selectHandler call, and volatile so that a write from one thread is
     * visible to the others.
     */
    @Volatile
    private var currentType = ByteArrayBody.WS

    // Falls back to the HTTP handler when no handler is registered for the selected type
    private fun selectHandler(): BuyLimitStrategy {
        // The flag is read again on each call rather than cached, so the route follows whatever
        // TradeRules reports at the moment of submission.
        currentType = if (TradeRules.isTradeWsEnabled()) ByteArrayBody.WS else ByteArrayBody.HTTP
        return handlers[currentType]?:handlers[ByteArrayBody.HTTP]!!
    }

    fun submit(
        submitPrice: String?,
        counterId: String?,
        market: String?,
        settlementCurrency: String?,
        orderId: String?,
        orderIdStr: String?,
        action: Int?,
        orderType: String?,
        fractionalShares: Boolean?,
        cacheKeyPrefix: String? = null,
        requestListener: BuyLimitRequester.BuyLimitRequestListener,
    ) {
        // All arguments are forwarded unchanged, so the caller's listener gets whatever result the
        // chosen strategy reports.
        val handler = selectHandler()
        handler.estimateBuyLimit(
            submitPrice = submitPrice,
            counterId = counterId,
            market = market,
            settlementCurrency = settlementCurrency,
            orderId = orderId,
            orderIdStr = orderIdStr,
            action = action,
            orderType = orderType,
            fractionalShares = fractionalShares,
            cacheKeyPrefix = cacheKeyPrefix,
            requestListener = requestListener
        )
    }

    fun submitHttp(
        submitPrice: String?,
        counterId: String?,
        market: String?,
        settlementCurrency: String?,
        orderId: String?,
        orderIdStr: String?,
        action: Int?,
        orderType: String?,
        fractionalShares: Boolean?,
        cacheKeyPrefix: String? = null,
        requestListener: BuyLimitRequester.BuyLimitRequestListener,
    ) {
        // Ignores the TradeRules flag and leaves currentType as it was. The safe call means that
        // if no HTTP entry exists, nothing runs and the listener is not called.
        handlers[ByteArrayBody.HTTP]?.estimateBuyLimit(
            submitPrice = submitPrice,
            counterId = counterId,
            market = market,
            settlementCurrency = settlementCurrency,
            orderId = orderId,
            orderIdStr = orderIdStr,
            action = action,
            orderType = orderType,
            fractionalShares = fractionalShares,
            cacheKeyPrefix = cacheKeyPrefix,
            requestListener = requestListener
        )
    }

    fun submitWs(
        submitPrice: String?,
        counterId: String?,
        market: String?,
        settlementCurrency: String?,
        orderId: String?,
        orderIdStr: String?,
        action: Int?,
        orderType: String?,
        fractionalShares: Boolean?,
        cacheKeyPrefix: String? = null,
        requestListener: BuyLimitRequester.BuyLimitRequestListener,
    ) {
        // This is the WS counterpart of submitHttp, with the same bypass of the flag and the same
        // silent no-op if the entry is missing.
        handlers[ByteArrayBody.WS]?.estimateBuyLimit(
            submitPrice = submitPrice,
            counterId = counterId,
            market = market,
            settlementCurrency = settlementCurrency,
            orderId = orderId,
            orderIdStr = orderIdStr,
            action = action,
            orderType = orderType,
            fractionalShares = fractionalShares,
            cacheKeyPrefix = cacheKeyPrefix,
            requestListener = requestListener
        )
    }

    companion object {
        /**
         * Volatile so that a thread taking the lock-free first check sees a fully constructed
         * gateway.
         */
        @Volatile
        private var instance: OrderGateway? = null

        fun getInstance(): OrderGateway {
            // Double-checked locking: the second null check inside the lock stops two threads that
            // both saw null from each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: OrderGateway().also { instance = it }
            }
        }
    }
}
