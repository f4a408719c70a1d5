/*
 * Shows or hides an option profit/loss view on a deal screen, rechecking each time the selected
 * stock changes; subclasses may override the check.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.core.uitls.Logger
import bf.DealInputCallback
import unnamed.visibleOrGone

abstract class TradeOptionProfitLossBaseView(
    context: Context, attrs: AttributeSet?
) : DealStockBaseView(context, attrs), DealInputCallback {

    /**
     * The superclass handles the change first, then visibility is recomputed for the new counter.
     */
    override fun onStockChanged(counterId: String?, stockName: String?, direction: String?) {
        super.onStockChanged(counterId, stockName, direction)
        updateOptionVisibility()
    }

    /**
     * Non-options, or no deal interface, give GONE. In direction mode the view shows unless the
     * position effect is "CLOSE", so a null value counts as visible.
     */
    open fun updateOptionVisibility() {
        val dealStockInterface = dealStockInterface
        if (dealStockInterface != null && QuoteCenterUtils.isOption(dealStockInterface.getCounterId())) {
            var isVisible = false
            if (dealStockInterface.isDirectionMode()) {
                val mOrderOperateDirection = dealStockInterface.getDealViewModel()?.getPositionEffect()?.value
                Logger.i("TradeOptionProfitLossBaseView","mOrderOperateDirection value = $mOrderOperateDirection")
                isVisible = mOrderOperateDirection != "CLOSE"
            } else {
                // Otherwise the profit/loss data decides: a missing value, or any visibility but
                // GONE (INVISIBLE included), shows the view.
                val profitLossData = dealStockInterface.getDealViewModel()?.getOptionProfitLoss()?.value
                val profitLossDataVis = profitLossData?.visible
                Logger.i("TradeOptionProfitLossBaseView","profitLossDataVis value = $profitLossDataVis")
                isVisible = profitLossDataVis == null || profitLossDataVis != View.GONE
            }
            visibleOrGone(isVisible)
        } else {
            Logger.i("TradeOptionProfitLossBaseView","not option")
            visibility = View.GONE
        }
    }

}
