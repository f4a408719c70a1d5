/*
 * Sends a buy-limit estimate over the WS channel and, on failure, resends the same arguments
 * through OrderGateway.submitHttp. estimateBuyLimit builds the protobuf request, derives a cache
 * key, asks the listener through shouldSend whether to go on, and then enqueues a
 * WsBuyLimitCallback carrying every argument. On failure that callback calls the companion
 * retryBuyLimit, which reaches the private requestBuyLimit and wraps the listener in
 * WsBuyLimitListener.
 */
package com.melritec.android.mdtrade.export.respository

import com.melritec.android.mdtrade.export.api.ApiProvider
import com.melritec.common.utils.DebugUtil
import com.melritec.core.uitls.LogUtils
import lb.order.connect.OrderPB

class WsBuyLimitStrategy : BuyLimitStrategy {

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
        // Null arguments become empty strings, 0 for action and false for fractionalShares,
        // because protobuf builder setters do not take null; cacheKeyPrefix is used only for the
        // key below.
        val request = OrderPB.EstimateAvailableBuyLimitRequest.newBuilder()
            .setSubmitPrice(submitPrice ?: "")
            .setCounterId(counterId ?: "")
            .setMarket(market ?: "")
            .setSettlementCurrency(settlementCurrency ?: "")
            .setAction(action ?: 0)
            .setOrderType(orderType ?: "")
            .setOrderId(orderId ?: "")
            .setFractionalShares(fractionalShares ?: false)
            .build()
        val call = ApiProvider.get().estimateAvailableBuyLimit(request)
        // For example, prefix "buy" and call key "k1" give "buy-k1"; a null prefix is rendered by
        // the string template as "null-k1".
        val cacheKey = "$cacheKeyPrefix-${call.cacheKey}"

        // If the listener declines this key, nothing is enqueued and no callback fires, so the
        // listener hears nothing more about this request.
        if (!requestListener.shouldSend(cacheKey)) {
            if (DebugUtil.isDebug()) {
                LogUtils.debug(
                    "WsTradeBuyLimitStrategy",
                    "request cancelled for cacheKey: $cacheKey $request"
                )
            }
            return
        }
        if (DebugUtil.isDebug()) {
            LogUtils.debug("WsTradeBuyLimitStrategy", "send Request for cacheKey: $cacheKey $request")
        }
        // The callback receives the raw, possibly null arguments rather than the built request, so
        // a retry can pass them on as they came.
        call.enqueue(
            WsBuyLimitCallback(
                cacheKey,
                requestListener,
                this,
                submitPrice,
                counterId,
                market,
                settlementCurrency,
                orderId,
                orderIdStr,
                action,
                orderType,
                fractionalShares,
                cacheKeyPrefix
            )
        )
    }

    override fun getChannelName(): String = "WS"
    companion object {
        /**
         * This lives in the companion so WsBuyLimitCallback can start the retry; a companion
         * object may call private members of its class, which is how it reaches requestBuyLimit.
         */
        fun retryBuyLimit(
            strategy: WsBuyLimitStrategy,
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
            strategy.requestBuyLimit(
                submitPrice,
                counterId,
                market,
                settlementCurrency,
                orderId,
                orderIdStr,
                action,
                orderType,
                fractionalShares,
                cacheKeyPrefix,
                requestListener
            )
        }
    }

    private fun requestBuyLimit(
        submitPrice: String?,
        counterId: String?,
        market: String?,
        settlementCurrency: String?,
        orderId: String?,
        orderIdStr: String?,
        action: Int?,
        orderType: String?,
        fractionalShares:Boolean?,
        cacheKeyPrefix: String?,
        requestListener: BuyLimitRequester.BuyLimitRequestListener
    ) {
        // Results of the retry reach the original requestListener through the forwarding
        // WsBuyLimitListener.
        OrderGateway.getInstance().submitHttp(
            submitPrice,
            counterId,
            market,
            settlementCurrency,
            orderId,
            orderIdStr,
            action,
            orderType,
            fractionalShares,
            cacheKeyPrefix,
            WsBuyLimitListener(requestListener)
        )
    }
}
