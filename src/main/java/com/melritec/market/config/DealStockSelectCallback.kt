/*
 * Wraps an optional outer stock-select listener for the deal stock picker. Every event is
 * forwarded when a listener exists. Selecting a stock or closing the deal screen also dismisses
 * the dialog fragment, while progress events leave it open.
 */
package com.melritec.market.config

import com.melritec.common.router.service.TradeService
import com.melritec.market.mvp.ui.fragment.DealStockSelectDialogFragment2

class DealStockSelectCallback(
    private val listener: TradeService.StockSelectListener?,
    private val fragment: DealStockSelectDialogFragment2
) : TradeService.StockSelectListener {
    override fun showProgress() {
        listener?.showProgress()
    }

    override fun dismissProgress() {
        listener?.dismissProgress()
    }

    override fun onCloseDealActivity() {
        listener?.onCloseDealActivity()
        fragment.dismiss()
    }

    override fun onSelectStock(counterId: String?, stockName: String?, direction: String?) {
        listener?.onSelectStock(counterId, stockName, direction)
        fragment.dismiss()
    }
}
