package com.melritec.common.rust

import com.apm.insight.log.VLog
import com.melritec.core.network.ApiRequest
import com.melritec.core.network.ApiResponse2
import com.melritec.core.rust.ErrorCallback

/** Logs the engine's failed requests with their path, code and trace id. */
class RustEngineListener : ErrorCallback {
    override fun onError(request: ApiRequest, code: Int, message: String, response: ApiResponse2?) {
        VLog.e("RustEngine", "${request.method} ${request.url} code=$code message=$message response=$response")
    }
}
