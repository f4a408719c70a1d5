package com.melritec.common.rust

import com.melritec.core.preferences.Preferences

/** The native engine's own key-value storage (everything but the tokens), kept in the app's preferences. */
object EngineKvStore {
    private val store by lazy { Preferences("engine_kv_store") }

    fun get(key: String): String? = store.getPreferences().getString(key, null)

    fun put(key: String, value: String) {
        store.getPreferences().edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        store.getPreferences().edit().remove(key).apply()
    }
}
