/*
 * Stamps each engine request with a timestamp and a signature before it goes on down the chain.
 * The signature covers the method, the bare path, the body and that same timestamp, joined with
 * "|".
 */
package com.melritec.common.interceptor

import com.melritec.core.network.NetworkManager
import com.melritec.core.rust.RustEngine
import com.melritec.core.uitls.ActivityKeyUtils
import org.json.JSONObject

/** Signs an engine request as the HTTP client does: method, path, body and time in x-api-signature. */
class SignInterceptor : RustEngine.Interceptor {
    override fun intercept(chain: RustEngine.Chain): JSONObject {
        val timestamp = NetworkManager.instance.currentTimeMillis().toString()
        val path = chain.url.substringAfter("://").let { if (chain.url.contains("://")) "/" + it.substringAfter('/', "") else it }
            .substringBefore('?')
        // Both headers must be set before proceed(), so the request that is sent carries them. The
        // signed timestamp must equal the header value.
        chain.headers["x-timestamp"] = timestamp
        chain.headers["x-api-signature"] =
            ActivityKeyUtils.digest(chain.method + "|" + path + "|" + chain.body.orEmpty() + "|" + timestamp)
        return chain.proceed()
    }
}
