package com.melritec.android.mdtrade.export.respository

import android.text.TextUtils
import com.melritec.android.mdtrade.export.api.ApiProvider
import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.global.entity.StockDetail
import com.melritec.common.kotlin.extends_.isSuccess
import com.melritec.common.mvvm.LoadResult
import com.melritec.common.quoteCenter.entity.WarrantDetail
import java.io.IOException

/**
 * The order ticket's data source for one kind of counter: its quote detail, its trading info
 * (lot size, settlement currency, channels) and its buy-limit estimate.
 */
abstract class BaseDealRepository(private val stockDealViewModel: StockDealViewModel?) : BuyLimitRequester {

    /** The prefix of the buy-limit cache keys this repository's estimates are kept under. */
    var prefixApplied: String? = null

    /** The ticket state of the model this repository loads for. */
    fun dealInfo(): DealInfoBean? = stockDealViewModel?.getDealInfoBean()

    abstract suspend fun getQuoteDetail(): LoadResult<BaseQuoteDetail?>

    /** Asks for the buy-limit estimate of the order; the answer reaches requestListener. */
    abstract fun submitOrder(
        orderId: String?,
        counterId: String?,
        currency: String?,
        action: Int?,
        orderType: String?,
        price: String?,
        fractionalShares: Boolean?,
        requestListener: BuyLimitRequester.BuyLimitRequestListener
    )

    /** The counter's trading info (/v1/trade/stock_info). */
    suspend fun getOrderStockInfo(counterId: String?): LoadResult<OrderStockInfo?> {
        if (TextUtils.isEmpty(counterId)) {
            return LoadResult.Error(IOException(""))
        }
        val result = ApiProvider.get().getOrderStockInfo(counterId, null, null).executeWithCoroutine()
        return if (result.isSuccess()) {
            LoadResult.Success(result.body)
        } else {
            LoadResult.Error(IOException(result.result?.message ?: ""))
        }
    }

    /** Takes the trading info into the ticket: the settlement currency, and the market price while no price is set. */
    open fun applyStockInfo(dealInfoBean: DealInfoBean, orderStockInfo: OrderStockInfo?, marketPrice: String?) {
        if (orderStockInfo != null && !TextUtils.isEmpty(orderStockInfo.settlement_currency)) {
            dealInfoBean.currency = orderStockInfo.settlement_currency
            dealInfoBean.tradeCurrency = orderStockInfo.settlement_currency
        }
        if (TextUtils.isEmpty(dealInfoBean.price) && !TextUtils.isEmpty(marketPrice)) {
            dealInfoBean.price = marketPrice
        }
    }

    fun toQuoteDetail(detail: StockDetail): BaseQuoteDetail = BaseQuoteDetail().apply {
        counter_id = detail.counter_id
        stock_name = detail.stock_name
        tpl = detail.tpl
        last_done = detail.last_done
        market_price = detail.market_price ?: detail.last_done
        sub_market = detail.sub_market
        trade_status = detail.trade_status
        sub_status = detail.sub_status
        latency = detail.latency
        prev_close = detail.prev_close
        pretrade_close = detail.pretrade_close
        overnight_price = detail.overnight_price
        bid_depths = detail.bid_depths
        ask_depths = detail.ask_depths
    }

    fun toWarrantQuoteDetail(detail: WarrantDetail): BaseQuoteDetail = BaseQuoteDetail().apply {
        counter_id = detail.counter_id
        stock_name = detail.stock_name
        tpl = detail.tpl
        last_done = detail.last_done
        market_price = detail.last_done
        bid_depths = detail.bid_depths
        ask_depths = detail.ask_depths
    }
}
