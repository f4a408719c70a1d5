/*
 * Collects diagnostic state and gates event tracking to an allowlist. checkFingerAllowed passes
 * only for a logged-in user who has a non-empty customTraceIds entry equal to the device id,
 * account id or member id. trackAction and trackUserAction send events only when that check
 * passes. getDebugInfo builds a JSON object of Rust engine flags and token-emptiness flags.
 */
package com.melritec.common.utils

import android.text.TextUtils
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.manager.CrashReporter
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.rust.RustEngineManager
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.core.uitls.AppUtils
import com.melritec.core.uitls.JsonUtils
import db.SessionStore

object LoginStatusUtil {
    /**
     * Resolved once, when the object is first initialised, and reused by every call after that.
     */
    var accountService = RouteTable.instance.getAccountService().navigate().get() as AccountService

    fun getDebugInfo(): String {
        val sub = mutableMapOf<String, Any>().apply {
            put("isEngineReady", RustEngineManager.isRustReady())
            put("isRustSwitchOn", RustEngineManager.isLocalEnabled())
            put("isRustSupportDark", RustEngineManager.isFeatureEnabled())
        }
        val tk = mutableMapOf<String, Boolean>().apply {
            // Each value is true when the token is missing or empty, so only presence, never the
            // token itself, reaches the JSON.
            put("accessToken", SessionStore.getAccessToken().isNullOrEmpty())
            put("refreshToken", SessionStore.getRefreshToken().isNullOrEmpty())
        }
        // The two maps use distinct keys, so merging them overwrites nothing.
        val all = mutableMapOf<String, Any>().apply {
            putAll(sub)
            putAll(tk)
        }
        return JsonUtils.toJson(all)
    }

    fun checkFingerAllowed() : Boolean {
        if (accountService.isLoggedIn().not()) {
            return false
        } else {
            // Returns on the first matching entry; empty entries are skipped, so an empty id can
            // never match one.
            AppConfigManager.getInstance().customTraceIds.forEach {
                if (TextUtils.isEmpty(it).not()
                    && (it == AppUtils.getDeviceId()
                            || it == accountService.getAccountId()
                            || it == accountService.getMemberId())
                ) {
                    return true
                }
            }
            return false
        }
    }

    fun reportException(e: java.lang.Exception?) {
        // A null exception is ignored.
        e?.let {
            CrashReporter.reportError(e?.message, "finger_exception", e)
        }
    }

    fun trackAction(action: String){
        if (checkFingerAllowed().not()) {
            return
        }
        // For example, action "open" sends "open_" followed by the debug JSON.
        LbTrackerManager.trackEvent("6", "100000", "${action}_${getDebugInfo()}")
    }

    fun trackUserAction(action: String?){
        // A null action is dropped before the permission check; otherwise the payload is the
        // version name, "_", then the action.
        if (action != null) {
            if (checkFingerAllowed().not()) {
                return
            }
            LbTrackerManager.trackEvent("6", "100050", "${AppUtils.getVersionName()}_$action")
        }
    }
}
