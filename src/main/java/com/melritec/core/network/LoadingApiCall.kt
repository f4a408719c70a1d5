/*
 * Wraps an ApiCall so that enqueue puts a progress dialog over the top activity until the call
 * finishes; all other members delegate to the wrapped call.
 */
package com.melritec.core.network

import android.app.ProgressDialog
import appcontext.AppContextHolder
import tb.ResponseCallback

/** A call run through enqueue with a progress dialog over the activity in front until its answer arrives. */
@Suppress("DEPRECATION")
internal class LoadingApiCall<T>(private val call: ApiCall<T>) : ApiCall<T> by call {

    override fun enqueue(callback: ResponseCallback<T>?) {
        val activity = AppContextHolder.getTopActivity()
        // With no top activity, or one that is finishing, the call runs without a dialog;
        // cancelable is false, so the user cannot dismiss it.
        val dialog = if (activity != null && !activity.isFinishing) ProgressDialog.show(activity, null, null, true, false) else null
        call.enqueue(object : ResponseCallback<T> {
            override fun onReqSuccess(result: T) {
                callback?.onReqSuccess(result)
            }

            override fun onReqFailed(code: Int, message: String?) {
                callback?.onReqFailed(code, message)
            }

            override fun onReqFailedWithData(code: Int, message: String?, data: String?) {
                callback?.onReqFailedWithData(code, message, data)
            }

            override fun onReqFinish() {
                // Dismissed only while showing, before the caller's finish hook.
                if (dialog?.isShowing == true) dialog.dismiss()
                callback?.onReqFinish()
            }
        })
    }
}
