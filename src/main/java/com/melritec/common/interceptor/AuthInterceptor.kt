package com.melritec.common.interceptor

import com.melritec.core.rust.RustEngine
import db.SessionStore
import org.json.JSONObject

/** Adds the member's session token to an engine request that carries no authorization yet. */
class AuthInterceptor : RustEngine.Interceptor {
    override fun intercept(chain: RustEngine.Chain): JSONObject {
        val token = SessionStore.getToken()
        if (!token.isNullOrEmpty() && !chain.headers.containsKey("authorization")) {
            chain.headers["authorization"] = "Bearer $token"
        }
        return chain.proceed()
    }
}
