package com.melritec.account.ui.dialog

import android.view.View
import android.widget.TextView
import com.melritec.account.R
import com.melritec.common.uiLib.dialog.BaseDialog

/**
 * Asks whether to switch to the member's virtual-asset account before a virtual-asset trade.
 * Confirming hands the dialog to onConfirm, which closes it.
 */
class SwitchAccountDialog : BaseDialog() {

    private var onConfirm: ((BaseDialog) -> Unit)? = null

    override fun getContentLayoutResId(): Int = R.layout.account_dialog_message

    override fun preInit() {
        setTitle(R.string.account_switch_va_title)
        setLeftBtn(R.string.comm_cancel) { dismissAllowingStateLoss() }
        setRightBtn(R.string.account_switch_now) { onConfirm?.invoke(this) }
    }

    override fun initContainerView(view: View) {
        (view as TextView).setText(R.string.account_switch_va_content)
    }

    companion object {
        @JvmStatic
        fun newInstance(onConfirm: (BaseDialog) -> Unit): SwitchAccountDialog = SwitchAccountDialog().apply { this.onConfirm = onConfirm }
    }
}
