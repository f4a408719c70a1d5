/*
 * Decides whether the option trading guide may show, and shows it. canShow needs option mode and a
 * guide flag that is still true. show sets the flag to false before opening the dialog, so every
 * later canShow returns false.
 */
package com.melritec.android.mdtrade.export.util

import androidx.fragment.app.FragmentManager
import com.melritec.android.libui.guideview.GuideUtils
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.uiLib.dialog.CommonDialog
import com.melritec.trade.R

/** The option ticket's guide to trading options, shown once, when an option's trading info arrives. */
object TradeGuideHelper {
    private const val KEY_OPTION = "option_trade_guide"

    @JvmStatic
    fun canShow(viewModel: StockDealViewModel): Boolean = viewModel.isOptionMode() && GuideUtils.Manager.instance().getValue(KEY_OPTION)

    @JvmStatic
    fun show(fragmentManager: FragmentManager) {
        // The flag is cleared first, so the guide counts as seen even if the dialog is closed at
        // once.
        GuideUtils.Manager.instance().setValue(KEY_OPTION, false)
        CommonDialog.newInstance(R.string.trade_option_guide_title, R.string.trade_option_guide_content)
            .setDismissRightBtn(R.string.trade_option_guide_confirm)
            .show(fragmentManager)
    }
}
