package com.melritec.mdtrade.quote.deal

import android.os.Handler
import android.os.Looper
import bf.DealInputCallback
import bf.DealStockInterface
import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber
import com.melritec.common.utils.ResourceHolder
import lb.push.quote.gateway.OSLQuoteDetail
import lb.quote.gateway.QuoteDepthOuterClass
import java.io.Closeable

/**
 * The order ticket's quote subscription: the counter's pushed quote (102) sets the ticket's latest
 * price and reaches its views (onQuoteLoaded), its pushed order book (104) reaches the ticket
 * (onDepthUpdated) and sets its best bid and ask. Held until the ticket's page goes (ResourceHolder).
 */
class DealHelper(
    private val viewModel: StockDealViewModel,
    private val dealStock: DealStockInterface,
    private val callback: DealInputCallback
) : QuoteSubscriber<Any>, Closeable {
    private val main = Handler(Looper.getMainLooper())
    private var counterId: String? = null

    /** Follows the counter's pushes instead of the one followed. */
    fun switchCounter(counterId: String?) {
        resetCounter()
        subscribe(counterId)
    }

    /** The quote of the counter followed is dropped, and its pushes left. */
    fun clearQuote() {
        resetCounter()
    }

    /** Shows the counter's quote detail as loaded, then follows its pushes. */
    fun bindQuote(counterId: String?, detail: BaseQuoteDetail?) {
        if (detail != null) {
            callback.onQuoteLoaded(detail.last_done, detail.prev_close)
        }
        subscribe(counterId)
    }

    /** Leaves the pushes of the counter followed; the ticket's latest price is dropped. */
    fun resetCounter() {
        counterId?.let { QuoteDataCenter.getInstance().unsubscribe(it, this) }
        counterId = null
        viewModel.getLatestPrice().value = null
    }

    /** Loads the counter into the ticket (its quote detail, then its trading info). */
    fun loadCounter(counterId: String?) {
        viewModel.loadDealData(counterId, viewModel.getFillOriginLiveData().value)
    }

    /** Loads the counter's data again, as a refresh. */
    fun reload(counterId: String?) {
        viewModel.setRefresh(true)
        loadCounter(counterId)
    }

    private fun subscribe(counterId: String?) {
        if (counterId.isNullOrEmpty() || counterId == this.counterId) return
        this.counterId = counterId
        QuoteDataCenter.getInstance().subscribe(counterId, this)
        ResourceHolder.hold(this)
    }

    override fun close() {
        counterId?.let { QuoteDataCenter.getInstance().unsubscribe(it, this) }
        counterId = null
    }

    override fun onSubscribe() {}

    override fun onUnSubscribe() {}

    override fun accept(cmdCode: Int): Boolean = cmdCode == QuoteDataCenter.CMD_QUOTE_DETAIL || cmdCode == 104

    override fun onReceiveData(data: Any?) {
        main.post {
            when (data) {
                is OSLQuoteDetail.QuoteDetail -> if (data.counterId == counterId) {
                    viewModel.getLatestPrice().value = data.lastDone
                    callback.onQuoteLoaded(data.lastDone, data.prevClose)
                }
                is QuoteDepthOuterClass.QuoteDepth -> if (data.counterId == counterId) {
                    viewModel.onDepthUpdated(data)
                    dealStock.onDepthUpdated(data)
                }
            }
        }
    }
}
