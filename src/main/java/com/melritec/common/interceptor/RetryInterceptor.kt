package com.melritec.common.interceptor

import com.melritec.core.rust.RustEngine
import java.io.IOException
import org.json.JSONObject

/** Sends an engine GET once more when it got no answer at all. */
class RetryInterceptor : RustEngine.Interceptor {
    override fun intercept(chain: RustEngine.Chain): JSONObject {
        return try {
            chain.proceed()
        } catch (e: IOException) {
            if (chain.method != "GET") throw e
            chain.proceed()
        }
    }
}
