package com.melritec.account.ui.dialog

import android.view.View
import android.widget.TextView
import com.melritec.account.R
import com.melritec.common.uiLib.dialog.BaseDialog

/** Tells the member that there was activity on the account (e.g. a login from a new device). */
class AccountActivityNotificationDialog : BaseDialog() {

    override fun getContentLayoutResId(): Int = R.layout.account_dialog_message

    override fun preInit() {
        setTitle(R.string.account_activity_notification_title)
        setDismissRightBtn(R.string.comm_confirm)
    }

    override fun initContainerView(view: View) {
        (view as TextView).setText(R.string.account_activity_notification_content)
    }
}
