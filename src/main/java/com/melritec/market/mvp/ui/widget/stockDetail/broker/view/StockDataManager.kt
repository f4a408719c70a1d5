/*
 * Shares one StockDetailPresenter2 per counter id among any number of QuoteDetailListener
 * watchers, and counts them through a per-id watcher set. The first subscribe for an id creates
 * and starts its presenter, with this object as the listener. Pushed quote details are fanned out
 * to that id's watchers. The last unsubscribe removes the set, then unsubscribes and destroys the
 * presenter. Every other callback is a no-op.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.broker.view

import com.melritec.common.global.entity.StockDetail
import com.melritec.common.quoteCenter.entity.WarrantDetail
import com.melritec.market.mvp.presenter.StockDetailPresenter2
import com.melritec.market.mvp.ui.widget.stockDetail.broker.StockDetailWatcher
import lb.push.quote.gateway.OSLQuoteDetail
import lb.push.quote.gateway.QuoteMarketTimeOuterClass
import lb.push.quote.gateway.QuoteOptionPriceOuterClass
import lb.quote.gateway.MarketClearOuterClass
import lb.quote.gateway.OptionDetailResponseOuterClass
import quote.QuoteDetailListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object StockDataManager : QuoteDetailListener, StockDetailWatcher {
    const val tag = "StockDataManager"


    // 存储表：counterId -> presenter
    private val presenters = ConcurrentHashMap<String, StockDetailPresenter2>()

    // 存储表：counterId -> set of watchers
    private val watchers = ConcurrentHashMap<String, CopyOnWriteArraySet<QuoteDetailListener>>()

    /**
     * 订阅某个 counterId 的行情数据
     */
    @JvmStatic
    fun subscribe(counterId: String, watcher: QuoteDetailListener) {
        (watchers[counterId] ?: CopyOnWriteArraySet<QuoteDetailListener>().also {
            // Watchers are held in a set, so subscribing the same watcher twice keeps one entry,
            // and a single unsubscribe removes it.
            watchers[counterId] = it
        }).add(watcher);

        // Only the first subscriber for an id creates the presenter, and later subscribers reuse
        // it.
        if (!presenters.containsKey(counterId)) {
            val presenter = StockDetailPresenter2(counterId, this, this).apply {
                setRealtime(false)
                start() // 启动数据请求
            }
            presenters[counterId] = presenter
        }
    }

    /**
     * 取消订阅某个 counterId
     */
    @JvmStatic
    fun unsubscribe(counterId: String, watcher: QuoteDetailListener) {
        // Unknown ids and watchers that are not in the set are ignored. Once the entries are
        // removed, a later subscribe for the same id creates a fresh presenter.
        watchers[counterId]?.let {
            it.remove(watcher)
            if (it.isEmpty()) {
                watchers.remove(counterId)
                presenters.remove(counterId)?.apply {
                    unsubscribe();
                    destroy();
                }
            }
        }
    }

    /**
     * 清除所有
     */
    @JvmStatic
    fun clearAll() {
        for ((_, presenter) in presenters) {
            // Each teardown is caught separately, so one failing presenter does not stop the rest
            // from being torn down.
            try {
                presenter.unsubscribe();
                presenter.destroy();
            } catch (e: Exception) {
                e.message
            }
        }
        // Watchers are dropped without any notification.
        presenters.clear();
        watchers.clear();
    }

    // ------------------ QuoteDetailListener 回调分发 ------------------

    override fun onMarketClear(data: MarketClearOuterClass.MarketClear) {
        // 可选：处理市场清仓信息
    }

    override fun onOptionPriceUpdate(quoteOptionPrice: QuoteOptionPriceOuterClass.QuoteOptionPrice) {
        // 可选：处理期权价格
    }

    override fun onConnectionChanged(meta: Boolean) {
        // 可选：处理元数据
    }

    override fun onWarrantDetailChanged(warrantDetail: WarrantDetail) {
        // 可选：处理窝轮数据
    }

    override fun onWsQuoteDetail(data: OSLQuoteDetail.QuoteDetail) {
        val counterId = data.counterId
        // Dispatch is keyed by the counter id inside the update, so an update for an id with no
        // watchers is skipped.
        watchers[counterId]?.forEach {
            it.onWsQuoteDetail(data)
        }
    }

    override fun onTradeTokenAvailable(isValid: Boolean) {
        // 可选：处理 token 可用性
    }

    override fun showStockDetail(stockDetail: StockDetail) {
        // 多余回调，可忽略
    }

    override fun onSubMarketTimeChanged(data: QuoteMarketTimeOuterClass.QuoteMarketTime.SubMarketTime) {
        // 可选：子市场时间处理
    }

    override fun onOptionDetailChanged(optionDetailResponse: OptionDetailResponseOuterClass.OptionDetailResponse) {
        // 可选：期权详情响应处理
    }
}
