/*
 * Handles the account-setting warning dialog. On confirm it saves the checkbox as the inverse of
 * the warning switch, then resumes the session's confirm flow; cancel does nothing.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.libui.widget.BaseSettingWarningView
import com.melritec.android.mdtrade.export.util.ConfirmStepRunner
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import com.melritec.common.router.service.AccountService

/**
 * 提示弹窗回调，保存是否继续提示后继续流程
 *
 */
internal class AccountSettingWarningListener(
    private val accountService: AccountService,
    private val stepRunner: ConfirmStepRunner,
    private val session: OrderConfirmFlow.Session
) : BaseSettingWarningView.Listener {

    override fun onConfirm(isChecked: Boolean) {
        accountService.setAccountSettingWarningEnabled(!isChecked)
        stepRunner.proceed(session, stepRunner)
    }

    /**
     * proceed is not called on cancel, so nothing moves the session on from here.
     */
    override fun onCancel() {}

}
