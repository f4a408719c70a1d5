package com.melritec.android.mdtrade.export.inter

import android.view.View
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg

/**
 * The trade panel of the stock detail page (a stock's or an option's), made by MdTradeService: it
 * is bound to a counter and a direction, and opens, refreshes and resets its pane.
 */
interface DealView {

    fun getView(): View?

    fun getCurrentCounterId(): String?

    fun getDirection(): String?

    fun setDirection(direction: String?) {}

    fun setCounter(counterId: String, direction: String?) {}

    fun setCounterAndDirection(ccounterId: String?, direction: String?) {}

    fun setOptionLeg(optionStrategyLeg: OptionStrategyLeg?, direction: String?) {}

    /** Opens the panel prefilled from an earlier order (repeat order). */
    fun applyRepeatOrder(counterId: String?, direction: String?, optionStrategyLeg: OptionStrategyLeg?, dealFillOriginData: DealFillOriginData?) {}

    fun setPageTag(pageTag: String?)

    fun onPaneShown()

    fun isPaneOpened(): Boolean

    fun resetPane()

    fun refreshPane()

    fun onPaneReset()

    fun hidePane()

    fun clearState()

    /** The last price of the counter chosen in the panel's stock selector. */
    fun onStockSelected(lastDone: String?)

    fun setOnPaneCloseListener(listener: () -> Unit) {}

}
