/*
 * Asks the user to cancel every open order of the account and, on confirm, sends one cancel-all
 * request; show checks the activity and the open-order count first, and withdrawAll sends the
 * request and reloads wealth data once it succeeds.
 */
package com.melritec.mdtrade.dialogs

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.melritec.common.utils.ToastUtils2
import com.melritec.mdtrade.data.api.TradeApi
import com.melritec.mdtrade.manager.OrderManager
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import com.melritec.trade.R
import callback.RequestCallback2

/**
 * Offers to cancel all the account's open orders at once; shown only while there are any.
 */
class BatchWithdrawalOrderDialog private constructor() {

    fun show(context: Context) {
        // The dialog needs a live activity, so any other context, or a finishing activity, shows
        // nothing.
        if (context !is Activity || context.isFinishing) return
        val open = AdditionVisibilityHelper.countOrdersByStatus(null)
        if (open <= 0) return
        AlertDialog.Builder(context)
            .setTitle(R.string.trade_batch_withdraw_title)
            .setMessage(context.getString(R.string.trade_batch_withdraw_message, open))
            .setNegativeButton(R.string.comm_cancel, null)
            .setPositiveButton(R.string.comm_confirm) { _, _ -> withdrawAll() }
            .show()
    }

    private fun withdrawAll() {
        // A null counter id asks for the open orders of every counter to be cancelled.
        TradeApi.get().cancelAllOrders(null).enqueue(object : RequestCallback2<Any> {
            override fun onReqSuccess(result: Any?) {
                ToastUtils2.showSuccess(R.string.trade_withdraw_submitted)
                // Reloads account data so that order lists reflect the cancellation; a failure
                // only shows the server's message in a toast.
                OrderManager.getInstance().refreshWealthData(false, null)
            }

            override fun onReqFailed(code: Int, message: String?) {
                ToastUtils2.showToast(message)
            }
        })
    }

    companion object {
        fun newInstance() = BatchWithdrawalOrderDialog()
    }
}
