/*
 * Trade callback that, on success, tells the operation view to trade now in the stored direction.
 */
package com.melritec.market.mvp.ui.widget.stockDetail

import com.melritec.common.router.service.TradeService

class TradeSuccessCallback(private val view: StockDetailOperationView,
                           private val direction: Int): TradeService.TradeCallback {
    override fun onSuccess() {
        view.tradeWithDirectionNow(direction)
    }
}
