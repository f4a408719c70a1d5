/*
 * Confirming the setting warning view saves the warning-enabled preference and calls
 * marketUtils.next. Cancelling does nothing, so next is not reached.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.libui.widget.BaseSettingWarningView
import com.melritec.android.mdtrade.export.util.ByteArrayBody
import com.melritec.android.mdtrade.export.util.MarketUtils
import com.melritec.common.router.service.AccountService
import kotlin.jvm.internal.Ref

class SettingWarningConfirmListener(private val accountService: Ref.ObjectRef<AccountService>,
                                    private val marketUtils: MarketUtils,
                                    private val host: ByteArrayBody.Host): BaseSettingWarningView.Listener {
    override fun onCancel() {
    }

    override fun onConfirm(isChecked: Boolean) {
        // element is read when confirm happens, so the service held in the shared Ref at that
        // moment is used. A ticked box (true) stores false.
        accountService.element.setWarningEnabled(!isChecked)
        marketUtils.next(host, marketUtils)
    }
}
