package com.melritec.account.ui.dialog

import android.view.View
import android.widget.TextView
import com.melritec.account.R
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.uiLib.dialog.BaseDialog
import com.melritec.common.utils.ToastUtils2
import callback.RequestCallback2

/**
 * Asks the member to accept the agreement of the current capital account (options trading);
 * accepting sends the agreement and closes the dialog once the server has it.
 */
class AccountAgreementDialog : BaseDialog() {

    override fun getContentLayoutResId(): Int = R.layout.account_dialog_message

    override fun preInit() {
        setTitle(R.string.account_agreement_title)
        setLeftBtn(R.string.comm_cancel) { dismissAllowingStateLoss() }
        setRightBtn(R.string.account_protocol_agree) { agree() }
    }

    override fun initContainerView(view: View) {
        (view as TextView).setText(R.string.account_agreement_content)
    }

    private fun agree() {
        val service = RouteTable.instance.getAccountService().navigate().get() as AccountService
        service.agreeOptions(object : RequestCallback2<Any> {
            override fun onReqSuccess(result: Any?) {
                dismissAllowingStateLoss()
            }

            override fun onReqFailed(code: Int, message: String?) {
                ToastUtils2.showToast(message)
            }
        })
    }
}
