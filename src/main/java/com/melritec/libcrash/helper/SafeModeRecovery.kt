package com.melritec.libcrash.helper

import android.content.Context
import appcontext.AppContextHolder

/**
 * Recovery from repeated crashes in safe mode: clears the app's cached files once, and remembers
 * that it did (until the app data is cleared).
 */
class SafeModeRecovery private constructor() {

    private val prefs = AppContextHolder.getContext().getSharedPreferences("lb_safe_mode", Context.MODE_PRIVATE)

    fun hasRecovered(): Boolean = prefs.getBoolean(KEY_RECOVERED, false)

    fun recover() {
        AppContextHolder.getContext().cacheDir.deleteRecursively()
        prefs.edit().putBoolean(KEY_RECOVERED, true).apply()
    }

    companion object {
        private const val KEY_RECOVERED = "recovered"
        private val recovery by lazy { SafeModeRecovery() }

        @JvmStatic
        fun get(): SafeModeRecovery = recovery
    }
}
