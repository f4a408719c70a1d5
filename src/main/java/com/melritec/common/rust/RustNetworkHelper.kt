package com.melritec.common.rust

import com.melritec.core.network.ApiMethod
import com.melritec.core.rust.RustEngine

/** Whether a request goes through the native engine's HTTP client rather than OkHttp. */
object RustNetworkHelper {

    /** Only while the engine runs and is not switched off; otherwise OkHttp sends it. */
    fun shouldUseRust(apiMethod: ApiMethod?): Boolean {
        val engine = RustEngine.getInstance()
        return apiMethod != null && engine.isInitialized() && !engine.isDisabled()
    }
}
