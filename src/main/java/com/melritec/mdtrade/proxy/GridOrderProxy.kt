/*
 * Sends grid-order requests for one order id and hands the server's returned order to whatever
 * callback is set when the response arrives. Failures only show a toast.
 */
package com.melritec.mdtrade.proxy

import android.content.Context
import androidx.appcompat.app.AlertDialog
import callback.RequestCallback2
import com.melritec.android.mdtrade.export.entity.GridOrder
import com.melritec.common.utils.ToastUtils2
import com.melritec.core.network.ApiCall
import com.melritec.mdtrade.data.api.OrderApi
import com.melritec.trade.R

/**
 * The actions on one grid order (pause, restart, end); the order as it then stands goes to the
 * callback. Ending it is asked first.
 */
class GridOrderProxy(private val orderId: String?, private val context: Context) {

    /**
     * The no-op default drops results until setCallback is called. The field is read on each
     * response, so a callback set after a request is sent still gets its result.
     */
    private var callback: (GridOrder) -> Unit = {}

    fun setCallback(callback: (GridOrder) -> Unit) {
        this.callback = callback
    }

    fun pause() = send(OrderApi.getInstance().pauseGridOrder(orderId))

    fun restart() = send(OrderApi.getInstance().restartGridOrder(orderId))

    fun cancel() {
        // The cancel request is built only when the positive button is tapped. The negative button
        // just closes the dialog.
        AlertDialog.Builder(context)
            .setMessage(R.string.trade_grid_cancel_confirm)
            .setNegativeButton(R.string.comm_cancel, null)
            .setPositiveButton(R.string.comm_confirm) { _, _ -> send(OrderApi.getInstance().cancelGridOrder(orderId)) }
            .show()
    }

    private fun send(call: ApiCall<GridOrder>) {
        call.enqueue(object : RequestCallback2<GridOrder> {
            override fun onReqSuccess(result: GridOrder?) {
                // A success with a null body reaches no callback.
                result?.let(callback)
            }

            override fun onReqFailed(code: Int, message: String?) {
                // The failure code is ignored. Only the message is shown.
                ToastUtils2.showToast(message)
            }
        })
    }
}
