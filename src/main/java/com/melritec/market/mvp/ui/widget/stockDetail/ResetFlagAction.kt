/*
 * No-argument callback calling setDetailGuideStateFromSp(true) on the given view.
 */
package com.melritec.market.mvp.ui.widget.stockDetail

internal class ResetFlagAction(private val view: StockDetailOperationView): Function0<Unit> {
    override fun invoke() {
        view.setDetailGuideStateFromSp(true)
    }
}
