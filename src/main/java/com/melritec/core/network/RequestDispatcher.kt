/*
 * Sends calls whose method has cacheKeySuffix "NORMAL_SINGLE" to the single executor and all other
 * calls to the shared executor.
 */
package com.melritec.core.network

import com.melritec.core.concurrent.ThreadUtils

class RequestDispatcher {

    internal fun dispatch(call: RustCall<*>) {
        if (call.request.apiMethod.cacheKeySuffix == "NORMAL_SINGLE") {
            ThreadUtils.singleExecutor.submit(call)
        } else {
            ThreadUtils.executor.submit(call)
        }
    }
}
