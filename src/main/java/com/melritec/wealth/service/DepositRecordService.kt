/*
 * Runs the withdrawal cancel flow: a confirm dialog whose right button dismisses it and sends the
 * cancel request with the record id and the source enum's name. Success calls the listener's
 * onCancelSuccess; failure only shows the server message as a toast.
 */
package com.melritec.wealth.service

import androidx.fragment.app.FragmentManager
import api.ApiClient
import callback.RequestCallback2
import com.melritec.common.uiLib.dialog.CommonDialog
import com.melritec.common.utils.ToastUtils2
import com.melritec.wealth.R
import com.melritec.wealth.mvp.model.entity.DepositWithDrawRecord
import com.melritec.wealth.mvp.ui.activity.RecordCancelInterface

/** Cancelling a withdrawal record: the member confirms, then the server cancels it. */
object DepositRecordService {

    /** Where the cancel was asked from. */
    enum class Source {
        SOURCE_WITHDRAW_LIST,
        SOURCE_WITHDRAW_DETAIL
    }

    @JvmStatic
    fun cancelDepositRecord(fm: FragmentManager, record: DepositWithDrawRecord, listener: RecordCancelInterface, source: Source) {
        val dialog = CommonDialog.newInstance(R.string.wealth_withdraw_cancel_title, R.string.wealth_withdraw_cancel_message)
        dialog.setDismissLeftBtn(R.string.wealth_withdraw_cancel_keep)
            .setRightBtn(R.string.wealth_withdraw_cancel_confirm) {
                // Dismissing with state loss allowed avoids an exception if the screen's state has
                // already been saved.
                dialog.dismissAllowingStateLoss()
                // source.name sends the constant's text, e.g. SOURCE_WITHDRAW_LIST, so renaming a
                // constant changes the request.
                ApiClient.api.cancelWithdraw(record.id, source.name).enqueue(object : RequestCallback2<Any> {
                    override fun onReqSuccess(result: Any?) {
                        listener.onCancelSuccess()
                    }

                    override fun onReqFailed(code: Int, message: String?) {
                        ToastUtils2.show(message)
                    }
                })
            }
        dialog.show(fm, "withdraw_cancel")
    }
}
