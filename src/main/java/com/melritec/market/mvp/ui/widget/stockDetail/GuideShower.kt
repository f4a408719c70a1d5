/*
 * Function1 callback that, given a guide sequence, appends the operation view's guideConfigAction
 * to it as one more step.
 */
package com.melritec.market.mvp.ui.widget.stockDetail

import com.melritec.market.mvp.ui.utils.GuideHelper

internal class GuideShower(private val view: StockDetailOperationView): Function1<GuideHelper.GuideSequence, Unit> {
    override fun invoke(guideSequence: GuideHelper.GuideSequence) {
        guideSequence.addStep(view.guideConfigAction)
    }
}
