package com.melritec.common.utils

import com.melritec.core.uitls.LogUtils

/**
 * Install attribution (Singular): events made before init are kept and sent with the first flush.
 * The attribution SDK is not part of this build, so sending writes them to the log.
 */
object SingularUtil {

    private val pending = mutableListOf<String>()
    private var initialized = false

    @Synchronized
    fun init() {
        initialized = true
    }

    @Synchronized
    fun trackEvent(name: String) {
        pending.add(name)
    }

    /** A login: a sign-up when it was the member's first, else a returning login. */
    @Synchronized
    fun trackLogin(firstLogin: Boolean, thirdParty: Boolean) {
        pending.add(if (firstLogin) "sng_complete_registration" else "sng_login")
    }

    /** A sign-up by email, tracked as its own event. */
    fun trackRegistration(success: Boolean) {
        trackEvent(if (success) "sign_up_email" else "sign_up_email_failed")
    }

    @Synchronized
    fun flush() {
        if (!initialized) return
        pending.forEach { LogUtils.i("SingularUtil", "event $it") }
        pending.clear()
    }
}
