/*
 * Handles the OTC delayed-quote warning view. Both buttons record a tracking event, as does
 * ticking the box; unticking records none. Confirming also stores the reminder preference and
 * calls marketUtils.next, while cancelling never calls next.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.mdtrade.export.util.ByteArrayBody
import com.melritec.android.mdtrade.export.util.MarketUtils
import com.melritec.android.libui.widget.BaseSettingWarningView
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.track.TrackUtils

class OtcDelayWarningListener(
    private val accountService: AccountService,
    private val marketUtils: MarketUtils,
    private val host: ByteArrayBody.Host,
) : BaseSettingWarningView.Listener {
    override fun onCancel() {
        TrackUtils.trackEvent("下单提示弹窗", "OTC延迟行情", "", "关闭", "")
    }

    override fun onCheckChanged(isChecked: Boolean) {
        if (isChecked) {
            TrackUtils.trackEvent("下单提示弹窗", "OTC延迟行情", "", "永久关闭", "")
        }
    }

    override fun onConfirm(isChecked: Boolean) {
        // The stored flag is the inverse of the box, so a ticked box (true) turns the reminder off
        // with setOtcDelayRemind(false).
        accountService.setOtcDelayRemind(!isChecked)
        marketUtils.next(host, marketUtils)
        TrackUtils.trackEvent("下单提示弹窗", "OTC延迟行情", "", "打开", "")
    }
}
