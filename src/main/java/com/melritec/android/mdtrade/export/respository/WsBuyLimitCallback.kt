/*
 * Handles the WS reply to one buy-limit estimate request sent by WsBuyLimitStrategy. On success
 * the protobuf response becomes a BuyLimit and goes to the listener under the cache key the
 * request was sent with. On failure the stored arguments go back to
 * WsBuyLimitStrategy.retryBuyLimit.
 */
package com.melritec.android.mdtrade.export.respository

import com.melritec.android.mdtrade.export.entity.BuyLimit
import com.melritec.common.quoteCenter.quotews.QuoteWSCallback
import com.melritec.common.utils.DebugUtil
import com.melritec.core.uitls.LogUtils
import lb.order.connect.OrderPB

/**
 * Keeps every argument of the original estimateBuyLimit call so a failed request can be resent;
 * cacheKey is the prefixed key that shouldSend already approved.
 */
class WsBuyLimitCallback(
    private val cacheKey: String,
    private val requestListener: BuyLimitRequester.BuyLimitRequestListener,
    private val strategy: WsBuyLimitStrategy,
    private val submitPrice: String?,
    private val counterId: String?,
    private val market: String?,
    private val settlementCurrency: String?,
    private val orderId: String?,
    private val orderIdStr: String?,
    private val action: Int?,
    private val orderType: String?,
    private val fractionalShares: Boolean?,
    private val cacheKeyPrefix: String?
) : QuoteWSCallback<OrderPB.EstimateAvailableBuyLimitResponse> {

    override fun onQuoteWSSuccess(data: OrderPB.EstimateAvailableBuyLimitResponse?) {
        val buyLimit = BuyLimit.convertPbToBuyLimit(data)
        if (DebugUtil.isDebug()) {
            LogUtils.debug("WsTradeBuyLimitStrategy", "onQuoteWSSuccess for cacheKey: $cacheKey, buyLimit: $buyLimit")
        }
        requestListener.onBuyLimit(cacheKey, buyLimit)
    }

    /**
     * statusCode and msg are dropped: every failure, whatever its code, goes to the retry, and
     * onError is not called here.
     */
    override fun onQuoteWSFail(statusCode: Int, msg: String?) {
        WsBuyLimitStrategy.retryBuyLimit(
            strategy = strategy,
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
}
