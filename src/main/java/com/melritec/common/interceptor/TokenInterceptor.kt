package com.melritec.common.interceptor

import accountevent.LogoutEvent
import com.melritec.core.rust.RustEngine
import db.SessionStore
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/** An engine answer 401 to a member's request means the session ended: it is dropped and the logout told. */
class TokenInterceptor : RustEngine.Interceptor {
    override fun intercept(chain: RustEngine.Chain): JSONObject {
        val response = chain.proceed()
        if (response.optInt("status") == 401 && chain.headers.containsKey("authorization") && SessionStore.isLogin()) {
            SessionStore.clearToken()
            EventBus.getDefault().post(LogoutEvent(true))
        }
        return response
    }
}
