/*
 * Handles the account-flag warning dialog's buttons: confirming saves the checkbox choice on
 * AccountService and then resumes the confirm flow through stepRunner. Cancelling does neither.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.libui.widget.BaseSettingWarningView
import com.melritec.android.mdtrade.export.util.ConfirmStepRunner
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import com.melritec.common.router.service.AccountService

/**
 * 账户提示弹窗回调
 *
 */
internal class AccountFlagWarningListener(
    private val accountService: AccountService,
    private val stepRunner: ConfirmStepRunner,
    private val session: OrderConfirmFlow.Session
) : BaseSettingWarningView.Listener {

    override fun onConfirm(isChecked: Boolean) {
        // A ticked box means stop warning: isChecked true stores false, and false stores true.
        accountService.setAccountFlagWarningEnabled(!isChecked)
        stepRunner.proceed(session, stepRunner)
    }

    override fun onCancel() {}

}
