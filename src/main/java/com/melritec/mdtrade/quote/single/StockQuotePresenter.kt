/*
 * Keeps one stock's detail snapshot current by combining a full detail request with live socket
 * pushes. subscribe binds the market-time and market-clear callbacks and registers this object
 * with QuoteDataCenter for quote-detail pushes, and unsubscribe removes all three. Quote-detail
 * pushes arrive in onReceiveData, are mapped and passed to quoteDetailCallback, which merges them
 * into the stored StockDetail and tells the listener. refresh requests the full detail, and each
 * result it returns is stored through notifyDetail, which the getters then read. The quote-detail
 * and market-time handlers drop pushes until a detail has been stored.
 */
package com.melritec.mdtrade.quote.single

import callback.QuoteDataCallback

import com.apm.insight.log.VLog
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.global.entity.StockBidAskDepths
import com.melritec.common.global.entity.StockDetail
import com.melritec.common.quoteCenter.DelayPolicy
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber
import com.melritec.common.quoteCenter.util.QuoteMapper
import com.melritec.common.utils.trackdata.TrackDataUploader
import com.melritec.common.ws.IWSCallBack
import com.melritec.common.ws.WSApi
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.network.TrackLogData
import com.melritec.core.uitls.Logger

import lb.push.quote.gateway.OSLQuoteDetail
import lb.quote.gateway.MarketClearOuterClass
import lb.quote.gateway.MarketTimeOuterClass
import lb.quote.gateway.QuoteDetailOuterClass

/**
 * 股票行情presenter
 */
internal open class StockQuotePresenter(counterId: String?, listener: QuoteSingleListener?) : BaseQuotePresenter<StockDetail>(counterId, listener), QuoteSubscriber<OSLQuoteDetail.QuoteDetail> {

    private val quoteDetailCallback = object : IWSCallBack<QuoteDetailOuterClass.QuoteDetail> {
        // The status checks run before mergeQuoteDetail, so they compare the push with the stored
        // status as it stood before this update.
        override fun onWSReceived(data: QuoteDetailOuterClass.QuoteDetail?) {
            Logger.log(TAG, "onWSReceived(QuoteDetailOuterClass.QuoteDetail data) $data")
            if (data == null) return
            if (getStockDetail() == null) return
            val serverStatus: Int = data.tradeStatus
            // Status 1001 counts as halted on both sides, alongside isHaltStatus, and a missing
            // stored status reads as 0.
            val isServerHalt = QuoteCenterUtils.isHaltStatus(serverStatus) || serverStatus == 1001
            val local: Int = getStockDetail()?.trade_status ?: 0
            val isLocalHalt = QuoteCenterUtils.isHaltStatus(local) || local == 1001
            // Only a change into halt fires onStockQuote; a halted push while the stored status is
            // already halted does not.
            if (isServerHalt && !isLocalHalt) {//最新的数据为停牌,本地已经为非停牌,需要推送
                listener?.onStockQuote(getStockDetail(), data)
            }
            // When the stored status is closed and the push carries a different one, a full
            // refresh is requested, and the merge and onQuoteDetail below still run for this push.
            if (serverStatus != local && QuoteCenterUtils.isClosedStatus(local)) {//本地休市状态,收到其它非休市状态的推送，需要刷新一下数据
                refresh()
            }
            QuoteMapper.mergeQuoteDetail(data, getStockDetail())
            listener?.onQuoteDetail(data)
        }
    }

    private val marketTimeCallback = object : IWSCallBack<MarketTimeOuterClass.MarketTime> {

        // Market-time pushes reach the listener only while the stored status is not abnormal,
        // suspended or closed, and only when the push's market matches counterId.
        override fun onWSReceived(data: MarketTimeOuterClass.MarketTime?) {
            if (data == null) return
            if (getStockDetail() == null) return
            val local: Int = getStockDetail()?.trade_status ?: 0
            if (CommonConst.isAbnormalTradeStatus(local)) return
            if (QuoteCenterUtils.isSuspendedStatus(local)) return
            if (QuoteCenterUtils.isClosedStatus(local)) return// 收盘后不更新盘前荐圈
            if (QuoteCenterUtils.isSameMarket(data.market, counterId)) {
                listener?.onMarketTime(data)
            }
        }

    }

    private fun notifyDetail(stockDetail: StockDetail?) {
        // The detail is stored first, so the getters already return the new values when the
        // listener runs.
        updateStockDetail(stockDetail)
        listener?.onStockDetail(stockDetail)
    }

    private val marketClearCallback = object : IWSCallBack<MarketClearOuterClass.MarketClear> {

        // Acts at most once per clearing timestamp within a window: the timestamp is kept for two
        // minutes, so a repeat with the same timestamp in that time is ignored, and after the
        // reset to 0 it would be handled again.
        override fun onWSReceived(data: MarketClearOuterClass.MarketClear?) {
            Logger.log(TAG, "onWSReceived(MarketClearOuterClass.MarketClear data) $data")
            if (data == null) return
            if (QuoteCenterUtils.isClearingStatus(data.tradeStatus) && lastClearTimestamp != data.getTimestamp()) {
                // Math.random() is in [0, 1), so this gives whole seconds from 1 to 20; for
                // example, 0.5 gives 11.0 and then 11 s.
                val delay = (Math.random() * 20 + 1).toInt()
                lastClearTimestamp = data.getTimestamp()
                ThreadUtils.runDelayed({ lastClearTimestamp = 0 }, 1000 * 60 * 2)
                // After the delay the listener gets onMarketClear first, then refresh reloads the
                // detail.
                val task = {
                    listener?.onMarketClear(data)
                    refresh()
                }
                ThreadUtils.runDelayed(task, 1000L * delay)
            }
        }

    }

    /**
     * Cache, network and package results may each arrive, and every non-null one replaces the
     * stored detail and notifies the listener, so one refresh can call onStockDetail several
     * times.
     */
    override fun refresh() {
        QuoteDataCenter.getInstance()
                .requestStockDetail(counterId, object : QuoteDataCallback<StockDetail>() {
                    override fun onCacheData(cache: StockDetail?) {
                        cache?.let { notifyDetail(cache) }
                    }

                    override fun onNetData(netData: StockDetail?) {
                        super.onNetData(netData)
                        netData?.let { notifyDetail(it) }
                    }

                    override fun onPackageData(packageData: StockDetail?) {
                        packageData?.let { notifyDetail(it) }
                    }

                    override fun onTrackLog(trackLogData: TrackLogData?, cache: StockDetail?) {
                        // A missing detail or field is appended as the text "null", so the record
                        // still reads like "ci:null tpl:null".
                        val s = StringBuffer().append("ci:")
                                .append(cache?.counter_id).append(" ")
                                .append("tpl:")
                                .append(cache?.tpl)
                        trackLogData?.setResponseUploadData(s.toString())
                        TrackDataUploader.upload(trackLogData)
                    }
                })
    }

    /**
     * Must pass the same callback objects and this instance that subscribe registered, or those
     * registrations stay in place.
     */
    override fun unsubscribe() {
        WSApi.unBindMarketTime(marketTimeCallback)
        WSApi.unBindMarketClear(marketClearCallback)
        VLog.e("StockQuotePresenter", "unSubscribeQuoteDetail")
        QuoteDataCenter.getInstance().unSubscribeQuoteDetail(counterId, this)

    }

    override fun subscribe() {
        WSApi.bindMarketTime(marketTimeCallback)
        WSApi.bindMarketClear(marketClearCallback)
        QuoteDataCenter.getInstance().subscribeQuoteDetail(counterId, this)
    }

    override fun getMarketPrice(): String? {
        return getStockDetail()?.market_price
    }

    override fun getTradeStatus(): Int {
        return getStockDetail()?.trade_status ?: 0
    }

    override fun getPreClose(): String? {
        // These string getters return "" when no detail is stored, while getMarketPrice and the
        // depth getters return null.
        return getStockDetail()?.prev_close ?: ""
    }

    override fun getLastDone(): String? {
        return getStockDetail()?.last_done ?: ""
    }

    override fun getOvernightPreclose(): String? {
        return getStockDetail()?.overnightPreclose ?: ""
    }

    override fun getPretradeClose(): String? {
        return getStockDetail()?.pretrade_close ?: ""
    }

    override fun getBidDepths(): MutableList<StockBidAskDepths>? {
        return getStockDetail()?.bid_depths
    }

    override fun getAskDepths(): List<StockBidAskDepths>? {
        return getStockDetail()?.ask_depths
    }

    override fun accept(cmdCode: Int): Boolean {
        return cmdCode == 102
    }

    override fun onUnSubscribe() {
    }

    override fun onSubscribe() {
    }

    override fun onReceiveData(data: OSLQuoteDetail.QuoteDetail?) {
        // Pushes for other counters are ignored, and matching ones are converted by QuoteMapper
        // and take the same path as socket quote-detail data.
        if (data?.counterId == counterId) {
            quoteDetailCallback.onWSReceived(QuoteMapper.toQuoteDetail(data))
        }
    }

    override fun isLatency(): Boolean {
        // Before any detail is stored, latency comes from DelayPolicy for counterId; after that it
        // comes from the detail's own flag.
        if (getStockDetail() == null) {
            return DelayPolicy.getInstance().isLatency(counterId)
        }
        return getStockDetail()?.isLatency ?: false
    }

    companion object {
        private val TAG = StockQuotePresenter::class.java.simpleName

    }

    /**
     * Timestamp of the last clearing push acted on, set back to 0 two minutes after it is handled.
     */
    private var lastClearTimestamp: Long = 0L

}
