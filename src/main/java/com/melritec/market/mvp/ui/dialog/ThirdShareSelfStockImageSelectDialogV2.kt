/*
 * Adds to the stock share panel a single dismiss listener and a check for whether its dialog is on
 * screen. onDismiss finishes the parent's handling before it tells the listener.
 */
package com.melritec.market.mvp.ui.dialog

import android.content.DialogInterface
import share.ShareContent
import ve.BaseSecurityInfoProvider

/** The stock share panel of the detail page's share button: as the first one, and it says when it closes. */
class ThirdShareSelfStockImageSelectDialogV2 : ThirdShareSelfStockImageSelectDialog() {
    private var dismissListener: OnShareDialogDismissListener? = null

    fun interface OnShareDialogDismissListener {
        fun onShareDialogDismiss()
    }

    /**
     * A later call replaces the listener, and null removes it.
     */
    fun setOnShareDialogDismissListener(listener: OnShareDialogDismissListener?) {
        dismissListener = listener
    }

    /**
     * False before the fragment has built its dialog, since dialog is null then, and false again
     * after it is dismissed.
     */
    fun isDialogShowing(): Boolean = dialog?.isShowing == true

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onShareDialogDismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(content: ShareContent?, stockName: String?, resId: ArrayList<Int>?, status: String?,
                        quote: BaseSecurityInfoProvider?, counterId: String?, mode: Int): ThirdShareSelfStockImageSelectDialogV2 =
            ThirdShareSelfStockImageSelectDialogV2().apply { shareContent = content }
    }
}
