/*
 * Handles the short-sell risk dialog. Confirm saves the checkbox as the inverse warning switch on
 * the AccountService in the holder and resumes the flow; cancel does nothing.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.libui.widget.BaseSettingWarningView
import com.melritec.android.mdtrade.export.util.ConfirmStepRunner
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import com.melritec.common.router.service.AccountService
import kotlin.jvm.internal.Ref

/**
 * 卖空风险弹窗回调
 *
 */
internal class ShortSellWarningListener(
    private val accountService: Ref.ObjectRef<AccountService>,
    private val stepRunner: ConfirmStepRunner,
    private val session: OrderConfirmFlow.Session
) : BaseSettingWarningView.Listener {

    override fun onConfirm(isChecked: Boolean) {
        // The holder is read at confirm time, so the service it contains then is the one used.
        accountService.element.setShortSellWarningEnabled(!isChecked)
        stepRunner.proceed(session, stepRunner)
    }

    override fun onCancel() {}

}
