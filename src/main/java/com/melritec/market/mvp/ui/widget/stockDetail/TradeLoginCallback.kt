/*
 * Trade callback that, on success, routes to the trade page for the stored counter with the view's
 * detail flag. It then records tracker event "80008" with the interface's counterId, but only if
 * stockDetailInterface is present.
 */
package com.melritec.market.mvp.ui.widget.stockDetail

import com.melritec.common.router.service.TradeService
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.webview.StockDetailRouter

class TradeLoginCallback(private val counterId: String,
                         private val view: StockDetailOperationView): TradeService.TradeCallback {
    override fun onSuccess() {
        StockDetailRouter.routeTrade(counterId, view.stockDetailInterface?.flag)
        view.stockDetailInterface?.let {
            LbTrackerManager.trackEvent("80008",
                    2, it.counterId)
        }
    }
}
