package com.melritec.market.mvp.ui.utils.trade

import androidx.fragment.app.FragmentManager
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.TradeService
import com.melritec.common.uiLib.dialog.CommonDialog
import com.melritec.market.R
import appcontext.AppContextHolder

/** Tells a member with no trade password to set one first, and leads to the page that sets it. */
object SetTradePwdHintView {

    @JvmStatic
    fun show(manager: FragmentManager, hint: String?, listener: TradeService.TradeCallback?) {
        val context = AppContextHolder.getContext()
        val dialog = CommonDialog.newInstance(context.getText(R.string.account_set_trade_password_title), hint, false)
        dialog.setLeftBtn(R.string.comm_cancel) {
            listener?.onCancel()
            dialog.dismissAllowingStateLoss()
        }
        dialog.setRightBtn(R.string.comm_confirm) {
            listener?.onCancel()
            dialog.dismissAllowingStateLoss()
            val accountService = RouteTable.instance.getAccountService().navigate().get() as AccountService
            // the member's identity checked first (the own number's code), then the page that sets it
            accountService.resetTradePassword(null)
        }
        if (!manager.isStateSaved) {
            dialog.show(manager, "SetTradePwdHintView")
        }
    }
}
