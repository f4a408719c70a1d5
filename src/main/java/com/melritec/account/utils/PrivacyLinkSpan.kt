package com.melritec.account.utils

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.melritec.account.ui.dialog.LaunchAgreementDialog
import com.melritec.common.router.RouteTable

/** An agreement's label in a text: tapping it opens the agreement's page in the app's web view. */
class PrivacyLinkSpan(context: Context, private val handle: PrivacyHandle) : ClickableSpan() {

    override fun onClick(widget: View) {
        RouteTable.instance.showWebview(LaunchAgreementDialog.formatAgreementUrl(handle.getUrl())).navigate()
    }
}
