/*
 * Handles the quick order-modify confirm dialog. When the price is positive, confirm saves the
 * checkbox as the inverse switch, resumes the flow and logs the choice. A price of zero or below
 * only shows a toast. Cancel reports failure to the session and logs it.
 */
package com.melritec.mdtrade.utils

import com.melritec.android.libui.widget.BaseSettingWarningView
import com.melritec.android.mdtrade.export.util.EventTracker
import com.melritec.android.mdtrade.export.util.ConfirmStepRunner
import com.melritec.android.mdtrade.export.util.OrderConfirmFlow
import com.melritec.common.kotlin.extends_.toBigDecimalSafely
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.ToastUtils2
import com.melritec.trade.R

/**
 * 快捷改单确认弹窗回调
 *
 */
internal class OrderConfirmWarningListener(
    private val session: OrderConfirmFlow.Session,
    private val accountService: AccountService,
    private val stepRunner: ConfirmStepRunner
) : BaseSettingWarningView.Listener {

    override fun onConfirm(isChecked: Boolean) {
        // Both sides go through toBigDecimalSafely. For example, "0" or "-1.5" gives the toast,
        // while "12.3" continues.
        if (session.price.toBigDecimalSafely() <= "0".toBigDecimalSafely()) {
            // Nothing is saved, proceed is not called and resultCallback is not invoked on this
            // path.
            ToastUtils2.showToast(R.string.trade_not_support_price_zero)
        } else {
            accountService.setQuickModifyConfirmEnabled(!isChecked)
            stepRunner.proceed(session, stepRunner)
            EventTracker.trackEvent("下单提示弹窗", "", "快捷改单确认", if (isChecked) "永久关闭" else "打开", "")
        }
    }

    override fun onCancel() {
        // false with -1 is the same cancel report that TradeServiceActionCallback sends.
        session.resultCallback?.invoke(false, null,"", -1)
        EventTracker.trackEvent("下单提示弹窗", "", "快捷改单确认", "关闭", "")

    }

}
