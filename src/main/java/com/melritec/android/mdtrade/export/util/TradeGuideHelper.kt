package com.melritec.android.mdtrade.export.util

import android.content.Context
import androidx.fragment.app.FragmentManager
import appcontext.AppContextHolder
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.uiLib.dialog.CommonDialog
import com.melritec.trade.R

/** The option ticket's guide to trading options, shown once, when an option's trading info arrives. */
object TradeGuideHelper {
    private const val PREFS = "trade_guide"
    private const val KEY_OPTION = "option_trade_guide_shown"

    private fun prefs() = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun canShow(viewModel: StockDealViewModel): Boolean = viewModel.isOptionMode() && !prefs().getBoolean(KEY_OPTION, false)

    @JvmStatic
    fun show(fragmentManager: FragmentManager) {
        prefs().edit().putBoolean(KEY_OPTION, true).apply()
        CommonDialog.newInstance(R.string.trade_option_guide_title, R.string.trade_option_guide_content)
            .setDismissRightBtn(R.string.trade_option_guide_confirm)
            .show(fragmentManager)
    }
}
