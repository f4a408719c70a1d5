package com.melritec.account.ui.dialog

import android.view.View
import android.widget.TextView
import com.melritec.account.R
import com.melritec.common.uiLib.dialog.BaseDialog

/**
 * Offers to open a virtual-asset account before a virtual-asset trade, for a member without one.
 * Confirming hands the dialog to onConfirm, which closes it.
 */
class CreateVAAccountDialog : BaseDialog() {

    private var onConfirm: ((BaseDialog) -> Unit)? = null

    override fun getContentLayoutResId(): Int = R.layout.account_dialog_message

    override fun preInit() {
        setTitle(R.string.account_create_va_title)
        setLeftBtn(R.string.comm_cancel) { dismissAllowingStateLoss() }
        setRightBtn(R.string.account_open_now) { onConfirm?.invoke(this) }
    }

    override fun initContainerView(view: View) {
        (view as TextView).setText(R.string.account_create_va_content)
    }

    companion object {
        @JvmStatic
        fun newInstance(onConfirm: (BaseDialog) -> Unit): CreateVAAccountDialog = CreateVAAccountDialog().apply { this.onConfirm = onConfirm }
    }
}
