package com.melritec.market.mvp.agent

import com.melritec.core.rust.RustEngine
import com.melritec.watchlist.export.router.WatchListManagerService
import lf.WatchListRouter
import listeners.QuoteListener
import quotesubscribe.QuoteAgent

/**
 * The watchlist follow of one counter, through the watchlist service: the listener is told the
 * outcome once the watchlist has stored it.
 */
class CounterQuoteAgent(private val counterId: String, private val listener: QuoteListener?) : QuoteAgent {

    private val watchListManagerService: WatchListManagerService
        get() = WatchListRouter.instance.getWatchListManagerService().navigate().get() as WatchListManagerService

    override fun follow(stockName: String?) = watchListManagerService.addCounter(counterId, told(true))

    override fun unfollow() = watchListManagerService.removeCounter(counterId, told(false))

    private fun told(follow: Boolean) = object : RustEngine.EngineCallback {
        override fun onSuccess() {
            listener?.onSuccess(follow)
        }

        override fun onError(code: Int, message: String) {
            listener?.onError()
        }
    }
}
