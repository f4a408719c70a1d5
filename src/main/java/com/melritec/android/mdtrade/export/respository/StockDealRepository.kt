/*
 * Loads market time and stock quote detail for the counter held in the inherited deal info, and
 * wraps each outcome in a LoadResult. It submits orders through the OrderGateway singleton, so the
 * WS or HTTP route is decided at submission time. After the base class has applied stock info, it
 * applies the stock's lot size as the quantity step. Quote-detail loading also uploads tracking
 * data, whether the request succeeds or fails.
 */
package com.melritec.android.mdtrade.export.respository

import android.text.TextUtils
import app.api.AppApi
import com.melritec.android.mdmarket.export.api.MarketApiClient
import com.melritec.android.mdmarket.export.entity.MarketTimeBean
import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.kotlin.extends_.isSuccess
import com.melritec.common.mvvm.LoadResult
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.utils.trackdata.TrackDataUploader
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.StringUtils
import java.io.IOException
import kotlinx.coroutines.coroutineScope

open class StockDealRepository(stockDealViewModel: StockDealViewModel?) : BaseDealRepository(stockDealViewModel) {

    // Returns null when there is no counter id or the counter has no market time to load
    suspend fun getMarketTime(): LoadResult<MarketTimeBean?>? {
        val dealInfo = dealInfo()
        val counterId = dealInfo?.counterId
        if (TextUtils.isEmpty(counterId) || QuoteCenterUtils.isMarketTimeExcluded(counterId)) {
            return null
        }
        return coroutineScope {
            // On success, body is dereferenced with !!, so a successful response is expected to
            // carry a body. On failure, a missing message becomes an empty IOException message.
            val result = MarketApiClient.marketTime().executeWithCoroutine()
            if (result.isSuccess()) {
                LoadResult.Success<MarketTimeBean?>(result.body!!)
            } else {
                LoadResult.Error<MarketTimeBean?>(IOException(result.result?.message ?: ""))
            }
        }
    }

    override suspend fun getQuoteDetail(): LoadResult<BaseQuoteDetail?> {
        val dealInfo = dealInfo()
        val cid = dealInfo?.counterId
        if (TextUtils.isEmpty(cid)) {
            // No request is sent when there is no counter id. The error carries an empty message.
            return LoadResult.Error(IOException(""))
        }
        return coroutineScope {
            val result = AppApi.api.getStockDetail(cid).executeWithCoroutine()
            val isSuccess = result.isSuccess()
            // Filled only on success, so a failed request uploads an empty string. For example,
            // counter_id A and tpl 1 give "ci:A tpl:1".
            val builder = StringBuilder()
            val returnData = if (isSuccess) {
                val item = toQuoteDetail(result.body!!)
                builder.append("ci:").append(item.counter_id).append(" ")
                builder.append("tpl:").append(item.tpl)
                LoadResult.Success<BaseQuoteDetail?>(item)
            } else {
                LoadResult.Error<BaseQuoteDetail?>(IOException(result?.result?.message ?: ""))
            }
            // Attach the counter id and template to the response's tracking data before uploading it
            result?.extras?.apply {
                responseUploadData = builder.toString()
            }
            // Runs before returning on both paths, so every completed request is tracked whatever
            // its outcome.
            TrackDataUploader.upload(result?.extras)
            returnData
        }
    }

    override fun submitOrder(
        orderId: String?,
        counterId: String?,
        currency: String?,
        action: Int?,
        orderType: String?,
        price: String?,
        fractionalShares: Boolean?,
        requestListener: BuyLimitRequester.BuyLimitRequestListener
    ) {
        // The market is derived from counterId, orderId is passed as both orderId and orderIdStr,
        // and the inherited prefixApplied becomes the cache key prefix.
        OrderGateway.getInstance()
            .submit(
                price,
                counterId,
                QuoteCenterUtils.getMarket(counterId),
                currency,
                orderId,
                orderId,
                action,
                orderType,
                fractionalShares,
                prefixApplied,
                requestListener
            )
    }

    override fun applyStockInfo(dealInfoBean: DealInfoBean, orderStockInfo: OrderStockInfo?, marketPrice: String?) {
        // The base class applies its fields first. The lot size then overrides quantityStep only
        // when orderStockInfo is non-null and lot_size is non-empty; otherwise the base value
        // stays.
        super.applyStockInfo(dealInfoBean, orderStockInfo, marketPrice)
        if (orderStockInfo != null) {
            if (!StringUtils.isEmpty(orderStockInfo.lot_size)) {
                dealInfoBean.quantityStep = NumberUtils.parseNumber(orderStockInfo.lot_size)
            }
        }
    }
}
