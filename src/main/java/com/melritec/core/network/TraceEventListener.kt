/*
 * Hooks OkHttp's EventListener to log how a call ended under ApiMethod's log tag. Successes log at
 * debug level with status, URL, request id and parse time; failures log at warn level with code,
 * both ids and the throwable. Both hooks are open, so a subclass can replace the logging.
 */
package com.melritec.core.network

import com.melritec.core.uitls.LogUtils
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response

/** Follows one call and logs its outcome with the request's trace ids. */
open class TraceEventListener : EventListener() {

    open fun onRequestSuccess(requestId: String?, call: Call?, rawResponse: Response, response: FResponse<*>?, parseTime: Long) {
        LogUtils.debug(ApiMethod.LOG_TAG, "ok ", rawResponse.code(), " ", rawResponse.request().url(), " id=", requestId, " parse=", parseTime, "ms")
    }

    open fun onRequestFailed(requestId: String?, uberTraceId: String?, call: Call?, code: Int, t: Throwable) {
        LogUtils.warn(ApiMethod.LOG_TAG, "failed ", code, " id=", requestId, " trace=", uberTraceId, t)
    }
}
